/*
 * Connects a drawer menu row to DrawerListAdapter.MenuItemViewHolder: bind finds the required
 * title view in the source, stores it on the holder as a TextView, and routes its clicks to
 * menuItemClicked. unbind clears only the title field and leaves the click listener on the view.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class DrawerListAdapter$MenuItemViewHolder$$ViewBinder<T extends DrawerListAdapter.MenuItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'menuItemClicked'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    // The debouncing listener drops a further click that arrives before the first has been
    // dispatched, so a quick double tap runs the menu action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuItemClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}

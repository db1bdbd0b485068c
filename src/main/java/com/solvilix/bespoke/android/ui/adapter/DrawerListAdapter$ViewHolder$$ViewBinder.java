/*
 * Binds a drawer row's title TextView to DrawerListAdapter.ViewHolder. If the layout lacks that
 * id, the lookup fails with an error naming field 'title'. unbind clears the reference.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class DrawerListAdapter$ViewHolder$$ViewBinder<T extends DrawerListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}

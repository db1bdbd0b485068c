/*
 * Binds the single title text view of a debug list separator to SeparatorViewHolder.title, and
 * unbind clears it.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class BeaconDebugAdapter$SeparatorViewHolder$$ViewBinder<T extends BeaconDebugAdapter.SeparatorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails if the separator layout has no view with this id.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(final T target) {
    target.title = null;
  }
}

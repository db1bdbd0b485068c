/*
 * Binds an interest row's title and description TextViews and its selection Switch to
 * InterestAdapter.ViewHolder. Every id is required, so a missing view fails at bind time with a
 * message naming the field, and castView reports a view of the wrong type. unbind clears all three
 * fields.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class InterestAdapter$ViewHolder$$ViewBinder<T extends InterestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (TextView) finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.selected, "field 'selected'");
    target.selected = (Switch) finder.castView(view, R.id.selected, "field 'selected'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.description = null;
    target.selected = null;
  }
}

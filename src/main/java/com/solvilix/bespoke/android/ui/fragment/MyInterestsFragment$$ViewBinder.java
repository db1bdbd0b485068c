/*
 * Looks up the required listView in the source, casts it and assigns it to the target's listView
 * field; unbind clears that field to null so the fragment drops its view reference.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class MyInterestsFragment$$ViewBinder<T extends MyInterestsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}

/*
 * Binds and clears the headerContainer field of a ShowOfferHeaderFragment from the view with id
 * header_container. bind looks the view up in source and casts it, and unbind sets the field back
 * to null.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class ShowOfferHeaderFragment$$ViewBinder<T extends ShowOfferHeaderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_container, "field 'headerContainer'");
    target.headerContainer = finder.castView(view, R.id.header_container, "field 'headerContainer'");
  }

  @Override public void unbind(T target) {
    target.headerContainer = null;
  }
}

/*
 * Assigns the offer header view and tab view found under a source to an
 * OfferDetailsUIEventHandler, failing if either ID is missing, and sets both fields back to null
 * on unbind.
 */
package com.solvilix.bespoke.android.ui.event;

import android.view.View;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class OfferDetailsUIEventHandler$$ViewBinder<T extends com.solvilix.bespoke.android.ui.event.OfferDetailsUIEventHandler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_offer_header, "field 'headerLayout'");
    target.headerLayout = view;
    view = finder.findRequiredView(source, R.id.show_offer_tabs, "field 'tabs'");
    target.tabs = view;
  }

  @Override public void unbind(T target) {
    target.headerLayout = null;
    target.tabs = null;
  }
}

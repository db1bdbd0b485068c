/*
 * Binds the basket footer's delivery disclaimer, pounds total and cents total text views onto a
 * ViewBasketFragment.ViewHolder by id, and unbind sets all three back to null.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class ViewBasketFragment$ViewHolder$$ViewBinder<T extends ViewBasketFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing, so the footer layout must contain all three views.
    view = finder.findRequiredView(source, R.id.delivery_disclaimer, "field 'deliveryDisclaimer'");
    target.deliveryDisclaimer = finder.castView(view, R.id.delivery_disclaimer, "field 'deliveryDisclaimer'");
    view = finder.findRequiredView(source, R.id.lbl_and_total_pounds, "field 'pounds'");
    target.pounds = finder.castView(view, R.id.lbl_and_total_pounds, "field 'pounds'");
    view = finder.findRequiredView(source, R.id.lbl_and_total_cents, "field 'cents'");
    target.cents = finder.castView(view, R.id.lbl_and_total_cents, "field 'cents'");
  }

  @Override
  public void unbind(final T target) {
    target.deliveryDisclaimer = null;
    target.pounds = null;
    target.cents = null;
  }
}

/*
 * Wires a fulfillment line holder to its row: bind looks up three required label views inside
 * source, casts each one and stores it in the matching holder field, and unbind clears those
 * fields again. bind must run before the holder's labels are read.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class ShoppingBasketAdapter$FulfillmentLineHolder$$ViewBinder<T extends ShoppingBasketAdapter.FulfillmentLineHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lbl_and_fulfillment_name, "field 'fulfillmentName'");
    target.fulfillmentName = finder.castView(view, R.id.lbl_and_fulfillment_name, "field 'fulfillmentName'");
    view = finder.findRequiredView(source, R.id.lbl_and_fulfillment_days, "field 'fulfillmentDays'");
    target.fulfillmentDays = finder.castView(view, R.id.lbl_and_fulfillment_days, "field 'fulfillmentDays'");
    view = finder.findRequiredView(source, R.id.lbl_and_fulfillment_price, "field 'fulfillmentPrice'");
    target.fulfillmentPrice = finder.castView(view, R.id.lbl_and_fulfillment_price, "field 'fulfillmentPrice'");
  }

  /**
   * Only the holder's references are dropped; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.fulfillmentName = null;
    target.fulfillmentDays = null;
    target.fulfillmentPrice = null;
  }
}

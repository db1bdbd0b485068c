/*
 * Connects a checkout basket row holder to its layout. bind looks up seven views by id, casts each
 * to the type of its field and stores it, and makes the merchant terms label call
 * onMerchantTermsClicked when clicked. unbind sets all seven fields to null.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class CheckoutShoppingBasketAdapter$ViewHolder$$ViewBinder<T extends CheckoutShoppingBasketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so the row
    // layout must hold every one of these views.
    view = finder.findRequiredView(source, R.id.lbl_and_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.lbl_and_description, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.lbl_and_merchant, "field 'merchantTextView'");
    target.merchantTextView = finder.castView(view, R.id.lbl_and_merchant, "field 'merchantTextView'");
    view = finder.findRequiredView(source, R.id.lbl_and_fulfillment_price, "field 'pAndPTextView'");
    target.pAndPTextView = finder.castView(view, R.id.lbl_and_fulfillment_price, "field 'pAndPTextView'");
    view = finder.findRequiredView(source, R.id.lbl_and_quantity, "field 'quantityTextView'");
    target.quantityTextView = finder.castView(view, R.id.lbl_and_quantity, "field 'quantityTextView'");
    // This label is both a field and a click target, so one lookup serves both the cast and the
    // listener below.
    view = finder.findRequiredView(source, R.id.lbl_and_merchant_terms, "field 'merchantTerms' and method 'onMerchantTermsClicked'");
    target.merchantTerms = finder.castView(view, R.id.lbl_and_merchant_terms, "field 'merchantTerms'");
    // The debouncing listener ignores repeat clicks that land before the first one is handled, so
    // a double tap starts the terms screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMerchantTermsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lbl_and_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.lbl_and_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.lbl_and_subtotal, "field 'subtotalTextView'");
    target.subtotalTextView = finder.castView(view, R.id.lbl_and_subtotal, "field 'subtotalTextView'");
  }

  /**
   * Only the fields are cleared; the listener on the terms label stays on that view.
   */
  @Override public void unbind(final T target) {
    target.descriptionTextView = null;
    target.merchantTextView = null;
    target.pAndPTextView = null;
    target.quantityTextView = null;
    target.merchantTerms = null;
    target.priceTextView = null;
    target.subtotalTextView = null;
  }
}

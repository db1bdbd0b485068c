/*
 * Binds the four widgets of one saved-card row onto a CheckoutPaymentFragment.ViewHolder, and
 * clears them again. The holder's constructor calls ButterKnife.bind right after inflating the row
 * layout, so every lookup runs against that single row view.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

// Generated code from Butter Knife. Do not modify!
public class CheckoutPaymentFragment$ViewHolder$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.CheckoutPaymentFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lbl_and_credit_card_number, "field 'creditCardNumber'");
    target.creditCardNumber = finder.castView(view, R.id.lbl_and_credit_card_number, "field 'creditCardNumber'");
    view = finder.findRequiredView(source, R.id.lbl_and_scheme_logo, "field 'schemeLogo'");
    target.schemeLogo = finder.castView(view, R.id.lbl_and_scheme_logo, "field 'schemeLogo'");
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
    target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");
    view = finder.findRequiredView(source, R.id.lbl_and_credit_card_expiry_date, "field 'creditCardExpiryDate'");
    target.creditCardExpiryDate = finder.castView(view, R.id.lbl_and_credit_card_expiry_date, "field 'creditCardExpiryDate'");
  }

  /**
   * Nulls only the four widget fields; the holder's creditCard and view fields are left as they
   * are.
   */
  @Override public void unbind(T target) {
    target.creditCardNumber = null;
    target.schemeLogo = null;
    target.radioButton = null;
    target.creditCardExpiryDate = null;
  }
}

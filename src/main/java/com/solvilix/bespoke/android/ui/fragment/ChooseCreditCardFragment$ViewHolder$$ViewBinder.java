/*
 * Binds the four views of one credit-card list row to a ChooseCreditCardFragment.ViewHolder,
 * looking each one up by id in the inflated row and casting it to the field's type. unbind nulls
 * the same four fields. The holder's constructor calls ButterKnife.bind straight after inflating
 * the row, so the fields are set before it fills them from the card.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

/**
 * findRequiredView makes a row layout that lacks any of these ids fail at bind time.
 */
public class ChooseCreditCardFragment$ViewHolder$$ViewBinder<T extends ChooseCreditCardFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lbl_and_credit_card_number, "field 'creditCardNumber'");
    target.creditCardNumber = finder.<TextView>castView(view, R.id.lbl_and_credit_card_number, "field 'creditCardNumber'");
    view = finder.findRequiredView(source, R.id.lbl_and_scheme_logo, "field 'schemeLogo'");
    target.schemeLogo = finder.<ImageView>castView(view, R.id.lbl_and_scheme_logo, "field 'schemeLogo'");
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
    target.radioButton = finder.<RadioButton>castView(view, R.id.radioButton, "field 'radioButton'");
    view = finder.findRequiredView(source, R.id.lbl_and_credit_card_expiry_date, "field 'expiryDate'");
    target.expiryDate = finder.<TextView>castView(view, R.id.lbl_and_credit_card_expiry_date, "field 'expiryDate'");
  }

  @Override public void unbind(T target) {
    target.creditCardNumber = null;
    target.schemeLogo = null;
    target.radioButton = null;
    target.expiryDate = null;
  }
}

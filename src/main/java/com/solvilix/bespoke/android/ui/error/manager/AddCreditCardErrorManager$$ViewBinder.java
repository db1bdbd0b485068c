/*
 * Connects an AddCreditCardErrorManager's six view fields to the views found under a source by ID,
 * and clears them again. bind looks up each required ID with the finder, then casts the view to
 * the field's declared type. unbind sets the same six fields back to null, so the manager must be
 * bound again before it touches its views.
 */
package com.solvilix.bespoke.android.ui.error.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.ui.widget.SpinnerWithHint;

public class AddCreditCardErrorManager$$ViewBinder<T extends com.solvilix.bespoke.android.ui.error.manager.AddCreditCardErrorManager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails here, rather than leaving numberEntry null, when R.id.card_number is
    // missing under the source; the quoted string names the field in that failure.
    view = finder.findRequiredView(source, R.id.card_number, "field 'numberEntry'");
    target.numberEntry = (EditText) finder.castView(view, R.id.card_number, "field 'numberEntry'");
    view = finder.findRequiredView(source, R.id.expiry_month, "field 'expiryMonth'");
    target.expiryMonth = (SpinnerWithHint) finder.castView(view, R.id.expiry_month, "field 'expiryMonth'");
    view = finder.findRequiredView(source, R.id.expiry_year, "field 'expiryYear'");
    target.expiryYear = (SpinnerWithHint) finder.castView(view, R.id.expiry_year, "field 'expiryYear'");
    view = finder.findRequiredView(source, R.id.card_cvv, "field 'cvvEntry'");
    target.cvvEntry = (EditText) finder.castView(view, R.id.card_cvv, "field 'cvvEntry'");
    view = finder.findRequiredView(source, R.id.card_name, "field 'nameEntry'");
    target.nameEntry = (EditText) finder.castView(view, R.id.card_name, "field 'nameEntry'");
    view = finder.findRequiredView(source, R.id.billing_address, "field 'addressEntry'");
    target.addressEntry = (TextView) finder.castView(view, R.id.billing_address, "field 'addressEntry'");
  }

  @Override public void unbind(T target) {
    target.numberEntry = null;
    target.expiryMonth = null;
    target.expiryYear = null;
    target.cvvEntry = null;
    target.nameEntry = null;
    target.addressEntry = null;
  }
}

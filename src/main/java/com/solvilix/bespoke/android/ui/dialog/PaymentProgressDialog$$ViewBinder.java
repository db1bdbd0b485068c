/*
 * Binds the required payment_status TextView into PaymentProgressDialog.paymentStatus and clears
 * that reference in unbind. Binding fails if the id is absent from the source.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class PaymentProgressDialog$$ViewBinder<T extends PaymentProgressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payment_status, "field 'paymentStatus'");
    target.paymentStatus = finder.castView(view, R.id.payment_status, "field 'paymentStatus'");
  }

  @Override public void unbind(T target) {
    target.paymentStatus = null;
  }
}

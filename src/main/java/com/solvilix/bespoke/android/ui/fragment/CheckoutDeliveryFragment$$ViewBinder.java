/*
 * Wires the delivery checkout fragment's annotated fields to views found under a source view,
 * attaches click handlers, and later clears those fields. bind looks up each required view by id
 * and casts it where the field's type is narrower than View. It then stores the view on the
 * target. The header link and proceed button also get listeners that call back into the target.
 * unbind is meant to follow bind and sets the nine fields back to null, after which any use of
 * them sees null.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class CheckoutDeliveryFragment$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.CheckoutDeliveryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is absent under source, and castView fails on a type
   * mismatch; the quoted text names the field and method so the error points at the failing
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.checkout_fragment_header_layout, "field 'headerLayout'");
    target.headerLayout = (ViewGroup) finder.castView(view, R.id.checkout_fragment_header_layout, "field 'headerLayout'");
    view = (View) finder.findRequiredView(source, R.id.checkout_fragment_detail_layout, "field 'detailView'");
    target.detailView = (ViewGroup) finder.castView(view, R.id.checkout_fragment_detail_layout, "field 'detailView'");
    view = (View) finder.findRequiredView(source, R.id.checkout_fragment_header_title, "field 'headerView'");
    target.headerView = (TextView) finder.castView(view, R.id.checkout_fragment_header_title, "field 'headerView'");
    view = (View) finder.findRequiredView(source, R.id.checkout_fragment_header_detail, "field 'headerDetail'");
    // The field is declared as View, so no cast is needed here or for the header link below.
    target.headerDetail = view;
    view = (View) finder.findRequiredView(source, R.id.checkout_fragment_header_link, "field 'headerLink' and method 'onHeaderLinkClicked'");
    target.headerLink = view;
    // DebouncingOnClickListener drops clicks arriving right after one it has handled, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onHeaderLinkClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.checkout_fragment_header_progress, "field 'headerProgressBar'");
    target.headerProgressBar = (ProgressBar) finder.castView(view, R.id.checkout_fragment_header_progress, "field 'headerProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.mobile_number, "field 'mobileNumberEditText'");
    target.mobileNumberEditText = (AutoCompleteTextView) finder.castView(view, R.id.mobile_number, "field 'mobileNumberEditText'");
    view = (View) finder.findRequiredView(source, R.id.delivery_terms, "field 'deliveryTermsTextView'");
    target.deliveryTermsTextView = (TextView) finder.castView(view, R.id.delivery_terms, "field 'deliveryTermsTextView'");
    view = (View) finder.findRequiredView(source, R.id.proceed_to_payment, "field 'proceedToPaymentButton' and method 'onProceedToPaymentClicked'");
    target.proceedToPaymentButton = (TextView) finder.castView(view, R.id.proceed_to_payment, "field 'proceedToPaymentButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onProceedToPaymentClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerLayout = null;
    target.detailView = null;
    target.headerView = null;
    target.headerDetail = null;
    target.headerLink = null;
    target.headerProgressBar = null;
    target.mobileNumberEditText = null;
    target.deliveryTermsTextView = null;
    target.proceedToPaymentButton = null;
  }
}

/*
 * Connects the checkout order review fragment's fields to views found in a given source and routes
 * taps to the fragment's handler methods. bind looks up every view by resource id and stores it in
 * the matching field. It casts to the field's type where the field is not a plain View. It also
 * attaches debouncing click listeners to the five tappable views. unbind clears the stored fields
 * afterwards, and bind must run before any of those fields are read.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class CheckoutOrderReviewFragment$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.CheckoutOrderReviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field or method when the id is
    // absent. A layout missing any of these views therefore stops binding at that point rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.checkout_fragment_header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.checkout_fragment_header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.checkout_fragment_detail_layout, "field 'detailView'");
    target.detailView = finder.castView(view, R.id.checkout_fragment_detail_layout, "field 'detailView'");
    view = finder.findRequiredView(source, R.id.checkout_fragment_header_title, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.checkout_fragment_header_title, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.checkout_fragment_header_link, "field 'headerLink' and method 'onHeaderLinkClicked'");
    // headerLink and editBasketLink are declared as plain View, so they are stored without a cast.
    target.headerLink = view;
    // The listener reaches the fragment through target, which is final so the anonymous class can
    // capture it. The debouncing listener drops repeat taps that arrive before the pending one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderLinkClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_basket, "field 'editBasketLink' and method 'editBasket'");
    target.editBasketLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editBasket();
      }
    });
    view = finder.findRequiredView(source, R.id.lbl_and_total_pounds, "field 'pounds'");
    target.pounds = finder.castView(view, R.id.lbl_and_total_pounds, "field 'pounds'");
    view = finder.findRequiredView(source, R.id.lbl_and_total_cents, "field 'cents'");
    target.cents = finder.castView(view, R.id.lbl_and_total_cents, "field 'cents'");
    view = finder.findRequiredView(source, R.id.list_shopping_basket_items, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_shopping_basket_items, "field 'listView'");
    view = finder.findRequiredView(source, R.id.confirm_order_legalese, "field 'legalese'");
    target.legalese = finder.castView(view, R.id.confirm_order_legalese, "field 'legalese'");
    view = finder.findRequiredView(source, R.id.btn_and_make_payment, "field 'paymentButton' and method 'startPaymentProcess'");
    target.paymentButton = finder.castView(view, R.id.btn_and_make_payment, "field 'paymentButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPaymentProcess();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_and_promo_code, "field 'incentivesOptions' and method 'doApplyIncentives'");
    target.incentivesOptions = finder.castView(view, R.id.layout_and_promo_code, "field 'incentivesOptions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doApplyIncentives();
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_incentives_results, "field 'incentivesResults'");
    target.incentivesResults = finder.castView(view, R.id.confirm_incentives_results, "field 'incentivesResults'");
    view = finder.findRequiredView(source, R.id.incentive_code, "field 'promoCode'");
    target.promoCode = finder.castView(view, R.id.incentive_code, "field 'promoCode'");
    view = finder.findRequiredView(source, R.id.incentive_discount, "field 'promoDiscount'");
    target.promoDiscount = finder.castView(view, R.id.incentive_discount, "field 'promoDiscount'");
    // This view has no field in the fragment, so only its click handler is wired and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.incentive_remove_view, "method 'onRemoveIncentives'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveIncentives();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.headerLayout = null;
    target.detailView = null;
    target.headerView = null;
    target.headerLink = null;
    target.editBasketLink = null;
    target.pounds = null;
    target.cents = null;
    target.listView = null;
    target.legalese = null;
    target.paymentButton = null;
    target.incentivesOptions = null;
    target.incentivesResults = null;
    target.promoCode = null;
    target.promoDiscount = null;
  }
}

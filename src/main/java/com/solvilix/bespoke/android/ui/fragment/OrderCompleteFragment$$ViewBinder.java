/*
 * Connects OrderCompleteFragment's view fields and its two click handlers to the views of an
 * inflated layout. bind looks up each id in source, casts the view to the field's declared type
 * and stores it on target. It then attaches click listeners that call showVouchers and
 * continueShopping. unbind clears the twelve view fields so the fragment stops holding views once
 * they are torn down. It only makes sense after bind has run for the same target.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class OrderCompleteFragment$$ViewBinder<T extends OrderCompleteFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind throw,
   * with the quoted field or method name in the message, rather than leaving a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.complete_order_total, "field 'totalView'");
    target.totalView = finder.castView(view, R.id.complete_order_total, "field 'totalView'");
    view = finder.findRequiredView(source, R.id.complete_order_card_type, "field 'cardTypeView'");
    target.cardTypeView = finder.castView(view, R.id.complete_order_card_type, "field 'cardTypeView'");
    view = finder.findRequiredView(source, R.id.complete_order_card, "field 'cardMask'");
    target.cardMask = finder.castView(view, R.id.complete_order_card, "field 'cardMask'");
    view = finder.findRequiredView(source, R.id.complete_order_delivery_address, "field 'deliveryAddressView'");
    target.deliveryAddressView = finder.castView(view, R.id.complete_order_delivery_address, "field 'deliveryAddressView'");
    view = finder.findRequiredView(source, R.id.complete_order_delivery_address_wrap, "field 'deliveryAddressWrap'");
    // deliveryAddressWrap and statusBanner are declared as plain View, so the found view is stored
    // directly without castView; the same holds for statusBanner below.
    target.deliveryAddressWrap = view;
    view = finder.findRequiredView(source, R.id.complete_order_status_banner, "field 'statusBanner'");
    target.statusBanner = view;
    view = finder.findRequiredView(source, R.id.complete_order_status_banner_text, "field 'statusText'");
    target.statusText = finder.castView(view, R.id.complete_order_status_banner_text, "field 'statusText'");
    view = finder.findRequiredView(source, R.id.complete_order_status_banner_subtext, "field 'statusSubtext'");
    target.statusSubtext = finder.castView(view, R.id.complete_order_status_banner_subtext, "field 'statusSubtext'");
    view = finder.findRequiredView(source, R.id.incentives_wrap, "field 'incentivesWrapper'");
    target.incentivesWrapper = finder.castView(view, R.id.incentives_wrap, "field 'incentivesWrapper'");
    view = finder.findRequiredView(source, R.id.incentive_code, "field 'promoCode'");
    target.promoCode = finder.castView(view, R.id.incentive_code, "field 'promoCode'");
    view = finder.findRequiredView(source, R.id.incentive_discount, "field 'promoDiscount'");
    target.promoDiscount = finder.castView(view, R.id.incentive_discount, "field 'promoDiscount'");
    view = finder.findRequiredView(source, R.id.list_shopping_basket_items, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_shopping_basket_items, "field 'listView'");
    view = finder.findRequiredView(source, R.id.complete_order_show_vouchers, "method 'showVouchers'");
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap calls showVouchers only once; the same applies to
    // continueShopping below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showVouchers();
      }
    });
    view = finder.findRequiredView(source, R.id.complete_order_continue_shopping, "method 'continueShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.continueShopping();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on their
   * views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.totalView = null;
    target.cardTypeView = null;
    target.cardMask = null;
    target.deliveryAddressView = null;
    target.deliveryAddressWrap = null;
    target.statusBanner = null;
    target.statusText = null;
    target.statusSubtext = null;
    target.incentivesWrapper = null;
    target.promoCode = null;
    target.promoDiscount = null;
    target.listView = null;
  }
}

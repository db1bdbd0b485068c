/*
 * Wires one inflated redemption page into a RedemptionPagerAdapter: bind looks up seventeen views
 * by id inside the given source, stores each in the matching adapter field, and attaches seven
 * click listeners that call back into that same adapter. Because the adapter calls bind once per
 * page, each call overwrites the fields with the newest page's views. Earlier pages keep their own
 * listeners, and all of them point at one target. unbind clears the same seventeen fields and
 * leaves the listeners on the views untouched.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class RedemptionPagerAdapter$$ViewBinder<T extends RedemptionPagerAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup, before the next lookup replaces the reference.
    View view;
    // Each of the three groups starts with its container, because the adapter makes exactly one
    // container visible per page.
    view = finder.findRequiredView(source, R.id.redemption_code_layout, "field 'redemptionCodeLayout'");
    target.redemptionCodeLayout = finder.castView(view, R.id.redemption_code_layout, "field 'redemptionCodeLayout'");
    view = finder.findRequiredView(source, R.id.lbl_and_code_redemption_code, "field 'codeRedemptionCode'");
    target.codeRedemptionCode = finder.castView(view, R.id.lbl_and_code_redemption_code, "field 'codeRedemptionCode'");
    view = finder.findRequiredView(source, R.id.code_voucher_used, "field 'codeVoucherUsed'");
    target.codeVoucherUsed = finder.castView(view, R.id.code_voucher_used, "field 'codeVoucherUsed'");
    view = finder.findRequiredView(source, R.id.lbl_and_code_how_to_use, "field 'codeHowToUse' and method 'showHowToUse'");
    target.codeHowToUse = finder.castView(view, R.id.lbl_and_code_how_to_use, "field 'codeHowToUse'");
    // A debounced listener drops any click that arrives before the previous debounced click's
    // re-enable step has run on the main thread, so a quick double tap calls showHowToUse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHowToUse();
      }
    });
    view = finder.findRequiredView(source, R.id.lbl_and_code_merchant_terms, "field 'codeMerchantTerms' and method 'showMerchantTerms'");
    target.codeMerchantTerms = finder.castView(view, R.id.lbl_and_code_merchant_terms, "field 'codeMerchantTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMerchantTerms();
      }
    });
    view = finder.findRequiredView(source, R.id.redemption_barcode_layout, "field 'redemptionBarcodeLayout'");
    target.redemptionBarcodeLayout = finder.castView(view, R.id.redemption_barcode_layout, "field 'redemptionBarcodeLayout'");
    view = finder.findRequiredView(source, R.id.lbl_and_barcode_redemption_code, "field 'barcodeRedemptionCode'");
    target.barcodeRedemptionCode = finder.castView(view, R.id.lbl_and_barcode_redemption_code, "field 'barcodeRedemptionCode'");
    view = finder.findRequiredView(source, R.id.redemption_barcode, "field 'redemptionBarcode'");
    target.redemptionBarcode = finder.castView(view, R.id.redemption_barcode, "field 'redemptionBarcode'");
    view = finder.findRequiredView(source, R.id.barcode_voucher_used, "field 'barcodeVoucherUsed'");
    target.barcodeVoucherUsed = finder.castView(view, R.id.barcode_voucher_used, "field 'barcodeVoucherUsed'");
    // The barcode and online links reuse the same two adapter methods as the code layout, so the
    // how-to-use and merchant-terms links of all three layouts open the same screens.
    view = finder.findRequiredView(source, R.id.lbl_and_barcode_how_to_use, "field 'barcodeHowToUse' and method 'showHowToUse'");
    target.barcodeHowToUse = finder.castView(view, R.id.lbl_and_barcode_how_to_use, "field 'barcodeHowToUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHowToUse();
      }
    });
    view = finder.findRequiredView(source, R.id.lbl_and_barcode_merchant_terms, "field 'barcodeMerchantTerms' and method 'showMerchantTerms'");
    target.barcodeMerchantTerms = finder.castView(view, R.id.lbl_and_barcode_merchant_terms, "field 'barcodeMerchantTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMerchantTerms();
      }
    });
    view = finder.findRequiredView(source, R.id.redemption_online_layout, "field 'redemptionOnlineLayout'");
    target.redemptionOnlineLayout = finder.castView(view, R.id.redemption_online_layout, "field 'redemptionOnlineLayout'");
    view = finder.findRequiredView(source, R.id.lbl_and_online_redemption_url, "field 'onlineRedemptionUrl' and method 'onOnlineCodeClick'");
    target.onlineRedemptionUrl = finder.castView(view, R.id.lbl_and_online_redemption_url, "field 'onlineRedemptionUrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded as p0; this is the only handler here that passes an
        // argument on.
        target.onOnlineCodeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lbl_and_online_redemption_code, "field 'onlineRedemptionCode'");
    target.onlineRedemptionCode = finder.castView(view, R.id.lbl_and_online_redemption_code, "field 'onlineRedemptionCode'");
    view = finder.findRequiredView(source, R.id.online_voucher_used, "field 'onlineVoucherUsed'");
    target.onlineVoucherUsed = finder.castView(view, R.id.online_voucher_used, "field 'onlineVoucherUsed'");
    view = finder.findRequiredView(source, R.id.lbl_and_online_how_to_use, "field 'onlineHowToUse' and method 'showHowToUse'");
    target.onlineHowToUse = finder.castView(view, R.id.lbl_and_online_how_to_use, "field 'onlineHowToUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHowToUse();
      }
    });
    view = finder.findRequiredView(source, R.id.lbl_and_online_merchant_terms, "field 'onlineMerchantTerms' and method 'showMerchantTerms'");
    target.onlineMerchantTerms = finder.castView(view, R.id.lbl_and_online_merchant_terms, "field 'onlineMerchantTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMerchantTerms();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.redemptionCodeLayout = null;
    target.codeRedemptionCode = null;
    target.codeVoucherUsed = null;
    target.codeHowToUse = null;
    target.codeMerchantTerms = null;
    target.redemptionBarcodeLayout = null;
    target.barcodeRedemptionCode = null;
    target.redemptionBarcode = null;
    target.barcodeVoucherUsed = null;
    target.barcodeHowToUse = null;
    target.barcodeMerchantTerms = null;
    target.redemptionOnlineLayout = null;
    target.onlineRedemptionUrl = null;
    target.onlineRedemptionCode = null;
    target.onlineVoucherUsed = null;
    target.onlineHowToUse = null;
    target.onlineMerchantTerms = null;
  }
}

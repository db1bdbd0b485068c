/*
 * Connects a ShowVoucherFragment to the views of its inflated layout. bind finds each required
 * view by id through the Finder, casts it to the field's type and stores it on the target, and
 * attaches debounced click listeners that call three of the fragment's methods. unbind sets the
 * stored view fields back to null. bind has to run before the fragment reads any of these fields;
 * the fragment calls ButterKnife.bind from onCreateView.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class ShowVoucherFragment$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.ShowVoucherFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists in source, and the quoted text
    // names the field in that error, so a layout that lacks any of these ids stops binding at that
    // point.
    view = finder.findRequiredView(source, R.id.redemption_pager, "field 'redemptionPager'");
    // castView checks the view against the field's declared type, reusing the same id and
    // description for the error it raises when the types don't match.
    target.redemptionPager = finder.castView(view, R.id.redemption_pager, "field 'redemptionPager'");
    view = finder.findRequiredView(source, R.id.page_information, "field 'pageInformation'");
    target.pageInformation = finder.castView(view, R.id.page_information, "field 'pageInformation'");
    view = finder.findRequiredView(source, R.id.page_counter, "field 'pageCounter'");
    target.pageCounter = finder.castView(view, R.id.page_counter, "field 'pageCounter'");
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.page_indicator, "field 'pageIndicator'");
    view = finder.findRequiredView(source, R.id.lbl_and_start_date, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.lbl_and_start_date, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.lbl_and_end_date, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.lbl_and_end_date, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.banner_container, "field 'bannerContainer'");
    target.bannerContainer = finder.castView(view, R.id.banner_container, "field 'bannerContainer'");
    view = finder.findRequiredView(source, R.id.lbl_and_recipient_name, "field 'recipientName'");
    target.recipientName = finder.castView(view, R.id.lbl_and_recipient_name, "field 'recipientName'");
    view = finder.findRequiredView(source, R.id.printed_warning, "field 'printedWarning'");
    target.printedWarning = finder.castView(view, R.id.printed_warning, "field 'printedWarning'");
    view = finder.findRequiredView(source, R.id.lbl_and_contact_merchant, "field 'merchantContact' and method 'onContactMerchantClick'");
    // merchantContact is declared as a plain View, so it is stored without a cast; the same view
    // also gets the click listener below.
    target.merchantContact = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onContactMerchantClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onContactMerchantClick();
        }
      });
    view = finder.findRequiredView(source, R.id.fulfillment_layout, "field 'fulfillmentLayout'");
    target.fulfillmentLayout = view;
    view = finder.findRequiredView(source, R.id.fulfillment_name, "field 'fulfillmentName'");
    target.fulfillmentName = finder.castView(view, R.id.fulfillment_name, "field 'fulfillmentName'");
    view = finder.findRequiredView(source, R.id.fulfillment_details, "field 'fulfillmentDetails'");
    target.fulfillmentDetails = finder.castView(view, R.id.fulfillment_details, "field 'fulfillmentDetails'");
    view = finder.findRequiredView(source, R.id.delivery_status, "field 'deliveryStatus'");
    target.deliveryStatus = finder.castView(view, R.id.delivery_status, "field 'deliveryStatus'");
    // The resend and share views are only used for their click handlers, so no field is set for
    // them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lbl_and_resend_voucher, "method 'onResendVoucherClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onResendVoucherClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lbl_and_share_offer, "method 'shareOffer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.shareOffer();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views, and the
   * fragment's non-view fields keep their values.
   */
  @Override
  public void unbind(T target) {
    target.redemptionPager = null;
    target.pageInformation = null;
    target.pageCounter = null;
    target.pageIndicator = null;
    target.startDate = null;
    target.endDate = null;
    target.bannerContainer = null;
    target.recipientName = null;
    target.printedWarning = null;
    target.merchantContact = null;
    target.fulfillmentLayout = null;
    target.fulfillmentName = null;
    target.fulfillmentDetails = null;
    target.deliveryStatus = null;
  }
}

/*
 * Connects ShowOfferDetailsFragment's view fields and its two tap handlers to the views of an
 * inflated layout. bind looks up each id in the source view, casts the result to the field's
 * declared type and stores it on the target. The phone and website views also get debounced click
 * listeners that call back into the fragment. unbind clears every field that bind set, so the two
 * calls form a pair around the life of one view tree.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.ui.widget.MapScrollView;

// Generated code from Butter Knife. Do not modify!
public class ShowOfferDetailsFragment$$ViewBinder<T extends ShowOfferDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, and the description string names the field (and method) so a missing
   * id reports which binding failed. The local view is reused for each id, so a click listener has
   * to be attached straight after its own lookup, before the next assignment replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.offer_details_scroll_view, "field 'offerDetailsScrollView'");
    target.offerDetailsScrollView = finder.castView(view, R.id.offer_details_scroll_view, "field 'offerDetailsScrollView'");
    view = finder.findRequiredView(source, R.id.description_layout, "field 'descriptionLayout'");
    target.descriptionLayout = finder.castView(view, R.id.description_layout, "field 'descriptionLayout'");
    view = finder.findRequiredView(source, R.id.available_from_layout, "field 'availableFromLayout'");
    target.availableFromLayout = finder.castView(view, R.id.available_from_layout, "field 'availableFromLayout'");
    view = finder.findRequiredView(source, R.id.offer_details_description, "field 'description'");
    target.description = finder.castView(view, R.id.offer_details_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.offer_details_time_remaining, "field 'timeRemaining'");
    target.timeRemaining = finder.castView(view, R.id.offer_details_time_remaining, "field 'timeRemaining'");
    view = finder.findRequiredView(source, R.id.offer_details_merchant_name, "field 'merchantName'");
    target.merchantName = finder.castView(view, R.id.offer_details_merchant_name, "field 'merchantName'");
    view = finder.findRequiredView(source, R.id.offer_consumer_purchase_limit_text, "field 'consumerPurchaseLimitText'");
    target.consumerPurchaseLimitText = finder.castView(view, R.id.offer_consumer_purchase_limit_text, "field 'consumerPurchaseLimitText'");
    view = finder.findRequiredView(source, R.id.merchant_phone_layout, "field 'merchantPhoneLayout'");
    target.merchantPhoneLayout = finder.castView(view, R.id.merchant_phone_layout, "field 'merchantPhoneLayout'");
    view = finder.findRequiredView(source, R.id.merchant_email_layout, "field 'merchantEmailLayout'");
    target.merchantEmailLayout = finder.castView(view, R.id.merchant_email_layout, "field 'merchantEmailLayout'");
    view = finder.findRequiredView(source, R.id.merchant_website_layout, "field 'merchantWebsiteLayout'");
    target.merchantWebsiteLayout = finder.castView(view, R.id.merchant_website_layout, "field 'merchantWebsiteLayout'");
    // merchantPhone is both a bound field and a click target, so this one lookup serves the field
    // and the listener.
    view = finder.findRequiredView(source, R.id.merchant_phone, "field 'merchantPhone' and method 'dialMerchantPhone'");
    target.merchantPhone = finder.castView(view, R.id.merchant_phone, "field 'merchantPhone'");
    // The debouncing listener turns a rapid double tap into a single call, so one tap starts one
    // dial.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dialMerchantPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_email, "field 'merchantEmail'");
    target.merchantEmail = finder.castView(view, R.id.merchant_email, "field 'merchantEmail'");
    // Same pattern as the phone: the website view is stored as a field and also opens the site
    // when tapped.
    view = finder.findRequiredView(source, R.id.merchant_website, "field 'merchantWebsite' and method 'openMerchantWebsite'");
    target.merchantWebsite = finder.castView(view, R.id.merchant_website, "field 'merchantWebsite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openMerchantWebsite();
      }
    });
    // These two fields are declared as plain View, so the found view is assigned as it is, with no
    // cast.
    target.locationPresentLayout = finder.findRequiredView(source, R.id.locations_present_layout, "field 'locationPresentLayout'");
    target.fulfillmentLayout = finder.findRequiredView(source, R.id.fulfillment_layout, "field 'fulfillmentLayout'");
    view = finder.findRequiredView(source, R.id.fulfillment_list, "field 'fulfillmentList'");
    target.fulfillmentList = finder.castView(view, R.id.fulfillment_list, "field 'fulfillmentList'");
  }

  /**
   * Nulling each field drops the fragment's references to the old view tree. Any access after this
   * sees null until bind runs again on a new view.
   */
  @Override public void unbind(T target) {
    target.offerDetailsScrollView = null;
    target.descriptionLayout = null;
    target.availableFromLayout = null;
    target.description = null;
    target.timeRemaining = null;
    target.merchantName = null;
    target.consumerPurchaseLimitText = null;
    target.merchantPhoneLayout = null;
    target.merchantEmailLayout = null;
    target.merchantWebsiteLayout = null;
    target.merchantPhone = null;
    target.merchantEmail = null;
    target.merchantWebsite = null;
    target.locationPresentLayout = null;
    target.fulfillmentLayout = null;
    target.fulfillmentList = null;
  }
}

/*
 * Fills seven view fields of AffiliateOfferBannerView from views found under source by id, and
 * sets the same seven to null on unbind. Each lookup uses findRequiredView, which throws if the id
 * is missing, followed by castView, which casts the found view to the field's declared type. The
 * quoted field names only feed those error messages. A field added to one method needs a matching
 * line in the other.
 */
package com.solvilix.bespoke.android.ui.view.offer;

import android.view.View;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class AffiliateOfferBannerView$$ViewBinder<T extends AffiliateOfferBannerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.affiliate_left_hand_container, "field 'leftHandContainer'");
    target.leftHandContainer = finder.castView(view, R.id.affiliate_left_hand_container, "field 'leftHandContainer'");
    // The affiliate_yellow_flag id is stored in the affiliate_available field; the id and field
    // names differ here.
    view = finder.findRequiredView(source, R.id.affiliate_yellow_flag, "field 'affiliate_available'");
    target.affiliate_available = finder.castView(view, R.id.affiliate_yellow_flag, "field 'affiliate_available'");
    view = finder.findRequiredView(source, R.id.affiliate_price, "field 'affiliate_price'");
    target.affiliate_price = finder.castView(view, R.id.affiliate_price, "field 'affiliate_price'");
    view = finder.findRequiredView(source, R.id.affiliate_merchant_name, "field 'affiliate_merchantName'");
    target.affiliate_merchantName = finder.castView(view, R.id.affiliate_merchant_name, "field 'affiliate_merchantName'");
    view = finder.findRequiredView(source, R.id.affiliate_title, "field 'affiliate_title'");
    target.affiliate_title = finder.castView(view, R.id.affiliate_title, "field 'affiliate_title'");
    // merchant_logo has no affiliate_ prefix, unlike most ids in this binder.
    view = finder.findRequiredView(source, R.id.merchant_logo, "field 'merchantLogo'");
    target.merchantLogo = finder.castView(view, R.id.merchant_logo, "field 'merchantLogo'");
    view = finder.findRequiredView(source, R.id.affiliate_merchant_logo_text, "field 'merchantLogoText'");
    target.merchantLogoText = finder.castView(view, R.id.affiliate_merchant_logo_text, "field 'merchantLogoText'");
  }

  /**
   * Drops every bound view reference so the target no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.leftHandContainer = null;
    target.affiliate_available = null;
    target.affiliate_price = null;
    target.affiliate_merchantName = null;
    target.affiliate_title = null;
    target.merchantLogo = null;
    target.merchantLogoText = null;
  }
}

/*
 * Binds the prepaid banner's widgets, which include the expiry overlay views, and releases them.
 * Nine ids are required and throw when they are missing or have the wrong type. The banner image
 * is optional. unbind nulls all ten fields.
 */
package com.solvilix.bespoke.android.ui.view.offer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

@SuppressWarnings("unchecked")
public class PrepaidOfferBannerView$$ViewBinder<T extends com.solvilix.bespoke.android.ui.view.offer.PrepaidOfferBannerView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder __finder, final T __target, Object __source) {
        View view;
        view = (View) __finder.findRequiredView(__source, R.id.lbl_and_default_yellow_flag, "field 'prepaid_available'");
        __target.prepaid_available = (TextView) __finder.castView(view, R.id.lbl_and_default_yellow_flag, "field 'prepaid_available'");
        view = (View) __finder.findRequiredView(__source, R.id.default_price_bar, "field 'priceBar'");
        __target.priceBar = (ViewGroup) __finder.castView(view, R.id.default_price_bar, "field 'priceBar'");
        view = (View) __finder.findRequiredView(__source, R.id.default_price, "field 'prepaid_price'");
        __target.prepaid_price = (TextView) __finder.castView(view, R.id.default_price, "field 'prepaid_price'");
        view = (View) __finder.findRequiredView(__source, R.id.default_price_addition, "field 'price_addition'");
        __target.price_addition = (TextView) __finder.castView(view, R.id.default_price_addition, "field 'price_addition'");
        view = (View) __finder.findRequiredView(__source, R.id.default_merchant_name, "field 'prepaid_merchantName'");
        __target.prepaid_merchantName = (TextView) __finder.castView(view, R.id.default_merchant_name, "field 'prepaid_merchantName'");
        view = (View) __finder.findRequiredView(__source, R.id.default_title, "field 'prepaid_title'");
        __target.prepaid_title = (TextView) __finder.castView(view, R.id.default_title, "field 'prepaid_title'");
        // The image id may be absent from the layout, in which case bannerImage stays null.
        view = (View) __finder.findOptionalView(__source, R.id.default_image, null);
        __target.bannerImage = (ImageView) __finder.castView(view, R.id.default_image, "field 'bannerImage'");
        // The expiry text and both expired layouts are required, because the expired-state logic
        // changes their visibility and text on every update.
        view = (View) __finder.findRequiredView(__source, R.id.txt_and_expiry_date, "field 'txtExpiryDate'");
        __target.txtExpiryDate = (TextView) __finder.castView(view, R.id.txt_and_expiry_date, "field 'txtExpiryDate'");
        view = (View) __finder.findRequiredView(__source, R.id.layout_and_expired, "field 'layoutExpired'");
        __target.layoutExpired = (ViewGroup) __finder.castView(view, R.id.layout_and_expired, "field 'layoutExpired'");
        view = (View) __finder.findRequiredView(__source, R.id.layout_and_expired_labels, "field 'layoutExpiredLabels'");
        __target.layoutExpiredLabels = (ViewGroup) __finder.castView(view, R.id.layout_and_expired_labels, "field 'layoutExpiredLabels'");
    }

    @Override
    public void unbind(T __target) {
        __target.prepaid_available = null;
        __target.priceBar = null;
        __target.prepaid_price = null;
        __target.price_addition = null;
        __target.prepaid_merchantName = null;
        __target.prepaid_title = null;
        __target.bannerImage = null;
        __target.txtExpiryDate = null;
        __target.layoutExpired = null;
        __target.layoutExpiredLabels = null;
    }
}

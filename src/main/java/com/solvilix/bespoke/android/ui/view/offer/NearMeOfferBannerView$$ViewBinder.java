/*
 * Connects the near-me banner's widgets to its fields and releases them. Six ids are required and
 * throw if they are missing or have the wrong type. The image id is looked up as optional. unbind
 * nulls all seven fields again, including the optional image.
 */
package com.solvilix.bespoke.android.ui.view.offer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

@SuppressWarnings("unchecked")
public class NearMeOfferBannerView$$ViewBinder<T extends com.solvilix.bespoke.android.ui.view.offer.NearMeOfferBannerView>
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
        // An optional lookup returns null when the layout has no image, so bannerImage may stay
        // null. The @Nullable on that field reflects this.
        view = (View) __finder.findOptionalView(__source, R.id.default_image, null);
        __target.bannerImage = (ImageView) __finder.castView(view, R.id.default_image, "field 'bannerImage'");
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
    }
}

/*
 * Binds the widgets of a multi-image offer banner to its fields and clears them again. bind looks
 * up eleven ids in the source hierarchy, and each of them is required. Each found view is cast to
 * the field's declared type and stored on the target. unbind sets every one of those fields back
 * to null. The view can use its widgets only between a bind call and the next unbind call.
 */
package com.solvilix.bespoke.android.ui.view.offer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.ui.widget.MultiImageOfferViewPager;
import com.viewpagerindicator.CirclePageIndicator;

@SuppressWarnings("unchecked")
public class MultiImageOfferBannerView$$ViewBinder<T extends com.solvilix.bespoke.android.ui.view.offer.MultiImageOfferBannerView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder __finder, final T __target, Object __source) {
        View view;
        // A single local variable is reused for each lookup, because the view is only needed until
        // it has been cast and assigned.
        view = (View) __finder.findRequiredView(__source, R.id.footer_layout, "field 'footerLayout'");
        __target.footerLayout = (ViewGroup) __finder.castView(view, R.id.footer_layout, "field 'footerLayout'");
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
        view = (View) __finder.findRequiredView(__source, R.id.landscape_page_indicator_layout, "field 'landscapePageIndicatorLayout'");
        __target.landscapePageIndicatorLayout = (ViewGroup) __finder.castView(view, R.id.landscape_page_indicator_layout, "field 'landscapePageIndicatorLayout'");
        view = (View) __finder.findRequiredView(__source, R.id.landscape_page_indicator, "field 'landscapePageIndicator'");
        __target.landscapePageIndicator = (CirclePageIndicator) __finder.castView(view, R.id.landscape_page_indicator, "field 'landscapePageIndicator'");
        // The pager, the page indicator and the flipper are all bound here because the slideshow
        // needs all three of them together.
        view = (View) __finder.findRequiredView(__source, R.id.image_pager, "field 'imagePager'");
        __target.imagePager = (MultiImageOfferViewPager) __finder.castView(view, R.id.image_pager, "field 'imagePager'");
        view = (View) __finder.findRequiredView(__source, R.id.view_and_flipper, "field 'flipper'");
        __target.flipper = (ViewFlipper) __finder.castView(view, R.id.view_and_flipper, "field 'flipper'");
    }

    @Override
    public void unbind(T __target) {
        __target.footerLayout = null;
        __target.prepaid_available = null;
        __target.priceBar = null;
        __target.prepaid_price = null;
        __target.price_addition = null;
        __target.prepaid_merchantName = null;
        __target.prepaid_title = null;
        __target.landscapePageIndicatorLayout = null;
        __target.landscapePageIndicator = null;
        __target.imagePager = null;
        __target.flipper = null;
    }
}

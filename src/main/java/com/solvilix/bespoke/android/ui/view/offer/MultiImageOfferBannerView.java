/*
 * Shows an offer as a paged image carousel with a footer for title, merchant, yellow flag and
 * price. The constructor binds the widgets. updateViewData then attaches an image pager adapter
 * and the page indicator. In portrait it fills the footer, and in landscape it hides it.
 * startSlideShow gives the pager, the indicator, the flipper and the inherited image loader to the
 * pager's own slideshow logic. position, imageHelper and imageLoader are inherited fields shared
 * with the base class.
 */
package com.solvilix.bespoke.android.ui.view.offer;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.offerdata.BannerData;
import com.solvilix.bespoke.android.ui.adapter.MultiImageOfferPagerAdapter;
import com.solvilix.bespoke.android.ui.widget.MultiImageOfferViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class MultiImageOfferBannerView extends BaseBannerView {

    @Bind(R.id.footer_layout)
    ViewGroup footerLayout;
    @Bind(R.id.landscape_page_indicator_layout)
    ViewGroup landscapePageIndicatorLayout;
    @Bind(R.id.landscape_page_indicator)
    protected CirclePageIndicator landscapePageIndicator; // For image slideshow
    @Bind(R.id.lbl_and_default_yellow_flag)
    public TextView prepaid_available;
    @Bind(R.id.default_price_bar)
    public ViewGroup priceBar;
    @Bind(R.id.default_price)
    public TextView prepaid_price;
    @Bind(R.id.default_price_addition)
    public TextView price_addition;
    @Bind(R.id.default_merchant_name)
    public TextView prepaid_merchantName;
    @Bind(R.id.default_title)
    public TextView prepaid_title;
    @Bind(R.id.image_pager)
    protected MultiImageOfferViewPager imagePager;
    @Bind(R.id.view_and_flipper)
    protected ViewFlipper flipper;

    public MultiImageOfferBannerView(Context context) {
        this(context, null);
    }

    public MultiImageOfferBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImageOfferBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Binding runs just after the superclass constructor, so every required id must already be
        // in the view's hierarchy at that point or construction throws.
        ButterKnife.bind(this);
    }

    /**
     * Call this each time the view is shown for an offer. It overwrites the footer texts and
     * visibilities, so reusing one view for another offer replaces the earlier content.
     */
    public void updateViewData(final Offer offerBannerData, int position) {
        this.position = position;
        if (!isInEditMode()) {
            // The adapter must be set before the indicator is attached, because
            // CirclePageIndicator.setViewPager rejects a pager that has no adapter. Both steps are
            // skipped in the layout editor preview.
            this.setupPageAdapter(offerBannerData);
            this.landscapePageIndicator.setViewPager(imagePager);
        }
        // Orientation is read at call time, so a view bound in portrait shows the footer and one
        // bound in landscape hides it with GONE, which frees its space for the images.
        if (isPortrait()) {
            footerLayout.setVisibility(View.VISIBLE);
            prepaid_title.setText(offerBannerData.getTitle());
            prepaid_merchantName.setText(offerBannerData.getMerchantName());
            setYellowFlagContent(offerBannerData, prepaid_available);
            setPurchasePriceForPrepaid(offerBannerData);
        } else {
            footerLayout.setVisibility(View.GONE);
        }

        // Clears the inherited image helper reference, because this view loads its images through
        // the pager adapter and not through a single helper.
        imageHelper = null;
    }

    /**
     * The pager drives the slideshow itself. The indicator and the flipper are passed in so the
     * pager can keep them in step with the page that is showing.
     */
    public void startSlideShow(ArrayList<String> imagesURL, AnalyticsHelper analyticsHelper) {
        imagePager.startSlideShow(landscapePageIndicator, flipper, imagesURL, imageLoader, analyticsHelper);
    }



    /**
     * With null flag content the label becomes INVISIBLE, so it still keeps its layout space.
     * Otherwise the content is rendered as HTML markup.
     */
    protected void setYellowFlagContent(BannerData offerBannerData, TextView available) {
        if (offerBannerData.getYellowFlagContent() == null) {
            available.setVisibility(View.INVISIBLE);
        } else {
            available.setVisibility(View.VISIBLE);
            available.setText(Html.fromHtml(offerBannerData.getYellowFlagContent()));
        }
    }

    protected void setPurchasePriceForPrepaid(BannerData offerBannerData) {
        // Show the price bar only if there's price text.
        if(offerBannerData.getPriceDisplay().isEmpty()) {
            priceBar.setVisibility(View.GONE);
        } else {
            priceBar.setVisibility(View.VISIBLE);
        }
        setPurchasePrice(offerBannerData, prepaid_price);
        setPurchasePriceAddition(offerBannerData, price_addition);

    }

    private void setPurchasePrice(BannerData offerBannerData, TextView textView) {
        textView.setText(offerBannerData.getPriceDisplay());
    }

    private void setPurchasePriceAddition(BannerData offerBannerData, TextView priceAddition) {
        // The addition text is written only when it is non-empty. With null or "", the TextView
        // keeps the text it already had.
        if(!TextUtils.isEmpty(offerBannerData.getPriceDisplayAddition())){
            priceAddition.setText(offerBannerData.getPriceDisplayAddition());
        }
    }

    // Determine if current device screen orientation is portrait.
    protected boolean isPortrait() {
        int orientation = getResources().getConfiguration().orientation;
        // Any value other than portrait, such as landscape or undefined, counts as not portrait.
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    int getLayoutResource() {
        return R.layout.view_multi_image_offer_banner;
    }

    private void setupPageAdapter(Offer offerBannerData) {
        // The click listener is left empty, so tapping an image in the pager does nothing in this
        // view.
        MultiImageOfferPagerAdapter pagerAdapter = new MultiImageOfferPagerAdapter(getContext(), offerBannerData.getImageUrls(), this.imageLoader, new MultiImageOfferPagerAdapter.Listener() {
            @Override
            public void imageClicked() {
            }
        });
        imagePager.setAdapter(pagerAdapter);
    }

    public void adjustYellowFlagPosition(float correctedYCoordinate) {
         // Moves the flag by the given amount relative to its current y over 1000 ms. Repeated
         // calls add up, so 10 and then 5 moves it 15 pixels in total.
         prepaid_available.animate().yBy(correctedYCoordinate).setDuration(1000).start();
    }
}

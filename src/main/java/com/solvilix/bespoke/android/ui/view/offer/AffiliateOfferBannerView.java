/*
 * A banner row for an affiliate offer. Construction goes through BaseBannerView's three-argument
 * constructor, which inflates view_affiliate_offer_banner into this view before ButterKnife.bind
 * fills the public view fields. updateViewData then copies title, merchant name, yellow-flag text,
 * merchant logo or name, and price from a BannerData into those views and records the row
 * position.
 */
package com.solvilix.bespoke.android.ui.view.offer;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.offerdata.BannerData;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

public class AffiliateOfferBannerView extends BaseBannerView {

    @Bind(R.id.affiliate_title)
    public TextView affiliate_title;
    @Bind(R.id.affiliate_merchant_name)
    public TextView affiliate_merchantName;
    @Bind(R.id.affiliate_price)
    public TextView affiliate_price;
    @Bind(R.id.affiliate_yellow_flag)
    public TextView affiliate_available;
    @Bind(R.id.affiliate_left_hand_container)
    public ViewGroup leftHandContainer;
    @Bind(R.id.merchant_logo)
    public ImageView merchantLogo;
    @Bind(R.id.affiliate_merchant_logo_text)
    public TextView merchantLogoText;


    public AffiliateOfferBannerView(Context context) {
        // Both shorter constructors chain to the three-argument one, because only that base
        // constructor injects and inflates; binding before inflation would fail.
        this(context, null);
    }

    public AffiliateOfferBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AffiliateOfferBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after super has inflated the layout into this view, so every bound id can be found.
        ButterKnife.bind(this);
    }

    @Override
    int getLayoutResource() {
        return R.layout.view_affiliate_offer_banner;
    }

    public void updateViewData(BannerData offerBannerData, int position) {

        // Stored so getPosition can report which row this view currently shows.
        this.position = position;
        affiliate_title.setText(offerBannerData.getTitle());
        affiliate_merchantName.setText(offerBannerData.getMerchantName());

        setYellowFlagContent(offerBannerData, affiliate_available);
        setAffiliateMerchantLogoOrName(offerBannerData);
        setPurchasePrice(offerBannerData, affiliate_price);
        imageHelper = null;
    }

    protected void setYellowFlagContent(BannerData offerBannerData, TextView available) {
        String availablity = offerBannerData.getYellowFlagContent();

        // A null flag hides the view with INVISIBLE, so it still takes up its space in the layout.
        if (availablity == null) {
            available.setVisibility(View.INVISIBLE);
        } else {
            available.setVisibility(View.VISIBLE);
            // The flag content is parsed as HTML, so markup in it renders as styled text.
            available.setText(Html.fromHtml(offerBannerData.getYellowFlagContent()));
        }
    }

    private void setPurchasePrice(BannerData offerBannerData, TextView offerPrice) {
        offerPrice.setText(offerBannerData.getPriceDisplay());
    }

    protected void setAffiliateMerchantLogoOrName(BannerData offerBannerData) {
        // With a URL, the logo loads into merchantLogo through a new helper, with the white
        // merchant background drawable passed as the second argument. Without one, the merchant
        // name is written into the logo text view.
        if (offerBannerData.getFeaturedImageUrl() != null) {
            this.imageHelper = new ImageHelper(merchantLogo, this.imageLoader);
            this.imageHelper.loadImage(offerBannerData.getFeaturedImageUrl(),
                    merchantBackgroundDrawable);
        } else {
            merchantLogoText.setText(offerBannerData.getMerchantName());
        }
    }

    /**
     * Cancels the logo request only while the helper reports it is busy; the view argument is not
     * used.
     */
    public void onMovedToScrapHeap(View view) {
        if (this.imageHelper != null && this.imageHelper.isBusy()) {
            this.imageHelper.cancelRequest();
        }
    }
}

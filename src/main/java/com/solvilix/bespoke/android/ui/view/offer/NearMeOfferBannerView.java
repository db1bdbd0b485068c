/*
 * Shows a near-me offer as a single banner image with title, merchant, yellow flag and price text.
 * The constructor binds the widgets. updateViewData fills the texts only in portrait and then,
 * unless it is running in the layout editor, loads the featured image through a fresh ImageHelper.
 * The helper uses the inherited image loader and the background drawable as its placeholder.
 * imageHelper, imageLoader, position and offerBackgroundDrawable come from the base class.
 */
package com.solvilix.bespoke.android.ui.view.offer;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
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

public class NearMeOfferBannerView extends BaseBannerView {

    /**
     * May be null when the current layout has no image, and it is passed as-is to the ImageHelper
     * in setOfferImage.
     */
    @Nullable
    @Bind(R.id.default_image)
    public ImageView bannerImage;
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



    public NearMeOfferBannerView(Context context) {
        this(context, null);
    }

    public NearMeOfferBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearMeOfferBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Binding needs every required id to exist right after the superclass constructor, or
        // construction fails.
        ButterKnife.bind(this);
    }


    /**
     * In landscape the text widgets are not touched, so they keep whatever they held before. The
     * image is still reloaded in both orientations.
     */
    public void updateViewData(final BannerData offerBannerData, int position) {
        this.position = position;
        if (isPortrait()) {
            prepaid_title.setText(offerBannerData.getTitle());
            prepaid_merchantName.setText(offerBannerData.getMerchantName());

            setYellowFlagContent(offerBannerData, prepaid_available);
            setPurchasePriceForPrepaid(offerBannerData);
        }

        // The old helper is dropped first. In the layout editor preview it stays null, because
        // setOfferImage is skipped there.
        imageHelper = null;
        if (!isInEditMode()) {
            setOfferImage(offerBannerData);
        }
    }

    @Override
    int getLayoutResource() {
        return R.layout.view_near_me_offer_banner;
    }

    protected void setYellowFlagContent(BannerData offerBannerData, TextView available) {
        // Null content hides the flag with INVISIBLE, so the layout does not shift. Other content
        // is parsed as HTML before it is shown.
        if (offerBannerData.getYellowFlagContent() == null) {
            available.setVisibility(View.INVISIBLE);
        } else {
            available.setVisibility(View.VISIBLE);
            available.setText(Html.fromHtml(offerBannerData.getYellowFlagContent()));
        }
    }

    protected void setPurchasePriceForPrepaid(BannerData offerBannerData) {
        // Show the price bar only if there's price text.
        if(offerBannerData.getPriceDisplay().isEmpty()){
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
        // Only a non-empty addition replaces the TextView's text. Otherwise the earlier text is
        // kept.
        if(!TextUtils.isEmpty(offerBannerData.getPriceDisplayAddition())){
            priceAddition.setText(offerBannerData.getPriceDisplayAddition());
        }
    }

    protected void setOfferImage(final BannerData offerBannerData) {
        // A new helper is created on each update, tying the banner image view to the shared
        // loader. The background drawable is passed along with the featured image URL.
        imageHelper = new ImageHelper(bannerImage, imageLoader);
        imageHelper.loadImage(offerBannerData.getFeaturedImageUrl(), offerBackgroundDrawable);
    }

    // Determine if current device screen orientation is portrait.
    protected boolean isPortrait() {
        // Reads the orientation at call time, so the result follows the configuration the view
        // currently has.
        int orientation = getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @SuppressWarnings("deprecation")
    private void preloadResources(Context context) {
        // Preload drawable.
        offerBackgroundDrawable = context.getResources().getDrawable(R.drawable.list_item_offer_background_background);
    }

}

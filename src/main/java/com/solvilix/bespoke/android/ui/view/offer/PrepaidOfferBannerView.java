/*
 * Shows a prepaid offer banner that can switch between an active and an expired look. The
 * constructor binds the widgets and captures the original text colours of four labels.
 * updateViewData fills the texts in portrait and then loads the featured image unless it is in the
 * layout editor. setYellowFlagContent decides the state: expired offers show the expired layouts
 * and an end-date message, and turn the labels grey. Active offers hide those layouts and restore
 * the saved colours, so a reused view does not stay grey.
 */
package com.solvilix.bespoke.android.ui.view.offer;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class PrepaidOfferBannerView extends BaseBannerView {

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
    @Bind(R.id.txt_and_expiry_date)
    public TextView txtExpiryDate;
    @Bind(R.id.layout_and_expired)
    public ViewGroup layoutExpired;
    @Bind(R.id.layout_and_expired_labels)
    public ViewGroup layoutExpiredLabels;

    private Context context;
    /**
     * Holds the original colours in a fixed order: price, price addition, title and merchant name.
     * The restore code indexes this array 0 to 3 in the same order.
     */
    private ColorStateList[] defaultTextColors;

    public PrepaidOfferBannerView(Context context) {
        this(context, null);
    }

    public PrepaidOfferBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepaidOfferBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ButterKnife.bind(this);
        this.context = context;
        // Captured right after binding, before any update can grey the labels, so the values are
        // the layout's own defaults.
        defaultTextColors = new ColorStateList[]{prepaid_price.getTextColors(), price_addition.getTextColors(),
                prepaid_title.getTextColors(), prepaid_merchantName.getTextColors()};
    }


    /**
     * The title, the merchant and the flag with its expired state are only refreshed in portrait.
     * In landscape they keep their previous content and colours.
     */
    public void updateViewData(final BannerData offerBannerData, int position) {
        this.position = position;
        if (isPortrait()) {
            prepaid_title.setText(offerBannerData.getTitle());
            prepaid_merchantName.setText(offerBannerData.getMerchantName());

            setYellowFlagContent(offerBannerData, prepaid_available);
            setPurchasePriceForPrepaid(offerBannerData);
        }

        imageHelper = null;
        // The image is loaded in both orientations, but not in the layout editor preview. There
        // imageHelper stays null.
        if (!isInEditMode()) {
            setOfferImage(offerBannerData);
        }
    }

    @Override
    int getLayoutResource() {
        return R.layout.view_prepaid_offer_banner;
    }

    protected void setYellowFlagContent(BannerData offerBannerData, TextView available) {

        // The expired state has priority. Any yellow flag content is ignored and the flag is
        // hidden with INVISIBLE.
        if (offerBannerData.isExpired()) {
            layoutExpired.setVisibility(View.VISIBLE);
            layoutExpiredLabels.setVisibility(View.VISIBLE);
            // The localized offer_ended string is used as a format pattern, and the end date is
            // inserted into it.
            txtExpiryDate.setText(String.format(getContext().getString(R.string.offer_ended), offerBannerData.getEndDate()));
            // One grey colour int is applied to all four labels, which replaces their
            // ColorStateLists until the active branch restores them.
            int intColor = getResources().getColor(R.color.grey);
            prepaid_price.setTextColor(intColor);
            price_addition.setTextColor(intColor);
            prepaid_title.setTextColor(intColor);
            prepaid_merchantName.setTextColor(intColor);
            available.setVisibility(View.INVISIBLE);

        } else {
            layoutExpired.setVisibility(View.GONE);
            layoutExpiredLabels.setVisibility(View.GONE);
            // Restores each label from the array saved in the constructor. Without this step, a
            // view that once showed an expired offer would keep grey text for an active one.
            prepaid_price.setTextColor(defaultTextColors[0]);
            price_addition.setTextColor(defaultTextColors[1]);
            prepaid_title.setTextColor(defaultTextColors[2]);
            prepaid_merchantName.setTextColor(defaultTextColors[3]);

            // For an active offer, null flag content hides the label with INVISIBLE. Otherwise the
            // content is rendered as HTML.
            if (offerBannerData.getYellowFlagContent() == null) {
                available.setVisibility(View.INVISIBLE);
            } else {
                available.setVisibility(View.VISIBLE);
                available.setText(Html.fromHtml(offerBannerData.getYellowFlagContent()));
            }
        }
    }

    public void adjustYellowFlagPosition(float correctedYCoordinate) {
        // Moves the flag at once, without animation, relative to its current y. For example, y 40
        // with a correction of -10 becomes 30, and calling it again with -10 gives 20.
        this.prepaid_available.setY(prepaid_available.getY() + correctedYCoordinate);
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
        // The addition is written only when it is non-empty. Null or "" leaves the previous text
        // in place.
        if(!TextUtils.isEmpty(offerBannerData.getPriceDisplayAddition())){
            priceAddition.setText(offerBannerData.getPriceDisplayAddition());
        }
    }

    protected void setOfferImage(final BannerData offerBannerData) {
        // Each update builds a new helper around the possibly-null banner image view, and loads
        // the featured image URL with the inherited background drawable.
        imageHelper = new ImageHelper(bannerImage, imageLoader);
        imageHelper.loadImage(offerBannerData.getFeaturedImageUrl(), offerBackgroundDrawable);
    }

    // Determine if current device screen orientation is portrait.
    protected boolean isPortrait() {
        int orientation = getResources().getConfiguration().orientation;
        // Only the portrait configuration returns true. Landscape or undefined orientation returns
        // false.
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}

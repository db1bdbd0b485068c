/*
 * Shows the banner at the top of an offer screen. onCreateView inflates the layout and binds
 * headerContainer. Every onResume builds a fresh banner for the inherited offer and swaps it into
 * headerContainer in place of the previous one. In landscape it then hides the yellow flag and the
 * footer inside that container. The injected helpers are set through inject, which passes this
 * fragment to the InjectionComponent.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.ui.view.offer.AffiliateOfferBannerView;
import com.solvilix.bespoke.android.ui.view.offer.MultiImageOfferBannerView;
import com.solvilix.bespoke.android.ui.view.offer.PrepaidOfferBannerView;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;

import javax.inject.Inject;

public class ShowOfferHeaderFragment extends OfferFragment {

    @Bind(R.id.header_container)
    ViewGroup headerContainer;

    @Inject
    protected LocationHelper locationHelper;
    @Inject
    protected TextFormatHelper formatter;
    @Inject
    protected ImageLoader imageLoader;
    @Inject
    protected AnalyticsHelper analyticsHelper;

    private View yellowFlag;
    private View footerLayout;
    private View pageIndicatorLayout;
    private View currentHeader;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_show_offer_header, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    /**
     * Only delegates to the superclass; the banner and the landscape hiding are redone in
     * onResume, not here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
    }

    @Override
    public void onResume() {
        super.onResume();
        View header;

        // Affiliate offers always get the affiliate banner, whatever their images or expiry; the
        // other two banner kinds are chosen only for non-affiliate offers.
        if (offer.getOfferType() == Offer.OfferType.AFFILIATE) {
            // The header passes -1 as its position, where ShowOfferRelatedFragment passes each
            // item's list index.
            header = new AffiliateOfferBannerView(getActivity());
            ((AffiliateOfferBannerView) header).updateViewData(offer, -1);
        } else {
            // Example: a live offer with three image URLs gets the multi-image banner and a
            // slideshow over all three. The same offer once expired, or a live one with a single
            // URL, gets the prepaid banner.
            if (!offer.isExpired() && offer.getImageUrls().size() > 1) {
                header = new MultiImageOfferBannerView(getActivity());
                ((MultiImageOfferBannerView) header).updateViewData(offer, -1);
                ((MultiImageOfferBannerView) header).startSlideShow(offer.getImageUrls(), analyticsHelper);
            } else {
                header = new PrepaidOfferBannerView(getActivity());
                ((PrepaidOfferBannerView) header).updateViewData(offer, -1);
            }
        }

        // Removing the previous banner keeps a single header in the container when onResume runs
        // again, for example after returning from another screen.
        if (currentHeader != null) {
            headerContainer.removeView(currentHeader);
        }
        headerContainer.addView(header);
        currentHeader = header;
        // setVisibility searches headerContainer by id, so it runs only after the new banner is
        // added.
        setVisibility();
        headerContainer.invalidate();
    }

    /**
     * Hides views not used in landscape mode (yellow flag and footer)
     */
    private void setVisibility() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ButterKnife.findById(headerContainer, R.id.lbl_and_default_yellow_flag).setVisibility(View.GONE);
            ButterKnife.findById(headerContainer, R.id.footer_layout).setVisibility(View.GONE);
        }
    }
}

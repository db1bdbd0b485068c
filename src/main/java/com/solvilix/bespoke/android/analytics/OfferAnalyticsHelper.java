/*
 * Sends offer-related user actions to the analytics services. Detail views go to both the
 * AnalyticsHelper's Aerify delegate and Facebook, while searches go only to Facebook.
 */
package com.solvilix.bespoke.android.analytics;

import com.solvilix.bespoke.android.data.model.Offer;

import javax.inject.Inject;

public class OfferAnalyticsHelper {
    private AnalyticsHelper analyticsHelper;
    private FacebookAnalyticsHelper facebookAnalyticsHelper;

    @Inject
    public OfferAnalyticsHelper(AnalyticsHelper analyticsHelper, FacebookAnalyticsHelper facebookAnalyticsHelper) {
        this.analyticsHelper = analyticsHelper;
        this.facebookAnalyticsHelper = facebookAnalyticsHelper;
    }

    /**
     * The Aerify call runs first and the Facebook content-view event second. Both read the same
     * Offer.
     */
    public void sendOfferDetailsSelectedEvent(Offer offer) {
        analyticsHelper.getAerifyDelegate().onOfferDetailsViewed(offer);
        facebookAnalyticsHelper.logEventWithOffer("fb_mobile_content_view", offer);
    }

    public void sendSearchEvent(String searchQuery) {
        facebookAnalyticsHelper.logSearchEvent(searchQuery);
    }
}

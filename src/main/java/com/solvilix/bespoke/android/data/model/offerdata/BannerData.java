/*
 * Read-only view of one offer as a banner needs it: its image, title and price text, merchant, end
 * date, type and status flags, with every value supplied by the implementer.
 */
package com.solvilix.bespoke.android.data.model.offerdata;

import com.solvilix.bespoke.android.data.model.Offer;

public interface BannerData {

    /*
        Urls
    */
    String getFeaturedImageUrl();

    /*
        Offer data
    */
    String getTitle();

    boolean isSaved();

    String getMerchantName();

    String getPriceDisplay();

    String getPriceDisplayAddition();

    /*
        End date data
    */
    String getEndDate();

    boolean isTrending();

    boolean isExpired();

    Offer.OfferType getOfferType();

    String getYellowFlagContent();
}

/*
 * Supplies an offer's UUID string, the only value this type exposes.
 */
package com.solvilix.bespoke.android.data.model.offerdata;

public interface OfferAnalyticsData {

    /*
        Offer data
    */
    String getOfferUUID();

}

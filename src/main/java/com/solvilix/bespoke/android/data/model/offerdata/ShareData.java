/*
 * Extends the offer UUID with the offer's title and slug strings.
 */
package com.solvilix.bespoke.android.data.model.offerdata;

public interface ShareData extends OfferAnalyticsData {

    String getTitle();

    String getSlug();
}

/*
 * Builds the request path for beacon offers. getUrl appends the inherited slug, URL-encoded, as
 * the beacons query parameter to a fixed API path, and the two-string constructor passes its
 * beacon parameter string to the superclass.
 */
package com.solvilix.bespoke.android.data.model;

import android.net.Uri;

public class BeaconOffersCollection extends CollectionItem {
    private static final String URL = "/mobile-api/v3/beacon_offers.json";

    public BeaconOffersCollection() {
    }

    public BeaconOffersCollection(String title, String beaconParameterString) {
        super(title, beaconParameterString, false, true);
    }

    @Override
    public String getUrl() {
        return new Uri.Builder()
                   .encodedPath(URL)
                   .appendQueryParameter("beacons", slug)
                   .toString();

    }
}

/*
 * Describes a set of offers chosen by UUID; getUrl puts the inherited slug into the uuids query
 * parameter of the offers path.
 */
package com.solvilix.bespoke.android.data.model;

import android.net.Uri;

public class LocationOffersCollection extends CollectionItem {

    public LocationOffersCollection(String name, String offerUUIDs) {
        super(name, offerUUIDs, false, true);
    }

    @Override
    public String getUrl() {
        // For a slug "abc" the result is "/mobile-api/v3/offers.json?uuids=abc".
        Uri uri = Uri.parse("/mobile-api/v3/offers.json").buildUpon()
                .appendQueryParameter("uuids", this.slug)
                .build();
        return (uri.toString());
    }
}

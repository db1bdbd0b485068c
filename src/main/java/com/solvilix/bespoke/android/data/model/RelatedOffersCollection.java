/*
 * Builds the relative API path listing offers related to one offer id; id "abc" gives
 * "/mobile-api/v3/offers/abc/related.json".
 */
package com.solvilix.bespoke.android.data.model;

import android.net.Uri;

import java.util.Locale;

public class RelatedOffersCollection extends CollectionItem {

    private String id;

    public RelatedOffersCollection(String offerGUID) {
        this.id = offerGUID;
    }

    @Override
    public String getUrl() {
        String path = String.format(Locale.US, "/mobile-api/v3/offers/%s/related.json", id);
        // encodedPath keeps the id unescaped.
        return new Uri.Builder()
                .encodedPath(path)
                .toString();
    }
}

/*
 * Models a keyword search as a collection whose URL is the offers endpoint, with the query added
 * as an encoded keywords parameter.
 */
package com.solvilix.bespoke.android.data.model;

import android.net.Uri;

public class SearchCollection extends CollectionItem {

    private static final String URL = "/mobile-api/v3/offers.json";

    private String query;

    public SearchCollection(String query) {
        this.query = query;
    }

    @Override
    public String getUrl() {
        return new Uri.Builder().encodedPath(URL)
                                .appendQueryParameter("keywords", query)
                                .toString();
    }
}

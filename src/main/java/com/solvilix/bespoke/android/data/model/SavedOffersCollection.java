/*
 * A root collection whose URL is the fixed relative path for saved offers.
 */
package com.solvilix.bespoke.android.data.model;

import android.net.Uri;

public class SavedOffersCollection extends CollectionItem {

    private static final String URL = "/mobile-api/v3/saved_offers.json";

    public SavedOffersCollection() {
    }

    /**
     * Only this constructor marks the item as the saved-offers collection; the no-argument one
     * does not set that flag.
     */
    public SavedOffersCollection(String name, String type, boolean hasChild, boolean showForLocation) {
        super(name, type, hasChild, showForLocation);
        setIsSavedOffersCollection(true);
    }

    @Override
    public boolean isRootCollection() {
        return true;
    }

    @Override
    public String getUrl() {
        return new Uri.Builder()
                .encodedPath(URL)
                .toString();
    }
}

package com.solvilix.bespoke.android.data.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * A store of an offer placed on the map, with the marker drawn for it. The store-level
 * counterpart of OfferLocation.
 */
public class StoreLocation {

    private final Store store;
    /**
     * Store.getLatLng parses the coordinates on every call, so the result is kept once; sorting by
     * distance reads it many times.
     */
    private final LatLng latLng;
    private Marker marker;

    /**
     * The store must have coordinates; otherwise getLatLng returns null.
     */
    public StoreLocation(Store store) {
        this.store = store;
        this.latLng = store.getLatLng();
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Store getStore() {
        return store;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}

/*
 * Pins one Offer to a map coordinate, with its distance and an index, and remembers the map marker
 * created for it. compareTo sorts instances nearest first. When parcelled, the injected
 * BespokeOffersModel writes and reads the offer part, and the plain fields follow in a fixed
 * order.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

public class OfferLocation extends Injectable implements Comparable<OfferLocation>, Parcelable {
    @Inject
    protected transient BespokeOffersModel model;
    private Offer offer;
    private double latitude;
    private double longitude;
    private float distance;
    // After a marker has been created on the map, the returned unique id can be saved to be used later
    private String markerId;
    private int index;

    public static final Creator<OfferLocation> CREATOR = new Creator<OfferLocation>() {
        public OfferLocation createFromParcel(Parcel in) {
            return new OfferLocation(in);
        }

        public OfferLocation[] newArray(int size) {
            return new OfferLocation[size];
        }
    };

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Inject
    public OfferLocation() {
    }

    public OfferLocation(Offer offer, LatLng latLng, float distance, int index) {
        this();
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        this.distance = distance;
        this.index = index;
        this.offer = offer;
    }

    /**
     * model is used at once, so it must already be set when this() returns. Fields are read in the
     * same order that writeToParcel writes them, with the offer first.
     */
    public OfferLocation(Parcel source) {
        this();
        offer = model.getOfferFromParcel(source);
        latitude = source.readDouble();
        longitude = source.readDouble();
        distance = source.readFloat();
        markerId = source.readString();
        index = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        model.saveOfferToParcel(dest, offer);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(distance);
        dest.writeString(markerId);
        dest.writeInt(index);
    }

    /**
     * Builds a new LatLng from the stored coordinates on every call.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Orders by distance ascending, so sorting puts the nearest location first. Float.compareTo
     * also gives NaN a fixed place above every number.
     */
    @Override
    public int compareTo(OfferLocation compareOfferLocation) {
        int compareDistance = Float.valueOf(this.distance).compareTo(compareOfferLocation.distance);
        return compareDistance;
    }

    public float getDistance() {
        return distance;
    }

    public String getMarkerId() {
        return markerId;
    }

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

/*
 * Keeps Beacon objects in a thread-safe ConcurrentHashMap keyed by Beacon, whose equals and
 * hashCode use the UUID halves, major and minor. The map can render its values as comma-joined
 * parameter strings and find a value by such a string. It travels through a Parcel as a count
 * followed by the beacons themselves, and the Parcel constructor stores each beacon as its own key
 * and value.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class BeaconMap extends ConcurrentHashMap<Beacon, Beacon> implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;
    public static final Parser CREATOR = new Parser();

    public BeaconMap(int initialCapacity) {
        super(initialCapacity);
    }

    public BeaconMap() {
        // Starts with an initial capacity of 0; the map grows as beacons are added.
        this(0);
    }

    public String getParameterString() {
        StringBuilder parameterStringBuilder = new StringBuilder("");
        for (Beacon beacon : this.values()) {
            // Adds a comma only between entries, so two beacons give "a,b" and an empty map gives
            // an empty string.
            if (parameterStringBuilder.length() != 0) {
                parameterStringBuilder.append(',');
            }
            parameterStringBuilder.append(beacon.getParameterString());
        }
        return parameterStringBuilder.toString();
    }

    /**
     * Return Map as String
     * 
     * @return Map as String
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("");
        // The size comes first, then each entry adds its own leading comma, so two beacons give
        // "2: ,  [x],  [y]".
        stringBuilder.append(this.size() + ": ");
        for (Beacon beacon : this.values()) {
            stringBuilder.append(",  [" + beacon.toShortString() + "]");
        }
        return stringBuilder.toString();
    }

    /*
     * Bundling / Unbundling part. Note that the keys are not written: each Beacon is its own key
     */
    public BeaconMap(Parcel in) {
        // The count written first tells how many beacons follow.
        int count = in.readInt();
        Beacon tempBeacon;
        for (int i = 0; i < count; i++) {
            tempBeacon = in.readParcelable(Beacon.class.getClassLoader());
            this.put(tempBeacon, tempBeacon);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.size());
        Iterator<Beacon> beaconIterator = this.values().iterator();
        while (beaconIterator.hasNext()) {
            dest.writeParcelable(beaconIterator.next(), 0);
        }
    }

    public static class Parser implements Parcelable.Creator<BeaconMap> {
        @Override
        public BeaconMap createFromParcel(Parcel source) {
            return new BeaconMap(source);
        }
        
        @Override
        public BeaconMap[] newArray(int size) {
            return new BeaconMap[size];
        }
    }

    /**
     * Find an element by its parameter string.
     * 
     * @param parameterString - the parameter string of the beacon
     * @return Beacon with the matching parameters, or null if there is none.
     */
    public Beacon findByParameterString(String parameterString) {
        Beacon foundBeacon = null;
        for (Beacon beacon : this.values()) {
            // Linear scan over all values. The first beacon whose UUID, major and minor match the
            // string is returned, so the cost grows with the map size.
            if (beacon.isIdentifiedByParameterString(parameterString)) {
                foundBeacon = beacon;
                break;
            }
        }
        return foundBeacon;
    }
}

/*
 * Bundles the beacon service's runtime state: two flags, a last location scan timestamp, the scan
 * configuration, an API token string and the map of known beacons. It is written to and read from
 * a Parcel in one fixed order. The flags are packed into a SparseBooleanArray, and the nested
 * configuration and beacon map are written as their own Parcelables.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

import java.io.Serializable;

public class BeaconServiceState implements Serializable, Parcelable {
    private static final long serialVersionUID = 1L;
    public static final Parser CREATOR = new Parser();
    /**
     * Keys into the SparseBooleanArray. They must stay distinct and be the same on the write and
     * read sides.
     */
    private static final int SCANNING_ACTIVE_KEY = 0;
    private static final int FIRST_SCAN_KEY = 1;
    public boolean isScanningActive;
    public boolean isFirstScan;
    public long lastLocationScan;
    public BeaconServiceConfiguration configuration;
    public String mobileApiAccessToken;
    public BeaconMap knownBeacons;

    public BeaconServiceState() {
    }

    public BeaconServiceState(Parcel source) {
        // Keys missing from the array read back as false.
        SparseBooleanArray booleanArray = source.readSparseBooleanArray();
        isScanningActive = booleanArray.get(SCANNING_ACTIVE_KEY);
        isFirstScan = booleanArray.get(FIRST_SCAN_KEY);
        lastLocationScan = source.readLong();
        // Nested objects are read with their own class loaders so the Parcel can find their
        // CREATOR fields. The order matches writeToParcel.
        configuration = source.readParcelable(BeaconServiceConfiguration.class.getClassLoader());
        mobileApiAccessToken = source.readString();
        knownBeacons = source.readParcelable(BeaconMap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SparseBooleanArray booleanArray = new SparseBooleanArray();
        booleanArray.put(SCANNING_ACTIVE_KEY, isScanningActive);
        booleanArray.put(FIRST_SCAN_KEY, isFirstScan);
        dest.writeSparseBooleanArray(booleanArray);
        dest.writeLong(lastLocationScan);
        dest.writeParcelable(configuration, 0);
        dest.writeString(mobileApiAccessToken);
        dest.writeParcelable(knownBeacons, 0);
    }

    public static class Parser implements Parcelable.Creator<BeaconServiceState> {
        @Override
        public BeaconServiceState createFromParcel(Parcel source) {
            return new BeaconServiceState(source);
        }

        @Override
        public BeaconServiceState[] newArray(int size) {
            return new BeaconServiceState[size];
        }
    }
}

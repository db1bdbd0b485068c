/*
 * Groups the beacon scanning settings (three durations, a scans-to-live count and a domain string)
 * into one object that can be Java-serialized or passed through a Parcel. Its fields are public
 * and are set directly. The Parcel layout is three longs, an int and a string, in declaration
 * order.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BeaconServiceConfiguration implements Serializable, Parcelable {
    private static final long serialVersionUID = 1L;
    /**
     * Android reads this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parser CREATOR = new Parser();
    public long scanDuration;
    public long interScanDuration;
    public long bluetoothOffInterScanDuration;
    public int scansToLive;
    public String domain;

    public BeaconServiceConfiguration() {
    }

    /** Construct a new BeaconServiceConfiguration instance using the content of the given Parcel
     */
    public BeaconServiceConfiguration(Parcel source) {
        // Must mirror the order in writeToParcel exactly, since parcel values carry no names.
        scanDuration = source.readLong();
        interScanDuration = source.readLong();
        bluetoothOffInterScanDuration = source.readLong();
        scansToLive = source.readInt();
        domain = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(scanDuration);
        dest.writeLong(interScanDuration);
        dest.writeLong(bluetoothOffInterScanDuration);
        dest.writeInt(scansToLive);
        dest.writeString(domain);
    }

    public static class Parser implements Parcelable.Creator<BeaconServiceConfiguration> {
        @Override
        public BeaconServiceConfiguration createFromParcel(Parcel source) {
            return new BeaconServiceConfiguration(source);
        }

        @Override
        public BeaconServiceConfiguration[] newArray(int size) {
            return new BeaconServiceConfiguration[size];
        }
    }
}

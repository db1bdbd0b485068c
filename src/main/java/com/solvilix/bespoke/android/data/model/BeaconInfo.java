/*
 * Carries a quiet period in seconds and a list of matched beacon strings taken from JSON, which
 * Parser.parse reads with Gson. The same nested Parser also serves as the Parcelable CREATOR. The
 * parcel layout is an int followed by a string list, read back in that order.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;

public class BeaconInfo implements Parcelable {

    public static final Parcelable.Creator<BeaconInfo> CREATOR = new Parser();
    @SerializedName("quiet_period_seconds")
    private int suppressionPeriod;
    @SerializedName("matched_beacons")
    private ArrayList<String> matchedBeacons;

    public BeaconInfo() {
        // empty constructor for gson
    }

    public BeaconInfo(Parcel source) {
        suppressionPeriod = source.readInt();
        // The list must exist before readStringList is called, because that method fills a given
        // list instead of returning a new one.
        matchedBeacons = new ArrayList<>(0);
        source.readStringList(matchedBeacons);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(suppressionPeriod);
        dest.writeStringList(matchedBeacons);
    }

    public int getSuppressionPeriod() {
        return suppressionPeriod;
    }

    public void setSuppressionPeriod(int suppressionPeriod) {
        this.suppressionPeriod = suppressionPeriod;
    }

    public ArrayList<String> getMatchedBeacons() {
        return matchedBeacons;
    }

    public void setMatchedBeacons(ArrayList<String> matchedBeacons) {
        this.matchedBeacons = matchedBeacons;
    }

    public static class Parser implements Parcelable.Creator<BeaconInfo> {
        public BeaconInfo parse(String jsonString) {
            // A new Gson is made per call. JSON fields it does not know are ignored, and absent
            // ones keep Java defaults, so a missing quiet_period_seconds gives 0.
            Gson gson = new Gson();

            return GsonInstrumentation.fromJson(gson, jsonString, BeaconInfo.class);
        }

        @Override
        public BeaconInfo createFromParcel(Parcel source) {
            return new BeaconInfo(source);
        }

        @Override
        public BeaconInfo[] newArray(int size) {
            return new BeaconInfo[size];
        }
    }
}

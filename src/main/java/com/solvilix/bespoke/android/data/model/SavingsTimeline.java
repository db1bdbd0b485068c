/*
 * Wraps a list of SavingsEvent objects as a serializable model list that can also be parcelled.
 * Parser builds a timeline from JSON with Gson or from a parcel. getContent hands the same list to
 * SerializableModelList.getList.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;

public class SavingsTimeline extends SerializableModelList implements Parcelable {

    public static final Parser CREATOR = new Parser();

    /**
     * With no SerializedName, Gson maps a JSON field named savingsEvents. The class has no
     * no-argument constructor, so a Gson-built timeline skips this initializer and the list stays
     * null when the JSON lacks that field.
     */
    ArrayList<SavingsEvent> savingsEvents = new ArrayList<>();

    public SavingsTimeline(Parcel src) {
        // Appends the entries written by writeTypedList, using SavingsEvent.Parser as the creator.
        src.readTypedList(savingsEvents, new SavingsEvent.Parser());
    }

    public SavingsTimeline(SavingsEvent[] timelineEvents) {
        savingsEvents = new ArrayList<>();
        // Copies the array one element at a time. A null array throws here.
        for (SavingsEvent savingsEvent : timelineEvents) {
            savingsEvents.add(savingsEvent);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(savingsEvents);
    }

    @Override
    public boolean isBlank() {
        return savingsEvents.isEmpty();
    }

    @Override
    protected ArrayList getContent() {
        return savingsEvents;
    }

    public static class Parser extends ModelParser<SavingsTimeline> implements Parcelable.Creator<SavingsTimeline> {

        @Override
        public SavingsTimeline parse(String json) {
            return GsonInstrumentation.fromJson(new Gson(), json, SavingsTimeline.class);
        }

        @Override
        public SavingsTimeline createFromParcel(Parcel src) {
            return new SavingsTimeline(src);
        }

        @Override
        public SavingsTimeline[] newArray(int size) {
            return new SavingsTimeline[size];
        }
    }
}

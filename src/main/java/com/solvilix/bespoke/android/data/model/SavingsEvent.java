/*
 * Carries one savings entry from the API as Gson parses it: the voucher, the amount in cents, and
 * the edit and show flags, all of which the Saving(SavingsEvent) constructor copies. Parser.parse
 * reads the JSON and then calls the sanitiseReceivedData hook, which does nothing in this class.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

/**
 *  Represents a Savings Event of the API
 */
public class SavingsEvent extends SerializableModel implements Parcelable {
    @SerializedName("voucher")
    protected Voucher voucher;
    /**
     * Stays null when the JSON has no savings_cents key, and the Saving constructor then stores 0.
     */
    @SerializedName("savings_cents")
    protected Integer savingsCents = null;
    @SerializedName("allow_edit")
    protected boolean allowEdit = false;
    /**
     * Gson creates instances through the private no-arg constructor, so this default of true
     * remains when show_voucher is absent from the JSON.
     */
    @SerializedName("show_voucher")
    protected boolean showVoucher = true;

    private SavingsEvent() {
    }

    public SavingsEvent(Parcel data) {
    }

    @Override
    public boolean isBlank() {
        return false;
    }

    public void sanitiseReceivedData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static class Parser extends ModelParser<SavingsEvent> implements Parcelable.Creator<SavingsEvent> {
        @Override
        public SavingsEvent parse(String jsonEvent) {
            Gson gson = new Gson();
            SavingsEvent savingsEvent = GsonInstrumentation.fromJson(gson, jsonEvent, SavingsEvent.class);
            savingsEvent.sanitiseReceivedData();
            return savingsEvent;
        }

        @Override
        public SavingsEvent createFromParcel(Parcel source) {
            return new SavingsEvent(source);
        }

        @Override
        public SavingsEvent[] newArray(int size) {
            return new SavingsEvent[size];
        }

    }

    public static final Parser CREATOR = new Parser();
}

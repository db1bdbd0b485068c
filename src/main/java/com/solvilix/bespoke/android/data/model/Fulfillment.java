/*
 * Describes one fulfilment option: id, name, time period, a price held in integer hundredths, and
 * whether the price applies per item. It is built from JSON by Parser or rebuilt from a Parcel,
 * with the per-item flag carried inside a SparseBooleanArray.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Locale;

public class Fulfillment extends SerializableModel implements Parcelable {
    /**
     * Typed as Creator so the parceling framework can rebuild instances; the same Parser also
     * parses JSON.
     */
    public static final Creator<Fulfillment> CREATOR = new Parser();

    private int id;
    private String name;
    @SerializedName("time_period")
    private String timePeriod;
    @SerializedName("price_cents")
    private int priceCents;
    @SerializedName("per_item")
    private boolean perItem;

    /**
     * Slot of the per-item flag inside the parceled boolean array; reading and writing must use
     * the same key.
     */
    private static final int PER_ITEM_KEY = 0;

    public Fulfillment(int id, String name, String timePeriod, int priceCents, boolean perItem) {
        this.id = id;
        this.name = name;
        this.timePeriod = timePeriod;
        this.priceCents = priceCents;
        this.perItem = perItem;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, time period, price, then the
     * boolean array.
     */
    public Fulfillment(Parcel source) {
        id = source.readInt();
        name = source.readString();
        timePeriod = source.readString();
        priceCents = source.readInt();
        SparseBooleanArray booleans = source.readSparseBooleanArray();
        // A key absent from the array reads as false.
        perItem = booleans.get(PER_ITEM_KEY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is wrapped in a SparseBooleanArray because it is written as an array rather
        // than a single value.
        SparseBooleanArray booleans = new SparseBooleanArray();
        booleans.put(PER_ITEM_KEY, perItem);

        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(timePeriod);
        dest.writeInt(priceCents);
        dest.writeSparseBooleanArray(booleans);
    }

    @Override
    public boolean isBlank() {
        return false;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public int getPriceCents() {
        return priceCents;
    }

    public boolean isPerItem() {
        return perItem;
    }

    @Override
    public String toString() {
        // E.g. name "Express" and period "next day" give "Express - next day"; a null part prints
        // as "null".
        return name + " - " + timePeriod;
    }

    public String getPriceText() {
        // Divides the stored value by 100 and formats it to two decimals, e.g. 1250 gives
        // "£12.50". The UK locale keeps "." as the decimal separator on any device.
        return String.format(Locale.UK, "£%.2f", (float) getPriceCents() / 100.0f);
    }

    public static class Parser extends ModelParser<Fulfillment> implements Creator<Fulfillment> {
        public Fulfillment parse(String json) {
            Gson gsonParser = new Gson();
            Fulfillment myObject = GsonInstrumentation.fromJson(gsonParser, json, Fulfillment.class);
            return myObject;
        }

        @Override
        public Fulfillment createFromParcel(Parcel source) {
            return new Fulfillment(source);
        }

        @Override
        public Fulfillment[] newArray(int size) {
            return new Fulfillment[size];
        }
    }
}

/*
 * Holds a delivery's status and dispatch date, built from JSON by Parser or rebuilt from a Parcel.
 * JSON supplies the date only as text in dispatchedAtString, and getDispatchedAt turns that into a
 * Date on first use. A parcel carries only the status and the Date as epoch milliseconds, so the
 * raw text does not survive parceling.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class Delivery extends SerializableModel implements Parcelable {
    public static final Parser CREATOR = new Parser();
    /**
     * Pattern used to read dispatched_at, so the text must look like four-digit year, month and
     * day joined by hyphens.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DISPATCHED = "dispatched";
    public static final String NOT_DISPATCHED = "not_dispatched";
    private String status;
    @SerializedName("dispatched_at")
    private String dispatchedAtString;
    private Date dispatchedAt;



    /**
     * Reads in exactly the order writeToParcel writes: the status string, then a long array.
     */
    public Delivery(Parcel parcel) {
        status = parcel.readString();
        // A null array means no date was written; otherwise the single element is the
        // epoch-millisecond time.
        long[] dateLong = parcel.createLongArray();
        if (dateLong != null) {
            this.dispatchedAt = new Date(dateLong[0]);
        }
    }

    public Delivery(String status, Date dispatchedAt) {
        this.status = status;
        this.dispatchedAt = dispatchedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);

        // Goes through the getter so an object built from JSON parses its date text before
        // writing; without that the date would be lost on parceling.
        if (getDispatchedAt() != null) {
            dest.writeLongArray(new long[]{getDispatchedAt().getTime()});
        }
        else {
            dest.writeLongArray(null);
        }

    }

    @Override
    public boolean isBlank() {
        return false;
    }

    public String getStatus() {
        return status;
    }

    public Date getDispatchedAt() {

        // Parses only while no Date is cached, so a successful parse happens once. On a
        // ParseException dispatchedAt stays null and the next call tries again.
        if (dispatchedAtString != null && dispatchedAt == null) {
            try {
                dispatchedAt = DateUtils.parseDate(dispatchedAtString, DATE_FORMAT);
            }
            catch (ParseException e) {
                //date will not be set, nothing else to do
            }
        }

        return dispatchedAt;
    }

    public boolean isDispatched() {
        // The constant is the receiver, so a null status gives false instead of throwing.
        return DISPATCHED.equals(getStatus());
    }

    /**
     * One class serves as both the JSON parser and the Parcelable creator behind CREATOR.
     */
    public static class Parser extends ModelParser<Delivery> implements Creator<Delivery> {
        @Override
        public Delivery parse(String json) {

            Gson gsonParser = new Gson();
            Delivery myObject = GsonInstrumentation.fromJson(gsonParser, json, Delivery.class);
            return myObject;
        }

        @Override
        public Delivery createFromParcel(Parcel source) {
            return new Delivery(source);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    }
}

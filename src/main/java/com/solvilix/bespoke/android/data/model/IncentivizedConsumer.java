/*
 * Holds one consumer's incentive: a code, an amount and a minimum voucher amount in cents, and a
 * start and end date. Instances come from JSON through the nested Parser, from a Parcel through
 * the same Parser acting as CREATOR, or from the two-argument constructor. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them: id, code, two ints, then two
 * longs of epoch milliseconds. The record counts as blank when its code is null or empty.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Date;

public class IncentivizedConsumer extends SerializableModel implements Parcelable {

    /**
     * CREATOR is a Parser, so one object both parses JSON and rebuilds instances from parcels.
     */
    public static final Parcelable.Creator<IncentivizedConsumer> CREATOR = new Parser();

    private int id;
    @SerializedName("code")
    private String incentiveCode;
    @SerializedName("amount_cents")
    int amountCents = 0;
    @SerializedName("minimum_voucher_amount_cents")
    int minimumVoucherAmountCents = 0;
    @SerializedName("start_date")
    Date startDate = new Date();
    @SerializedName("end_date")
    Date endDate = new Date();

    /**
     * @param id            Consumer ID.
     * @param incentiveCode Incentive code.
     */
    public IncentivizedConsumer(final int id, final String incentiveCode) {
        this.id = id;
        this.incentiveCode = incentiveCode;
    }

    public IncentivizedConsumer(Parcel source) {
        id = source.readInt();
        incentiveCode = source.readString();
        amountCents = source.readInt();
        minimumVoucherAmountCents = source.readInt();
        // Dates travel as epoch millisecond longs, so a round trip keeps millisecond precision.
        startDate = new Date(source.readLong());
        endDate = new Date(source.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(incentiveCode);
        dest.writeInt(amountCents);
        dest.writeInt(minimumVoucherAmountCents);
        dest.writeLong(startDate.getTime());
        dest.writeLong(endDate.getTime());
    }

    @Override
    public boolean isBlank() {
        // TextUtils.isEmpty is true for both null and "", so a missing or empty code makes the
        // record blank.
        return TextUtils.isEmpty(incentiveCode);
    }

    public int getId() {
        return id;
    }

    public String getIncentiveCode() {
        return incentiveCode;
    }

    public int getAmountCents() {
        return amountCents;
    }

    public int getMinimumVoucherAmountCents() {
        return minimumVoucherAmountCents;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        // Only the id is printed, e.g. id 42 gives "42".
        return String.valueOf(id);
    }

    public static class Parser extends ModelParser<IncentivizedConsumer> implements Parcelable.Creator<IncentivizedConsumer> {

        @Override
        public IncentivizedConsumer parse(String jsonData) {
            Gson gsonParser = new Gson();
            // A new Gson is built on each call, and the instrumentation wrapper passes the parse
            // on to it.
            return GsonInstrumentation.fromJson(gsonParser, jsonData, IncentivizedConsumer.class);
        }

        @Override
        public IncentivizedConsumer createFromParcel(Parcel source) {
            return new IncentivizedConsumer(source);
        }

        @Override
        public IncentivizedConsumer[] newArray(int size) {
            // The array holds only nulls, for the parcel framework to fill.
            return new IncentivizedConsumer[size];
        }
    }
}

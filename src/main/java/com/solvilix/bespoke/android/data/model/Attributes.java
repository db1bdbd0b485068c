/*
 * Holds four string attributes of a voucher (denomination, number, type, expiry date), filled by
 * Gson through the serialized names or rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel carries the values by position with
 * no keys.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Attributes implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild Attributes from a Parcel; the
     * nested Parser does the work.
     */
    public static final Creator<Attributes> CREATOR = new Parser();
    private String denomination;
    @SerializedName("voucher_number")
    private String voucherNumber;
    @SerializedName("voucher_type")
    private String voucherType;
    @SerializedName("expiry_date")
    private String expiryDate;

    public Attributes() {
        // empty constructor for gson
    }

    /**
     * Reads in exactly the order writeToParcel writes: denomination, voucher number, type, expiry
     * date. A reordering on either side would silently swap values.
     */
    public Attributes(Parcel in) {
        denomination = in.readString();
        voucherNumber = in.readString();
        voucherType = in.readString();
        expiryDate = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(denomination);
        dest.writeString(voucherNumber);
        dest.writeString(voucherType);
        dest.writeString(expiryDate);
    }

    public String getDenomination() {
        return denomination;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public static class Parser implements Creator<Attributes> {
        @Override
        public Attributes createFromParcel(Parcel source) {
            return new Attributes(source);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    }
}

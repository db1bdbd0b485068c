package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A barcode of a voucher as the server sends it. Voucher copies it into a SavingsBarcode for the
 * database.
 */
public class Barcode implements Parcelable {

    private String code;
    /**
     * The barcode image as a Base64 string, decoded by BitmapHelper.getBitmapFromString.
     */
    private String image;
    @SerializedName("redemption_url")
    private String redemptionUrl;

    public String getCode() {
        return code;
    }

    public String getImageString() {
        return image;
    }

    public String getRedemptionUrl() {
        return redemptionUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Parser reads them.
        dest.writeString(code);
        dest.writeString(image);
        dest.writeString(redemptionUrl);
    }

    public static class Parser implements Parcelable.Creator<Barcode> {
        @Override
        public Barcode createFromParcel(Parcel source) {
            Barcode barcode = new Barcode();

            barcode.code = source.readString();
            barcode.image = source.readString();
            barcode.redemptionUrl = source.readString();

            return barcode;
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    }

    public static final Parcelable.Creator<Barcode> CREATOR = new Parser();
}

/*
 * Holds small-print text for usage instructions, terms, merchant name and merchant terms, plus
 * start and voucher expiry dates, all kept as strings. It travels between Android components as a
 * Parcelable. writeToParcel and the nested Parser must agree on field order, and that order
 * differs from the order the fields are declared in.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SmallPrint implements Parcelable {



    private String howToUse;
    private String terms;
    private String startDate;
    private String voucherExpiryDate;
    private String merchantName;
    private String merchantTerms;

    public SmallPrint() {
    }

    public String getHowToUse() {
        return howToUse;
    }

    public void setHowToUse(String howToUse) {
        this.howToUse = howToUse;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getMerchantTerms(){return merchantTerms;}

    public void setMerchantTerms(String merchantTerms) {
        this.merchantTerms = merchantTerms;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getVoucherExpiryDate() {
        return voucherExpiryDate;
    }

    public void setVoucherExpiryDate(String voucherExpiryDate) {
        this.voucherExpiryDate = voucherExpiryDate;
    }

    public String getMerchantName(){
        return merchantName;
    }

    public void setMerchantName(String merchantName){
        this.merchantName = merchantName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six strings in a fixed order: how-to-use, terms, merchant name, merchant
        // terms, start date, voucher expiry. createFromParcel must read them back in exactly this
        // order or values land in the wrong fields.
        dest.writeString(howToUse);
        dest.writeString(terms);
        dest.writeString(merchantName);
        dest.writeString(merchantTerms);
        dest.writeString(startDate);
        dest.writeString(voucherExpiryDate);
    }

    /**
     * Android reads this static CREATOR field to rebuild SmallPrint objects from a parcel.
     */
    public static final Parcelable.Creator<SmallPrint> CREATOR = new Parser();

    public static class Parser implements Creator<SmallPrint> {
        @Override
        public SmallPrint createFromParcel(Parcel source) {
            // Mirrors writeToParcel's order; a string written as null comes back as null.
            SmallPrint smallPrint = new SmallPrint();
            smallPrint.setHowToUse(source.readString());
            smallPrint.setTerms(source.readString());
            smallPrint.setMerchantName(source.readString());
            smallPrint.setMerchantTerms(source.readString());
            smallPrint.setStartDate(source.readString());
            smallPrint.setVoucherExpiryDate(source.readString());
            return smallPrint;
        }

        @Override
        public SmallPrint[] newArray(int size) {
            // Supplies an empty array of the requested size when arrays of SmallPrint are
            // unparcelled.
            return new SmallPrint[size];
        }
    }

}

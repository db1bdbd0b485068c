/*
 * Pairs a PostalAddress with a type string such as home, billing or delivery, read from the JSON
 * keys "address" and "type" and carried as a Parcelable. The type is kept as raw text and mapped
 * to and from the AddressType enum on access.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;

public class PostalAddressDescriptor extends SerializableModel implements Parcelable {

    public static final Parcelable.Creator<PostalAddressDescriptor> CREATOR = new Parser();

    @SerializedName("address")
    PostalAddress addressFields;

    @SerializedName("type")
    String addressType;

    public PostalAddressDescriptor(PostalAddress address, String type) {

        this.addressFields = address;
        this.addressType = type;
    }

    /**
     * Reads the type string then the address, matching writeToParcel's order; the nested address
     * is rebuilt through PostalAddress's creator found via its class loader.
     */
    public PostalAddressDescriptor(Parcel in) {

        addressType = in.readString();
        addressFields = in.readParcelable(PostalAddress.class.getClassLoader());
    }

    /**
     * The no-argument form leaves the type null and the descriptor blank.
     */
    public PostalAddressDescriptor() {
        addressFields = null;
    }

    /**
     * Blank only when no address object is attached, whatever the type.
     */
    @Override
    public boolean isBlank() {
        return (addressFields == null);
    }

    public PostalAddress getAddressFields() {
        return addressFields;
    }

    public void setAddressFields(PostalAddress addressFields) {
        this.addressFields = addressFields;
    }

    /**
     * Case-insensitive match, so "HOME" and "Home" both give HOME; any unrecognised text gives
     * OTHER.
     */
    public AddressType getAddressType() {

        if (this.addressType.equalsIgnoreCase("home")) {
            return AddressType.HOME;
        } else if (this.addressType.equalsIgnoreCase("billing")) {
            return AddressType.BILLING;
        } else if (this.addressType.equalsIgnoreCase("delivery")) {
            return AddressType.DELIVERY;
        } else {
            return AddressType.OTHER;
        }
    }

    /**
     * OTHER falls through to the default branch and is stored as "delivery", so reading the type
     * back then returns DELIVERY, not OTHER.
     */
    public void setAddressType(AddressType type) {

        switch (type) {
            case HOME:
                this.addressType = "home";
                break;

            case BILLING:
                this.addressType = "billing";
                break;

            case DELIVERY:
            default:
                this.addressType = "delivery";
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addressType);
        dest.writeParcelable(this.addressFields, 0);
    }

    public static class Parser extends ModelParser<PostalAddressDescriptor> implements Parcelable.Creator<PostalAddressDescriptor> {

        /**
         * Unlike PostalAddress.Parser, no normalise step runs here, so the nested address keeps
         * postcode and localities exactly as Gson set them.
         */
        @Override
        public PostalAddressDescriptor parse(String payload) {

            Gson gson;
            Type listType;
            PostalAddressDescriptor addr;

            gson = new Gson();

            listType = new TypeToken<PostalAddressDescriptor>() {
            }.getType();

            addr = GsonInstrumentation.fromJson(gson, payload, listType);

            return addr;
        }

        @Override
        public PostalAddressDescriptor createFromParcel(Parcel source) {
            return new PostalAddressDescriptor(source);
        }

        @Override
        public PostalAddressDescriptor[] newArray(int size) {
            return new PostalAddressDescriptor[size];
        }
    }

    public enum AddressType {
        HOME, BILLING, DELIVERY, OTHER
    }
}

/*
 * Represents one payment card from the API, parsed from JSON with Gson and passed between Android
 * components as a Parcelable. Each instance gets a DateTimeHelper from the application's injection
 * component in its constructor. The expiry methods use that helper to parse the ISO 8601
 * expires_at string and to compare it with the current date. Equality and the hash code depend
 * only on id. The nested Parser also serves as the Parcelable CREATOR.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CreditCard extends SerializableModel implements Parcelable {
    public static final String VISA = "VISA";
    public static final String MASTERCARD = "MasterCard";
    public static final String AMERICAN_EXPRESS = "American Express";

    @Inject
    transient DateTimeHelper dateTimeHelper;


    /**
     * Android looks up this static field by the name CREATOR to rebuild cards from a Parcel.
     */
    public static final Parser CREATOR = new Parser();

    @SerializedName("address_id")
    private String addressId;

    @SerializedName("card_number_mask")
    private String number = "";

    @SerializedName("card_type")
    private String type;

    @SerializedName("id")
    private String id;

    private String alias;

    @SerializedName("expires_at")
    String expiryDateString;

    /**
     * Gson uses this no-argument constructor when parsing, so parsed cards receive the helper too.
     * The injection component must exist before any card is created.
     */
    public CreditCard() {
        InjectableApplication.injectionComponent.inject(this);
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them. Changing one order
     * without the other swaps fields.
     */
    public CreditCard(final Parcel source) {
        this();

        addressId = source.readString();
        number = source.readString();
        type = source.readString();
        id = source.readString();
        alias = source.readString();
        expiryDateString = source.readString();
    }

    @Override
    public boolean isBlank() {
        // Never blank, even without an id.
        return false;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(addressId);
        dest.writeString(number);
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(alias);
        dest.writeString(expiryDateString);
    }

    @Override
    public int hashCode() {
        // Built from id alone, so it agrees with equals.
        return new HashCodeBuilder(17, 31).
                append(id).
                toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof CreditCard)) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        CreditCard creditCard = (CreditCard) obj;
        // Compares ids only; cards with the same id are equal even if their other fields differ.
        return id.equals(creditCard.id);
    }

    public String getAddressId() {
        return addressId;
    }

    public static class Parser extends ModelParser<CreditCard> implements Creator<CreditCard> {
        @Inject
        public Parser() {
        }

        @Override
        public CreditCard parse(final String json) {
            Gson gson = new Gson();
            CreditCard creditCard = GsonInstrumentation.fromJson(gson, json, CreditCard.class);

            return creditCard;
        }

        @Override
        public CreditCard createFromParcel(final Parcel source) {
            CreditCard creditCard = new CreditCard(source);

            return creditCard;
        }

        @Override
        public CreditCard[] newArray(final int size) {
            return new CreditCard[size];
        }
    }

    public String getExpiryDateString() {
        Date expiryDate = parseExpiryDate();
        // Null when no expiry string is set or the helper returns null; otherwise the helper's
        // display format.
        return expiryDate == null ? null : dateTimeHelper.formatCardExpiryDate(expiryDate);
    }
    public boolean isExpired() {
        Date expiryDate = parseExpiryDate();
        // A card with no expiry date counts as not expired. An expiry equal to the current date is
        // also not expired, because before is strict.
        return expiryDate == null ? false : expiryDate.before(dateTimeHelper.getCurrentDate());
    }

    public String getNumber() {
        return number;
    }

    public String getFormattedNumber() {
        // Example: "XXXX1234" becomes "****1234".
        return number.replace("X", "*");
    }

    @Override
    public String toString() {
        return getFormattedNumber();
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public Date parseExpiryDate() {
        return expiryDateString != null ? dateTimeHelper.parseISO8601Date(expiryDateString)
                : null;
    }
}

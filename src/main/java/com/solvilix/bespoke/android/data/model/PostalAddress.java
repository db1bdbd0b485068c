/*
 * Holds one postal address, stored by ORMLite in table postal_address_V2, read from JSON by Gson
 * and passed between components as a Parcelable. Parser turns JSON into an address and then calls
 * normalise, which appends localities to the street, fills postcode from post_code if only that
 * came, and reformats it. Setters turn the literal text "null" into a real null, and toString
 * builds a comma-separated address that the line helpers split apart again.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.Locale;

import javax.inject.Inject;

@DatabaseTable(tableName = "postal_address_V2")
public class PostalAddress extends SerializableModel implements Parcelable {

    public static final Parcelable.Creator<PostalAddress> CREATOR = new Parser();

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String postcode;

    /**
     * Second JSON spelling of the postcode, matched by Gson through its field name; it is not
     * stored in the database and reaches postcode only through normalise.
     */
    private String post_code;

    @SerializedName("building_name")
    @DatabaseField
    private String buildingName;

    @SerializedName("building_number")
    @DatabaseField
    private String buildingNumber;
    @DatabaseField
    private String street;
    @DatabaseField
    private String localities;
    @DatabaseField
    private String town;
    @DatabaseField
    private String latitude;
    @DatabaseField
    private String longitude;

    public PostalAddress() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one order without the other puts
     * values in the wrong fields.
     */
    public PostalAddress(Parcel in) {
        this.id = in.readInt();
        this.buildingName = in.readString();
        this.buildingNumber = in.readString();
        this.street = in.readString();
        this.localities = in.readString();
        this.town = in.readString();
        this.postcode = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = nullifiedIfLiteralNull(postcode);
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = nullifiedIfLiteralNull(buildingName);
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = nullifiedIfLiteralNull(buildingNumber);
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = nullifiedIfLiteralNull(street);
    }

    public String getLocalities() {
        return localities;
    }

    /**
     * Localities are appended to street rather than stored: a street of "High St" with localities
     * "Westfield" becomes "High St, Westfield", and a null street simply takes the localities; the
     * localities field itself is left as it was.
     */
    public void setLocalities(String localities) {
        localities = nullifiedIfLiteralNull(localities);

        if (localities != null) {
            if (this.street == null) {
                this.street = localities;
            } else {
                this.street += ", " + localities;
            }
        }
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = nullifiedIfLiteralNull(town);
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = nullifiedIfLiteralNull(latitude);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = nullifiedIfLiteralNull(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.buildingName);
        dest.writeString(this.buildingNumber);
        dest.writeString(this.street);
        dest.writeString(this.localities);
        dest.writeString(this.town);
        dest.writeString(this.postcode);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    /**
     * Blank only when neither postcode spelling nor a town is present; street and building fields
     * do not count.
     */
    @Override
    public boolean isBlank() {
        boolean postcodeBlank = this.post_code == null && this.postcode == null;
        boolean townBlank = town == null;

        return postcodeBlank && townBlank;
    }

    /**
     * Strips all whitespace and, for 5 to 7 remaining characters, upper-cases the text and puts
     * one space before the last three: "sw1a1aa" becomes "SW1A 1AA". Other lengths return the
     * input unchanged, spaces and case included, and null gives an empty string.
     */
    public String formattedPostcode(String sourcePostcode) {

        String result = "";

        if (sourcePostcode != null) {

            String processed;
            String firstLeg;
            String lastLeg;

            processed = sourcePostcode.replaceAll("\\s", "");

            if (processed.length() < 5 || processed.length() > 7) {

                result = sourcePostcode;

            } else {

                firstLeg = processed.substring(0, processed.length() - 3);
                lastLeg = processed.substring(processed.length() - 3);

                result = firstLeg.toUpperCase(Locale.UK) + " " + lastLeg.toUpperCase(Locale.UK);
            }
        }

        return result;
    }


    /**
     * Compares ignoring case, so "null", "NULL" and "Null" all become null; other text is returned
     * as is.
     */
    private String nullifiedIfLiteralNull(String string) {
        if (string == null) {
            string = null;
        } else {
            if (string.compareToIgnoreCase("null") == 0) {
                string = null;
            }
        }

        return string;
    }

    @Override
    public String toString() {
        // Built back to front by inserting at position 0, each part only when non-empty: "Rose
        // House", "12", "High St", "Leeds" and "ls11aa" yield "Rose House, 12 High St, Leeds, LS1
        // 1AA".
        StringBuilder address = new StringBuilder("");
        if (!TextUtils.isEmpty(postcode)) {
            address.append(", " + formattedPostcode(postcode));
        }
        if (!TextUtils.isEmpty(town)) {
            address.insert(0, ", " + town);
        }
        if (!TextUtils.isEmpty(street)) {
            address.insert(0, street);
        }
        if (!TextUtils.isEmpty(buildingNumber)) {
            address.insert(0, buildingNumber + " ");
        }
        if (!TextUtils.isEmpty(buildingName)) {
            address.insert(0, buildingName + ", ");
        }
        return address.toString();
    }

    /**
     * Splits toString at each comma, dropping one following space, and ends every piece with the
     * platform line separator, so the example address above becomes four lines.
     */
    public String toFormattedString() {
        String[] addressLines = toString().replaceAll(", ?", ",").split(",");
        StringBuilder address = new StringBuilder("");
        for (String line : addressLines) {
            address.append(line + System.getProperty("line.separator"));
        }
        return address.toString();
    }

    public String getFirstLine() {
        String[] addressLines;

        addressLines = toString().replaceAll(", ?", ",").split(",");

        return addressLines[0];
    }

    public String getSecondLine() {
        String[] addressLines;
        String ret = "";

        addressLines = toString().replaceAll(", ?", ",").split(",");
        // Only more than three pieces yields a second line, such as building name, street, town
        // and postcode; "12 High St, Leeds, LS1 1AA" has three and gives an empty string.
        if (addressLines.length > 3) {
            ret = addressLines[1];
        }

        return ret;
    }

    /**
     * The postcode may arrive either as "postcode" or as "post_code".
     * Normalise provides a single (postcode) field for client code to access
     */
    public void normalise() {
        // Runs before the postcode steps; it feeds the current localities into setLocalities so
        // they are appended to street.
        setLocalities(localities);
        foldPostcodes();
        // Reformats the folded postcode; when neither spelling was present,
        // formattedPostcode(null) returns an empty string, so postcode ends up empty rather than
        // null.
        setPostcode(formattedPostcode(postcode));
    }

    private void foldPostcodes() {
        // Use "post_code" when no "postcode" value is present
        if (postcode == null && post_code != null) {
            postcode = post_code;
        }
    }

    public static class Parser extends ModelParser<PostalAddress> implements Parcelable.Creator<PostalAddress> {

        @Inject
        public Parser() {
        }

        @Override
        public PostalAddress parse(String payload) {

            Gson gson;
            Type listType;
            PostalAddress addr;

            gson = new Gson();

            listType = new TypeToken<PostalAddress>() {
            }.getType();

            // Gson fills the fields by their JSON names, honouring the SerializedName spellings,
            // before normalise merges and formats them.
            addr = GsonInstrumentation.fromJson(gson, payload, listType);
            addr.normalise();

            return addr;
        }

        @Override
        public PostalAddress createFromParcel(Parcel source) {
            return new PostalAddress(source);
        }

        @Override
        public PostalAddress[] newArray(int size) {
            return new PostalAddress[size];
        }
    }
}

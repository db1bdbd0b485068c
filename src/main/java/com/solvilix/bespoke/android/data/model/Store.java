/*
 * Holds one store's address parts and coordinates, read from JSON through the snake_case names on
 * the fields, and passed between Android components through a Parcel. getAddress builds a one-line
 * address each time it is called, inserting each part at the front of a StringBuilder, so the
 * parts are added in reverse reading order. Coordinates stay as strings and are parsed only when
 * hasLocation, getLocation or getLatLng asks for them.
 */
package com.solvilix.bespoke.android.data.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.apache.commons.lang3.text.WordUtils;

public class Store
   implements Parcelable
{
   @SerializedName("building_name")
   private String buildingName;
   @SerializedName("building_number")
   private String buildingNumber;
   private String street;
   private String town;

   @SerializedName("post_code")
   private String postCode;

   private String latitude;
   private String longitude;

   public Store()
   {
   }

   public synchronized String getLatitude()
   {
      return latitude;
   }

   public synchronized void setLatitude(String latitude)
   {
      this.latitude = latitude;
   }

   public synchronized String getLongitude()
   {
      return longitude;
   }

   public synchronized void setLongitude(String longitude)
   {
      this.longitude = longitude;
   }

   public synchronized String getAddress()
   {
      // Rebuilt from the current fields on every call; nothing is cached.
      return buildFullAddress();
   }

   private String buildFullAddress()
   {
      // Example: name "old mill", number "12", street "high street", town "leeds", postcode "ls1
      // 4ab" becomes "LS1 4AB", then "Leeds LS1 4AB", then "12 High Street, Leeds LS1 4AB", then
      // "Old Mill, 12 High Street, Leeds LS1 4AB".
      StringBuilder address = new StringBuilder();

      if (postCode != null)
      {
         // Locale.UK keeps the upper-casing the same whatever the device locale is.
         address.append(postCode.toUpperCase(Locale.UK));
      }
      if (town != null)
      {
         if (postCode != null)
         {
            // The separating space is added only when a postcode follows, so a town on its own has
            // no trailing space.
            address.insert(0, " ");
         }

         insertCapitalizedString(address, town);
      }

      // The street part always ends in a comma, so with every field null the result is ", ".
      address.insert(0, getStreetAddress(buildingNumber, street) + " ");

      if (buildingName != null)
      {
         insertCapitalizedString(address, buildingName + ", ");
      }

      return address.toString();
   }

   private String getStreetAddress(String buildingNumber, String street)
   {
      // Seeded with the comma so that street and number are inserted in front of it.
      StringBuilder addr = new StringBuilder(",");
      if (street != null)
      {
         insertCapitalizedString(addr, street);
      }
      if (buildingNumber != null)
      {
         if (street != null)
         {
            addr.insert(0, " ");
         }
         addr.insert(0, buildingNumber);
      }
      return addr.toString();
   }

   public boolean hasLocation()
   {
      boolean isValid = true;
      // A null or zero value in either coordinate counts as no location; a non-numeric string
      // makes Float.valueOf throw NumberFormatException.
      if(latitude==null || Float.valueOf(latitude)==0F){
         isValid = false;
      }
      if(longitude==null || Float.valueOf(longitude)==0F){
         isValid = false;
      }
      return isValid;
   }

   public Location getLocation()
   {
      Location location = new Location("store");
      // parseDouble throws on a null or non-numeric coordinate, so hasLocation can be checked
      // first.
      location.setLatitude(Double.parseDouble(getLatitude()));
      location.setLongitude(Double.parseDouble(getLongitude()));
      return location;
   }

   public LatLng getLatLng(){
      LatLng locationAsPoint = null;
      try
      {
         // Any failure, such as a null or unparsable coordinate, is swallowed and the method
         // returns null.
         locationAsPoint = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
      }
      catch(Exception rnfe){
      }
      return locationAsPoint;
   }

   private void insertCapitalizedString(StringBuilder building, String part)
   {
      // capitalizeFully also lower-cases the rest of each word, so "HIGH STREET" becomes "High
      // Street".
      String capPart = WordUtils.capitalizeFully(part);
      building.insert(0, capPart);
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // The write order must match the read order in Store(Parcel).
      dest.writeString(buildingName);
      dest.writeString(buildingNumber);
      dest.writeString(street);
      dest.writeString(town);
      dest.writeString(postCode);
      dest.writeString(latitude);
      dest.writeString(longitude);
   }

   /**
    * Android finds this public static CREATOR by name to rebuild Store objects from a Parcel.
    */
   public static final Creator<Store> CREATOR = new Parser();

   public static class Parser
      implements Creator<Store>
   {
      @Override
      public Store createFromParcel(Parcel source)
      {
         return new Store(source);
      }

      @Override
      public Store[] newArray(int size)
      {
         return new Store[size];
      }
   }

   public Store(Parcel parcel)
   {
      // Reads the seven strings in the same order writeToParcel wrote them.
      buildingName = parcel.readString();
      buildingNumber = parcel.readString();
      street = parcel.readString();
      town = parcel.readString();
      postCode = parcel.readString();
      latitude = parcel.readString();
      longitude = parcel.readString();
   }

}

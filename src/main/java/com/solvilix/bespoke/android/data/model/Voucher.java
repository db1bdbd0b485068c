/*
 * Represents a purchased voucher: its offer, store, fulfillment and delivery details, codes and
 * barcodes, read from JSON by Parser or rebuilt from a Parcel. Every instance, whichever path
 * creates it, gets an injected BespokeOffersModel, which the parcel code uses to write and read
 * the nested Offer. Most display getters and getSavings read from the offer, so they need it to be
 * set. getSavings flattens the voucher, its offer and its optional delivery and fulfillment into a
 * new Saving.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class Voucher
   extends SerializableModel
   implements Parcelable
{
   private static final String URI_PATH = "vouchers";
   private static final String URI_AVAILABLE_PATH = "available";
   private static final String URI_USED_PATH = "used";
   private static final String URI_EXPIRED_PATH = "expired";

   public static final String VOUCHER_AVAILABLE = "available";
   public static final String VOUCHER_USED = "used";
   public static final String VOUCHER_EXPIRED = "expired";

   /**
    * These URIs are built once when the class initialises, from the segment constants above.
    */
   public static final android.net.Uri URI = buildUri();
   public static final android.net.Uri AVAILABLE_URI = buildAvailableUri();
   public static final android.net.Uri USED_URI = buildUsedUri();
   public static final android.net.Uri EXPIRED_URI = buildExpiredUri();

   /**
    * Being transient, Gson neither reads nor writes this field; it is set by the injection in the
    * no-argument constructor.
    */
   @Inject
   protected transient BespokeOffersModel model;

   private static android.net.Uri buildUri()
   {
      return buildUri(URI_PATH);
   }

   private static android.net.Uri buildAvailableUri()
   {
      return buildUri(URI_PATH, URI_AVAILABLE_PATH);
   }

   private static android.net.Uri buildUsedUri()
   {
      return buildUri(URI_PATH, URI_USED_PATH);
   }

   private static android.net.Uri buildExpiredUri()
   {
      return buildUri(URI_PATH, URI_EXPIRED_PATH);
   }

   protected Offer offer;
   protected Store store;
   @SerializedName("fulfillment_option")
   protected Fulfillment fulfillmentOption;
   protected Delivery delivery;
   protected String uuid;
   @SerializedName("recipient_name")
   protected String recipientName;
   @SerializedName("offer_bought")
   protected String offerBought;
   @SerializedName("primary_code")
   protected String primaryCode;
   @SerializedName("voucher_status")
   protected String voucherStatus;
   protected String instructions;
   @SerializedName("redemption_url")
   protected String redemptionUrl;
   @SerializedName("printing_required")
   protected boolean printingRequired;
   /**
    * Starts empty, so the Parcel constructor reads barcodes into an existing list.
    */
   private ArrayList<Barcode> barcodes = new ArrayList<>();
   private ArrayList<SavingsBarcode> savingsBarcodes;

   public Voucher()
   {
      // Gson uses this no-argument constructor too, so parsed vouchers also get model injected.
      InjectableApplication.injectionComponent.inject(this);
   }

   public Voucher(Parcel parcel)
   {
      // This must run first, because it injects model, which the next line needs to read the
      // offer.
      this();
      offer = model.getOfferFromParcel(parcel);
      store = parcel.readParcelable(Store.class.getClassLoader());
      fulfillmentOption = parcel.readParcelable(Fulfillment.class.getClassLoader());
      delivery = parcel.readParcelable(Delivery.class.getClassLoader());
      uuid = parcel.readString();
      recipientName = parcel.readString();
      offerBought = parcel.readString();
      primaryCode = parcel.readString();
      voucherStatus = parcel.readString();
      instructions = parcel.readString();
      redemptionUrl = parcel.readString();
      // The order of reads must match writeToParcel exactly, or each later field gets the wrong
      // value.
      parcel.readTypedList(barcodes, new Barcode.Parser());
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // The offer goes through model, so it can only be read back by model.getOfferFromParcel in
      // the Parcel constructor.
      model.saveOfferToParcel(dest, offer);
      dest.writeParcelable(store, 0);
      dest.writeParcelable(fulfillmentOption, 0);
      dest.writeParcelable(delivery, 0);
      dest.writeString(uuid);
      dest.writeString(recipientName);
      dest.writeString(offerBought);
      dest.writeString(primaryCode);
      dest.writeString(voucherStatus);
      dest.writeString(instructions);
      dest.writeString(redemptionUrl);
      dest.writeTypedList(barcodes);
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public boolean isBlank()
   {
      // A voucher is never reported as blank.
      return false;
   }

   /**
    * Returns the offer's voucher expiry as epoch milliseconds, or null when the offer has no
    * expiry string or parseFullDate returns null.
    */
   public Long buildExpirationDate()
   {
      Long expirationDateMs = null;
      DateTimeHelper dth = new DateTimeHelper();
      // Throws NullPointerException when offer is null.
      String expiry = this.offer.getVoucherExpiryDate();
      if (expiry != null)
      {
         Date expiryDate = dth.parseFullDate(expiry);
         if (expiryDate != null)
         {
            expirationDateMs = expiryDate.getTime();
         }
      }
      return expirationDateMs;
   }

   public String getRedemptionUrl()
   {
      return redemptionUrl;
   }

   public void setRedemptionUrl(String redemption_url)
   {
      this.redemptionUrl = redemption_url;
   }

   public String getVoucherInstructions()
   {
      return instructions;
   }

   public void setVoucherInstructions(String voucher_instructions)
   {
      this.instructions = voucher_instructions;
   }

   public synchronized Offer getOffer()
   {

      return offer;
   }

   public synchronized void setOffer(Offer offer)
   {

      this.offer = offer;
   }

   public synchronized Store getStore()
   {

      return store;
   }

   public synchronized void setStore(Store store)
   {
      this.store = store;
   }

   public synchronized String getUuid()
   {
      return uuid;
   }

   public synchronized void setUuid(String uuid)
   {
      this.uuid = uuid;
   }

   public synchronized String getVoucherStatus()
   {
      return voucherStatus;
   }

   public synchronized void setVoucherStatus(String voucher_status)
   {
      this.voucherStatus = voucher_status;
   }

   public String getRecipientName()
   {
      return recipientName;
   }

   public void setRecipientName(String recipient_name)
   {
      this.recipientName = recipient_name;
   }

   public String getOfferBought()
   {
      return offerBought;
   }

   public void setOfferBought(String offer_bought)
   {
      this.offerBought = offer_bought;
   }

   public String getPrimaryCode()
   {
      return primaryCode;
   }

   public void setPrimaryCode(String primary_code)
   {
      this.primaryCode = primary_code;
   }

   public ArrayList<Barcode> getBarcode()
   {
      // Replaces a null list with an empty one so callers always get a non-null list.
      if (barcodes == null)
      {
         barcodes = new ArrayList<>();
      }
      return barcodes;
   }

   public ArrayList<SavingsBarcode> getSavingsBarcodes()
   {
      // Built on the first call and then cached, so barcodes added afterwards don't appear in the
      // result.
      if (savingsBarcodes == null)
      {
         ArrayList<Barcode> barcodes = getBarcode();
         savingsBarcodes = new ArrayList<>(barcodes.size());
         // Each Barcode maps to one SavingsBarcode in the same order, copying its redemption URL,
         // image string and code; two barcodes give a list of two.
         for (Barcode b : barcodes)
         {
            SavingsBarcode savingsBarcode = new SavingsBarcode();
            savingsBarcode.setRedemptionUrl(b.getRedemptionUrl());
            savingsBarcode.setImage(b.getImageString());
            savingsBarcode.setCode(b.getCode());
            savingsBarcodes.add(savingsBarcode);
         }
      }
      return savingsBarcodes;
   }

   public static String getListUrl()
   {
      // A fixed relative path for the voucher list, independent of any instance.
      return "/mobile-api/v3/vouchers.json";
   }

   public String getTitle()
   {
      // This getter and the other offer-based getters below throw NullPointerException when offer
      // is null.
      return offer.getTitle();
   }

   public String getMerchantName()
   {
      return offer.getMerchantName();
   }

   public String getDiscount()
   {
      return offer.getDiscount();
   }

   public String getImageUrl()
   {
      return offer.getFeaturedImageUrl();
   }

   public ArrayList<String> getImageUrls()
   {
      return offer.getImageUrls();
   }

   public void setUUID(String uuid)
   {
      this.uuid = uuid;
   }

   public String getEarliestRedemptionDate()
   {
      return offer.getStartDate();
   }

   public String getLatestRedemptionDate()
   {
      return offer.getVoucherExpiryDate();
   }

   public boolean isPrintingRequired()
   {
      return printingRequired;
   }

   public void setPrintingRequired(boolean printingRequired)
   {
      this.printingRequired = printingRequired;
   }

   public Fulfillment getFulfillmentOption()
   {
      return fulfillmentOption;
   }

   public Delivery getDelivery()
   {
      return delivery;
   }

   public Saving getSavings()
   {
      // Builds a new Saving on each call; fields from the voucher and its offer are always copied,
      // while delivery and fulfillment values are copied only when those objects exist.
      Saving saving = new Saving();
      saving.setVoucherUUID(getUuid());
      Long expirationDate = buildExpirationDate();
      // The expiration date is set only when buildExpirationDate could parse one; otherwise Saving
      // keeps its own default.
      if (expirationDate != null)
      {
         saving.setExpirationDate(new Date(expirationDate));
      }
      saving.setOfferUUID(offer.getUUID());
      saving.setOfferType(offer.getOfferType());
      saving.setTitle(getTitle());
      saving.setHowToUse(offer.getHowToUse());
      saving.setTerms(offer.getTerms());
      saving.setMerchantName(getMerchantName());
      saving.setMerchantWebsite(offer.getMerchantWebsite());
      saving.setMerchantPhoneNumber(offer.getMerchantPhoneNumber());
      saving.setMerchantContactEmailAddress(offer.getMerchantContactEmailAddress());
      saving.setMerchantTerms(offer.getMerchantTerms());
      saving.setImageUrl(getImageUrl());
      saving.setPriceDisplay(offer.getPriceDisplay());
      saving.setSlug(offer.getSlug());
      saving.setVoucherStatus(getVoucherStatus());
      saving.setEarliestRedemptionDate(getEarliestRedemptionDate());
      saving.setLatestRedemptionDate(getLatestRedemptionDate());
      saving.setRecipientName(getRecipientName());
      saving.setPrintingRequired(isPrintingRequired());
      if (delivery != null)
      {
         saving.setDeliveryStatus(delivery.getStatus());
         saving.setDeliveryDispatchedAt(delivery.getDispatchedAt());
      }
      if (fulfillmentOption != null)
      {
         saving.setFulfillmentId(fulfillmentOption.getId());
         saving.setFulfillmentName(fulfillmentOption.getName());
         saving.setFulfillmentTimePeriod(fulfillmentOption.getTimePeriod());
         saving.setFulfillmentPriceCents(fulfillmentOption.getPriceCents());
         saving.setFulfillmentPerItem(fulfillmentOption.isPerItem());
      }
      // Uses the cached savings barcodes, so two Saving objects from one voucher share the same
      // list instance.
      saving.setBarcodes(getSavingsBarcodes());
      saving.setStartDate(offer.getStartDate());
      saving.setVoucherExpiryDate(offer.getVoucherExpiryDate());
      return saving;
   }

   /**
    * Creates vouchers two ways: parse reads JSON, while the Parcelable.Creator methods rebuild
    * them from a Parcel.
    */
   public static class Parser
      extends ModelParser<Voucher>
      implements Parcelable.Creator<Voucher>
   {
      @Override
      public Voucher parse(String content)
      {
         Gson gson = new Gson();
         // Gson builds the object through the no-argument constructor, which injects model.
         return GsonInstrumentation.fromJson(gson, content, Voucher.class);
      }

      @Override
      public Voucher createFromParcel(Parcel source)
      {
         return new Voucher(source);
      }

      @Override
      public Voucher[] newArray(int size)
      {
         return new Voucher[size];
      }
   }

   /**
    * Android finds this public static CREATOR by name, so it must keep this name and type.
    */
   public static final Parcelable.Creator<Voucher> CREATOR = new Parser();
}

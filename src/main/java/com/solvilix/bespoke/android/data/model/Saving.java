/*
 * Holds a purchased voucher (a saving) as a flat record that is stored in an ORMLite table, passed
 * between Android components as a Parcelable, and read by the UI through several offer-data
 * interfaces. It is filled from a Voucher, from a SavingsEvent that wraps a voucher and adds the
 * amount and flags, or by Gson through SavingsParser.parse. Nested delivery and fulfillment data
 * are flattened into columns and rebuilt as new objects on request. Barcodes live in their own
 * table: save writes the saving row before its barcodes, and delete removes the barcodes before
 * the saving row. writeToParcel and the Parcel constructor must list fields in the same order.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.offerdata.BannerData;
import com.solvilix.bespoke.android.data.model.offerdata.OfferAnalyticsData;
import com.solvilix.bespoke.android.data.model.offerdata.ShareData;
import com.solvilix.bespoke.android.data.model.offerdata.SmallPrintData;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Representation of a Saving.
 * Used mainly to hold data required by other parts of
 * the APP.
 */

@DatabaseTable(tableName = "saving_V2")
public class Saving implements BannerData, OfferAnalyticsData, SmallPrintData, Parcelable, ShareData, DatabaseModel {
    /**
     * Primary key: createOrUpdate in save and dao.delete both match the row on this value, and
     * save copies it onto every barcode.
     */
    @DatabaseField(id = true)
    protected String voucherUUID;
    @DatabaseField
    protected Date expirationDate;

    /**
     * Whole cents. It stays null after construction from a bare Voucher, and getSavingsCents turns
     * that into 0.
     */
    @DatabaseField
    protected Integer savingsCents;

    //attributes got from relation to offer
    @DatabaseField
    protected String offerUUID;
    @DatabaseField
    protected Offer.OfferType offerType;
    @DatabaseField
    protected String title;

    /**
     * Marked transient, so Gson leaves it unset when a Saving is parsed from JSON. It is still
     * written to and read from the Parcel.
     */
    @DatabaseField
    private transient String howToUse;
    @DatabaseField
    private transient String terms;

    //merchant details
    @DatabaseField
    protected String merchantName;
    @DatabaseField
    protected String merchantPhoneNumber;
    @DatabaseField
    protected String merchantWebsite;
    @DatabaseField
    protected String merchantContactEmailAddress;
    @DatabaseField
    protected String merchantTerms;

    //image_url
    @DatabaseField
    protected String imageUrl;

    //price
    @DatabaseField
    protected String priceDisplay;
    @DatabaseField
    protected String priceAdditionDisplay;

    //slug
    @DatabaseField
    protected String slug;

    //delivery
    @DatabaseField
    protected String deliveryStatus;
    @DatabaseField
    protected Date deliveryDispatchedAt;

    //voucher
    @DatabaseField
    protected String voucherStatus;
    @DatabaseField
    protected String earliestRedemptionDate;
    @DatabaseField
    protected String latestRedemptionDate;
    @DatabaseField
    protected String recipientName;

    @DatabaseField
    protected boolean printingRequired;

    //fulfillment option
    @DatabaseField
    protected Integer fulfillmentId;
    @DatabaseField
    protected String fulfillmentName;
    @DatabaseField
    protected String fulfillmentTimePeriod;
    @DatabaseField
    protected Integer fulfillmentPriceCents;
    @DatabaseField
    protected Boolean fulfillmentPerItem;

    //barcodes
    @ForeignCollectionField(eager = true, foreignFieldName = "saving")
    protected transient Collection<SavingsBarcode> barcodes;

    //other fields
    @DatabaseField
    protected boolean allowEdit;
    @DatabaseField
    protected boolean showVoucher;
    @DatabaseField
    protected Date offerBought;

    /**
     * Transient like howToUse: set by the Voucher constructor or a Parcel, never by Gson.
     * hasExpired relies on voucherExpiryDate being present.
     */
    @DatabaseField
    private transient String startDate;
    @DatabaseField
    private transient String voucherExpiryDate;

    /**
     * Copied from the offer's free flag in the Voucher constructor.
     */
    @DatabaseField
    private boolean isFree;

    //foreign relations
    @DatabaseField(foreign = true)
    protected transient SavingsStatement savingsStatement;


    public Saving() {
        //empty constructor (ORMLite needs it)
    }

    /**
     * Builds a new Fulfillment from the five flattened columns on every call, treating a non-null
     * fulfillmentId as the sign that an option exists; otherwise it returns null.
     */
    public Fulfillment getFulfillmentOption() {
        return fulfillmentId != null ? new Fulfillment(fulfillmentId,
                fulfillmentName, fulfillmentTimePeriod, fulfillmentPriceCents,
                fulfillmentPerItem) : null;
    }

    /**
     * Same pattern as getFulfillmentOption: a non-null deliveryStatus decides whether a new
     * Delivery is built from the two delivery columns.
     */
    public Delivery getDelivery() {
        return deliveryStatus != null ? new Delivery(deliveryStatus, deliveryDispatchedAt) : null;
    }

    /**
     * Copies all voucher-derived fields through the Voucher constructor, then adds the event's own
     * flags and amount on top.
     */
    public Saving(SavingsEvent savingsEvent) {
        this(savingsEvent.voucher);
        this.allowEdit = savingsEvent.allowEdit;
        this.showVoucher = savingsEvent.showVoucher;
        // A missing amount is stored as 0. For example, an event with allowEdit true but no
        // savings_cents makes shouldAllowEditing return false.
        if (savingsEvent.savingsCents == null) {
            setSavingsCents(0);
        } else {
            setSavingsCents(savingsEvent.savingsCents);
        }
    }

    /**
     * Copies what the saving needs from the voucher and its offer; both must be non-null, since
     * both are dereferenced. savingsCents, allowEdit and showVoucher are left for the SavingsEvent
     * constructor to set.
     */
    public Saving(Voucher voucher) {
        setVoucherUUID(voucher.getUuid());
        // buildExpirationDate may return null. In that case expirationDate stays null rather than
        // becoming a Date at epoch 0.
        Long expirationDateLong = voucher.buildExpirationDate();

        if (expirationDateLong != null) {
            setExpirationDate(new Date(expirationDateLong));
        }

        setOfferUUID(voucher.offer.getUUID());
        setOfferType(voucher.offer.getOfferType());
        setTitle(voucher.getTitle());
        setHowToUse(voucher.offer.getHowToUse());
        setTerms(voucher.offer.getTerms());
        setStartDate(voucher.offer.getStartDate());
        setVoucherExpiryDate(voucher.offer.getVoucherExpiryDate());

        //merchant details
        setMerchantName(voucher.getMerchantName());
        setMerchantWebsite(voucher.getOffer().getMerchantWebsite());
        setMerchantPhoneNumber(voucher.getOffer().getMerchantPhoneNumber());
        setMerchantContactEmailAddress(voucher.getOffer().getMerchantContactEmailAddress());
        setMerchantTerms(voucher.getOffer().getMerchantTerms());

        setImageUrl(voucher.getImageUrl());
        setPriceDisplay(voucher.getOffer().getPriceDisplay());
        setSlug(voucher.getOffer().getSlug());
        setVoucherStatus(voucher.getVoucherStatus());
        setEarliestRedemptionDate(voucher.getEarliestRedemptionDate());
        setLatestRedemptionDate(voucher.getLatestRedemptionDate());
        setRecipientName(voucher.getRecipientName());
        setPrintingRequired(voucher.isPrintingRequired());
        // Delivery and fulfillment columns are written only when the voucher carries them, so
        // getDelivery and getFulfillmentOption return null for vouchers without them.
        if (voucher.delivery != null) {
            setDeliveryStatus(voucher.delivery.getStatus());
            setDeliveryDispatchedAt(voucher.delivery.getDispatchedAt());
        }

        if (voucher.fulfillmentOption != null) {
            setFulfillmentId(voucher.fulfillmentOption.getId());
            setFulfillmentName(voucher.fulfillmentOption.getName());
            setFulfillmentTimePeriod(voucher.fulfillmentOption.getTimePeriod());
            setFulfillmentPriceCents(voucher.fulfillmentOption.getPriceCents());
            setFulfillmentPerItem(voucher.fulfillmentOption.isPerItem());
        }

        // The barcodes are only held in memory here; they reach their own table when save is
        // called.
        setBarcodes(voucher.getSavingsBarcodes());
        // offerBought arrives as a day/month/four-digit-year string. A value that cannot be parsed
        // leaves the field null.
        setOfferBought(dateFromString(voucher.getOfferBought()));
        setFree(voucher.getOffer().isFree());
    }

    /**
     * Converts a date string in (dd/MM/yyyy) format to a
     * Date type
     *
     * @param dateString in string format
     * @return Date obj, or null if it could not be parsed.
     */
    private Date dateFromString(String dateString) {
        Date date = null;

        try {
            // A new formatter is built per call, with the UK locale fixing the parsing rules. Text
            // that does not begin with the day/month/year pattern throws ParseException, which is
            // printed and turns into a null result.
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Restores a Saving from a Parcel
     *
     * @param data
     */
    public Saving(Parcel data) {
        // Reads fields in exactly the order writeToParcel writes them. Nullable Integer, Date and
        // enum values travel as Serializable, so null survives the round trip.
        voucherUUID = data.readString();
        expirationDate = (Date) data.readSerializable();
        savingsCents = (Integer) data.readSerializable();
        offerUUID = data.readString();
        offerType = (Offer.OfferType) data.readSerializable();
        title = data.readString();
        howToUse = data.readString();
        terms = data.readString();
        merchantName = data.readString();
        merchantPhoneNumber = data.readString();
        merchantWebsite = data.readString();
        merchantContactEmailAddress = data.readString();
        merchantTerms = data.readString();
        imageUrl = data.readString();
        priceDisplay = data.readString();
        priceAdditionDisplay = data.readString();
        slug = data.readString();
        deliveryStatus = data.readString();
        deliveryDispatchedAt = (Date) data.readSerializable();
        voucherStatus = data.readString();
        earliestRedemptionDate = data.readString();
        latestRedemptionDate = data.readString();
        recipientName = data.readString();
        // printingRequired, allowEdit, showVoucher and isFree are primitives that
        // writeSerializable boxes, so when writeToParcel produced the parcel, these values are
        // never null on unboxing.
        printingRequired = (Boolean) data.readSerializable();
        fulfillmentId = (Integer) data.readSerializable();
        fulfillmentName = data.readString();
        fulfillmentTimePeriod = data.readString();
        fulfillmentPriceCents = (Integer) data.readSerializable();
        fulfillmentPerItem = (Boolean) data.readSerializable();
        // writeToParcel always writes an array, empty when barcodes is null, so barcodeArray is
        // non-null here and barcodes comes back as a possibly empty ArrayList.
        Parcelable[] barcodeArray = data.readParcelableArray(SavingsBarcode.class.getClassLoader());
        barcodes = new ArrayList<>(barcodeArray.length);
        for (Parcelable savingsBarcode: barcodeArray) {
            barcodes.add((SavingsBarcode) savingsBarcode);
        }

        allowEdit = (Boolean) data.readSerializable();
        showVoucher = (Boolean) data.readSerializable();
        offerBought = (Date) data.readSerializable();
        startDate = data.readString();
        voucherExpiryDate = data.readString();
        isFree = (Boolean) data.readSerializable();
    }

    public String getVoucherUUID() {
        return voucherUUID;
    }

    public void setVoucherUUID(String voucherUUID) {
        this.voucherUUID = voucherUUID;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Replaces a null amount with 0 in the field itself, so later direct reads of savingsCents
     * also see 0.
     */
    public Integer getSavingsCents() {
        if (savingsCents == null) {
            savingsCents = 0;
        }

        return savingsCents;
    }

    public void setSavingsCents(Integer savingsCents) {
        this.savingsCents = savingsCents;
    }

    @Override
    public String getOfferUUID() {
        return offerUUID;
    }

    public void setOfferUUID(String offerId) {
        this.offerUUID = offerId;
    }

    @Override
    public Offer.OfferType getOfferType() {
        return offerType;
    }

    public void setOfferType(Offer.OfferType offerType) {
        this.offerType = offerType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getHowToUse() {
        return howToUse;
    }

    public void setHowToUse(String howToUse) {
        this.howToUse = howToUse;
    }

    @Override
    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    @Override
    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantPhoneNumber() {
        return merchantPhoneNumber;
    }

    public void setMerchantPhoneNumber(String merchantPhoneNumber) {
        this.merchantPhoneNumber = merchantPhoneNumber;
    }

    public String getMerchantWebsite() {
        return merchantWebsite;
    }

    public void setMerchantWebsite(String merchantWebsite) {
        this.merchantWebsite = merchantWebsite;
    }

    public String getMerchantContactEmailAddress() {
        return merchantContactEmailAddress;
    }

    public void setMerchantContactEmailAddress(String merchantContactEmailAddress) {
        this.merchantContactEmailAddress = merchantContactEmailAddress;
    }

    @Override
    public String getMerchantTerms() {
        return merchantTerms;
    }

    public void setMerchantTerms(String merchantTerms) {
        this.merchantTerms = merchantTerms;
    }

    /**
     * Serves the stored imageUrl as the featured image for the banner interface.
     */
    @Override
    public String getFeaturedImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getPriceDisplay() {
        return priceDisplay;
    }

    public void setPriceDisplay(String priceDisplay) {
        this.priceDisplay = priceDisplay;
    }

    /**
     * There is no setter for this value; it is filled only by Gson parsing or by the Parcel
     * constructor.
     */
    @Override
    public String getPriceDisplayAddition() {
        return priceAdditionDisplay;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public Date getDeliveryDispatchedAt() {
        return deliveryDispatchedAt;
    }

    public void setDeliveryDispatchedAt(Date deliveryDispatchedAt) {
        this.deliveryDispatchedAt = deliveryDispatchedAt;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public String getEarliestRedemptionDate() {
        return earliestRedemptionDate;
    }

    public void setEarliestRedemptionDate(String earliestRedemptionDate) {
        this.earliestRedemptionDate = earliestRedemptionDate;
    }

    public String getLatestRedemptionDate() {
        return latestRedemptionDate;
    }

    public void setLatestRedemptionDate(String latestRedemptionDate) {
        this.latestRedemptionDate = latestRedemptionDate;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public boolean isPrintingRequired() {
        return printingRequired;
    }

    public void setPrintingRequired(boolean printingRequired) {
        this.printingRequired = printingRequired;
    }

    public Integer getFulfillmentId() {
        return fulfillmentId;
    }

    public void setFulfillmentId(Integer fulfillmentId) {
        this.fulfillmentId = fulfillmentId;
    }

    public String getFulfillmentName() {
        return fulfillmentName;
    }

    public void setFulfillmentName(String fulfillmentName) {
        this.fulfillmentName = fulfillmentName;
    }

    public String getFulfillmentTimePeriod() {
        return fulfillmentTimePeriod;
    }

    public void setFulfillmentTimePeriod(String fulfillmentTimePeriod) {
        this.fulfillmentTimePeriod = fulfillmentTimePeriod;
    }

    public Integer getFulfillmentPriceCents() {
        return fulfillmentPriceCents;
    }

    public void setFulfillmentPriceCents(Integer fulfillmentPriceCents) {
        this.fulfillmentPriceCents = fulfillmentPriceCents;
    }

    public Boolean isFulfillmentPerItem() {
        return fulfillmentPerItem;
    }

    public void setFulfillmentPerItem(Boolean fulfillmentPerItem) {
        this.fulfillmentPerItem = fulfillmentPerItem;
    }

    public ArrayList<SavingsBarcode> getBarcodes() {
        return (ArrayList<SavingsBarcode>) barcodes;
    }

    public void setBarcodes(Collection<SavingsBarcode> barcodes) {
        this.barcodes = barcodes;
    }

    public Date getOfferBought() {
        return offerBought;
    }

    public void setOfferBought(Date offerBought) {
        this.offerBought = offerBought;
    }

    /**
     * Always false for a saving. hasExpired performs the date-based check instead.
     */
    @Override
    public boolean isExpired() {
        return false;
    }

    /**
     * Formats expirationDate with Date.toString, which uses the default time zone and its own
     * fixed layout, not dd/MM/yyyy. expirationDate must be non-null here.
     */
    @Override
    public String getEndDate() {
        return expirationDate.toString();
    }

    /**
     * Saved, trending and yellow-flag states are not used for savings, so these interface methods
     * return fixed values.
     */
    @Override
    public boolean isSaved() {
        return false;
    }

    @Override
    public boolean isTrending() {
        return false;
    }

    @Override
    public String getYellowFlagContent() {
        return null;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the contract with the Parcel constructor: a new field must be added at
     * the same position in both. savingsStatement is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucherUUID);
        dest.writeSerializable(expirationDate);
        dest.writeSerializable(savingsCents);
        dest.writeString(offerUUID);
        dest.writeSerializable(offerType);
        dest.writeString(title);
        dest.writeString(howToUse);
        dest.writeString(terms);
        dest.writeString(merchantName);
        dest.writeString(merchantPhoneNumber);
        dest.writeString(merchantWebsite);
        dest.writeString(merchantContactEmailAddress);
        dest.writeString(merchantTerms);
        dest.writeString(imageUrl);
        dest.writeString(priceDisplay);
        dest.writeString(priceAdditionDisplay);
        dest.writeString(slug);
        dest.writeString(deliveryStatus);
        dest.writeSerializable(deliveryDispatchedAt);
        dest.writeString(voucherStatus);
        dest.writeString(earliestRedemptionDate);
        dest.writeString(latestRedemptionDate);
        dest.writeString(recipientName);
        dest.writeSerializable(printingRequired);
        dest.writeSerializable(fulfillmentId);
        dest.writeString(fulfillmentName);
        dest.writeString(fulfillmentTimePeriod);
        dest.writeSerializable(fulfillmentPriceCents);
        dest.writeSerializable(fulfillmentPerItem);
        // A null barcode collection is written as an empty array, so the reader can always take
        // the array's length.
        dest.writeParcelableArray(barcodes == null ? new SavingsBarcode[0] :
                barcodes.toArray(new SavingsBarcode[barcodes.size()]), flags);
        dest.writeSerializable(allowEdit);
        dest.writeSerializable(showVoucher);
        dest.writeSerializable(offerBought);
        dest.writeString(startDate);
        dest.writeString(voucherExpiryDate);
        dest.writeSerializable(isFree);
    }

    public boolean allowEdit() {
        return allowEdit;
    }

    public boolean showVoucher() {
        return showVoucher;
    }

    /**
     * Writes the saving row first. Each barcode is then linked to this saving and stamped with its
     * voucher UUID before being written, so barcode rows reference a saving row that already
     * exists. A null or empty collection writes the saving alone.
     */
    @Override
    public void save(BespokeDatabase database) throws SQLException {
        Dao<Saving, String> dao = database.getSavingDao();
        dao.createOrUpdate(this);
        if (barcodes != null && barcodes.size() != 0) {
            for (SavingsBarcode barcode : barcodes) {
                barcode.setSaving(this);
                barcode.setVoucherUUID(getVoucherUUID());
                barcode.save(database);
            }
        }
    }

    /**
     * Removes barcode rows before the saving row they reference. Only barcodes held in this
     * instance's collection are deleted.
     */
    @Override
    public void delete(BespokeDatabase database) throws SQLException {
        Dao<Saving, String> dao = database.getSavingDao();

        if (barcodes != null) {
            for (SavingsBarcode barcode : barcodes) {
                barcode.delete(database);
            }
        }

        dao.delete(this);
    }

    @Override
    public void onLoaded() {
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    public void setVoucherExpiryDate(String voucherExpiryDate) {
        this.voucherExpiryDate = voucherExpiryDate;
    }

    @Override
    public String getVoucherExpiryDate() {
        return voucherExpiryDate;
    }

    /**
     * Checks if the saving event has expired
     * @param dateTimeHelper helper to get the current time
     * @return boolean value indicating true if voucher has expired
     */
    public boolean hasExpired(DateTimeHelper dateTimeHelper) {
        // True only when the status is "available" in any letter case, a voucher expiry string is
        // present, and the end of that day is earlier than now. For example, end of day at 1,000
        // ms with now at 2,000 ms gives true; any other status gives false whatever the date.
        // voucherStatus must be non-null.
        return voucherStatus.equalsIgnoreCase("available") && voucherExpiryDate != null && dateTimeHelper.endOfDayMillis(voucherExpiryDate) < dateTimeHelper.currentTimeMillis();
    }

    /**
     * Checks if the saving should allow editing
     * @return boolean indicating true if editing is allowed
     */
    public boolean shouldAllowEditing() {
        // Needs both the edit flag and a positive amount; for example, allowEdit true with 0 cents
        // gives false. savingsCents is unboxed directly, so it must be non-null; the SavingsEvent
        // constructor or an earlier getSavingsCents call ensures that.
        return allowEdit && savingsCents > 0;
    }

    /**
     * Serves both as the Parcelable CREATOR and as a JSON parser. parse goes through the
     * instrumented Gson call, which leaves transient fields such as howToUse, terms, startDate,
     * voucherExpiryDate, barcodes and savingsStatement unset.
     */
    public static class SavingsParser implements Parcelable.Creator<Saving> {
        public Saving parse(String jsonEvent) {
            Gson gson = new Gson();
            Saving saving = GsonInstrumentation.fromJson(gson, jsonEvent, Saving.class);
            return saving;
        }

        @Override
        public Saving createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads fields in writeToParcel's order.
            return new Saving(source);
        }

        @Override
        public Saving[] newArray(int size) {
            return new Saving[size];
        }
    }

    /**
     * Android looks up this static field by name to recreate Saving objects from a Parcel.
     */
    public static final Parcelable.Creator<Saving> CREATOR = new SavingsParser();
}

/*
 * Models a purchase as the server reports it: uuid, id, status text and a list of vouchers, parsed
 * by Gson and passed between components as a Parcelable. Transient fields hold client-side state
 * that Gson skips, and of them only identificationCompleted crosses a Parcel. Every status check
 * goes through getStatus, which turns a null status into an empty string and reports a purchase
 * awaiting identification as processing once setIdentificationCompleted has been called.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;

import javax.inject.Inject;

public class Purchase extends SerializableModel implements Parcelable {

    public static final String EMPTY_INCENTIVE_CODE = "";

    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_CAPTURED = "captured";
    public static final String STATUS_REQUIRES_IDENTIFICATION = "waiting_for_identification";
    public static final String STATUS_SETTLED = "settled";
    public static final String STATUS_PROCESSING = "processing";
    public static final String STATUS_FAILED = "failed";
    public static final String STATUS_AWAITING_VOID = "awaiting_void";
    public static final String STATUS_PROCESSING_VOID = "processing_void";
    public static final String STATUS_TIMED_OUT = "timed_out";
    public static final String STATUS_UNCERTAIN_PAYMENT = "uncertain_payment";
    public static final String STATUS_UNAVAILABLE = "unavailable";
    private static final int FIRST_INDEX = 0;
    public static final Parser CREATOR = new Parser();
    /**
     * The transient fields are ignored by Gson; apart from identificationCompleted, none of them
     * is written to a Parcel either, so a recreated purchase loses them.
     */
    private transient boolean complete;
    private transient boolean identificationCompleted = false;
    private transient boolean initial;
    /**
     * The shopping basket attached to this purchase
     */
    private transient ShoppingBasket shoppingBasket;

    /**
     * Defaults to empty strings, so these stay non-null unless a null is set or parsed explicitly.
     */
    private String uuid = "";

    private String id = "";

    private String status = "";

    private ArrayList<Voucher> vouchers = new ArrayList<>();

    /**
     * Error message related to unsuccessfully creation of a purchase.
     */
    private transient String errorMessage;

    public Purchase() {
        // no op
    }

    /**
     * Reading order must match writeToParcel: the boolean array, then uuid, id, status and the
     * voucher list built with Voucher.CREATOR.
     */
    public Purchase(Parcel source) {
        // The flag travels as a one-element boolean array, so exactly one element is read back.
        boolean[] myBooleans = new boolean[1];
        source.readBooleanArray(myBooleans);
        this.identificationCompleted = myBooleans[0];

        uuid = source.readString();
        id = source.readString();
        status = source.readString();

        vouchers = new ArrayList<Voucher>();
        source.readTypedList(vouchers, Voucher.CREATOR);
    }

    @Override
    public String toString() {
        StringBuilder purchase = new StringBuilder();
        // Null uuid, status or voucher list print as "null" or 0 instead of failing; the items
        // count comes from the attached basket, or 0 without one.
        purchase.append("UUID: ").append(uuid == null ? "null" : uuid);
        purchase.append("  id: ").append(id);
        purchase.append("  status: ").append(status == null ? "null" : status);
        purchase.append("  vouchers: ").append(vouchers == null ? "0" : String.valueOf(vouchers.size()));
        purchase.append("  items: ").append(shoppingBasket == null ? "0" : String.valueOf(shoppingBasket.getItems().size()));
        return purchase.toString();
    }

    /**
     * Blank only when both uuid and id are null, which their empty-string defaults rule out until
     * a null is set.
     */
    @Override
    public boolean isBlank() {
        return (uuid == null && id == null);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Example: a status of "waiting_for_identification" reads as "processing" after
     * setIdentificationCompleted, so requiresIdentification becomes false and isProcessing true;
     * the stored status itself is unchanged.
     */
    public String getStatus() {
        String value;
        if (status != null) {
            if (status.equals(STATUS_REQUIRES_IDENTIFICATION) && identificationCompleted) {
                value = STATUS_PROCESSING;
            } else {
                value = status;
            }
        } else {
            value = "";
        }

        return value;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        boolean[] myBooleans = {this.identificationCompleted};
        dest.writeBooleanArray(myBooleans);
        dest.writeString(uuid);
        dest.writeString(id);
        dest.writeString(status);
        dest.writeTypedList(vouchers);
    }

    public boolean isPending() {
        String status = getStatus();
        return status.equals(STATUS_PENDING);
    }

    public boolean isCaptured() {
        String status = getStatus();
        return status.equals(STATUS_CAPTURED);
    }

    public boolean requiresIdentification() {
        String status = getStatus();
        return status.equals(STATUS_REQUIRES_IDENTIFICATION);
    }

    public boolean isSettled() {
        String status = getStatus();
        return status.equals(STATUS_SETTLED);
    }

    public boolean isProcessing() {
        String status = getStatus();
        return status.equals(STATUS_PROCESSING);
    }

    /**
     * Failure covers three stored statuses: failed, awaiting_void and processing_void.
     */
    public boolean isFailed() {
        String status = getStatus();
        return (status.equals(STATUS_FAILED) || status.equals(STATUS_AWAITING_VOID) || status.equals(STATUS_PROCESSING_VOID));
    }

    public boolean isTimedOut() {
        String status = getStatus();
        return status.equals(STATUS_TIMED_OUT);
    }

    public boolean isUncertainPayment() {
        String status = getStatus();
        return status.equals(STATUS_UNCERTAIN_PAYMENT);
    }

    public boolean isUnavailable() {
        String status = getStatus();
        return status.equals(STATUS_UNAVAILABLE);
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isInitial() {
        return initial;
    }

    public void setInitial(boolean initial) {
        this.initial = initial;
    }

    /**
     * Copies status, uuid and the voucher list reference from the other purchase; id and all
     * transient state stay as they were.
     */
    public void update(Purchase purchase) {
        status = purchase.status;
        uuid = purchase.uuid;
        vouchers = purchase.vouchers;
    }

    public void setIdentificationCompleted() {
        identificationCompleted = true;
    }

    /**
     * Returns null when the list is null or empty, since hasVouchers guards both cases.
     */
    public Voucher getFirstVoucher() {
        Voucher voucher = null;

        if (hasVouchers()) {
            voucher = vouchers.get(FIRST_INDEX);
        }

        return voucher;
    }

    public boolean hasVouchers() {
        return vouchers != null && vouchers.size() > 0;
    }

    public ArrayList<Voucher> getVouchers() {
        return vouchers;
    }

    /**
     * @return the shoppingBasket
     */
    public ShoppingBasket getShoppingBasket() {
        return shoppingBasket;
    }

    /**
     * @param shoppingBasket the shoppingBasket to set
     */
    public void setShoppingBasket(ShoppingBasket shoppingBasket) {
        this.shoppingBasket = shoppingBasket;
    }

    /**
     * @return the errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage the errorMessage to set
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * One class serves as both the JSON parser and the Parcelable CREATOR.
     */
    public static class Parser extends ModelParser<Purchase> implements Parcelable.Creator<Purchase> {

        @Inject
        public Parser() {
        }

        @Override
        public Purchase parse(String payload) {

            Gson gson;
            Purchase result;

            gson = new Gson();

            // Gson builds the purchase from JSON keys matching the field names, leaving out
            // transient fields; absent keys keep the initialiser defaults because Purchase has a
            // no-argument constructor.
            result = GsonInstrumentation.fromJson(gson, payload, Purchase.class);

            return result;
        }

        @Override
        public Purchase createFromParcel(Parcel source) {
            return new Purchase(source);
        }

        @Override
        public Purchase[] newArray(int size) {
            // A negative size is clamped to zero, so -1 yields an empty array instead of throwing
            // NegativeArraySizeException.
            return new Purchase[Math.max(size, 0)];
        }
    }
}

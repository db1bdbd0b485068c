/*
 * Models the payload of an incoming push notification, read from Bundle or Intent extras or built
 * directly for a location offer. The Bundle constructor copies string extras stored under
 * BundleKeys and tries at once to map the type name to a TypeCodes value, ignoring the exception
 * for unknown names. getTypeCode repeats that mapping lazily when no code was stored, so an
 * unsupported type only surfaces there, as NotificationTypeNotSupportedException. TypeNames and
 * TypeCodes pair up one to one through parseType.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.models;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class NotificationContent {

    /**
     * Fallback for absent extras; Bundle.getString with a default returns it when a key is missing
     * or maps to null.
     */
    private static final String UNDEFINED = "";

    private String id;
    private String typeName;
    /**
     * Boxed so that null can mean not parsed yet; getTypeCode tests it to decide whether to run
     * parseType.
     */
    private Integer typeCode;
    private String campaignName;
    private String pushId;
    private String url;

    private String offerUUID;
    private String latLng;
    private boolean isSingleOffer;

    public NotificationContent(Bundle extras) {
        if(extras != null) {
            id = extras.getString(BundleKeys.ID, UNDEFINED);
            typeName = extras.getString(BundleKeys.TYPE_NAME, UNDEFINED);
            pushId = extras.getString(BundleKeys.PUSH_ID, UNDEFINED);
            campaignName = extras.getString(BundleKeys.CAMPAIGN_NAME, UNDEFINED);
            url = extras.getString(BundleKeys.DEEP_LINK_URL, UNDEFINED);
            try {
                // Unknown type names leave typeCode null here rather than making construction
                // fail.
                parseType();
            } catch (NotificationTypeNotSupportedException nntnse) {}
        }
    }
    public NotificationContent(Intent intent) {
        this(intent.getExtras());
    }

    /**
     * Sets only the type name; typeCode stays null until getTypeCode, which then resolves
     * LOCATION_OFFER to 7.
     */
    public NotificationContent(String latLon, String uuid, boolean isSingle) {
        latLng = latLon;
        offerUUID = uuid;
        typeName = TypeNames.LOCATION_OFFER;
        isSingleOffer = isSingle;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypeCode() throws NotificationContent.NotificationTypeNotSupportedException {
        // For an unsupported name parseType throws before typeCode is set, so every call parses
        // again and throws again.
        if (typeCode == null) parseType();
        return typeCode;
    }

    /**
     * Matches case-insensitively in order, stores the code as a side effect and also returns it;
     * for example a type extra of "Deep_Link" yields 8. Callers rely on the stored field, not on
     * the return value.
     */
    private int parseType() {
        if (typeName.equalsIgnoreCase(TypeNames.NEW_OFFER)) {
            typeCode = TypeCodes.NEW_OFFER;
        } else if (typeName.equalsIgnoreCase(TypeNames.ACCOUNT_DETAILS)) {
            typeCode = TypeCodes.ACCOUNT_DETAILS;
        } else if (typeName.equalsIgnoreCase(TypeNames.ACCOUNT_INTERESTS)) {
            typeCode = TypeCodes.ACCOUNT_INTERESTS;
        } else if (typeName.equalsIgnoreCase(TypeNames.VIEW_OFFERS_FOR_YOU)) {
            typeCode = TypeCodes.VIEW_OFFERS_FOR_YOU;
        } else if (typeName.equalsIgnoreCase(TypeNames.VIEW_VOUCHER)) {
            typeCode = TypeCodes.VIEW_VOUCHER;
        } else if (typeName.equalsIgnoreCase(TypeNames.ABANDON_BASKET)) {
            typeCode = TypeCodes.ABANDON_BASKET;
        } else if (typeName.equalsIgnoreCase(TypeNames.EXPIRY_BASKET)) {
            typeCode = TypeCodes.EXPIRY_BASKET;
        } else if (typeName.equalsIgnoreCase(TypeNames.LOCATION_OFFER)) {
            typeCode = TypeCodes.LOCATION_OFFER;
        } else if (typeName.equalsIgnoreCase(TypeNames.DEEP_LINK)) {
            typeCode = TypeCodes.DEEP_LINK;
        } else {
            throw new NotificationTypeNotSupportedException();
        }
        return typeCode;
    }

    public String getId() {
        return id;
    }

    public String getPushId() {
        // TextUtils.isEmpty covers both null and zero length, so the location-offer constructor,
        // which never sets pushId, still yields UNDEFINED.
        return TextUtils.isEmpty(pushId) ? UNDEFINED : pushId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getOfferUUID() {
        return offerUUID;
    }

    public String getLatLng() {
        return latLng;
    }

    public boolean isSingleOffer() {
        return isSingleOffer;
    }

    public String getUrl() {
        return url;
    }

    public class NotificationTypeNotSupportedException extends RuntimeException {
        private static final long serialVersionUID = 6895389997533724821L;
    }

    public interface TypeCodes {
        int UNDEFINED = -1;
        int NEW_OFFER = 0;
        int ACCOUNT_DETAILS = 1;
        int ACCOUNT_INTERESTS = 2;
        int VIEW_OFFERS_FOR_YOU = 3;
        int VIEW_VOUCHER = 4;
        int ABANDON_BASKET = 5;
        int EXPIRY_BASKET = 6;
        int LOCATION_OFFER = 7;
        int DEEP_LINK = 8;
    }

    public interface TypeNames {
        String NEW_OFFER = "new_offer";
        String ACCOUNT_DETAILS = "open_account_details";
        String ACCOUNT_INTERESTS = "open_account_interests";
        String VIEW_OFFERS_FOR_YOU = "view_offers_for_you";
        String VIEW_VOUCHER = "view_voucher";
        String ABANDON_BASKET = "abandon_basket";
        String EXPIRY_BASKET = "expiry_basket";
        String LOCATION_OFFER = "location_offer";
        String DEEP_LINK = "deep_link";
    }

    public interface BundleKeys {
        String ID = "id";
        String TYPE_NAME = "type";
        String CAMPAIGN_NAME = "campaign_title";
        String PUSH_ID = "com.urbanairship.push.CANONICAL_PUSH_ID";
        String ALERT = "com.urbanairship.push.ALERT";
        String TITLE = "com.urbanairship.title";
        String DEEP_LINK_URL = "url";
    }

}

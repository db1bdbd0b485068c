/*
 * Background task that sends one of four order or install events, picked by a type constant. The
 * first constructor supplies a SkuOrder and referrer; the second and third supply bundle id, item
 * details, download id and currency code, and only the third also takes a referrer. doInBackground
 * builds the event from the fields that match the type and passes its map to sendJson.
 */
package com.selbevo.customevent;

import android.content.Context;

import com.selbevo.customevent.com.selbevo.customevent.request.PurchaseCompletedSkuOrderEvent;
import com.selbevo.customevent.com.selbevo.customevent.request.PurchaseInitiatedSkuOrderEvent;
import com.selbevo.customevent.com.selbevo.customevent.request.SkuOrderEventType;
import com.selbevo.customevent.com.selbevo.customevent.request.TrackInstallSkuOrderEvent;

public class SkuOrderEventTask extends EventTask {

    private SkuOrderEventType type;
    private final String PREFS_NAME = "selbevoInstalls";
    private final String REFERRER_INSTALL = "referrerInstall";
    private final String FIRST_OPEN = "firstOpen";
    /**
     * Separate from the inherited referrer; this field is the one handed to the install events,
     * and the second constructor leaves it null.
     */
    private String referrer;
    private String bundleId;
    private CartItem details;
    private String downloadId;
    private String currencyCode;

	public SkuOrderEventTask(Context context, String entityId, String appId, Boolean isLocationEnabled,
                             SkuOrder skuOrder, SkuOrderEventType type, String referrer) {
		super(context, entityId, appId, isLocationEnabled);
		this.skuOrder = skuOrder;
		this.type = type;
        this.referrer = referrer;
	}
    public SkuOrderEventTask(Context context, String entityId, String appId, Boolean isLocationEnabled,
                             String bundleId, CartItem details, String downloadId, String currencyCode,
                             SkuOrderEventType type) {
        super(context, entityId, appId, isLocationEnabled);
        this.bundleId = bundleId;
        this.details = details;
        this.downloadId = downloadId;
        this.currencyCode = currencyCode;
        this.type = type;
    }
    public SkuOrderEventTask(String referrer, Context context, String entityId, String appId, Boolean isLocationEnabled,
                             String bundleId, CartItem details, String downloadId, String currencyCode,
                             SkuOrderEventType type) {
        super(context, entityId, appId, isLocationEnabled);
        this.bundleId = bundleId;
        this.details = details;
        this.downloadId = downloadId;
        this.currencyCode = currencyCode;
        this.referrer = referrer;
        this.type = type;
    }

    /**
     * Set only by the first constructor; the other two leave it null.
     */
    private SkuOrder skuOrder;


    @Override
    protected Object doInBackground(Object[] params) {
        // The three SKU-order cases read skuOrder. TrackInstallSkuOrderEvent uses the app's own
        // package name as bundle id, while TrackInstallSkuOrderPlainEvent uses the caller's
        // bundleId. A constant with no case here leaves event null, so getHashMap throws.
        switch (type) {
            case PurchaseInitiatedSkuOrderEvent:
                event = new PurchaseInitiatedSkuOrderEvent(context, entityId, appId, isLocationEnabled,
                        skuOrder);
                break;
            case PurchaseCompletedSkuOrderEvent:
                event = new PurchaseCompletedSkuOrderEvent(context, entityId, appId, isLocationEnabled,
                        skuOrder);
                break;
            case TrackInstallSkuOrderEvent:
                event = new TrackInstallSkuOrderEvent(context, entityId, appId, isLocationEnabled, context.getPackageName(), skuOrder, referrer);
                break;
            case TrackInstallSkuOrderPlainEvent:
                event = new TrackInstallSkuOrderEvent(context, entityId, appId, isLocationEnabled, bundleId, details, downloadId, currencyCode, referrer);
                break;
        }
        this.sendJson(event.getHashMap());

        return null;
    }

}

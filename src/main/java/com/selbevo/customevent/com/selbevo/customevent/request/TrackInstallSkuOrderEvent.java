/*
 * An install event that carries an order. It tags "ev" as "event_install", copies the global
 * time_stamp into "installed_at" and replaces the null "package_name" with the given bundle id.
 * The second constructor wraps one CartItem in a one-element list and builds the SkuOrder from it.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import com.selbevo.customevent.CartItem;
import com.selbevo.customevent.SkuOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class TrackInstallSkuOrderEvent extends SkuOrderEvent {

    public TrackInstallSkuOrderEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, String optionalBundleId, SkuOrder skuOrder, String referrer) {
        super(context, entityId, appId, isLocationEnabled, skuOrder);

        // Unique properties for TrackInstallSkuOrderEvent
        this.referrer = referrer;

        // common properties, different value
        hashMap.put("ev", "event_install");
        // The unchecked cast holds because Event's constructor has already stored "global" as a
        // HashMap, so both timestamps match exactly.
        hashMap.put("installed_at", ((HashMap<String, Object>)hashMap.get("global")).get("time_stamp"));  // get the time_stamp from global hashmap and pass to here
        hashMap.put("package_name", optionalBundleId);

    }

    public TrackInstallSkuOrderEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, String bundleId, CartItem details, String downloadId, String currencyCode, String referrer) {
        // downloadId is passed as SkuOrder's first argument, followed by the currency code.
        this(context, entityId, appId, isLocationEnabled, bundleId, new SkuOrder(downloadId, currencyCode, new ArrayList<CartItem>(Arrays.asList(details))), referrer);
    }

}

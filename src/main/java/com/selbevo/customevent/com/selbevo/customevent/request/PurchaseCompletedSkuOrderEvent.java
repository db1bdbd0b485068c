/*
 * A sku-order event tagged "event_purchase_completed", set after SkuOrderEvent has written the
 * order map and null package name.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import com.selbevo.customevent.SkuOrder;

public class PurchaseCompletedSkuOrderEvent extends SkuOrderEvent {

    public PurchaseCompletedSkuOrderEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, SkuOrder skuOrder) {
        super(context, entityId, appId, isLocationEnabled, skuOrder);

        hashMap.put("ev", "event_purchase_completed");
    }
}

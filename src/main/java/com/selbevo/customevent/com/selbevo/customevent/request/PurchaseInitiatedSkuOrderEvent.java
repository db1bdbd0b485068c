/*
 * A sku-order event tagged "event_purchase_initiated", set after SkuOrderEvent has written the
 * order map and null package name.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import com.selbevo.customevent.SkuOrder;

public class PurchaseInitiatedSkuOrderEvent extends SkuOrderEvent {

    public PurchaseInitiatedSkuOrderEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, SkuOrder skuOrder) {
        super(context, entityId, appId, isLocationEnabled, skuOrder);

        hashMap.put("ev", "event_purchase_initiated");
    }
}

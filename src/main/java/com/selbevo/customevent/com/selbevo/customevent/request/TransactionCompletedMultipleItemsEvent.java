/*
 * Tags a multi-item transaction as "event_purchase_completed"; the superclass has already placed
 * the order id, currency and items under "sku_order".
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import com.selbevo.customevent.CartItem;

import java.util.ArrayList;

public class TransactionCompletedMultipleItemsEvent extends MultipleItemsTransactionEvent {

    protected String orderId;
    protected String currencyCode;

    public TransactionCompletedMultipleItemsEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, ArrayList<CartItem> cartItems, String orderId, String currencyCode) {
        super(context, entityId, appId, isLocationEnabled, cartItems, orderId, currencyCode);

        hashMap.put("ev", "event_purchase_completed");
    }

}

/*
 * Background task that sends a completed-transaction event for several cart items with an order id
 * and currency code; doInBackground builds it from the constructor's values and posts it through
 * sendJson.
 */
package com.selbevo.customevent;

import android.content.Context;

import com.selbevo.customevent.com.selbevo.customevent.request.TransactionCompletedMultipleItemsEvent;

import java.util.ArrayList;

public class TransactionCompletedEventTask extends EventTask
{
    private ArrayList<CartItem> cartItems;
    private String orderId;
    private String currencyCode;

    protected TransactionCompletedEventTask(Context context, String entityId, String appId,
        Boolean isLocationEnabled, ArrayList<CartItem> cartItems, String orderId,
            String currencyCode) {
        super(context, entityId, appId, isLocationEnabled);
        // The list is kept by reference, so changes the caller makes before the task runs appear
        // in the event.
        this.cartItems = cartItems;
        this.orderId = orderId;
        this.currencyCode = currencyCode;
    }

    @Override
    protected Object doInBackground(Object[] params) {

        event = new TransactionCompletedMultipleItemsEvent(context, entityId, appId, isLocationEnabled,
                cartItems, orderId, currencyCode);
        this.sendJson(event.getHashMap());
        return null;
    }
}

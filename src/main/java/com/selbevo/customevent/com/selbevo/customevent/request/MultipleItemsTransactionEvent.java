/*
 * Puts the item list, order id and currency together in a "sku_order" map instead of a top-level
 * "items" list. The overridden loadItems first runs from MultipleItemsEvent's constructor with
 * null order_id and currency. Then it runs again here with real values, and the new map replaces
 * the first.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import com.selbevo.customevent.CartItem;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class MultipleItemsTransactionEvent extends MultipleItemsEvent {

    protected String orderId;
    protected String currencyCode;

    protected MultipleItemsTransactionEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, ArrayList<CartItem> cartItems, String orderId, String currencyCode) {
        super(context, entityId, appId, isLocationEnabled, cartItems);

        this.orderId = orderId;
        this.currencyCode = currencyCode;

        // The super constructor ran loadItems() before the order fields were set
        loadItems();
    }

    @Override
    protected void loadItems() {
        // Builds a fresh map on each call, so after two calls only the second result is kept in
        // hashMap.
        HashMap<String, Object> skuOrderHashMap = new HashMap<String, Object>();
        skuOrderHashMap.put("order_id", orderId);
        skuOrderHashMap.put("currency", currencyCode);

        ArrayList<HashMap<String, Object>> itemsHashMap = new ArrayList<HashMap<String, Object>>();
        for(CartItem item: cartItems) {
            HashMap<String, Object> itemHashMap = new HashMap<String, Object>();
            // Same per-item fields and int truncation as MultipleItemsEvent.
            itemHashMap.put("amount", item.getAmount().intValue());
            itemHashMap.put("sku", item.getSku());
            itemHashMap.put("product_name", item.getProductName());
            itemHashMap.put("quantity", item.getQuantity().intValue());
            itemHashMap.put("properties", item.getProperties());

            itemsHashMap.add(itemHashMap);
        }

        skuOrderHashMap.put("items", itemsHashMap);

        hashMap.put("sku_order", skuOrderHashMap);
    }

}

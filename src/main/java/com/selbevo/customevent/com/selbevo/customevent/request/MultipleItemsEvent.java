/*
 * Adds a cart-item list under "items", one map per CartItem in list order. The constructor calls
 * the overridable loadItems, so a subclass override runs before that subclass's own fields are
 * assigned.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import com.selbevo.customevent.CartItem;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class MultipleItemsEvent extends Event {

    protected ArrayList<CartItem> cartItems;

    protected MultipleItemsEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, ArrayList<CartItem> cartItems) {
        super(context, entityId, appId, isLocationEnabled);

        this.cartItems = cartItems;
        loadItems();
    }

    protected void loadItems() {
        ArrayList<HashMap<String, Object>> itemsHashMap = new ArrayList<HashMap<String, Object>>();
        // An empty list gives an empty "items" array; a null list throws NullPointerException.
        for(CartItem item: cartItems) {
            HashMap<String, Object> itemHashMap = new HashMap<String, Object>();
            // Amount and quantity are truncated to int, as in ItemEvent.
            itemHashMap.put("amount", item.getAmount().intValue());
            itemHashMap.put("sku", item.getSku());
            itemHashMap.put("product_name", item.getProductName());
            itemHashMap.put("quantity", item.getQuantity().intValue());
            itemHashMap.put("properties", item.getProperties());

            itemsHashMap.add(itemHashMap);
        }

        hashMap.put("items", itemsHashMap);
    }

}

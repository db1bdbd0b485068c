/*
 * Adds one cart item to the payload under "item" after the base constructor has filled the common
 * fields; each concrete subclass then sets "ev".
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import com.selbevo.customevent.CartItem;

import java.util.HashMap;

public abstract class ItemEvent extends Event {

    protected CartItem cartItem;

    protected ItemEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, CartItem cartItem) {
        super(context, entityId, appId, isLocationEnabled);

        this.cartItem = cartItem;
        loadItem();
    }

    protected void loadItem() {
        HashMap<String, Object> itemHashMap = new HashMap<String, Object>();
        // intValue() drops any fraction, so an amount of 9.99 is sent as 9; a null cartItem or
        // amount throws NullPointerException.
        itemHashMap.put("amount", cartItem.getAmount().intValue());
        itemHashMap.put("sku", cartItem.getSku());
        itemHashMap.put("product_name", cartItem.getProductName());
        itemHashMap.put("quantity", cartItem.getQuantity().intValue());
        itemHashMap.put("properties", cartItem.getProperties());

        hashMap.put("item", itemHashMap);
    }

}

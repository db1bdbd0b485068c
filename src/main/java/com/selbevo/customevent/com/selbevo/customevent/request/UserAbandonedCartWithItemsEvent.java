/*
 * Tags a cart-item list as "event_abandoned"; MultipleItemsEvent has already written the items
 * under "items".
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import com.selbevo.customevent.CartItem;

import java.util.ArrayList;

public class UserAbandonedCartWithItemsEvent extends MultipleItemsEvent {

    public UserAbandonedCartWithItemsEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, ArrayList<CartItem> cartItems) {
        super(context, entityId, appId, isLocationEnabled, cartItems);

        hashMap.put("ev", "event_abandoned");
    }

}

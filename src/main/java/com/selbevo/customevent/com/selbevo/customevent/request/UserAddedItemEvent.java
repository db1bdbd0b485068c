/*
 * Tags a single cart item as "event_added"; the "item" map is already in place from ItemEvent.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import com.selbevo.customevent.CartItem;

public class UserAddedItemEvent extends ItemEvent {

    public UserAddedItemEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, CartItem cartItem) {
        super(context, entityId, appId, isLocationEnabled, cartItem);

        hashMap.put("ev", "event_added");
    }

}

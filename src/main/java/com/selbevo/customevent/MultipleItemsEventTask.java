/*
 * Background task that sends a multi-item event chosen by a type constant, giving the event class
 * the shared ids, location flag and cart items.
 */
package com.selbevo.customevent;

import android.content.Context;

import com.selbevo.customevent.com.selbevo.customevent.request.MultipleItemsEventType;
import com.selbevo.customevent.com.selbevo.customevent.request.UserAbandonedCartWithItemsEvent;

import java.util.ArrayList;

public class MultipleItemsEventTask extends EventTask
{
    private MultipleItemsEventType type;
    private ArrayList<CartItem> cartItems;

    /**
     * EventTask subclasses to override this for i.e networking code
     */
    @Override
    protected Object doInBackground(Object[] params) {

        // Only UserAbandonedCartWithItems assigns event; for another constant event stays null and
        // getHashMap throws, and a null type makes the switch itself throw.
        switch (type) {
            case UserAbandonedCartWithItems:
                event = new UserAbandonedCartWithItemsEvent(context, entityId, appId, isLocationEnabled,
                        cartItems);
                break;
        }

        this.sendJson(event.getHashMap());

        return null;
    }

    protected MultipleItemsEventTask(Context context, String entityId, String appId, Boolean isLocationEnabled,
       ArrayList<CartItem> cartItems, MultipleItemsEventType type) {
        super(context, entityId, appId, isLocationEnabled );
        this.cartItems = cartItems;
        this.type = type;
    }
}

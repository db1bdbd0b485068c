package com.selbevo.customevent;

import android.content.Context;

import com.selbevo.customevent.com.selbevo.customevent.request.CartItemEventType;
import com.selbevo.customevent.com.selbevo.customevent.request.UserAddedItemEvent;
import com.selbevo.customevent.com.selbevo.customevent.request.UserInitiatedPurchaseItemEvent;
import com.selbevo.customevent.com.selbevo.customevent.request.UserViewedItemEvent;

/**
 * Represents a task that sends a CartItemEvent
 */
public class CartItemEventTask extends EventTask {
    private CartItem cartItem;
    private CartItemEventType type;

    /**
     * Creates and initializes a new CartItemEventTask
     *
     * @param context           The Context that instantiates this object
     * @param entityId          The id of the user
     * @param appId             The id of the app the user is in
     * @param isLocationEnabled Whether or not to report location
     * @param cartItem          The CartItem to log
     * @param type              The kind of cart item event to send
     */
    protected CartItemEventTask(Context context, String entityId, String appId, Boolean isLocationEnabled, CartItem cartItem, CartItemEventType type) {
        super(context, entityId, appId, isLocationEnabled);
        this.cartItem = cartItem;
        this.type = type;
        this.isLocationEnabled = isLocationEnabled;
    }

    /**
     * The event object is built and sent on the background thread, and params is ignored. cartItem
     * is passed on without checks.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // A null type throws NullPointerException here. Only these three constants build an event,
        // and the default case assigns nothing.
        switch (type) {
            case UserInitiatedPurchaseItemEvent:
                event = new UserInitiatedPurchaseItemEvent(context, entityId, appId, isLocationEnabled, cartItem);
                break;
            case UserViewedItemEvent:
                event = new UserViewedItemEvent(context, entityId, appId, isLocationEnabled, cartItem);
                break;
            case UserAddedItemEvent:
                event = new UserAddedItemEvent(context, entityId, appId, isLocationEnabled, cartItem);
                break;
            default:
                break;
        }
        sendJson(event.getHashMap());
        return null;
    }
}

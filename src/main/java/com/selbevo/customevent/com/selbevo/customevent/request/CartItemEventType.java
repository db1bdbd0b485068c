/*
 * Names the three single-item event kinds, matching the ItemEvent subclasses.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

public enum CartItemEventType {
    UserInitiatedPurchaseItemEvent,
    UserViewedItemEvent,
    UserAddedItemEvent
}

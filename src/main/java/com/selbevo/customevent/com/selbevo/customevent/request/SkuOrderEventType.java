/*
 * Names the four sku-order event kinds, two of them install variants.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

public enum SkuOrderEventType {
    PurchaseCompletedSkuOrderEvent,
    PurchaseInitiatedSkuOrderEvent,
    TrackInstallSkuOrderEvent,
    TrackInstallSkuOrderPlainEvent
}

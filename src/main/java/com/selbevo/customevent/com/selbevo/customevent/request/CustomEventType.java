/*
 * Names the one custom event kind, matching CustomWithOptionalPropertiesEvent.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

public enum CustomEventType {
    CustomWithOptionalProperties
}

/*
 * Builds a custom event from a caller-chosen name and property map, added under "ev" and "params"
 * after the base fields.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import java.util.HashMap;

public class CustomWithOptionalPropertiesEvent extends Event {

    private String eventName = null;
    private HashMap<String, Object> properties = null;

    public CustomWithOptionalPropertiesEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, String eventName,
                                             HashMap<String, Object> properties) {
        super(context, entityId, appId, isLocationEnabled);

        this.eventName = eventName;
        this.properties = properties;

        // The caller's map is stored by reference, not copied, so later changes to it show in the
        // payload; a null map puts null under "params".
        hashMap.put("params", properties);
        hashMap.put("ev", eventName);
    }
}

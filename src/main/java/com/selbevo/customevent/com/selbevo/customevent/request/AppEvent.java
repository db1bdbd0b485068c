/*
 * Builds an event whose name comes from the caller, storing it under "ev" after the base
 * constructor has filled the shared map.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

public class AppEvent extends Event  {

    private String eventName;

    public AppEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, String eventName) {
        super(context, entityId, appId, isLocationEnabled);
        this.eventName = eventName;

        hashMap.put("ev", eventName);
    }
}

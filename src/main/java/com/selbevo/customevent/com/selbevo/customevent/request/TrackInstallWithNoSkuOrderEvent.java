/*
 * An install event with no order data. It tags "ev", copies the global time_stamp into
 * "installed_at" so both match, and uses the app's own package name instead of a caller-supplied
 * bundle id.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import java.util.HashMap;

public class TrackInstallWithNoSkuOrderEvent extends Event {

    public TrackInstallWithNoSkuOrderEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, String referrer) {
        super(context, entityId, appId, isLocationEnabled);

        // Unique properties for TrackInstallWithNoSkuOrderEvent
        this.referrer = referrer;

        // common properties, but different values
        hashMap.put("ev", "event_install");
        hashMap.put("installed_at", ((HashMap<String, Object>) hashMap.get("global")).get("time_stamp"));
        hashMap.put("package_name", context.getPackageName());

    }

}

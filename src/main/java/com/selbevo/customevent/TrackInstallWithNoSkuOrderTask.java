/*
 * Background task that sends an install event without a SKU order, carrying the shared ids,
 * location flag and the referrer held in the inherited field.
 */
package com.selbevo.customevent;

import android.content.Context;

import com.selbevo.customevent.com.selbevo.customevent.request.TrackInstallWithNoSkuOrderEvent;

public class TrackInstallWithNoSkuOrderTask extends EventTask
{
    protected TrackInstallWithNoSkuOrderTask(Context context, String entityId, String appId, Boolean isLocationEnabled,
                                             String referrer) {
        super(context, entityId, appId, isLocationEnabled);
        // Sets the inherited referrer, which doInBackground passes to the event.
        this.referrer = referrer;
    }
    @Override
    protected Object doInBackground(Object[] params) {
        event = new TrackInstallWithNoSkuOrderEvent(context, entityId, appId, isLocationEnabled, referrer);
        this.sendJson(event.getHashMap());
        return null;
    }
}

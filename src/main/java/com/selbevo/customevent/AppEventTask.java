package com.selbevo.customevent;

import android.content.Context;

import com.selbevo.customevent.com.selbevo.customevent.request.AppEvent;

/**
 * Represents a task that sends an AppEvent
 */
public class AppEventTask extends EventTask {
    private String eventName;

    /**
     * Creates and initializes a new AppEventTask
     *
     * @param context           The Context that instantiates this object
     * @param entityId          The id of the user
     * @param appId             The id of the app the user is in
     * @param isLocationEnabled Whether or not to report location
     * @param eventName         The name of event
     */
    protected AppEventTask(Context context, String entityId, String appId, Boolean isLocationEnabled, String eventName) {
        super(context, entityId, appId, isLocationEnabled);
        this.eventName = eventName;
    }

    /**
     * The event is built and sent on the background thread in one step. params is ignored, and the
     * task always yields null.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        event = new AppEvent(context, entityId, appId, isLocationEnabled, eventName);
        sendJson(event.getHashMap());
        return null;
    }
}

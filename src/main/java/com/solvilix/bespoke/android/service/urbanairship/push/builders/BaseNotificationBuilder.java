/*
 * Base for push notification builders. Callers set the payload bundle and alert text, then call
 * build(), which asks the subclass for a NotificationCompat.Builder and builds it. Subclasses read
 * payload values through getData and fall back to a string resource for the title when the payload
 * has none.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.builders;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import javax.inject.Inject;

public abstract class BaseNotificationBuilder extends Injectable {

    protected Bundle payload;

    private String alert;

    /**
     * The injected fields are filled by a members injector after construction, so they are still
     * null inside the constructor.
     */
    @Inject
    protected NetworkContentHelper contentHelper;

    @Inject
    protected Consumer consumer;

    @Inject
    Resources resources;

    protected Context context;

    public BaseNotificationBuilder(Context context) {
        super(context);
        this.context = context;
    }

    public Notification build() {
        NotificationCompat.Builder builder = createNotificationBuilder();
        return builder.build();
    }

    public void setPayload(Bundle payload) {
        this.payload = payload;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    /**
     * Returns null both when no payload was set and when the key is missing.
     */
    protected String getData(String machineName) {
        return payload == null ? null : payload.getString(machineName);
    }

    public abstract NotificationCompat.Builder createNotificationBuilder();

    protected String getAlert() {
        return alert;
    }

    /**
     * The payload key com.urbanairship.title wins. If it is absent, or there is no payload, the
     * given string resource is used instead.
     */
    protected String getTitle(int placeholderResource) {
        String title = getData("com.urbanairship.title");
        if (title == null) {
            title = resources.getString(placeholderResource);
        }
        return title;
    }

    public NetworkContentHelper getContentHelper() {
        return contentHelper;
    }
}

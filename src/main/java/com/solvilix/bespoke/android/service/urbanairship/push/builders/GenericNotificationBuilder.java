/*
 * Builds a plain notification with the push icon, the payload title or the app name as title, and
 * the alert as both text and ticker.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.builders;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

public class GenericNotificationBuilder extends BaseNotificationBuilder {

    @Override
    public void inject(InjectionComponent component) {
        component.inject(this);
    }

    public GenericNotificationBuilder(Context applicationContext) {
        super(applicationContext);
    }

    /**
     * DEFAULT_ALL turns on the default sound, vibration and lights, and auto-cancel removes the
     * notification once it is tapped.
     */
    @Override
    public NotificationCompat.Builder createNotificationBuilder() {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_push_notification).setContentTitle(getTitle())
                .setContentText(getAlert())
                .setDefaults(Notification.DEFAULT_ALL)
                .setTicker(getAlert())
                .setAutoCancel(true);
    }

    /**
     * Falls back to R.string.app_name when the payload has no com.urbanairship.title.
     */
    protected CharSequence getTitle() {
        return getTitle(R.string.app_name);
    }
}

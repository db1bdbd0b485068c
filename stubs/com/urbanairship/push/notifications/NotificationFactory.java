// Stand-in for the push service's com.urbanairship.push.notifications.NotificationFactory: turns a
// push into the Notification to show. The app installs its own subclass on the PushManager; this
// base shows the alert under the app's name.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.urbanairship.push.PushMessage;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationFactory {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);

    private final Context context;

    public NotificationFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Called on a worker thread (it may block on the network). Null shows nothing; the push is then
     * handed to the app as a background push.
     */
    public Notification createNotification(PushMessage message, int notificationId) {
        String alert = message.getAlert();
        if (TextUtils.isEmpty(alert)) {
            return null;
        }
        String title = message.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        }
        return new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(alert)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .build();
    }

    /** The id the notification is posted under; a new one for every push. */
    public int getNextId(PushMessage message) {
        return NEXT_ID.getAndIncrement();
    }
}

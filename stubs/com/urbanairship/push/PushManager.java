// Stand-in for the push service's com.urbanairship.push.PushManager. The push host is not rebuilt:
// this keeps the app's push state (channel id, push and user-notification switches, the
// app's NotificationFactory) in the app's preferences, and deliverPush(Bundle) plays the host's
// part of handing a push to the app: it builds and posts the notification through the factory and
// broadcasts the push to the app's BaseIntentReceiver.
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.urbanairship.push.notifications.NotificationFactory;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class PushManager {

    /** Broadcast actions the app's BaseIntentReceiver handles (limited to the app's package). */
    public static final String ACTION_CHANNEL_UPDATED = "com.urbanairship.push.CHANNEL_UPDATED";
    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "com.urbanairship.push.DISMISSED";

    /** Extras of those broadcasts. */
    public static final String EXTRA_CHANNEL_ID = "com.urbanairship.push.EXTRA_CHANNEL_ID";
    public static final String EXTRA_ERROR = "com.urbanairship.push.EXTRA_ERROR";
    public static final String EXTRA_PUSH_MESSAGE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "com.urbanairship.push.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_BUTTON_ID = "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID";
    public static final String EXTRA_NOTIFICATION_BUTTON_FOREGROUND = "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_FOREGROUND";

    private static final String TAG = "PushManager";
    private static final String PREFERENCES = "com.urbanairship.push";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_PUSH_ENABLED = "push_enabled";
    private static final String KEY_USER_NOTIFICATIONS_ENABLED = "user_notifications_enabled";

    private final Context context;
    private final SharedPreferences preferences;
    private final ExecutorService pushThread;
    private volatile NotificationFactory notificationFactory;

    public PushManager(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.notificationFactory = new NotificationFactory(this.context);
        this.pushThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "PushManager");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /** The channel id of this install, made on the first take-off and kept from then on. */
    public String getChannelId() {
        return preferences.getString(KEY_CHANNEL_ID, null);
    }

    /**
     * Called at take-off: makes the channel id when there is none yet, then tells the app's
     * receiver the channel is registered (onChannelRegistrationSucceeded).
     */
    public void registerChannel() {
        String channelId;
        synchronized (this) {
            channelId = getChannelId();
            if (channelId == null) {
                channelId = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_CHANNEL_ID, channelId).commit();
            }
        }
        Intent intent = new Intent(ACTION_CHANNEL_UPDATED)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_CHANNEL_ID, channelId);
        context.sendBroadcast(intent);
    }

    /** Whether pushes reach the app at all (true until switched off). */
    public boolean isPushEnabled() {
        return preferences.getBoolean(KEY_PUSH_ENABLED, true);
    }

    public void setPushEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_PUSH_ENABLED, enabled).apply();
    }

    /** Whether a push is shown as a notification (false until switched on). */
    public boolean getUserNotificationsEnabled() {
        return preferences.getBoolean(KEY_USER_NOTIFICATIONS_ENABLED, false);
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_USER_NOTIFICATIONS_ENABLED, enabled).apply();
    }

    /** Null restores the plain factory that shows the alert. */
    public void setNotificationFactory(NotificationFactory factory) {
        this.notificationFactory = factory != null ? factory : new NotificationFactory(context);
    }

    /**
     * Hands one push to the app, as the push host would, on the push worker thread. With push
     * disabled it is dropped. With user notifications enabled, the factory's notification (if it
     * makes one) is posted, opening or dismissing it broadcasts ACTION_NOTIFICATION_OPENED or
     * _DISMISSED. Then ACTION_PUSH_RECEIVED is broadcast, with EXTRA_NOTIFICATION_ID when a
     * notification was posted (onPushReceived), without it otherwise (onBackgroundPushReceived).
     * The returned future completes when the push has been handled.
     */
    public Future<?> deliverPush(final Bundle pushBundle) {
        return pushThread.submit(new Runnable() {
            @Override
            public void run() {
                handlePush(new PushMessage(pushBundle));
            }
        });
    }

    private void handlePush(PushMessage message) {
        if (!isPushEnabled()) {
            Log.i(TAG, "Push disabled, dropping " + message);
            return;
        }
        Integer notificationId = null;
        if (getUserNotificationsEnabled()) {
            notificationId = showNotification(message);
        }
        Intent received = new Intent(ACTION_PUSH_RECEIVED)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_PUSH_MESSAGE, message.getPushBundle());
        if (notificationId != null) {
            received.putExtra(EXTRA_NOTIFICATION_ID, notificationId.intValue());
        }
        context.sendBroadcast(received);
    }

    /** The id the notification was posted under, or null when the factory made none. */
    private Integer showNotification(PushMessage message) {
        NotificationFactory factory = notificationFactory;
        int id = factory.getNextId(message);
        Notification notification;
        try {
            notification = factory.createNotification(message, id);
        } catch (RuntimeException e) {
            Log.e(TAG, "Notification factory failed for " + message, e);
            return null;
        }
        if (notification == null) {
            return null;
        }
        notification.contentIntent = broadcastIntent(ACTION_NOTIFICATION_OPENED, message, id);
        notification.deleteIntent = broadcastIntent(ACTION_NOTIFICATION_DISMISSED, message, id);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
        return id;
    }

    private PendingIntent broadcastIntent(String action, PushMessage message, int notificationId) {
        Intent intent = new Intent(action)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_PUSH_MESSAGE, message.getPushBundle())
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The id as request code keeps the intents of different notifications apart.
        return PendingIntent.getBroadcast(context, notificationId, intent, flags);
    }
}

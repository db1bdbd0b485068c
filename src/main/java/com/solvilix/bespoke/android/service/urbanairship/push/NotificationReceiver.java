package com.solvilix.bespoke.android.service.urbanairship.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.service.InjectableBaseIntentBroadcastReceiver;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.BaseLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.LauncherFactory;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.utility.Logcat;
import com.urbanairship.push.PushMessage;

import javax.inject.Inject;

/**
 * Receives the push channel's broadcasts. A new channel is registered with the server, a shown
 * push is tracked, and an opened notification is tracked and opened through the launcher for its
 * type.
 */
public class NotificationReceiver extends InjectableBaseIntentBroadcastReceiver {

    private static final String TAG = NotificationReceiver.class.getSimpleName();

    @Inject
    protected UAPushHelper uaPushHelper;
    @Inject
    protected Consumer consumer;
    @Inject
    protected LocalBroadcastManager localBroadcastManager;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected void onChannelRegistrationSucceeded(Context context, String channelId) {
        Logcat.i(TAG, "Channel registered: " + channelId);
        uaPushHelper.updateDeviceTokenIfChanged();
    }

    @Override
    protected void onChannelRegistrationFailed(Context context) {
        Logcat.w(TAG, "Channel registration failed");
    }

    @Override
    protected void onPushReceived(Context context, PushMessage message, int notificationId) {
        uaPushHelper.getAnalyticsHelper().trackActionWithPushReceived(
                new NotificationContent(message.getPushBundle()), consumer);
    }

    /**
     * A push that showed nothing (no builder for its type) is not tracked.
     */
    @Override
    protected void onBackgroundPushReceived(Context context, PushMessage message) {
        Logcat.i(TAG, "Push not shown: " + message);
    }

    /**
     * Returns false for a type without a launcher, so the app is simply brought up. Launchers may
     * download (the offer of a new-offer push), so the launch runs off the main thread while the
     * broadcast is kept alive.
     */
    @Override
    protected boolean onNotificationOpened(Context context, PushMessage message, int notificationId) {
        NotificationContent content = new NotificationContent(message.getPushBundle());
        uaPushHelper.getAnalyticsHelper().trackActionWithPushOpened(content, consumer);
        final BaseLauncher launcher;
        try {
            launcher = LauncherFactory.createLauncher(context, content);
        } catch (NotificationContent.NotificationTypeNotSupportedException e) {
            Logcat.w(TAG, "Opened push of unsupported type '" + content.getTypeName() + "'");
            return false;
        }
        if (launcher == null) {
            return false;
        }
        final BroadcastReceiver.PendingResult pendingResult = goAsync();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    launcher.launch();
                } catch (RuntimeException e) {
                    Logcat.e(TAG, "Opening the push failed: " + e);
                } finally {
                    // Null when the receiver was called outside a broadcast.
                    if (pendingResult != null) {
                        pendingResult.finish();
                    }
                }
            }
        }, TAG).start();
        return true;
    }

    /**
     * No action buttons are put on the app's notifications; a button of another source opens the
     * app.
     */
    @Override
    protected boolean onNotificationActionOpened(Context context, PushMessage message, int notificationId,
            String buttonId, boolean isForeground) {
        return false;
    }

    @Override
    protected void onNotificationDismissed(Context context, PushMessage message, int notificationId) {
    }
}

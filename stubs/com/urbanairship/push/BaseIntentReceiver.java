// Stand-in for the push service's com.urbanairship.push.BaseIntentReceiver: the app's receiver of
// the push broadcasts that PushManager sends (see its ACTION_ constants; declare them in the
// receiver's intent filter). onReceive dispatches each by its action to the callbacks below.
package com.urbanairship.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public abstract class BaseIntentReceiver extends BroadcastReceiver {

    private static final String TAG = "BaseIntentReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        switch (action) {
            case PushManager.ACTION_CHANNEL_UPDATED:
                if (intent.getBooleanExtra(PushManager.EXTRA_ERROR, false)) {
                    onChannelRegistrationFailed(context);
                } else {
                    onChannelRegistrationSucceeded(context, intent.getStringExtra(PushManager.EXTRA_CHANNEL_ID));
                }
                break;
            case PushManager.ACTION_PUSH_RECEIVED:
                if (intent.hasExtra(PushManager.EXTRA_NOTIFICATION_ID)) {
                    onPushReceived(context, pushMessage(intent), notificationId(intent));
                } else {
                    onBackgroundPushReceived(context, pushMessage(intent));
                }
                break;
            case PushManager.ACTION_NOTIFICATION_OPENED:
                handleOpened(context, intent);
                break;
            case PushManager.ACTION_NOTIFICATION_DISMISSED:
                onNotificationDismissed(context, pushMessage(intent), notificationId(intent));
                break;
            default:
                Log.i(TAG, "Ignoring " + action);
                break;
        }
    }

    /**
     * When the callback does not handle the opening itself (returns false) and the opening is
     * meant for the foreground, the app's launcher activity is started.
     */
    private void handleOpened(Context context, Intent intent) {
        PushMessage message = pushMessage(intent);
        int id = notificationId(intent);
        boolean handled;
        boolean foreground = true;
        String buttonId = intent.getStringExtra(PushManager.EXTRA_NOTIFICATION_BUTTON_ID);
        if (buttonId != null) {
            foreground = intent.getBooleanExtra(PushManager.EXTRA_NOTIFICATION_BUTTON_FOREGROUND, true);
            handled = onNotificationActionOpened(context, message, id, buttonId, foreground);
        } else {
            handled = onNotificationOpened(context, message, id);
        }
        if (!handled && foreground) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(launch);
            }
        }
    }

    private static PushMessage pushMessage(Intent intent) {
        Bundle bundle = intent.getBundleExtra(PushManager.EXTRA_PUSH_MESSAGE);
        return new PushMessage(bundle);
    }

    private static int notificationId(Intent intent) {
        return intent.getIntExtra(PushManager.EXTRA_NOTIFICATION_ID, -1);
    }

    protected abstract void onChannelRegistrationSucceeded(Context context, String channelId);

    protected abstract void onChannelRegistrationFailed(Context context);

    /** A push that was shown as the notification with this id. */
    protected abstract void onPushReceived(Context context, PushMessage message, int notificationId);

    /** A push that showed no notification. */
    protected abstract void onBackgroundPushReceived(Context context, PushMessage message);

    /** Returns true when the app handled the opening (e.g. started its own screen). */
    protected abstract boolean onNotificationOpened(Context context, PushMessage message, int notificationId);

    /** Returns true when the app handled the button's action. */
    protected abstract boolean onNotificationActionOpened(Context context, PushMessage message, int notificationId,
            String buttonId, boolean isForeground);

    protected abstract void onNotificationDismissed(Context context, PushMessage message, int notificationId);
}

/*
 * Opens the basket screen from an abandoned-basket notification, with the main screen below it so
 * Back leads there. prepareForLaunch adds the main intent first and the basket intent last, and
 * the last one added is the screen shown. The sign-in gate is off, so
 * BaseLauncher.getPendingIntent sends this stack unchanged even when the consumer is signed out.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;

/**
 * Main logic to launch the abandon basket reminder
 */
public class AbandonBasketLauncher extends BaseLauncher {
    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Abandon basket launcher
     *
     * @param context the context
     * @param content the notification content
     */
    public AbandonBasketLauncher(Context context, NotificationContent content) {
        super(context, content);
        // Without this, the inherited default of true would add AuthenticatedNotificationActivity
        // on top for a signed-out consumer.
        setRequiresAuthentication(false);
    }

    @Override
    public void prepareForLaunch() {
        addMainActivityToBackStack();
        setViewBasketActivityAsMainIntent();
    }

    protected void setViewBasketActivityAsMainIntent() {
        Intent viewBasketActivityIntent = new Intent(context, ViewBasketActivity.class);
        viewBasketActivityIntent.setAction(Intent.ACTION_MAIN);
        viewBasketActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        taskStackBuilder.addNextIntent(viewBasketActivityIntent);
    }
}

/*
 * Opens the basket screen from a basket-expiry notification, over a back stack that holds the main
 * screen. prepareForLaunch adds the main intent before the basket intent because the last one
 * added ends up on top. With the sign-in gate off, getPendingIntent never adds the authentication
 * screen, whether or not the consumer is signed in.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;

/**
 * Main logic to launch the expiry basket reminder
 */
public class ExpiryBasketLauncher extends BaseLauncher {

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Expiry basket launcher
     * @param context the context
     * @param content the notification content
     */
    public ExpiryBasketLauncher(Context context, NotificationContent content) {
        super(context, content);

        // Overrides the default of true set in BaseLauncher; with it left on, a signed-out
        // consumer would see AuthenticatedNotificationActivity first.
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

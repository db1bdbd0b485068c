/*
 * Brings up the main screen for a new-offers notification, as the only entry in the stack. The
 * sign-in gate keeps its default of on. When the consumer is signed out,
 * BaseLauncher.getPendingIntent adds AuthenticatedNotificationActivity above this intent and hands
 * it a pending intent for the main-screen stack.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.ui.activity.MainActivity;

/**
 * Main logic to launch the new offers (explore) reminder
 */
public class ExploreOffersLauncher extends BaseLauncher {
    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * New offers added notification
     *
     * @param context the context
     * @param content the notification content
     */
    public ExploreOffersLauncher(Context context, NotificationContent content) {
        super(context, content);
    }

    @Override
    public void prepareForLaunch() {
        setExploreOffersActivityAsMainIntent();
    }

    protected void setExploreOffersActivityAsMainIntent() {
        Intent exploreOffersActivityIntent = new Intent(context, MainActivity.class);
        exploreOffersActivityIntent.setAction(Intent.ACTION_MAIN);
        // CLEAR_TOP means that if MainActivity is already in the task, the activities above it are
        // cleared and it takes this intent instead of a second copy being stacked.
        exploreOffersActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        taskStackBuilder.addNextIntent(exploreOffersActivityIntent);
    }
}

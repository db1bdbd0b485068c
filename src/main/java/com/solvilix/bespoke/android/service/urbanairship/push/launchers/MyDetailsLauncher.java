/*
 * Opens the user details screen from an update-details reminder. It builds a three-entry stack:
 * the main screen, then MyProfileActivity, then UserProfileActivity on top. The sign-in gate stays
 * on, so a signed-out consumer first gets AuthenticatedNotificationActivity, which carries a
 * pending intent for this whole stack. Back from the details screen goes to MyProfileActivity,
 * then to the main screen.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.ui.activity.MyProfileActivity;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity;

/**
 * Main logic to launch the my details screen
 */
public class MyDetailsLauncher extends BaseLauncher {
    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Reminder to update my details
     *
     * @param context the context
     * @param content the notification content
     */
    public MyDetailsLauncher(Context context, NotificationContent content) {
        super(context, content);
    }

    @Override
    public void prepareForLaunch() {
        addMainActivityToBackStack();
        // Must run between the other two calls; swapping the order would change which screen Back
        // returns to and which screen is shown on top.
        addMyProfileToBackStack();
        setMyDetailsAsMainIntent();
    }

    protected void addMyProfileToBackStack() {
        Intent userProfileIntent = createMyProfileIntent();
        taskStackBuilder.addNextIntent(userProfileIntent);
    }

    private Intent createMyProfileIntent() {
        Intent viewUserProfileIntent = new Intent(context, MyProfileActivity.class);
        return viewUserProfileIntent;
    }

    protected void setMyDetailsAsMainIntent() {
        Intent viewMyDetailsActivityIntent = createMyDetailsIntent();
        // Only the top intent gets an action and flags; the profile intent below it is added bare.
        viewMyDetailsActivityIntent.setAction(Intent.ACTION_MAIN);
        viewMyDetailsActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        taskStackBuilder.addNextIntent(viewMyDetailsActivityIntent);
    }

    private Intent createMyDetailsIntent() {
        Intent viewMyDetailsIntent = new Intent(context, UserProfileActivity.class);
        return viewMyDetailsIntent;
    }
}

/*
 * Opens the interests screen from a notification over a stack of the main screen and
 * MyProfileActivity, in the order prepareForLaunch adds them. MyInterestsActivity is added last,
 * so it is the screen shown. The sign-in gate keeps its default of on. For a signed-out consumer,
 * AuthenticatedNotificationActivity goes on top and holds a pending intent for the three-entry
 * stack built here.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.ui.activity.MyInterestsActivity;
import com.solvilix.bespoke.android.ui.activity.MyProfileActivity;

/**
 * Main logic to launch the my interests screen
 */
public class MyInterestsLauncher extends BaseLauncher {
    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * My interests launcher
     *
     * @param context the context
     * @param content the notification content
     */
    public MyInterestsLauncher(Context context, NotificationContent content) {
        super(context, content);
    }

    @Override
    public void prepareForLaunch() {
        addMainActivityToBackStack();
        // The profile entry sits in the middle so Back from interests lands on MyProfileActivity
        // before the main screen.
        addMyProfileToBackStack();
        setMyInterestsAsMainIntent();
    }

    protected void addMyProfileToBackStack() {
        Intent myProfileIntent = createMyProfileIntent();
        taskStackBuilder.addNextIntent(myProfileIntent);
    }

    private Intent createMyProfileIntent() {
        Intent viewMyProfileIntent = new Intent(context, MyProfileActivity.class);
        return viewMyProfileIntent;
    }

    protected void setMyInterestsAsMainIntent() {
        Intent viewMyInterestsIntent = createMyInterestsIntent();
        viewMyInterestsIntent.setAction(Intent.ACTION_MAIN);
        // NEW_TASK alone, without the CLEAR_TOP used by the basket launchers; the profile intent
        // below gets neither an action nor flags.
        viewMyInterestsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        taskStackBuilder.addNextIntent(viewMyInterestsIntent);
    }

    private Intent createMyInterestsIntent() {
        Intent viewMyInterestsIntent = new Intent(context, MyInterestsActivity.class);
        return viewMyInterestsIntent;
    }
}

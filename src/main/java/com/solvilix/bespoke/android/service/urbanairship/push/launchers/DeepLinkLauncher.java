package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;

/**
 * Helper that takes care of launching the correct backstack for the Deep link router
 */
public class DeepLinkLauncher extends BaseLauncher {

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Deep link launcher
     *
     * @param context the context
     * @param content the notification content
     */
    public DeepLinkLauncher(Context context, NotificationContent content) {
        super(context, content);

        // Deep links open signed-out, so getPendingIntent never adds the authentication screen
        // here.
        setRequiresAuthentication(false);
    }

    @Override
    public void prepareForLaunch() {
        // Main goes in first so Back from the router lands on it.
        addMainActivityToBackStack();
        setDeepLinkRouterActivityAsMainIntent();
    }

    protected void setDeepLinkRouterActivityAsMainIntent() {
        Intent deepLinkTaskIntent = new Intent(context, DeepLinkingRouterActivity.class);
        deepLinkTaskIntent.setAction(Intent.ACTION_MAIN);
        // CLEAR_TOP drops activities above an existing router instance. The URL must not be null:
        // Uri.parse throws NullPointerException on null.
        deepLinkTaskIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        //Set URL of DeepLink as Intent data.
        deepLinkTaskIntent.setData(Uri.parse(this.content.getUrl()));

        taskStackBuilder.addNextIntent(deepLinkTaskIntent);
    }
}

package com.solvilix.bespoke.android.service.urbanairship;

import android.app.Application;
import android.content.Context;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.urbanairship.UAirship;

import javax.inject.Inject;

/**
 * Starts the push channel for the app: take-off, then the app's push set-up (notification factory,
 * the user's push choice, the channel's registration with the server) and the location set-up.
 * Called once from the application's onCreate, before beacon scanning is initialised.
 */
public class UrbanAirshipManager extends Injectable {

    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;
    @Inject
    protected UAPushHelper uaPushHelper;
    @Inject
    protected UALocationHelper uaLocationHelper;

    protected Context context;

    /**
     * The helpers arrive here and again by injection; both are the app's single instances.
     */
    public UrbanAirshipManager(Context context, UAPushHelper uaPushHelper, UALocationHelper uaLocationHelper,
            AnalyticsHelper analyticsHelper) {
        super(context);
        this.context = context;
        this.uaPushHelper = uaPushHelper;
        this.uaLocationHelper = uaLocationHelper;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public void initializeUrbanAirship() {
        // Injecting the PushManager may already have taken off; a second take-off is skipped.
        if (!UAirship.isFlying()) {
            UAirship.takeOff((Application) context.getApplicationContext());
        }
        // A push choice never made counts as on. NOTIFICATIONS_ENABLED is set with it, so beacon
        // scanning, which follows that preference, starts as well.
        if (!sharedPreferencesHelper.isNotificationPreferenceInitialised()) {
            sharedPreferencesHelper.setAreNotificationsEnabled(true);
            sharedPreferencesHelper.setPushEnabled(true);
        }
        uaPushHelper.initializePush();
        // A channel registered before this sign-in state was known is sent to the server now.
        uaPushHelper.updateDeviceTokenIfChanged();
        uaLocationHelper.initializeLocation();
    }
}

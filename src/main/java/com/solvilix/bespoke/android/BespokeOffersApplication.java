package com.solvilix.bespoke.android;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;
import com.solvilix.bespoke.android.service.urbanairship.UrbanAirshipManager;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.Logcat;

import javax.inject.Inject;

/**
 * The application object named in the manifest. It builds the component (in the superclass),
 * applies a saved server configuration, starts analytics, Urban Airship and beacon scanning, hands
 * the database to the model and marks the first start after installation for WelcomeActivity.
 */
public class BespokeOffersApplication extends InjectableApplication implements BackgroundTracker {

    private static final String TAG = BespokeOffersApplication.class.getSimpleName();

    /**
     * Set once the first start has been handled, so a later start is never taken for the first.
     */
    static final String APP_INSTALLED_KEY = "app_installed";

    @Inject protected AnalyticsHelper analyticsHelper;

    @Inject protected SharedPreferencesHelper sharedPreferencesHelper;

    @Inject protected UrbanAirshipManager urbanAirshipManager;

    @Inject protected Config config;

    @Inject protected EnableBeaconScanningManager enableBeaconScanningManager;

    @Inject protected BespokeDatabase database;

    /**
     * Created on first request (InjectionModule.providesBespokeOffersModel) or in onCreate, and
     * shared for the life of the process.
     */
    private BespokeOffersModel model;

    /**
     * A process starts in the background, so the first activity to resume runs its
     * onAppMoveToForeground.
     */
    private volatile boolean inBackground = true;

    /**
     * Activities between onStart and onStop. When it falls to zero the app has left the screen.
     */
    private int startedActivities;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public void onCreate() {
        // Builds the component and injects the fields above.
        super.onCreate();

        registerActivityLifecycleCallbacks(new BackgroundCallbacks());

        // Must come before the first AppEventsLogger or LoginManager is made.
        FacebookSdk.setApplicationId(Config.getFacebookAppId());
        FacebookSdk.sdkInitialize(this);

        // A server configuration saved through the custom config dialog replaces the build's
        // default before anything talks to the server.
        config.setNonProductionConfiguration(sharedPreferencesHelper);

        if (getModel() == null) {
            setModel(new BespokeOffersModel());
        }
        model.setDatabase(database);

        analyticsHelper.initialiseAdobe(this, BuildConfig.DEBUG);
        analyticsHelper.initialize(this);

        if (!sharedPreferencesHelper.getBooleanPref(APP_INSTALLED_KEY)) {
            onFirstStart();
        }

        urbanAirshipManager.initializeUrbanAirship();

        enableBeaconScanningManager.initializeBeaconScanning();
    }

    /**
     * The first start after installation: WelcomeActivity reads and clears app_initial_start,
     * the user's first open. A process started for the install referrer sends no install here.
     */
    private void onFirstStart() {
        Logcat.i(TAG, "First start after installation");
        sharedPreferencesHelper.setBooleanPref(SharedPreferencesHelper.APP_INITIAL_START, true);
        sharedPreferencesHelper.setBooleanPref(APP_INSTALLED_KEY, true);
    }

    public BespokeOffersModel getModel() {
        return model;
    }

    public void setModel(BespokeOffersModel model) {
        this.model = model;
    }

    @Override
    public boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    /**
     * Sets the background flag when the last started activity stops. Switching from one activity
     * to the next starts the new one before the old one stops, so the count stays above zero.
     */
    private class BackgroundCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0) {
                startedActivities--;
            }
            if (startedActivities == 0 && !activity.isChangingConfigurations()) {
                setInBackground(true);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

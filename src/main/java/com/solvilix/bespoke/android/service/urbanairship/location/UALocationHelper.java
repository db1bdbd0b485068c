package com.solvilix.bespoke.android.service.urbanairship.location;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.dialog.UALocationPromptDialog;
import com.urbanairship.UAirship;

import javax.inject.Inject;

/**
 * Keeps the push channel's location updates in line with the user's location tracking preference,
 * and asks for that preference (UALocationPromptDialog) while it has never been given. One
 * instance for the app (SingletonModule).
 */
public class UALocationHelper extends Injectable {

    private static final String PROMPT_TAG = UALocationPromptDialog.class.getSimpleName();

    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;

    protected Context context;

    /**
     * Held in a field: SharedPreferences keeps its listeners only weakly.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public UALocationHelper(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Shows the location prompt on the activity, unless it is already there (it survives a
     * recreation of the activity). The answer is stored by the dialog.
     */
    public static void requestLocationTrackingPreference(Activity activity) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(PROMPT_TAG) == null) {
            UALocationPromptDialog.newInstance().show(fragmentManager, PROMPT_TAG);
        }
    }

    /**
     * Applies the stored preference now and again whenever it changes (the prompt or a settings
     * screen writes it).
     */
    public void initializeLocation() {
        applyLocationTrackingPreference();
        if (preferenceListener == null) {
            preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                    if (SharedPreferencesHelper.LOCATION_TRACKING_ENABLED.equals(key)) {
                        applyLocationTrackingPreference();
                    }
                }
            };
            context.getSharedPreferences(SharedPreferencesHelper.BESPOKE_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
                    .registerOnSharedPreferenceChangeListener(preferenceListener);
        }
    }

    /**
     * Does nothing before the push channel has taken off.
     */
    private void applyLocationTrackingPreference() {
        if (UAirship.isFlying()) {
            boolean enabled = sharedPreferencesHelper.isLocationTrackingEnabled();
            UAirship.shared().getLocationManager().setLocationUpdatesEnabled(enabled);
            UAirship.shared().getLocationManager().setBackgroundLocationAllowed(enabled);
        }
    }
}

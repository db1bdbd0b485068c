// Stand-in for the push service's com.urbanairship.location.UALocationManager: keeps whether the
// app allows location updates (and in the background) for the push host, in the app's preferences.
package com.urbanairship.location;

import android.content.Context;
import android.content.SharedPreferences;

public class UALocationManager {

    private static final String PREFERENCES = "com.urbanairship.location";
    private static final String KEY_UPDATES_ENABLED = "location_updates_enabled";
    private static final String KEY_BACKGROUND_ALLOWED = "background_location_allowed";

    private final SharedPreferences preferences;

    public UALocationManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setLocationUpdatesEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_UPDATES_ENABLED, enabled).apply();
    }

    public boolean isLocationUpdatesEnabled() {
        return preferences.getBoolean(KEY_UPDATES_ENABLED, false);
    }

    public void setBackgroundLocationAllowed(boolean allowed) {
        preferences.edit().putBoolean(KEY_BACKGROUND_ALLOWED, allowed).apply();
    }
}

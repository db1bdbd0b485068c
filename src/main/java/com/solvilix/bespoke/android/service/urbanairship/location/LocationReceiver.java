package com.solvilix.bespoke.android.service.urbanairship.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.service.InjectableBroadcastReceiver;
import com.solvilix.bespoke.android.utility.Logcat;
import com.urbanairship.UAirship;

import javax.inject.Inject;

/**
 * Receives the location updates of the push channel (declared in the manifest for
 * ACTION_LOCATION_UPDATE). An update that arrives while the user has location tracking off (see
 * UALocationHelper) is dropped.
 */
public class LocationReceiver extends InjectableBroadcastReceiver {

    private static final String TAG = LocationReceiver.class.getSimpleName();

    public static final String ACTION_LOCATION_UPDATE = "com.urbanairship.location.LOCATION_UPDATE";

    public static final String EXTRA_LOCATION = "com.urbanairship.location.EXTRA_LOCATION";

    @Inject
    protected UAirship airship;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fills airship first.
        super.onReceive(context, intent);
        if (!ACTION_LOCATION_UPDATE.equals(intent.getAction())) {
            return;
        }
        Location location = intent.getParcelableExtra(EXTRA_LOCATION);
        if (location == null || !airship.getLocationManager().isLocationUpdatesEnabled()) {
            return;
        }
        Logcat.d(TAG, "Location update %f,%f (accuracy %.0f m)", location.getLatitude(),
                location.getLongitude(), location.getAccuracy());
    }
}

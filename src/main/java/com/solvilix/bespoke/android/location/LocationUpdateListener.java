/*
 * Receives LocationHelper's single result: a location with a cached flag, or unavailability, when
 * ready.
 */
package com.solvilix.bespoke.android.location;

import android.location.Location;

public interface LocationUpdateListener {

    boolean isReadyForUpdate();

    void onLocationAvailable(Location location, boolean cached);

    void onLocationUnavailable();
}

/*
 * Callbacks through which a LocationHelper owner hears of Play Services errors, readiness and
 * failed connections.
 */
package com.solvilix.bespoke.android.location;

import com.google.android.gms.common.ConnectionResult;

public interface LocationConnectionListener {
    void googlePlayServicesError(int errorCode);

    void locationHelperReady(boolean available);

    void locationHelperConnectFailed(ConnectionResult connectionResult);
}

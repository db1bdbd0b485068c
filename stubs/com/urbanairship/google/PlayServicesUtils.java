// Stand-in for the push service's com.urbanairship.google.PlayServicesUtils: asks the served Google
// Play services library whether the device has a usable Play services and lets the user repair it.
package com.urbanairship.google;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesUtils {

    private static final String TAG = "PlayServicesUtils";
    private static final int REQUEST_RESOLVE_ERROR = 1000;

    /** A ConnectionResult code: SUCCESS when Play services can be used. */
    public static int isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    /** Shows Play services' own repair dialog when the problem is one the user can fix. */
    public static void handleAnyPlayServicesError(Activity activity) {
        int code = isGooglePlayServicesAvailable(activity);
        if (code == ConnectionResult.SUCCESS) {
            return;
        }
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        if (availability.isUserResolvableError(code)) {
            availability.showErrorDialogFragment(activity, code, REQUEST_RESOLVE_ERROR);
        } else {
            Log.i(TAG, "Google Play services unavailable (" + code + "), push is not possible");
        }
    }
}

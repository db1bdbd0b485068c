/*
 * Gets one device location for queued listeners through the Google Play Services fused location
 * provider. A caller queues a LocationUpdateListener with requestLocationUpdate. If the client is
 * connected, the helper looks for a location at once; otherwise it connects, and onConnected does
 * the same work. A last known location is sent straight away. Without one, a single-update request
 * starts, and a handler timeout later removes it and reports the location as unavailable. Each
 * delivery answers the queued listeners and then empties the queue, and onStop disconnects the
 * client.
 */
package com.solvilix.bespoke.android.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.utility.Logcat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LocationHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = LocationHelper.class.getSimpleName();
    /**
     * Five seconds. It is used both as the request's expiration and as the delay before the
     * handler cancels a request that got no answer.
     */
    private static final long LOCATION_FIX_TIMEOUT = TimeUnit.SECONDS.toMillis(5);
    private Context context;

    protected SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Listeners waiting for the next result. Each dispatch answers the current list and then
     * replaces it with a new empty one.
     */
    private ArrayList<LocationUpdateListener> pendingLocationUpdates;
    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * builds this helper, and that thread must have a Looper.
     */
    private Handler cancellationHandler;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private Runnable cancelLocationUpdate;
    private LocationConnectionListener connectionListener;

    /**
     * Builds the Play Services client but does not connect it; the first requestLocationUpdate
     * starts the connection.
     */
    public LocationHelper(Context context, SharedPreferencesHelper sharedPreferencesHelper) {
        this.context = context;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        pendingLocationUpdates = new ArrayList<>(2);

        createGoogleApiClient();
        locationRequest = getDefaultLocationRequest();

        // Timeout task. When no location has arrived in time, it stops updates and tells the
        // queued listeners the location is unavailable. If the client is no longer connected, it
        // does nothing and the listeners stay queued.
        cancelLocationUpdate = new Runnable() {
            @Override
            public void run() {
                if (googleApiClient.isConnected()) {
                    stopUpdateAndTellListenersUpdateFailed();
                }
            }
        };

        cancellationHandler = new Handler();
    }

    private void stopUpdateAndTellListenersUpdateFailed() {
        Logcat.i(TAG, "Cancelling location update");
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        sendPendingLocationUpdates(null, true);
    }

    /**
     * Stores the listener told about connection failures; until this is called, failures are only
     * logged.
     */
    public void initialiseLocationHelper(LocationConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    private void createGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
    }

    /**
     * Returns a new request on each call: one update at balanced power, with 1 s intervals,
     * expiring after LOCATION_FIX_TIMEOUT.
     */
    public LocationRequest getDefaultLocationRequest() {
        LocationRequest request = new LocationRequest();
        request.setInterval(1000L);
        request.setFastestInterval(1000L);
        request.setNumUpdates(1);
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        request.setExpirationDuration(LOCATION_FIX_TIMEOUT);
        return request;
    }

    /**
     * True only when the app's tracking preference is on and the GPS or network provider is
     * enabled. For example, preference on, GPS off and network on gives true. Preference off gives
     * false without asking LocationManager at all.
     */
    public boolean isLocationEnabled() {
        boolean locationEnabled = false;

        if (sharedPreferencesHelper.isLocationTrackingEnabled()) {
            LocationManager lbsManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lbsManager != null && (lbsManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || lbsManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                locationEnabled = true;
            } else {
                locationEnabled = false;
            }
        }

        return locationEnabled;
    }

    public void requestLocationUpdate(LocationUpdateListener listener) {
        Logcat.i(TAG, "requestLocationUpdate");
        // The listener is queued before any branch runs, so whichever path produces a result also
        // answers this listener.
        pendingLocationUpdates.add(listener);

        // We need to actually request an update
        if (googleApiClient.isConnected()) {
            Logcat.i(TAG, "Already connected");
            getLocationAndSendToListener();
        } else if (!googleApiClient.isConnecting()) {
            Logcat.i(TAG, "Starting connect");
            googleApiClient.connect();
        } else {
            // While the client is connecting, nothing more is needed, because onConnected serves
            // every listener queued so far.
            Logcat.i(TAG, "is already connecting...");
        }
    }

    /**
     * Needs a connected client. A last known location is sent at once and marked cached. Otherwise
     * a one-shot request starts and the timeout is armed.
     */
    private void getLocationAndSendToListener() {
        // Get last location (from another app maybe)
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        if (location != null) {
            Logcat.i(TAG, "Sending last location");

            sendPendingLocationUpdates(location, true);
        } else {
            // Else, start a location request
            Logcat.i(TAG, "Starting location update request");
            // A fresh request each time, so its expiration duration is measured from now rather
            // than from when the field was first set.
            locationRequest = getDefaultLocationRequest();
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

            // Let the GPS try for a bit and then cancel if no fix found
            cancellationHandler.postDelayed(cancelLocationUpdate, LOCATION_FIX_TIMEOUT);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Logcat.i(TAG, "Connected to Google Play Services!");
        getLocationAndSendToListener();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logcat.i(TAG, "Connection to GooglePLay Services suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logcat.i(TAG, "Connection to Google PlayServices failed: " + connectionResult.toString());
        // The activity that initialised the helper may offer the user a fix for the failure.
        if (connectionListener != null) {
            connectionListener.locationHelperConnectFailed(connectionResult);
        }
    }

    /**
     * Disconnects only a connected client. An armed timeout that runs afterwards finds the client
     * disconnected and does nothing.
     */
    public void onStop() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Logcat.i(TAG, "Disconnecting from Google Play Services");
            googleApiClient.disconnect();
        }
    }

    /**
     * GoogleApi location listener. This is only called when we requested an update
     */
    @Override
    public void onLocationChanged(Location location) {
        Logcat.i(TAG, "Location update received: " + location.toString());

        Logcat.i(TAG, "Removing cancellation callback");
        // Cancels the timeout, so a successful location is not followed by a failure report.
        cancellationHandler.removeCallbacks(cancelLocationUpdate);

        // Updates that arrive after the queue has been emptied are only logged.
        if (pendingLocationUpdates.size() != 0) {
            Logcat.i(TAG, "Sending location to pending listener(s)");
            sendPendingLocationUpdates(location, false);
        }
    }

    /**
     * Answers each queued listener. A non-null location goes to onLocationAvailable with the
     * cached flag, and null goes to onLocationUnavailable. A listener whose isReadyForUpdate is
     * false gets no call, but it is still dropped when the list is replaced.
     */
    private void sendPendingLocationUpdates(Location location, boolean cachedLocation) {
        for (LocationUpdateListener listener : pendingLocationUpdates) {
            if (listener.isReadyForUpdate()) {
                if (location != null) {
                    listener.onLocationAvailable(location, cachedLocation);
                } else {
                    listener.onLocationUnavailable();
                }
            }
        }
        pendingLocationUpdates = new ArrayList<>(2);
    }

}

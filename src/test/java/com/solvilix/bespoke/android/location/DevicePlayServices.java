/*
 * Robolectric shadows for a test device's Play services location support. ShadowBuilder collects
 * the listeners added to a GoogleApiClient.Builder, and build hands them to a DeviceClient. That
 * client reports failure or onConnected on a later main-looper turn, depending on the static
 * failure field, which stays set for later tests until it is cleared. ShadowFusedLocationApi
 * answers from Robolectric's LocationManager, using the GPS and network providers. A static map
 * lets it link each fused listener to the platform listener that forwards fixes to it, so
 * removeLocationUpdates can unregister the right one.
 */
package com.solvilix.bespoke.android.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The device's Play services, as far as the fused location provider goes: a client connects at
 * once (on the main looper, as the service's answer would come), and fixes come from the
 * device's location providers (Robolectric's LocationManager). With no provider on, there is no
 * fix, as with location switched off. Use with {@code @Config(shadows = {DevicePlayServices.ShadowBuilder.class,
 * DevicePlayServices.ShadowFusedLocationApi.class})}.
 */
public final class DevicePlayServices {

    /**
     * The order only matters on ties: getLastLocation keeps the earlier provider when two fixes
     * have equal times.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /**
     * When set, Play services on the device can't be connected to, with this result.
     */
    public static ConnectionResult failure;

    private DevicePlayServices() {
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implements(GoogleApiClient.Builder.class)
    public static class ShadowBuilder {
        /**
         * Returning the real builder keeps chained builder calls working.
         */
        @RealObject
        private GoogleApiClient.Builder realBuilder;
        /**
         * Builder-local lists; DeviceClient copies them, so listeners added after build do not
         * reach an already built client.
         */
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<GoogleApiClient.OnConnectionFailedListener> failedListeners = new ArrayList<>();

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
            callbacks.add(listener);
            return realBuilder;
        }

        @Implementation
        protected GoogleApiClient.Builder addOnConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return realBuilder;
        }

        @Implementation
        protected GoogleApiClient build() {
            return new DeviceClient(callbacks, failedListeners);
        }
    }

    @Implements(className = "com.google.android.gms.internal.location.zzq")
    public static class ShadowFusedLocationApi {
        /**
         * Keyed by the fused listener so that removal finds its forwarding listener. Being static,
         * the map spans all calls and tests until entries are removed.
         */
        private static final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

        @Implementation
        protected Location getLastLocation(GoogleApiClient client) {
            // Newest fix among enabled providers: GPS at time 1000 and network at 2000 give the
            // network fix. A disabled provider is skipped even if it has a fix, and no fix at all
            // gives null.
            Location last = null;
            for (String provider : PROVIDERS) {
                if (locationManager().isProviderEnabled(provider)) {
                    Location location = locationManager().getLastKnownLocation(provider);
                    // The strict > keeps the earlier provider on equal times, so GPS wins a tie.
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
            }
            return last;
        }

        @Implementation
        protected PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            // Forwards only location fixes; status and provider changes are dropped.
            android.location.LocationListener forward = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            listeners.put(listener, forward);
            for (String provider : PROVIDERS) {
                // Zero minimum time and distance pass on every fix set on either provider, on the
                // main looper; the request's own interval and priority are not used.
                locationManager().requestLocationUpdates(provider, 0L, 0f, forward, Looper.getMainLooper());
            }
            // Callers of this shadow get null instead of a PendingResult.
            return null;
        }

        @Implementation
        protected PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            // An unknown listener gives null here, leaving nothing to unregister.
            android.location.LocationListener forward = listeners.remove(listener);
            if (forward != null) {
                locationManager().removeUpdates(forward);
            }
            return null;
        }
    }

    /**
     * A client of the device's Play services: it connects on the next main-looper turn, or fails
     * with failure when that is set.
     */
    static class DeviceClient extends GoogleApiClient {
        private final List<ConnectionCallbacks> callbacks;
        private final List<OnConnectionFailedListener> failedListeners;
        private boolean connected;
        /**
         * True from connect until the posted turn runs or disconnect clears it.
         */
        private boolean connecting;

        DeviceClient(List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failedListeners) {
            this.callbacks = new ArrayList<>(callbacks);
            this.failedListeners = new ArrayList<>(failedListeners);
        }

        @Override
        public void connect() {
            connecting = true;
            // Posting makes connect return before any callback, so tests must run the main looper
            // to see the connection.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A disconnect before this turn runs cancels the pending connect.
                    if (!connecting) {
                        return;
                    }
                    connecting = false;
                    // The failure field is read when the turn runs, not when connect is called, so
                    // setting it in between still takes effect.
                    if (failure != null) {
                        // Iterates a copy so a listener may unregister itself during dispatch
                        // without a ConcurrentModificationException.
                        for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                            listener.onConnectionFailed(failure);
                        }
                        return;
                    }
                    connected = true;
                    for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                        // No connection hint bundle is given.
                        callback.onConnected(null);
                    }
                }
            });
        }

        @Override
        public void disconnect() {
            connecting = false;
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) {
            return callbacks.contains(listener);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.remove(listener);
        }

        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
            return failedListeners.contains(listener);
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.remove(listener);
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return connected;
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            // Reports the same state for every Api: SUCCESS once connected, otherwise
            // API_UNAVAILABLE.
            return new ConnectionResult(connected ? ConnectionResult.SUCCESS : ConnectionResult.API_UNAVAILABLE);
        }

        @Override
        public ConnectionResult blockingConnect() {
            // Connects at once, with no callbacks and without consulting the failure field.
            connected = true;
            return new ConnectionResult(ConnectionResult.SUCCESS);
        }

        @Override
        public ConnectionResult blockingConnect(long time, TimeUnit unit) {
            // The timeout is ignored; the connection succeeds immediately.
            return blockingConnect();
        }

        @Override
        public void reconnect() {
            // Dropping any pending connect first means only the newly posted turn reports.
            disconnect();
            connect();
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            return null;
        }

        @Override
        public void stopAutoManage(FragmentActivity activity) {
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }
    }
}

/*
 * Runs one time-limited location scan through Google Play services and turns the resulting fix
 * into offer notifications. startLocationScan builds a GoogleApiClient and arms a connection
 * timeout. onConnected swaps that timeout for a location timeout and requests a single update.
 * onLocationChanged stops the scan and, on a background task, queries the offers endpoint and
 * posts a notification for one or several offers. The scan paths end by reporting to the Listener,
 * which is the Context passed in, while the scanTerminated flag and the nullable client are shared
 * state guarded by synchronizing on the instance.
 */
package com.solvilix.bespoke.android.service.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.solvilix.bespoke.android.BuildConfig;
import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BeaconServiceState;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.utility.Config;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public class LocationScanner extends Injectable implements LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = LocationScanner.class.getSimpleName();
    private static final boolean LOG_OUTPUT = false;
    /**
     * Single and multiple offer notifications share this id, so NotificationManager replaces an
     * earlier location notification rather than adding a second one.
     */
    private static final int LOCATION_NOTIFICATION_ID = 999;
    private GoogleApiClient googleApiClient;
    private Context context;
    private Runnable locationRunnable;
    private Runnable connectionRunnable;
    private Handler locationHandler;
    private Listener listener;
    /**
     * Set by terminateScan and cleared by startLocationScan; while true, a late onConnected does
     * nothing and repeated terminations are no-ops.
     */
    private boolean scanTerminated;
    /**
     * Supplies the mobile API token and configuration domain that requestLocationOffersFromServer
     * hands to the network helper.
     */
    protected BeaconServiceState serviceState;
    @Inject
    protected UAPushHelper pushHelper;
    @Inject
    protected Consumer consumer;
    @Inject
    protected Offer.Parser offerParser;
    @Inject
    protected OfferList.Parser parser;
    @Inject
    protected SimpleNetworkContentHelper simpleNetworkContentHelper;
    @Inject
    protected LocationOfferNotificationBuilder locationOfferNotificationBuilder;
    @Inject
    protected LocationOfferListNotificationBuilder locationOfferListNotificationBuilder;

    @Override
    public void inject(final InjectionComponent injectionComponent) {
        // The @Inject fields below stay null until the component fills them, so this must run
        // before a location is handled.
        injectionComponent.inject(this);
    }

    public interface Listener {

        void onLocationScanCompleted();

    }

    public LocationScanner(final Context context, final BeaconServiceState serviceState) {
        super(context);
        this.context = context;
        // The Context must implement Listener, otherwise this cast throws ClassCastException
        // during construction.
        listener = (Listener) context;
        this.serviceState = serviceState;
        // Handler() binds to the Looper of the constructing thread, so construction must happen on
        // a thread with a Looper; both timeouts run on that thread.
        locationHandler = new Handler();
        // Fires when no location arrives within LOCATION_SCAN_DURATION after connecting; updates
        // were requested by then, so they are removed.
        locationRunnable = new Runnable() {

            @Override
            public void run() {
                terminateScan(true);
                scanCompleted();
            }

        };
        // Fires when the client has not connected within LOCATION_SCAN_DURATION; no updates were
        // requested yet, so terminateScan skips removing them.
        connectionRunnable = new Runnable() {

            @Override
            public void run() {
                terminateScan(false);
                scanCompleted();
            }

        };
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Stopping first removes the updates and the pending location timeout, so locationRunnable
        // cannot also report completion for this scan.
        terminateScan(true);
        // The offers request blocks on the network, so it runs off the callback thread; completion
        // is reported from its finally block.
        AsyncTaskInstrumentation.execute(new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(final Void... voids) {
                requestLocationOffersFromServer(location);
                return null;
            }

        }, new Void[0]);
    }

    @Override
    public synchronized void onConnected(final Bundle bundle) {
        // A connection arriving after a timeout or failure has already torn the scan down is
        // ignored, since googleApiClient is null by then.
        if (!scanTerminated) {
            // The connection succeeded, so the connection timeout is replaced by a location
            // timeout of the same length.
            locationHandler.removeCallbacks(connectionRunnable);
            LocationRequest locationRequest = createLocationRequest();
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                    locationRequest, this);
            locationHandler.postDelayed(locationRunnable, BuildConfig.LOCATION_SCAN_DURATION);
        }
    }

    @Override
    public void onConnectionSuspended(final int i) {
    }

    private String formatLocation(final Location location) {
        // Locale.US keeps a dot as the decimal separator, and %f gives six decimals, e.g. 51.5
        // becomes 51.500000.
        return String
                .format(Locale.US, "%f,%f", location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        // Cancels the pending connection timeout so it cannot call scanCompleted a second time for
        // the same scan.
        locationHandler.removeCallbacks(connectionRunnable);
        terminateScan(false);
        scanCompleted();
    }

    private void buildSingleOfferNotification(final OfferList offerList, final Location location) {
        // The full offer is fetched by its UUID first; analytics and the notification happen only
        // if that fetch succeeds, so a timeout or execution failure posts nothing.
        String url = Offer.buildUrl(offerList.getOffer(0).getUUID());
        try {
            Offer offer = (Offer) simpleNetworkContentHelper.getContent(url, offerParser);
            pushHelper.getAnalyticsHelper()
                    .trackActionWithLocationOfferReceived(
                            new NotificationContent(formatLocation(location), offerList
                                    .getOffer(0).getOfferUUID(), true), consumer);
            locationOfferNotificationBuilder.setData(offer, formatLocation(location));
            Notification notification = locationOfferNotificationBuilder.build();
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(LOCATION_NOTIFICATION_ID, notification);
        } catch (TimeoutException ex) {
            ex.printStackTrace();
        } catch (ExecutionException ex) {
            ex.printStackTrace();
        }
    }

    private Notification buildMultipleOfferNotification(final OfferList offerList,
            final Location location) {
        // Joins offer UUIDs with commas, e.g. three offers give a,b,c; the length check keeps a
        // comma from leading the string.
        StringBuilder uuids = new StringBuilder();
        for (Offer offer : offerList.getOffers()) {
            if (uuids.length() != 0) {
                uuids.append(',');
            }
            uuids.append(offer.getOfferUUID());
        }
        String offerUuids = uuids.toString();
        pushHelper.getAnalyticsHelper().trackActionWithLocationOfferReceived(
                new NotificationContent(formatLocation(location), offerUuids, false), consumer);
        // Unlike formatLocation, String.valueOf keeps the shortest form, so latitude 51.5 is 51.5
        // here but 51.500000 in the analytics content.
        StringBuilder locationString = new StringBuilder(String.valueOf(location.getLatitude()));
        locationString.append(",");
        locationString.append(location.getLongitude());
        locationOfferListNotificationBuilder.setData(offerList, offerUuids,
                locationString.toString());
        return locationOfferListNotificationBuilder.build();
    }

    private void buildOffersNotification(final OfferList offerList, final Location location) {
        // The caller skips a count of 0, so the else branch handles two or more offers.
        if (offerList.getCurrentCount() == 1) {
            // For single offers, we download the full offer and pass it to the notification
            buildSingleOfferNotification(offerList, location);
        } else {
            Notification notification = buildMultipleOfferNotification(offerList, location);
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(LOCATION_NOTIFICATION_ID, notification);
        }
    }

    private synchronized void scanCompleted() {
        listener.onLocationScanCompleted();
    }

    /**
     * Idempotent through scanTerminated; nulling googleApiClient after disconnecting means the
     * next startLocationScan builds a fresh client. removeLocation is false on the connection
     * paths, where no updates exist.
     */
    private synchronized void terminateScan(final boolean removeLocation) {
        if (!scanTerminated) {
            scanTerminated = true;
            if (removeLocation && googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            locationHandler.removeCallbacks(locationRunnable);
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.unregisterConnectionFailedListener(this);
            if (googleApiClient.isConnected()) {
                googleApiClient.disconnect();
            }
            googleApiClient = null;
        }
    }

    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        // Asks for exactly one fix, at most once a second, and lets the request expire after the
        // same duration as the handler timeout.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setNumUpdates(1);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setExpirationDuration(BuildConfig.LOCATION_SCAN_DURATION);
        return locationRequest;
    }

    /**
     * Holds the instance lock across the blocking network call, so startLocationScan and
     * terminateScan wait until it returns.
     */
    final synchronized void requestLocationOffersFromServer(final Location location) {
        simpleNetworkContentHelper.setMobileApiAccessToken(serviceState.mobileApiAccessToken);
        simpleNetworkContentHelper.setConfig(new Config(serviceState.configuration.domain));
        // Query parameters are appended to this relative path, e.g. latitude 51.5 and longitude
        // -0.12 give ?latitude=51.5&longitude=-0.12&notification_device_id= followed by the device
        // id.
        String urlString = "/mobile-api/v3/offers/location_notifications.json";
        try {
            Uri.Builder builder = Uri.parse(urlString).buildUpon();
            // Append latitude and longitude as query parameters
            builder.appendQueryParameter("latitude", Double.toString(location.getLatitude()))
                    .appendQueryParameter("longitude", Double.toString(location.getLongitude()))
                    .appendQueryParameter(
                            "notification_device_id",
                            Settings.Secure.getString(context.getContentResolver(),
                                    Settings.Secure.ANDROID_ID));
            // If the user is logged in, append the access token
            if (consumer != null && consumer.isLoggedIn()) {
                builder.appendQueryParameter("mobile_api_access_token",
                        consumer.getMobileApiAccessToken());
            }
            Uri uri = builder.build();
            String url = uri.toString();
            OfferList offerList = (OfferList) simpleNetworkContentHelper.getContent(url, parser);
            // An empty result posts no notification but still reaches scanCompleted.
            if (offerList.getCurrentCount() != 0) {
                buildOffersNotification(offerList, location);
            }
        } catch (TimeoutException ex) {
            ex.printStackTrace();
        } catch (ExecutionException ex) {
            ex.printStackTrace();
        } finally {
            // Runs after success, after the caught exceptions and after any unchecked exception,
            // so the listener hears back once a location was received.
            scanCompleted();
        }
    }

    public synchronized void startLocationScan() {
        // Resetting the flag lets the same scanner run again after an earlier scan finished.
        scanTerminated = false;
        googleApiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        // Armed before connect so a client that never connects still ends the scan.
        locationHandler.postDelayed(connectionRunnable, BuildConfig.LOCATION_SCAN_DURATION);
        googleApiClient.connect();
    }

}

/*
 * Tests the location half of the scanning cycle with Bluetooth off, so location is the only
 * source. The setup marks the location preference as initialised, turns Bluetooth off and enables
 * the GPS provider. scanAt then starts the service through MainActivity, simulates a fix and waits
 * for the location notification. The Config installs the DevicePlayServices shadows for the Play
 * services location calls. One test checks that a fix with several offers nearby opens the offer
 * list. The other checks that a fix with one offer opens that offer with the fix attached, and
 * that the next alarm uses the Bluetooth-off interval.
 */
package com.solvilix.bespoke.android.service.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.solvilix.bespoke.android.AppTest;
import com.solvilix.bespoke.android.BuildConfig;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.location.DevicePlayServices;
import com.solvilix.bespoke.android.service.beacon.BeaconDevice;
import com.solvilix.bespoke.android.ui.activity.LocationOffersActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Location offers: with location tracking allowed, the scanning service's cycle takes a fix, asks
 * the server for the offers there and notifies them; the notification opens them.
 */
@Config(shadows = {DevicePlayServices.ShadowBuilder.class, DevicePlayServices.ShadowFusedLocationApi.class})
public class LocationScanTest extends AppTest {

    // Id the service posts location notifications under, separate from the beacon notification's
    // id.
    private static final int LOCATION_NOTIFICATION_ID = 999;

    private BeaconDevice device;

    @Before
    public void device() {
        device = new BeaconDevice();
        SharedPreferencesHelper preferences = new SharedPreferencesHelper(device.app);
        preferences.setWelcomeAlreadySeen(true);
        // Set to true here, where the beacon tests set it to false; this is what lets the cycle
        // take a location fix.
        preferences.setLocationTrackingPreferenceInitialised(true);
        // With Bluetooth off there are no beacons to scan, which also selects the longer interval
        // checked in the second test.
        device.setBluetoothOn(false);
        LocationManager locationManager = (LocationManager) device.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * The app starts the scanning; the device then gets a fix there.
     */
    private void scanAt(double latitude, double longitude) {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(device.deliverStarts() > 0);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager locationManager = (LocationManager) device.app.getSystemService(Context.LOCATION_SERVICE);
        // The fix is simulated only after the starts are delivered, so the service is already
        // listening; idling the main looper then runs the callbacks it queued.
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> device.notification(LOCATION_NOTIFICATION_ID) != null);
    }

    @Test
    public void locationScanNotifiesTheOffersAroundAndOpensThem() {
        // A fix where the server has several offers, as the asserts on the offers screen show.
        scanAt(51.5136, -0.131);

        Notification notification = device.notification(LOCATION_NOTIFICATION_ID);
        assertEquals("New offers near you", shadowOf(notification).getContentTitle());
        Intent open = BeaconDevice.tap(notification);
        assertEquals(LocationOffersActivity.class.getName(), open.getComponent().getClassName());

        LocationOffersActivity offers = Robolectric.buildActivity(LocationOffersActivity.class, open).setup().get();
        View screen = offers.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("Three-course dinner for two")
                && texts(screen).contains("Free coffee with any pastry"));
        // An offer that exists elsewhere must not be listed for this fix.
        assertTrue(!texts(screen).contains("Spa day with treatment"));
    }

    @Test
    public void oneOfferAroundOpensTheOfferAndBluetoothOffSpacesTheScans() {
        // Manchester: the spa alone.
        scanAt(53.4813, -2.2455);
        Notification notification = device.notification(LOCATION_NOTIFICATION_ID);
        assertEquals("Serenity Spa", shadowOf(notification).getContentTitle());
        Intent open = BeaconDevice.tap(notification);
        assertEquals(ShowOfferActivity.class.getName(), open.getComponent().getClassName());
        // The extra is latitude and longitude, each with six decimals and joined by a comma:
        // 53.4813 becomes 53.481300 and -2.2455 becomes -2.245500.
        assertEquals("53.481300,-2.245500", open.getStringExtra("EXTRA_FROM_LOCATION_NOTIFICATION"));

        // No beacons to scan with Bluetooth off: the next cycle comes after the longer interval.
        waitFor(() -> device.alarms().peekNextScheduledAlarm() != null);
        // Trigger time and now both use the elapsed-realtime clock, so the difference is the
        // remaining delay; it must be above the normal inter-scan interval and at most the
        // Bluetooth-off one.
        long delay = device.alarms().peekNextScheduledAlarm().getTriggerAtMs() - SystemClock.elapsedRealtime();
        assertTrue(delay > BuildConfig.BEACON_INTER_SCAN_DURATION
                && delay <= BuildConfig.BEACON_BLUETOOTH_OFF_INTER_SCAN_DURATION);
    }
}

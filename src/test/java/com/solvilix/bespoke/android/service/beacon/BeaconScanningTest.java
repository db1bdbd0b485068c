/*
 * Runs beacon-only scanning against a simulated device. MainActivity starts the service,
 * BeaconDevice advertises iBeacon records to the running scan, and the tests observe the result
 * only through the posted notification and the next scheduled alarm. One test covers a beacon tied
 * to several offers, whose notification opens the offer list. The other covers a beacon with a
 * single offer, whose notification opens that offer, and then runs four more alarm-driven cycles
 * to check that a repeat sighting is held back.
 */
package com.solvilix.bespoke.android.service.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvilix.bespoke.android.AppTest;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.activity.BeaconOffersActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


/**
 * Beacon scanning switched on by the app, a beacon seen by the Bluetooth LE scan turned into the
 * server's offers and notified, and the notification opening them.
 */
public class BeaconScanningTest extends AppTest {

    /**
     * Id the service posts beacon notifications under; the tests look it up in the notification
     * manager.
     */
    private static final int BEACON_NOTIFICATION_ID = 998;
    /**
     * Expected sound: a resource URI under the app's package with this id, which the first test
     * also checks is of raw type.
     */
    private static final Uri BEACON_SOUND = Uri.parse("android.resource://com.solvilix.bespoke.android/2131165184");

    private BeaconDevice device;

    @Before
    public void device() {
        device = new BeaconDevice();
        SharedPreferencesHelper preferences = new SharedPreferencesHelper(device.app);
        // Preferences are written before any activity or service start, so the service reads them
        // on its first cycle.
        preferences.setWelcomeAlreadySeen(true);
        // The location question was answered No: the beacons alone are scanned.
        preferences.setLocationTrackingPreferenceInitialised(false);
    }

    /**
     * A cycle has ended once it has set the alarm for the next.
     */
    private void waitForCycleEnd() {
        // Checking the alarm works as a cycle-end test because it holds only once the service has
        // scheduled the next scan.
        waitFor(() -> device.alarms().peekNextScheduledAlarm() != null);
    }

    @Test
    public void beaconOfSeveralOffersIsNotifiedAndOpensThem() {
        device.setBluetoothOn(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // At least one start must reach the service, or no scan is running and the advertisement
        // has no callbacks to reach.
        assertTrue(device.deliverStarts() > 0);

        // Major 1, minor 1 is the beacon the asserts below treat as carrying several offers.
        device.advertise(1, 1);
        device.endScan();
        waitFor(() -> device.notification(BEACON_NOTIFICATION_ID) != null);

        Notification notification = device.notification(BEACON_NOTIFICATION_ID);
        assertEquals("Get your hands on great Bistro Lumière offers", shadowOf(notification).getContentTitle());
        assertEquals(BEACON_SOUND, notification.sound);
        assertEquals("raw", device.app.getResources().getResourceTypeName(2131165184));
        Intent open = BeaconDevice.tap(notification);
        assertEquals(BeaconOffersActivity.class.getName(), open.getComponent().getClassName());

        BeaconOffersActivity offers = Robolectric.buildActivity(BeaconOffersActivity.class, open).setup().get();
        View screen = offers.getWindow().getDecorView();
        // The offers load after the screen is set up, so the test waits for both titles, then
        // checks that an offer not tied to this beacon is absent.
        waitFor(() -> texts(screen).contains("Three-course dinner for two")
                && texts(screen).contains("Free coffee with any pastry"));
        assertTrue(!texts(screen).contains("Free cinema ticket"));
    }

    @Test
    public void beaconSeenAgainWithinItsQuietTimeIsNotNotifiedAgain() throws Exception {
        device.setBluetoothOn(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        device.deliverStarts();
        device.advertise(1, 2);
        device.endScan();
        waitFor(() -> device.notification(BEACON_NOTIFICATION_ID) != null);
        waitForCycleEnd();

        // One offer: its own notification, opening the offer.
        Notification notification = device.notification(BEACON_NOTIFICATION_ID);
        assertEquals(BEACON_SOUND, notification.sound);
        Intent open = BeaconDevice.tap(notification);
        assertEquals(ShowOfferActivity.class.getName(), open.getComponent().getClassName());
        device.notifications().cancelAll();

        // Out of range for three scans, then back within the quiet hour: not notified again.
        for (int i = 0; i < 3; i++) {
            // Each of these three cycles fires the alarm and lets a scan pass with no
            // advertisement, so the beacon is out of range for them.
            device.fireAlarm();
            device.endScan();
            waitForCycleEnd();
        }
        // The fourth cycle sees the same beacon again, still inside its quiet time.
        device.fireAlarm();
        device.advertise(1, 2);
        device.endScan();
        waitForCycleEnd();
        // Waiting for the cycle to end before checking gives the service its full chance to
        // notify, so the null shows it chose not to.
        assertNull(device.notification(BEACON_NOTIFICATION_ID));
    }
}

/*
 * Gives the scanning service one known beacon through a full cycle, then opens the debug screen
 * and checks its text and list buttons against that beacon. The setup matches a first sighting:
 * preferences skip the welcome, Bluetooth is on, MainActivity starts the service, and one beacon
 * advertises through a scan. The test waits for both the beacon notification and the next alarm
 * before it opens the screen. Release and Forget are checked by waiting on button visibility and
 * the screen's count, and a further alarm-driven cycle shows the forgotten beacon is notified
 * again.
 */
package com.solvilix.bespoke.android.service.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.solvilix.bespoke.android.AppTest;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.activity.BeaconDebugActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The beacon debug screen shows the scanning service's state, and its Release and Forget act on
 * the service's known beacons.
 */
public class BeaconDebugTest extends AppTest {

    @Test
    public void debugScreenShowsKnownBeaconAndReleasesAndForgetsIt() throws Exception {
        // The device is created first because its constructor answers binds with the service's
        // binder, so the debug activity binds to this same service instance.
        BeaconDevice device = new BeaconDevice();
        SharedPreferencesHelper preferences = new SharedPreferencesHelper(device.app);
        preferences.setWelcomeAlreadySeen(true);
        preferences.setLocationTrackingPreferenceInitialised(false);
        device.setBluetoothOn(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        device.deliverStarts();
        device.advertise(1, 2);
        device.endScan();
        // Waiting for the alarm as well makes sure the cycle has finished before the screen reads
        // the service's state.
        waitFor(() -> device.notification(998) != null);
        waitFor(() -> device.alarms().peekNextScheduledAlarm() != null);
        // Clearing the notifications means the final wait can only pass on a notification from the
        // later sighting.
        device.notifications().cancelAll();

        BeaconDebugActivity debug = Robolectric.buildActivity(BeaconDebugActivity.class).setup().get();
        View screen = debug.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("Known beacons: 1 beacons"));
        String shown = texts(screen);
        assertTrue(shown, shown.contains(BeaconDevice.UUID));
        assertTrue(shown, shown.contains("In range"));
        // Each assert passes the whole screen text as its message, so a failure shows what was
        // rendered.
        assertTrue(shown, shown.contains("10000"));

        // Release: the beacon's quiet time ends, so its release button goes.
        ListView list = (ListView) debug.findViewById(R.id.beacon_list_view);
        View release = list.findViewById(R.id.button_release);
        assertEquals(View.VISIBLE, release.getVisibility());
        release.performClick();
        // The button is looked up again on each poll because the list can rebuild its rows when
        // the service's state changes.
        waitFor(() -> list.findViewById(R.id.button_release).getVisibility() == View.GONE);

        // Forget: the service no longer knows it, and its next sighting is an entry again.
        list.findViewById(R.id.button_forget).performClick();
        waitFor(() -> texts(screen).contains("Known beacons: 0 beacons"));
        // Forgetting does not start a scan by itself; firing the scheduled alarm starts the next
        // cycle, in which the beacon is seen again.
        device.fireAlarm();
        device.advertise(1, 2);
        device.endScan();
        waitFor(() -> device.notification(998) != null);
    }
}

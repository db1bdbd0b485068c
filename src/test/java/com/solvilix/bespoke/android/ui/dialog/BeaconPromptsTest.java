/*
 * Checks the first-start location question and the Bluetooth prompt in MainActivity, both of which
 * turn beacon scanning on. BeaconDevice controls the Bluetooth adapter and counts scan starts
 * through deliverStarts, and SharedPreferencesHelper sets and reads the prompts' pacing state.
 * Before each test the welcome is marked as seen, Bluetooth is off, the BLE feature is reported
 * present, and the static count of showing dialogs is reset to 0. The tests open MainActivity,
 * press a button in a dialog found by its fragment tag, then check preferences, Urban Airship's
 * location manager and the scan count.
 */
package com.solvilix.bespoke.android.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.solvilix.bespoke.android.AppTest;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconDevice;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.urbanairship.UAirship;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The location question at the first start and the prompt to turn Bluetooth on, both of which
 * switch beacon scanning on.
 */
public class BeaconPromptsTest extends AppTest {

    /**
     * Fragment tag of the Bluetooth prompt; it is looked up both to press its buttons and to prove
     * it is absent.
     */
    private static final String BLUETOOTH_DIALOG_TAG = "BeaconEnableBluetoothDialog";

    private BeaconDevice device;
    private SharedPreferencesHelper preferences;

    /**
     * The dialogs counted as showing are counted per process: those an earlier test left on its
     * screens are not on this one.
     */
    @Before
    public void noDialogsShowing() throws ReflectiveOperationException {
        // The field is private and static, so it is set through reflection, with null as the
        // target; without this, dialogs counted by an earlier test in the same process would carry
        // over.
        Field showing = BaseDialogFragment.class.getDeclaredField("dialogsShowing");
        showing.setAccessible(true);
        showing.setInt(null, 0);
    }

    @Before
    public void device() {
        device = new BeaconDevice();
        preferences = new SharedPreferencesHelper(device.app);
        // Every test starts from this device: welcome already seen, Bluetooth off and Bluetooth LE
        // present.
        preferences.setWelcomeAlreadySeen(true);
        device.setBluetoothOn(false);
        shadowOf(device.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    /**
     * The controller from the last open(), kept so the next open can pause and stop it the way
     * leaving the app would.
     */
    private ActivityController<MainActivity> opened;

    /**
     * The user opens the app, having left it before if it was open.
     */
    private MainActivity open() {
        if (opened != null) {
            opened.pause().stop();
        }
        // setup runs create, start and resume; the idle lets the launch checks posted to the main
        // looper decide on the prompts.
        opened = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return opened.get();
    }

    private static void press(MainActivity main, String tag, int button) {
        // If no fragment has the tag, the dialog lookup throws NullPointerException and the test
        // fails there.
        DialogFragment fragment = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        Dialog dialog = fragment.getDialog();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allowingLocationTurnsLocationUpdatesAndScanningOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This count is not asserted; the check is on the count after the answer.
        device.deliverStarts();
        // android.R.id.button1 is the dialog's positive button and button2 its negative one.
        press(main, UALocationPromptDialog.class.getSimpleName(), android.R.id.button1);

        assertTrue(preferences.isLocationTrackingEnabled());
        assertTrue(UAirship.shared().getLocationManager().isLocationUpdatesEnabled());
        assertTrue(device.deliverStarts() > 0);

        // Answered once: not asked again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag(UALocationPromptDialog.class.getSimpleName()));
    }

    @Test
    public void denyingLocationKeepsLocationUpdatesAndScanningOff() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device.deliverStarts();
        press(main, UALocationPromptDialog.class.getSimpleName(), android.R.id.button2);

        assertFalse(preferences.isLocationTrackingEnabled());
        // Denying still records that the question was answered, with tracking off.
        assertTrue(preferences.isLocationTrackingPreferenceInitialised());
        assertFalse(UAirship.shared().getLocationManager().isLocationUpdatesEnabled());
        assertEquals(0, device.deliverStarts());
    }

    @Test
    public void bluetoothPromptAfterAMonthAndSixOpeningsTurnsBluetoothAndScanningOn() {
        // The prompt's month began 32 days ago and five openings have been counted, so the opening
        // below is the sixth.
        preferences.setLocationTrackingPreferenceInitialised(false);
        preferences.setLongPref(SharedPreferencesHelper.TIMEOUT_FOR_BLUETOOTH_DIALOG,
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(32));
        preferences.setIntPref(SharedPreferencesHelper.OPENED_APP_COUNT_FOR_BEACON, 5);

        // The sixth opening.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No scan starts while Bluetooth is off and the prompt is unanswered.
        assertEquals(0, device.deliverStarts());
        press(main, BLUETOOTH_DIALOG_TAG, android.R.id.button1);

        assertTrue(device.adapter.isEnabled());
        assertTrue(device.deliverStarts() > 0);
        // Saying yes turns the adapter on, starts scanning and sets the opening count back to 0.
        assertEquals(0, preferences.getIntPref(SharedPreferencesHelper.OPENED_APP_COUNT_FOR_BEACON, 0));
    }

    @Test
    public void bluetoothPromptWaitsForAMonthAndForOpenings() {
        preferences.setLocationTrackingPreferenceInitialised(false);

        // The first opening starts the month.
        MainActivity first = open();
        assertNull(first.getSupportFragmentManager().findFragmentByTag(BLUETOOTH_DIALOG_TAG));
        // The first opening stores its own time as the start of the month: less than a minute ago.
        long monthFrom = preferences.getLongPref(SharedPreferencesHelper.TIMEOUT_FOR_BLUETOOTH_DIALOG, 0);
        assertTrue(monthFrom > System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(1));

        // A month on, but opened too few times.
        preferences.setLongPref(SharedPreferencesHelper.TIMEOUT_FOR_BLUETOOTH_DIALOG,
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(32));
        // Only three openings are counted, so even a month on the prompt stays away.
        preferences.setIntPref(SharedPreferencesHelper.OPENED_APP_COUNT_FOR_BEACON, 3);
        MainActivity second = open();
        assertNull(second.getSupportFragmentManager().findFragmentByTag(BLUETOOTH_DIALOG_TAG));

        // With Bluetooth on the pacing starts again.
        device.setBluetoothOn(true);
        open();
        assertFalse(preferences.getIntPref(SharedPreferencesHelper.OPENED_APP_COUNT_FOR_BEACON, 0) > 0);
        // Once Bluetooth is on, the count is no longer positive and the month's start is gone, so
        // reading it yields the default of -1.
        assertEquals(-1L, preferences.getLongPref(SharedPreferencesHelper.TIMEOUT_FOR_BLUETOOTH_DIALOG, -1L));
    }
}

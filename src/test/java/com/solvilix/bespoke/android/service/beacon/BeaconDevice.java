package com.solvilix.bespoke.android.service.beacon;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.List;

/**
 * The device side of beacon scanning, for tests: Android's binding and starting of
 * BeaconScanningService, the alarm, and beacons advertising to Robolectric's Bluetooth LE scanner.
 */
public class BeaconDevice {

    /**
     * The proximity UUID the seed's beacon offers use.
     */
    public static final String UUID = "60141d19-0dcd-f3ab-4157-ac341c0131b1";

    public final Application app = RuntimeEnvironment.getApplication();
    public final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public final ServiceController<BeaconScanningService> service;
    private int startId;

    /**
     * Creates the service as Android would on the first bind, and answers binds with its binder.
     */
    public BeaconDevice() {
        service = Robolectric.buildService(BeaconScanningService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BeaconScanningService.class), service.get().onBind(null));
    }

    public void setBluetoothOn(boolean on) {
        shadowOf(adapter).setEnabled(on);
        shadowOf(adapter).setState(on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
    }

    /**
     * Runs the main looper, then hands every start of the service to it, as Android does.
     * Returns how many starts there were.
     */
    public int deliverStarts() {
        int count = 0;
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (BeaconScanningService.class.getName().equals(started.getComponent().getClassName())) {
                service.get().onStartCommand(started, 0, ++startId);
                count++;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return count;
    }

    /**
     * The beacons (of the seed's UUID, with these majors and minors) advertise to the running scan.
     */
    public void advertise(int... majorMinor) {
        java.util.Collection<ScanCallback> callbacks = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks();
        for (int i = 0; i < majorMinor.length; i += 2) {
            ScanRecord record = ScanRecord.parseFromBytes(record(majorMinor[i], majorMinor[i + 1]));
            ScanResult result = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:5" + i / 2), record, -60, 0L);
            for (ScanCallback callback : callbacks) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /**
     * Lets the scan's time pass.
     */
    public void endScan() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(com.solvilix.bespoke.android.BuildConfig.BEACON_SCAN_DURATION));
    }

    public ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * The next scan's alarm goes off: its broadcast reaches the alarm receiver, which starts the
     * service.
     */
    public void fireAlarm() throws PendingIntent.CanceledException {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        if (alarm == null) {
            throw new AssertionError("no alarm set");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                Math.max(0, alarm.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime())));
        alarm.operation.send();
        deliverStarts();
    }

    public NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Notification notification(int id) {
        return shadowOf(notifications()).getNotification(id);
    }

    /**
     * The last activity intent a notification's tap would start.
     */
    public static Intent tap(Notification notification) {
        List<Intent> intents = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? null : java.util.Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
        return intents.get(intents.size() - 1);
    }

    /**
     * An iBeacon advertisement: the preamble, the UUID, major, minor and the 1 m power.
     */
    static byte[] record(int major, int minor) {
        byte[] bytes = new byte[30];
        byte[] preamble = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(preamble, 0, bytes, 0, preamble.length);
        String hex = UUID.replace("-", "");
        for (int i = 0; i < 16; i++) {
            bytes[9 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        bytes[25] = (byte) (major >> 8);
        bytes[26] = (byte) major;
        bytes[27] = (byte) (minor >> 8);
        bytes[28] = (byte) minor;
        bytes[29] = (byte) 0xC5;
        return bytes;
    }
}

/*
 * Runs timed Bluetooth LE scans for beacons and reports which beacons came into or went out of
 * range, measured against the tracked set held in a BeaconServiceState. startBeaconScan resets the
 * per-scan maps and starts either the LeScanner wrapper (API 21 and up) or the adapter's legacy
 * scan with this object as the callback (API 18 to 20); both callbacks add each beacon record to
 * detectedBeacons. After the configured scan duration, a posted task stops the scan, merges the
 * detections into state.knownBeacons, ages the beacons that were not heard, and passes the
 * filtered entries and the exits to the Listener. Below API 18 nothing is scanned and the listener
 * is never called.
 */
package com.solvilix.bespoke.android.service.beacon;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Beacon;
import com.solvilix.bespoke.android.data.model.BeaconFilter;
import com.solvilix.bespoke.android.data.model.BeaconMap;
import com.solvilix.bespoke.android.data.model.BeaconServiceState;
import com.solvilix.bespoke.android.data.model.BluetoothLEScanRecord;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("NewApi")
public class BeaconScanner extends Injectable implements BluetoothAdapter.LeScanCallback {

    private static final String TAG = BeaconScanner.class.getSimpleName();
    private static final boolean LOG_OUTPUT = false;

    protected Context context;
    private BluetoothAdapter bluetoothAdapter;
    protected Listener listener;
    /**
     * Filters applied to entry beacons before they are reported. While this list is empty, every
     * entry beacon passes through.
     */
    private ArrayList<BeaconFilter> beaconFilters;
    private LeScanner leScanner;
    /**
     * Beacons heard during the current scan, each keyed by itself, so a beacon equal to one
     * already stored is kept only once. Each startBeaconScan call recreates this map.
     */
    private BeaconMap detectedBeacons;
    /**
     * Beacons heard this scan that were not yet in state.knownBeacons. Just before the listener
     * call, this map is replaced by its filtered copy.
     */
    private BeaconMap entryBeacons;
    /**
     * Known beacons whose remaining scan count reached zero during this scan and that were not
     * already OUT_OF_RANGE.
     */
    private BeaconMap exitBeacons;

    @Inject protected DateTimeHelper dateTimeHelper;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public interface Listener {
        void onScanUpdate(BeaconMap entry, BeaconMap exit, Object parameter);
    }

    /**
     * The LeScanner helper exists only on API 21 and later. On older versions leScanner stays
     * null, and every use of it sits behind the same version check.
     */
    public BeaconScanner(Context context, Listener listener, BeaconServiceState state) {
        super(context);
        this.context = context;
        this.listener = listener;
        beaconFilters = new ArrayList<BeaconFilter>(0);
        if (Build.VERSION.SDK_INT >= 21) {
            leScanner = new LeScanner();
        }
    }

    public boolean isBluetoothEnabled() {
        boolean enabled;
        if (Build.VERSION.SDK_INT >= 21) {
            enabled = leScanner.isBluetoothEnabled();
        } else {
            // On the legacy path this also caches the default adapter in bluetoothAdapter, which
            // finishScanAndProcessResults later uses to stop the scan.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            enabled = (bluetoothAdapter != null && bluetoothAdapter.isEnabled());
        }
        return enabled;
    }

    public void startBeaconScan(final BeaconServiceState state, final Object parameter) {
        if (Build.VERSION.SDK_INT >= 18) {
            // Fresh maps for each scan mean the entry and exit results describe only this scan;
            // state.knownBeacons is what carries memory from one scan to the next.
            detectedBeacons = new BeaconMap();
            entryBeacons = new BeaconMap();
            exitBeacons = new BeaconMap();

            startOSDependentScan(state, parameter);
        }
    }

    private void startOSDependentScan(final BeaconServiceState state, final Object parameter) {
        boolean started = false;
        if (Build.VERSION.SDK_INT >= 21) {
            started = leScanner.startScanning();
        } else if (isBluetoothEnabled()) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            started = bluetoothAdapter.startLeScan(this);
        }
        // When the scan could not start, no stop task is posted, so the scan is never finished and
        // the listener gets no update for this call.
        if (started) {
            // The stop task is posted to the calling thread's looper and runs after
            // state.configuration.scanDuration milliseconds, with the same state and parameter
            // captured for processing.
            Handler handler = new Handler(Looper.myLooper());
            Runnable stopSearchingAfterDuration = new Runnable() {
                public void run() {
                    finishScanAndProcessResults(state, parameter);
                }
            };
            handler.postDelayed(stopSearchingAfterDuration, state.configuration.scanDuration);
        }
    }

    private void finishScanAndProcessResults(final BeaconServiceState state, final Object parameter) {
        if (Build.VERSION.SDK_INT >= 18) {
            if (Build.VERSION.SDK_INT >= 21) {
                leScanner.stopScanning();
            } else {
                // The legacy stop is tried only while Bluetooth is still on. Any exception from
                // stopLeScan is logged, and processing continues with whatever was detected.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    try {
                        bluetoothAdapter.stopLeScan(this);
                    } catch (Exception ex) {
                        Log.e(TAG, "finishScanAndProcessResults Exception:" + ex.getMessage());
                    }
                }
            }

            // Merging runs before aging, so by the time beacons are aged, every beacon heard this
            // scan already carries the full scan count and the IN_RANGE state.
            updateCacheAndIdentifyNewBeacons(state);
            forgetStaleBeacons(state);

            if (listener != null) {
                // entryBeacons is replaced by its filtered version only when a listener is set;
                // exitBeacons is always reported unfiltered.
                entryBeacons = filteredBeacons();
                listener.onScanUpdate(entryBeacons, exitBeacons, parameter);
            }
        }
    }

    private void updateCacheAndIdentifyNewBeacons(BeaconServiceState state) {
        if (detectedBeacons.size() != 0) {
            BeaconMap knownBeacons = state.knownBeacons;

            Iterator<Beacon> iterator = detectedBeacons.values().iterator();
            while (iterator.hasNext()) {
                Beacon detectedBeacon = iterator.next();
                // The lookup uses the detected beacon as the key, so a match depends on Beacon
                // equality rather than object identity. A match keeps the stored object and its
                // suppression flag, refreshes only its count and state, and is not reported as an
                // entry. An unmatched beacon becomes a new, unsuppressed known beacon with the
                // full count.
                Beacon matchingBeacon = knownBeacons.get(detectedBeacon);
                if (matchingBeacon != null) {
                    matchingBeacon.setScansToLive(state.configuration.scansToLive);
                    matchingBeacon.setState(Beacon.State.IN_RANGE);
                } else {
                    entryBeacons.put(detectedBeacon, detectedBeacon);
                    detectedBeacon.setState(Beacon.State.IN_RANGE);
                    detectedBeacon.setScansToLive(state.configuration.scansToLive);
                    detectedBeacon.setSuppressed(false);
                    knownBeacons.put(detectedBeacon, detectedBeacon);
                }
            }
        }
    }

    /**
     * Ages every known beacon by one scan unless it was heard this scan. Example with scansToLive
     * 3: a beacon heard now holds 3 and stays IN_RANGE. Missed once, it drops to 2 and becomes
     * FADING. After two more misses it reaches 0, goes into exitBeacons, is set OUT_OF_RANGE and,
     * unless suppressed, is dropped from knownBeacons.
     */
    private void forgetStaleBeacons(BeaconServiceState state) {
        Iterator<Beacon> iterator = state.knownBeacons.values().iterator();
        while (iterator.hasNext()) {
            Beacon knownBeacon = iterator.next();
            // Clamped at zero, so a suppressed beacon held at zero never goes negative and keeps
            // matching the zero check below.
            int liveScansRemaining = Math.max(0, knownBeacon.getScansToLive() - 1);
            // Suppression is lifted before the zero check, so a beacon whose suppression has ended
            // is removed on the same pass once its count is zero.
            checkAndUpdateSuppressedStatus(knownBeacon);
            if (!detectedBeacons.containsKey(knownBeacon)) {
                knownBeacon.setScansToLive(liveScansRemaining);
            }

            if (knownBeacon.getScansToLive() == 0) {
                // This state check means a suppressed beacon held at zero appears in exitBeacons
                // only on the scan where it first ran out, not on every later scan.
                if (knownBeacon.getState() != Beacon.State.OUT_OF_RANGE) {
                    exitBeacons.put(knownBeacon, knownBeacon);
                    knownBeacon.setState(Beacon.State.OUT_OF_RANGE);
                }
                if (!knownBeacon.isSuppressed()) {
                    state.knownBeacons.remove(knownBeacon);
                }
            } else if (knownBeacon.getScansToLive() < state.configuration.scansToLive) {
                knownBeacon.setState(Beacon.State.FADING);
            }
        }
    }

    /**
     * Clears suppression only once the helper's current time is strictly past the beacon's
     * suppression end date. Beacons that are not suppressed are left untouched.
     */
    private void checkAndUpdateSuppressedStatus(Beacon beacon) {
        if (beacon.isSuppressed() && dateTimeHelper.currentTimeMillis() > beacon.getSuppressionEndDate()) {
            beacon.setSuppressed(false);
        }
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        BluetoothLEScanRecord record = new BluetoothLEScanRecord(scanRecord);
        if (record.isBeaconRecord()) {
            Beacon wrappedDevice = new Beacon(bluetoothDevice.getAddress(), record, rssi);
            if (!detectedBeacons.containsKey(wrappedDevice)) {
                detectedBeacons.put(wrappedDevice, wrappedDevice);
            }
        }
    }

    /**
     * When filters exist, a beacon is kept if at least one filter does not block it; the break
     * stops after the first such filter, so each beacon is added once. With no filters, the same
     * entryBeacons map is returned, not a copy.
     */
    private BeaconMap filteredBeacons() {
        BeaconMap beacons;
        if (beaconFilters.size() == 0) {
            beacons = entryBeacons;
        } else {
            beacons = new BeaconMap();
            for (Beacon beacon : entryBeacons.values()) {
                for (BeaconFilter filter : beaconFilters) {
                    if (!filter.isBlocked(beacon)) {
                        beacons.put(beacon, beacon);
                        break;
                    }
                }
            }
        }
        return beacons;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Wraps the API 21 BluetoothLeScanner so the outer class can start and stop scans through one
     * shared callback. The same scanCallback instance is passed to stopScan so that the running
     * scan is the one stopped.
     */
    @TargetApi(21)
    private class LeScanner {
        private ScanSettings scanSettings;
        private List<ScanFilter> scanFilters = new ArrayList<ScanFilter>();

        private LeScanner() {
            ScanSettings.Builder builder = new ScanSettings.Builder();
            // low-latency scan mode
            builder.setScanMode(2);
            scanSettings = builder.build();
        }

        /**
         * Treats Bluetooth as usable only when an adapter exists, is in STATE_ON and returns a
         * non-null LE scanner.
         */
        private boolean isBluetoothEnabled() {
            boolean enabled = false;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                if (adapter.getState() == BluetoothAdapter.STATE_ON) {
                    BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
                    enabled = (scanner != null);
                }
            }
            return enabled;
        }

        private void stopScanning() {
            if (isBluetoothEnabled()) {
                try {
                    // The scanner is fetched again from the default adapter rather than stored.
                    // Exceptions from stopScan are logged and otherwise ignored.
                    BluetoothLeScanner stopScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
                    stopScanner.stopScan(scanCallback);
                } catch (Exception ex) {
                    Log.e(TAG, "stopScanning Exception:" + ex.getMessage());
                }
            }
        }

        private boolean startScanning() {
            boolean started = false;
            if (isBluetoothEnabled()) {
                BluetoothLeScanner startScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
                // A null scanner here makes the method return false, so startOSDependentScan posts
                // no stop task.
                started = (startScanner != null);
                if (started) {
                    // An empty filter list passes every advertisement to the callback; beacons are
                    // picked out in onScanResult.
                    startScanner.startScan(scanFilters, scanSettings, scanCallback);
                }
            }
            return started;
        }

        private ScanCallback scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                // Same handling as onLeScan: non-beacon records are dropped, and only the first
                // sighting of each beacon is kept.
                BluetoothLEScanRecord record = new BluetoothLEScanRecord(result.getScanRecord().getBytes());
                if (record.isBeaconRecord()) {
                    Beacon wrappedDevice = new Beacon(result.getDevice().getAddress(), record, result.getRssi());
                    if (!detectedBeacons.containsKey(wrappedDevice)) {
                        detectedBeacons.put(wrappedDevice, wrappedDevice);
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                // A failed scan is only logged. The stop task was already posted, so the listener
                // still gets results built from whatever was detected, possibly nothing.
                Log.e(TAG, "onScanFailed(" + errorCode + ")");
            }
        };
    }
}

package com.solvilix.bespoke.android.utility.helper;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Device capability checks.
 */
public final class AndroidHelper {

    private AndroidHelper() {
    }

    /**
     * False when the device has no Bluetooth adapter, when it is switched off, or when the state
     * cannot be read.
     */
    public static boolean isBluetoothEnabled(Context context) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * True when the device declares Bluetooth or Bluetooth LE hardware.
     */
    public static boolean isBluetoothHardwarePresent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
                || packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}

/*
 * Uses stored preferences and the Bluetooth state to restart or stop beacon scanning through
 * BeaconServiceManager, and asks the user to turn Bluetooth on when the device has it but it is
 * off.
 */
package com.solvilix.bespoke.android.service.beacon;

import android.app.Activity;
import android.content.Context;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController;
import com.solvilix.bespoke.android.utility.helper.AndroidHelper;

import javax.inject.Inject;

public class EnableBeaconScanningManager {

    private Context context;
    private BeaconServiceManager beaconServiceManager;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Inject
    public EnableBeaconScanningManager(Context context, BeaconServiceManager beaconServiceManager, SharedPreferencesHelper sharedPreferencesHelper) {
        this.context = context;
        this.beaconServiceManager = beaconServiceManager;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    public void initializeBeaconScanning() {
        boolean areNotificationsEnabled = sharedPreferencesHelper.areNotificationsEnabled();
        boolean isBluetoothEnabled = AndroidHelper.isBluetoothEnabled(context);
        // Scanning is only changed when Bluetooth is on or location tracking is enabled; with both
        // off, the current scanning state is left as it is.
        if (isBluetoothEnabled || sharedPreferencesHelper.isLocationTrackingEnabled()) {
            if (isBluetoothEnabled) {
                // With Bluetooth on, the stored state used by the turn-on-Bluetooth prompt is
                // cleared.
                sharedPreferencesHelper.removePref("timeout_for_bluetooth_dialog");
                sharedPreferencesHelper.removePref("opened_app_count_for_beacon");
            }

            if (areNotificationsEnabled) {
                // Stop, configure and start act as a restart with a newly built configuration;
                // each call goes out separately through sendCommand, in this order.
                beaconServiceManager.stopScanning();
                beaconServiceManager.configureService();
                beaconServiceManager.startScanning();
            } else {
                beaconServiceManager.stopScanning();
            }
        }

        if (!isBluetoothEnabled && AndroidHelper.isBluetoothHardwarePresent(context)) {
            promptToEnableBluetooth();
        }
    }

    protected void promptToEnableBluetooth() {
        // The dialog needs an Activity; with any other context, such as the application context,
        // no prompt is shown.
        if (context instanceof Activity) {
            TurnOnBluetoothDialogController turnOnBluetoothDialogController = new TurnOnBluetoothDialogController((Activity)context);
            turnOnBluetoothDialogController.showDialogIfNeeded();
        }
    }
}

/*
 * Alert dialog that asks the user to turn on Bluetooth. Choosing the positive button first
 * notifies the optional event listener, then enables the default Bluetooth adapter if it is off
 * and starts beacon scanning through the injected manager. The cancel button and cancelling the
 * dialog any other way both report onNegativeButtonPressed. Because of this, a listener cannot
 * tell an explicit cancel from a dismissal by back press or an outside touch. Every listener call
 * is skipped when no listener has been set.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Bundle;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;

import javax.inject.Inject;

public class TurnOnBluetoothDialog extends BaseDialogFragment {

    private BluetoothDialogEventListener bluetoothDialogEventListener;

    /**
     * This field is used only after the positive button is pressed, so it has to be injected
     * before the dialog is shown.
     */
    @Inject
    protected EnableBeaconScanningManager enableBeaconScanningManager;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static TurnOnBluetoothDialog newInstance() {
        TurnOnBluetoothDialog fragment = new TurnOnBluetoothDialog();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getString(R.string.enable_bluetooth_dialog_title);
        String message = getString(R.string.enable_bluetooth_dialog_message);

        // The builder uses getActivity() as its context, so the fragment must be attached when
        // onCreateDialog runs.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.turn_on, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The listener is notified before Bluetooth is turned on, so it runs
                        // before enable() or beacon scanning start.
                        if (bluetoothDialogEventListener != null) {
                            bluetoothDialogEventListener.onPositiveButtonPressed();
                        }

                        turnOnBluetooth();
                    }
                })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (bluetoothDialogEventListener != null) {
                                    bluetoothDialogEventListener.onNegativeButtonPressed();
                                }
                            }
                        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        if (bluetoothDialogEventListener != null) {
                            bluetoothDialogEventListener.onNegativeButtonPressed();
                        }
                    }
                });

        return alertBuilder.create();
    }

    /**
     * Turns on Bluetooth. Also calls initializeBeaconScanning to turn beacon scanning on.
     */
    private void turnOnBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // enable() is called only when the adapter reports that it is off, so an adapter that is
        // already on is left as it is.
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }

        // Beacon scanning is initialized whether or not Bluetooth was already on.
        enableBeaconScanningManager.initializeBeaconScanning();
    }

    public void setBluetoothDialogEventListener(BluetoothDialogEventListener bluetoothDialogEventListener) {
        this.bluetoothDialogEventListener = bluetoothDialogEventListener;
    }

    public interface BluetoothDialogEventListener {
        void onPositiveButtonPressed();

        void onNegativeButtonPressed();
    }
}

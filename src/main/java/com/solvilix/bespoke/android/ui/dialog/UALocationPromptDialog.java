package com.solvilix.bespoke.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;

import javax.inject.Inject;

/**
 * Asks once whether offers may be based on the user's location. Either answer marks the
 * preference as initialised, so the question is not asked again; Yes also starts beacon scanning.
 */
public class UALocationPromptDialog extends BaseDialogFragment {

    @Inject
    protected EnableBeaconScanningManager enableBeaconScanningManager;

    public UALocationPromptDialog() {
    }

    public static UALocationPromptDialog newInstance() {
        return new UALocationPromptDialog();
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.location_prompt_title)
                .setMessage(R.string.location_prompt_message)
                .setPositiveButton(R.string.location_prompt_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setLocationTracking(true);
                    }
                })
                .setNegativeButton(R.string.location_prompt_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setLocationTracking(false);
                    }
                });
        // The question must be answered with a button, so it is asked again on the next launch
        // if it is never answered.
        setCancelable(false);
        return alertBuilder.create();
    }

    private void setLocationTracking(boolean enabled) {
        new SharedPreferencesHelper(getActivity()).setLocationTrackingPreferenceInitialised(enabled);
        if (enabled) {
            enableBeaconScanningManager.initializeBeaconScanning();
        }
    }
}

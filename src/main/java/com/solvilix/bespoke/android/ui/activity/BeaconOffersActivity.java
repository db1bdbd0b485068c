/*
 * Shows the main screen for the offers tied to one beacon. It reads a beacon parameter from saved
 * state or from the launching intent, builds a BeaconOffersCollection titled with the
 * ibeacon_offers string, and displays it. The parameter is written back into saved state so that a
 * recreated activity shows the same collection.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.os.Bundle;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.BeaconOffersCollection;

public class BeaconOffersActivity extends MainActivity {

    private String beaconParameter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pullArgumentsFromBundle(savedInstanceState);

        BeaconOffersCollection beaconOffersCollection = new BeaconOffersCollection(getString(R.string.ibeacon_offers), beaconParameter);
        displayCollection(beaconOffersCollection);

    }

    private void pullArgumentsFromBundle(Bundle savedInstanceState) {
        // Saved state takes priority, so after recreation the value stored by onSaveInstanceState
        // is used rather than the intent extra. On first launch the intent extras supply it, and a
        // missing key yields null.
        Bundle arguments = savedInstanceState;
        if (arguments == null) {
            arguments = getIntent().getExtras();
        }
        beaconParameter = arguments.getString("EXTRA_BEACON_PARAMETER");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the intent extra, so pullArgumentsFromBundle reads both sources the
        // same way.
        outState.putString("EXTRA_BEACON_PARAMETER", beaconParameter);
    }

}

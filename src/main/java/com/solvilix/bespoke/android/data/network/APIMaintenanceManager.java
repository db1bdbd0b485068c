/*
 * Launches DialogDisplayActivity from the injected Context when handleMaintenance is called.
 */
package com.solvilix.bespoke.android.data.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.ui.activity.DialogDisplayActivity;

import javax.inject.Inject;

public class APIMaintenanceManager {

    private Context context;

    @Inject
    public APIMaintenanceManager(Context context) {
        this.context = context;
    }

    public void handleMaintenance() {
        // Only an Activity context is used to start the screen; with any other context the call
        // does nothing.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, DialogDisplayActivity.class);
            context.startActivity(intent);
        }
    }


}

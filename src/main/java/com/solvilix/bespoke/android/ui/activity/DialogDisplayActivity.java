package com.solvilix.bespoke.android.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.solvilix.bespoke.android.R;

/**
 * Tells the user that the shop's server is down for maintenance, from wherever a request met the
 * maintenance answer (see APIMaintenanceManager). The screen is only the alert: closing the alert
 * closes the screen and returns to where the user was.
 */
public class DialogDisplayActivity extends AppCompatActivity {

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.api_maintenance_title)
                .setMessage(R.string.api_maintenance_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * The dialog goes with the activity, so it never outlives its window.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}

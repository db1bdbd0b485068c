/*
 * Decides, on each showDialogIfNeeded call, whether to show the turn-on-Bluetooth dialog. It reads
 * a stored start timestamp and an app-open count, and it also keeps a shown count. While the
 * conditions fail, the timestamp is written back, so the first call fixes the start of the waiting
 * period. Showing the dialog removes the timestamp and the open count, which restarts both. The
 * dialog's button callbacks arrive here but do nothing.
 */
package com.solvilix.bespoke.android.ui.controller;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.dialog.TurnOnBluetoothDialog;

import java.util.Date;

import javax.inject.Inject;

/**
 * Class that takes care of the main beacon logic.
 * It shows the turn on bluetooth dialog once enough days have passed and the app has been opened enough times.
 */
public class TurnOnBluetoothDialogController extends Injectable implements TurnOnBluetoothDialog.BluetoothDialogEventListener {

    private static final String TAG = TurnOnBluetoothDialogController.class.getSimpleName();

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, which still fits in an int.
     */
    private static final int MILLISECONDS_PER_DAY = 1000 * 60 * 60 * 24;
    private static final int DAYS_TO_SUPPRESS_DIALOG = 30;
    private static final int OPENED_COUNT_REQUIRED = 5;
    private static final int MILLISECONDS_PER_MINUTE_QA = 1000 * 60;
    @SuppressWarnings("unused")
    private static final int MINUTE_TO_SUPPRESS_DIALOG_QA = 5;

    @Inject
    FragmentManager fragmentManager;
    @Inject
    SharedPreferencesHelper sharedPreferencesHelper;
    @Inject
    AnalyticsHelper analyticsHelper;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Inject
    public TurnOnBluetoothDialogController(Activity activity) {
        super(activity);
    }

    /**
     * Show the turn on bluetooth dialog if needed.
     */
    public void showDialogIfNeeded() {
        // When no timestamp is stored, the current time is the default. The first call therefore
        // sees zero elapsed days and falls to the else branch, which saves that time as the start.
        long millisecondsTimeoutForDialog = sharedPreferencesHelper.getLongPref("timeout_for_bluetooth_dialog", new Date().getTime());
        Date rightNow = new Date();
        // Integer division counts whole elapsed days, and the test is strictly greater than 30, so
        // at least 31 full days are needed. For example, 30 days and 23 hours gives 30, which
        // fails.
        boolean hasBeen30Days = (rightNow.getTime() - millisecondsTimeoutForDialog) / MILLISECONDS_PER_DAY > DAYS_TO_SUPPRESS_DIALOG;
        // Strictly greater than 5, so at least six recorded opens are needed; a missing count
        // reads as 0.
        boolean appOpenedEnoughTimes = sharedPreferencesHelper.getIntPref("opened_app_count_for_beacon", 0) > OPENED_COUNT_REQUIRED;
        if (hasBeen30Days && appOpenedEnoughTimes) {
            showDialog();
        } else {
            sharedPreferencesHelper.setLongPref("timeout_for_bluetooth_dialog", millisecondsTimeoutForDialog);
        }
    }

    /**
     * Show the turn on bluetooth dialog.
     */
    private void showDialog() {
        TurnOnBluetoothDialog enableDialog = TurnOnBluetoothDialog.newInstance();
        // The new instance is built before this check, but it is shown, and the stored state
        // reset, only when no Bluetooth dialog is already showing. Otherwise nothing is written
        // and a later call checks again.
        if (!TurnOnBluetoothDialog.isADialogShowing()) {
            enableDialog.setBluetoothDialogEventListener(this);
            enableDialog.show(fragmentManager, "BeaconEnableBluetoothDialog");

            // Removing both keys restarts the cycle: the next showDialogIfNeeded call stores a
            // fresh start time, and the open count reads from its 0 default.
            sharedPreferencesHelper.removePref("timeout_for_bluetooth_dialog");
            sharedPreferencesHelper.removePref("opened_app_count_for_beacon");
            sendDialogShownCountAnalytics();
        }
    }

    /**
     * Increment the stored count of times the dialog has been shown.
     */
    private void sendDialogShownCountAnalytics() {
        // The count is kept only in preferences. A missing value defaults to 1, so after the first
        // showing the stored value is 2.
        int dialogShownCount = sharedPreferencesHelper.getIntPref("shown_count_for_bluetooth_dialog", 1);
        sharedPreferencesHelper.setIntPref("shown_count_for_bluetooth_dialog", dialogShownCount + 1);
    }

    @Override
    public void onPositiveButtonPressed() {
    }

    @Override
    public void onNegativeButtonPressed() {
    }
}

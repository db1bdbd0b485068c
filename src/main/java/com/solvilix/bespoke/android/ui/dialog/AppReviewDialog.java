/*
 * Shows the app review prompt as a three-button AlertDialog and records the user's answer in
 * shared preferences. The positive button opens the store through PlayStoreHelper, and the
 * negative button stores a flag that the user has responded. The neutral button and cancelling
 * both clear the two stored usage-day values. The preferences and store helpers are filled through
 * inject, so injection must happen before any button is pressed.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;

import javax.inject.Inject;

public class AppReviewDialog extends BaseDialogFragment {

    @Inject
    protected PlayStoreHelper playStoreHelper;
    @Inject
    public SharedPreferencesHelper sharedPreferencesHelper;

    @Inject
    AnalyticsHelper analyticsHelper;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * The arguments are an empty bundle; no values are passed in.
     */
    public static AppReviewDialog newInstance() {
        AppReviewDialog appRatingPrompt = new AppReviewDialog();

        Bundle bundle = new Bundle();
        appRatingPrompt.setArguments(bundle);

        return appRatingPrompt;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_review_title)
                .setPositiveButton(R.string.app_review_positive_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only opens the store; no preference is written for this choice.
                        playStoreHelper.takeToPlayStore();
                    }
                })
                .setNegativeButton(R.string.app_review_negative_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        neverShowAgain();
                    }
                })
                .setNeutralButton(R.string.app_review_not_now_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showAgainLater();
                    }
                })
                .setMessage(R.string.app_review_message);

        return alertBuilder.create();
    }

    /**
     * Cancelling, for example with Back or a touch outside the dialog, comes through here and is
     * handled the same as "not now".
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        showAgainLater();
    }

    private void showAgainLater() {
        // Both usage-day keys are removed together, so they read as unset afterwards.
        sharedPreferencesHelper.removePref("days_app_has_been_used");
        sharedPreferencesHelper.removePref("last_day_app_was_used");
    }

    private void neverShowAgain() {
        // Only sets the responded flag; the usage-day values are left as they are.
        sharedPreferencesHelper.setBooleanPref("user_has_responded_to_review", true);
    }
}

/*
 * Shows an app-upgrade prompt in one of three modes, chosen by a Type ordinal and a version that
 * newInstance stores in the fragment arguments. onCreate reads both values back before
 * onCreateDialog picks the matching builder. The dead-end mode shows only text, the forced mode
 * offers a store button, and the optional mode adds skip and not-now buttons; skip records the
 * version in shared preferences. Cancelling a dead-end or forced dialog replaces the current task
 * with UpgradeMessageActivity and passes it the same type ordinal.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.activity.UpgradeMessageActivity;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;

import javax.inject.Inject;

public class AppUpgradeDialog extends BaseDialogFragment {

    /**
     * Constants travel as ordinals through both the fragment arguments and the activity intent, so
     * reordering them changes what every stored value means.
     */
    public enum Type {
        DEAD_END,
        FORCED_UPGRADE,
        UPGRADE
    }

    /**
     * Serves both as the fragment argument key and as the intent extra key read by the upgrade
     * message screen.
     */
    public static final String TYPE_KEY = "type_key";
    public static final String VERSION_KEY = "version_key";

    @Inject
    SharedPreferencesHelper sharedPreferencesHelper;
    @Inject
    AnalyticsHelper         analyticsHelper;
    @Inject
    PlayStoreHelper         playStoreHelper;

    /**
     * Both fields stay unset until onCreate calls getArgs, so nothing that reads them may run
     * before then.
     */
    private Type type;
    private int  version;

    @Override
    public void inject(InjectionComponent component) {
        component.inject(this);
    }

    public AppUpgradeDialog() {
    }

    /**
     * type must be non-null because its ordinal is taken here; for example FORCED_UPGRADE is
     * stored as 1 and rebuilt as FORCED_UPGRADE in getArgs.
     */
    public static AppUpgradeDialog newInstance(Type type, int version) {
        AppUpgradeDialog fragment = new AppUpgradeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type.ordinal());
        bundle.putInt(VERSION_KEY, version);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    private void getArgs() {
        // A missing key reads as 0 and so maps to DEAD_END, while an ordinal outside the constants
        // throws ArrayIndexOutOfBoundsException.
        type = Type.values()[getArguments().getInt(TYPE_KEY)];
        version = getArguments().getInt(VERSION_KEY);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

        // UPGRADE, and any constant added later without its own case, falls through to the
        // optional dialog.
        switch (type) {
            case DEAD_END:
                dialog = createDeadEndDialog();
                break;
            case FORCED_UPGRADE:
                dialog = createForcedDialog();
                break;
            default:
                dialog = createUpgradeDialog();
                break;
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the optional upgrade dialog just closes it; the blocking types
        // hand over to the upgrade message screen.

        if (type != Type.UPGRADE) {
            startUpgradeMessageActivity(type);
        }
    }

    /**
     * Without buttons, this dialog can only close by being cancelled, which onCancel turns into
     * the upgrade message screen.
     */
    private Dialog createDeadEndDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_upgrade_title)
                .setMessage(R.string.app_dead_end_message);

        return alertBuilder.create();
    }

    private void startUpgradeMessageActivity(Type type) {
        Intent intent = new Intent(getActivity(), UpgradeMessageActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; together they drop the existing
        // activities so back cannot return to the app behind the prompt.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(TYPE_KEY, type.ordinal());
        startActivity(intent);
    }

    private Dialog createForcedDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_upgrade_title)
                .setPositiveButton(R.string.app_upgrade_take_me_to_the_store,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A button click dismisses rather than cancels, so onCancel does
                                // not run and the dialog simply closes after opening the store.
                                playStoreHelper.takeToPlayStore();
                            }
                        }).setMessage(R.string.app_forced_upgrade_message);
        return alertBuilder.create();
    }

    private Dialog createUpgradeDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_upgrade_title)
                .setPositiveButton(R.string.app_upgrade_upgrade_button,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                playStoreHelper.takeToPlayStore();
                            }
                        }).setNegativeButton(R.string.app_upgrade_skip_button,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stores this dialog's version so the choice to skip it is
                                // remembered.
                                skipVersion();
                            }
                        }).setNeutralButton(R.string.app_upgrade_not_now_button,
                        new DialogInterface.OnClickListener() {

                            // Empty on purpose: the button still closes the dialog, but nothing is
                            // recorded, so the prompt can appear again.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setMessage(R.string.app_upgrade_message);

        return alertBuilder.create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Overwrites any previously skipped version with this dialog's version under the fixed
     * preference key.
     */
    public void skipVersion() {
        sharedPreferencesHelper.setIntPref("upgrade_skipped_version", version);
    }

    public Type getType() {
        return type;
    }
}

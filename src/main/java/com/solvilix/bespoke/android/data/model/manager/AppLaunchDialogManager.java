package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.AppConfig;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.ui.dialog.AppReviewDialog;
import com.solvilix.bespoke.android.ui.dialog.AppUpgradeDialog;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

/**
 * Decides on each app launch whether to prompt for an upgrade or a review. It counts the days the
 * app is used, loads the app config from the server and hands at most one dialog to the listener,
 * in this order: a retired build (dead end or forced upgrade), a newer version, then a review
 * after enough days of use.
 */
public class AppLaunchDialogManager {

    private static final String TAG = AppLaunchDialogManager.class.getSimpleName();
    /**
     * The optional upgrade prompt comes back at most once a day until the user skips the version.
     */
    private static final long UPGRADE_PROMPT_INTERVAL_MILLIS = 24L * 60 * 60 * 1000;
    private static final int DAYS_OF_USE_BEFORE_REVIEW = 5;

    public interface Listener {
        /**
         * Called on the main thread. The listener shows the dialog if it still can.
         */
        void showAppLaunchDialog(DialogFragment dialog);
    }

    private final Config config;
    private final NetworkContentHelper networkContentHelper;
    private final AppConfig.Parser parser;
    private final DateTimeHelper dateTimeHelper;
    private final SharedPreferencesHelper sharedPreferencesHelper;
    private Listener listener;

    @Inject
    public AppLaunchDialogManager(Config config, NetworkContentHelper networkContentHelper, AppConfig.Parser parser,
                                  DateTimeHelper dateTimeHelper, SharedPreferencesHelper sharedPreferencesHelper) {
        this.config = config;
        this.networkContentHelper = networkContentHelper;
        this.parser = parser;
        this.dateTimeHelper = dateTimeHelper;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Call from the main thread when the app comes to the foreground. The config is loaded in the
     * background; without it only the review prompt can be chosen.
     */
    public void applicationLaunched(Context context) {
        recordDayOfUse();
        final int buildNumber = getBuildNumber(context);
        new AsyncTask<Void, Void, AppConfig>() {
            @Override
            protected AppConfig doInBackground(Void... params) {
                return loadAppConfig();
            }

            @Override
            protected void onPostExecute(AppConfig appConfig) {
                DialogFragment dialog = chooseDialog(applyDebugVersions(appConfig), buildNumber);
                if (dialog != null && listener != null) {
                    listener.showAppLaunchDialog(dialog);
                }
            }
        }.execute();
    }

    /**
     * Counts each calendar day once, however often the app is opened that day. The last day is
     * kept as its full-date text.
     */
    private void recordDayOfUse() {
        String today = dateTimeHelper.formatFullDate(dateTimeHelper.getCurrentDate());
        if (!today.equals(sharedPreferencesHelper.getStringPref(SharedPreferencesHelper.LAST_DAY_APP_WAS_USED))) {
            int days = sharedPreferencesHelper.getIntPref(SharedPreferencesHelper.DAYS_APP_HAS_BEEN_USED, 0);
            sharedPreferencesHelper.setIntPref(SharedPreferencesHelper.DAYS_APP_HAS_BEEN_USED, days + 1);
            sharedPreferencesHelper.setStringPref(SharedPreferencesHelper.LAST_DAY_APP_WAS_USED, today);
        }
    }

    private int getBuildNumber(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private AppConfig loadAppConfig() {
        try {
            return (AppConfig) networkContentHelper.getContent("/mobile-api/v3/config.json", parser);
        } catch (TimeoutException e) {
            Logcat.i(TAG, "App config request timed out");
        } catch (ExecutionException e) {
            Logcat.i(TAG, "App config request failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * With debug versions switched on, the values from the configuration replace the server's,
     * and 0 switches the check that uses a value off.
     */
    private AppConfig applyDebugVersions(AppConfig appConfig) {
        if (!config.isUseDebugVersions()) {
            return appConfig;
        }
        AppConfig debugConfig = new AppConfig();
        debugConfig.setMinimumSdkVersion(config.getMinSdk() > 0 ? config.getMinSdk() : null);
        debugConfig.setMinimumAppVersion(config.getMinApp() > 0 ? config.getMinApp() : null);
        debugConfig.setLatestAppVersion(config.getLatestApp() > 0 ? config.getLatestApp() : null);
        return debugConfig;
    }

    private DialogFragment chooseDialog(AppConfig appConfig, int buildNumber) {
        if (appConfig != null) {
            Integer latest = appConfig.getLatestAppVersion();
            int latestVersion = latest != null ? latest : 0;
            if (appConfig.isAppToBeRetired(buildNumber)) {
                // Retired builds always get the blocking prompt; without an upgrade the device
                // supports, there is nothing to go to.
                AppUpgradeDialog.Type type = appConfig.isPlatformTooOldForUpgrade()
                        ? AppUpgradeDialog.Type.DEAD_END : AppUpgradeDialog.Type.FORCED_UPGRADE;
                return AppUpgradeDialog.newInstance(type, latestVersion);
            }
            int skippedVersion = sharedPreferencesHelper.getIntPref(SharedPreferencesHelper.UPGRADE_SKIPPED_VERSION, 0);
            if (appConfig.isNewVersionAvailable(buildNumber, skippedVersion) && isUpgradePromptDue()) {
                sharedPreferencesHelper.setLongPref(SharedPreferencesHelper.UPGRADE_PROMPT_SHOWN_AT,
                        dateTimeHelper.currentTimeMillis());
                return AppUpgradeDialog.newInstance(AppUpgradeDialog.Type.UPGRADE, latestVersion);
            }
        }
        if (isReviewPromptDue()) {
            // The count starts again, so whatever the answer, the next prompt needs as many days.
            sharedPreferencesHelper.removePref(SharedPreferencesHelper.DAYS_APP_HAS_BEEN_USED);
            return AppReviewDialog.newInstance();
        }
        return null;
    }

    private boolean isUpgradePromptDue() {
        long shownAt = sharedPreferencesHelper.getLongPref(SharedPreferencesHelper.UPGRADE_PROMPT_SHOWN_AT, 0);
        return dateTimeHelper.currentTimeMillis() - shownAt >= UPGRADE_PROMPT_INTERVAL_MILLIS;
    }

    private boolean isReviewPromptDue() {
        return !sharedPreferencesHelper.getBooleanPref(SharedPreferencesHelper.USER_HAS_RESPONDED_TO_REVIEW)
                && sharedPreferencesHelper.getIntPref(SharedPreferencesHelper.DAYS_APP_HAS_BEEN_USED, 0)
                >= DAYS_OF_USE_BEFORE_REVIEW;
    }
}

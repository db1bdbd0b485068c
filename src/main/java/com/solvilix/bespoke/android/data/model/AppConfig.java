package com.solvilix.bespoke.android.data.model;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import javax.inject.Inject;

/**
 * Parsed from the app config JSON. Each version field may be null, and a null field turns off the
 * check that uses it.
 */
public class AppConfig extends SerializableModel {

    /**
     * Read by isNewVersionAvailable. For example, with latest 120, current build 110, retired
     * build 115 and an SDK that meets the minimum, an update is offered. If the retired build is
     * 120 or the current build is 120, no update is offered.
     */
    @SerializedName("android_latest_app_version")
    private Integer latestAppVersion;

    /**
     * Used by both version checks. When it is set above the device SDK, isNewVersionAvailable
     * returns false and isPlatformTooOldForUpgrade returns true.
     */
    @SerializedName("android_minimum_sdk_version")
    private Integer minimumSdkVersion;

    @SerializedName("android_minimum_app_version")
    private Integer minimumAppVersion;

    /**
     * Always reports non-blank, even when every field parsed as null.
     */
    @Override
    public boolean isBlank() {
        return false;
    }

    /**
     * @return true if there is a new version available, false otherwise. This takes into account the minimum SDK version for the update.
     */
    public boolean isNewVersionAvailable(int currentBuildNumber, int retiredUpgradeBuildNumber) {
        // If a latest app version has been set, check if we're on that or below, and if our SDK is still good
        return !(latestAppVersion == null ||
                latestAppVersion <= currentBuildNumber ||
                latestAppVersion <= retiredUpgradeBuildNumber) &&
                (minimumSdkVersion == null || Build.VERSION.SDK_INT >= minimumSdkVersion)
                ;
    }

    /**
     * Uses the set minimum app version to check whether this app is beyond supported and should be retired
     */
    public boolean isAppToBeRetired(int currentBuildNumber) {
        // The comparison is strict, so a build equal to the minimum is still supported. Build 99
        // against minimum 100 is retired; build 100 is not.
        return minimumAppVersion != null && currentBuildNumber < minimumAppVersion;
    }

    public boolean isPlatformTooOldForUpgrade() {
        //See if the minimumSdkVersion is set and exceeds the current devices OS SDK
        return minimumSdkVersion != null && Build.VERSION.SDK_INT < minimumSdkVersion;
    }

    public Integer getLatestAppVersion() {
        return latestAppVersion;
    }

    public void setLatestAppVersion(Integer latestAppVersion) {
        this.latestAppVersion = latestAppVersion;
    }

    public Integer getMinimumSdkVersion() {
        return minimumSdkVersion;
    }

    public void setMinimumSdkVersion(Integer minimumSdkVersion) {
        this.minimumSdkVersion = minimumSdkVersion;
    }

    public Integer getMinimumAppVersion() {
        return minimumAppVersion;
    }

    public void setMinimumAppVersion(Integer minimumAppVersion) {
        this.minimumAppVersion = minimumAppVersion;
    }

    public static class Parser extends ModelParser<AppConfig> {

        @Inject
        public Parser() {
        }

        @Override
        public AppConfig parse(String jsonString) {
            // Gson maps the JSON keys given by @SerializedName. Keys that are absent leave the
            // Integer fields null.
            Gson gson = new Gson();

            return GsonInstrumentation.fromJson(gson, jsonString, AppConfig.class);
        }
    }
}

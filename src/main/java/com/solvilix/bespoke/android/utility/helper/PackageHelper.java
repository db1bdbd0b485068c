/*
 * Maps the package name of a source app to fixed details about the app to return to.
 * getAppInfoForSource is a plain lookup that yields null for an unknown or null source.
 */
package com.solvilix.bespoke.android.utility.helper;

import java.util.HashMap;

import javax.inject.Inject;

public class PackageHelper {

    /**
     * Holds seven fixed entries. Two carry a package and a launch URI; the other five carry only a
     * display name, with a null package and URI.
     */
    private HashMap<String, PassBackAppInfo> packageMap = new HashMap<String, PassBackAppInfo>(8);

    @Inject
    public PackageHelper() {
        packageMap.put("com.barclays.android.barclaysmobilebanking", new PassBackAppInfo("com.barclays.android.barclaysmobilebanking", "launchbmb://", "Mobile Banking"));
        packageMap.put("com.barclays.bca", new PassBackAppInfo("com.barclays.bca", "launchbca://", "Solvilix"));
        packageMap.put("com.barclays.android.barclayshomeowner", new PassBackAppInfo(null, null, "Homeowner"));
        packageMap.put("com.barclays.ibank.mobile.android.ui", new PassBackAppInfo(null, null, "Mobile Banking"));
        packageMap.put("com.barclays.absa.ui", new PassBackAppInfo(null, null, "Mobile Banking"));
        packageMap.put("uk.co.barclays.praappstore", new PassBackAppInfo(null, null, "Premier Rewards"));
        packageMap.put("com.barclays.app.pingit", new PassBackAppInfo(null, null, "Pingit"));
    }

    public PassBackAppInfo getAppInfoForSource(String source) {

        PassBackAppInfo info = packageMap.get(source);
        return info;
    }

    /**
     * Each helper keeps one instance per source, so a hasAnalyticsBeenSent flag that a caller sets
     * stays set for later lookups of the same source on that helper.
     */
    public static class PassBackAppInfo {
        public String appPackage;
        public String launchUri;
        public String defaultAppName;
        public boolean hasAnalyticsBeenSent;

        public PassBackAppInfo(String appPackage, String launchUri, String defaultAppName) {
            this.appPackage = appPackage;
            this.launchUri = launchUri;
            this.defaultAppName = defaultAppName;
            this.hasAnalyticsBeenSent = false;
        }
    }
}

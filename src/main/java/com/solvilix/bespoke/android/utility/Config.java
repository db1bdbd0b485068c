package com.solvilix.bespoke.android.utility;

import com.solvilix.bespoke.android.BuildConfig;
import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.utility.helper.ConfigHelper;

/**
 * The server the app talks to and the debug overrides. The defaults come from the first entry of
 * BuildConfig.CONFIG_TABLE ("<|Name|apiDomain|shareDomain|>"); a configuration saved through the
 * custom config dialog replaces them in setNonProductionConfiguration. Not to be confused with
 * com.adobe.mobile.Config.
 */
public class Config {

    /**
     * Parts of a CONFIG_TABLE entry after splitting on single '|' characters.
     */
    private static final int NAME_PART = 1;
    private static final int DOMAIN_PART = 2;
    private static final int SHARE_DOMAIN_PART = 3;

    /**
     * An eighth of the memory the VM may use goes to the bitmap cache.
     */
    private static final int BITMAP_CACHE_FRACTION = 8;

    private String domain;

    private String shareDomain;

    private String configName;

    private boolean useDebugVersions;

    private int minSdk;

    private int minApp;

    private int latestApp;

    private boolean overrideAnimations;

    private String animation;

    /**
     * The build's default configuration.
     */
    public Config() {
        String[] parts = BuildConfig.CONFIG_TABLE[0].split("[|]{1,1}");
        configName = parts[NAME_PART];
        domain = parts[DOMAIN_PART];
        shareDomain = parts[SHARE_DOMAIN_PART];
    }

    /**
     * The default configuration with another API domain, as handed to a background service.
     */
    public Config(String domain) {
        this();
        this.domain = domain;
    }

    /**
     * Applies the configuration saved through the custom config dialog, if one was saved; with
     * none, the current values stay.
     */
    public void setNonProductionConfiguration(SharedPreferencesHelper sharedPreferencesHelper) {
        Config saved = new ConfigHelper(sharedPreferencesHelper).loadConfigFromPreferences();
        if (saved == null) {
            return;
        }

        configName = saved.getConfigName();
        domain = saved.getDomain();
        shareDomain = saved.getShareDomain();
        useDebugVersions = saved.isUseDebugVersions();
        minSdk = saved.getMinSdk();
        minApp = saved.getMinApp();
        latestApp = saved.getLatestApp();
        overrideAnimations = saved.isOverrideAnimations();
        animation = saved.getAnimation();
    }

    public static int getBitmapCacheSizeInKb() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024 / BITMAP_CACHE_FRACTION);
    }

    public static String getFacebookAppId() {
        return InjectableApplication.applicationContext.getString(R.string.facebook_app_id);
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getShareDomain() {
        return shareDomain;
    }

    public void setShareDomain(String shareDomain) {
        this.shareDomain = shareDomain;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public boolean isUseDebugVersions() {
        return useDebugVersions;
    }

    public void setUseDebugVersions(boolean useDebugVersions) {
        this.useDebugVersions = useDebugVersions;
    }

    public int getMinSdk() {
        return minSdk;
    }

    public void setMinSdk(int minSdk) {
        this.minSdk = minSdk;
    }

    public int getMinApp() {
        return minApp;
    }

    public void setMinApp(int minApp) {
        this.minApp = minApp;
    }

    public int getLatestApp() {
        return latestApp;
    }

    public void setLatestApp(int latestApp) {
        this.latestApp = latestApp;
    }

    public boolean isOverrideAnimations() {
        return overrideAnimations;
    }

    public void setOverrideAnimations(boolean overrideAnimations) {
        this.overrideAnimations = overrideAnimations;
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }
}

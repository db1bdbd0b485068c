/*
 * Stores a Config in SharedPreferences one field per key and rebuilds it from the same nine keys.
 * The saved name decides whether anything loads: a config saved with a null or empty name reads
 * back as null, even though its other fields were written. Fields whose key is missing on load
 * fall back to the values noted beside each read.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.text.TextUtils;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.utility.Config;

import javax.inject.Inject;

/**
 * Saves and loads the server configuration chosen in the custom config dialog. A configuration
 * counts as saved once it has a name.
 */
public class ConfigHelper {

    private SharedPreferencesHelper sharedPreferencesHelper;

    @Inject
    public ConfigHelper(SharedPreferencesHelper sharedPreferencesHelper) {
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    /**
     * Returns null when no configuration has been saved.
     */
    public Config loadConfigFromPreferences() {
        String configName = sharedPreferencesHelper.getStringPref(SharedPreferencesHelper.CONFIG_NAME_KEY);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing name key and an empty
        // saved name both end the load here.
        if (TextUtils.isEmpty(configName)) {
            return null;
        }

        Config config = new Config();
        config.setConfigName(configName);
        // The default passed is the new Config's own getter, so a missing domain keeps whatever
        // the Config constructor set; the share domain works the same way.
        config.setDomain(sharedPreferencesHelper.getStringPref(SharedPreferencesHelper.DOMAIN_KEY, config.getDomain()));
        config.setShareDomain(sharedPreferencesHelper.getStringPref(SharedPreferencesHelper.SHARE_DOMAIN_KEY,
                config.getShareDomain()));

        config.setUseDebugVersions(sharedPreferencesHelper.getBooleanPref(SharedPreferencesHelper.USE_DEBUG_VERSIONS_KEY));
        // A missing int key reads as 0 for the minimum SDK, the minimum app and the latest app.
        config.setMinSdk(sharedPreferencesHelper.getIntPref(SharedPreferencesHelper.MIN_SDK_KEY, 0));
        config.setMinApp(sharedPreferencesHelper.getIntPref(SharedPreferencesHelper.MIN_APP_KEY, 0));
        config.setLatestApp(sharedPreferencesHelper.getIntPref(SharedPreferencesHelper.LATEST_APP_KEY, 0));

        config.setOverrideAnimations(sharedPreferencesHelper.getBooleanPref(
                SharedPreferencesHelper.OVERRIDE_BASKET_ANIMATION_KEY));
        // Unlike the domains, a missing animation loads as null rather than the Config's own
        // value.
        config.setAnimation(sharedPreferencesHelper.getStringPref(SharedPreferencesHelper.BASKET_ANIMATION_KEY, null));

        return config;
    }

    /**
     * Writes each field under the key loadConfigFromPreferences reads it from, so a saved config
     * round-trips only if getConfigName() is non-empty.
     */
    public void saveConfigToPreferences(Config config) {
        sharedPreferencesHelper.setStringPref(SharedPreferencesHelper.CONFIG_NAME_KEY, config.getConfigName());
        sharedPreferencesHelper.setStringPref(SharedPreferencesHelper.DOMAIN_KEY, config.getDomain());
        sharedPreferencesHelper.setStringPref(SharedPreferencesHelper.SHARE_DOMAIN_KEY, config.getShareDomain());

        sharedPreferencesHelper.setBooleanPref(SharedPreferencesHelper.USE_DEBUG_VERSIONS_KEY, config.isUseDebugVersions());
        sharedPreferencesHelper.setIntPref(SharedPreferencesHelper.MIN_SDK_KEY, config.getMinSdk());
        sharedPreferencesHelper.setIntPref(SharedPreferencesHelper.MIN_APP_KEY, config.getMinApp());
        sharedPreferencesHelper.setIntPref(SharedPreferencesHelper.LATEST_APP_KEY, config.getLatestApp());

        sharedPreferencesHelper.setBooleanPref(SharedPreferencesHelper.OVERRIDE_BASKET_ANIMATION_KEY,
                config.isOverrideAnimations());
        sharedPreferencesHelper.setStringPref(SharedPreferencesHelper.BASKET_ANIMATION_KEY, config.getAnimation());
    }
}

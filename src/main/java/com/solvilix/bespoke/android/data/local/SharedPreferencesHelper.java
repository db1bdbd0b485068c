/*
 * Wraps the app's private preferences file with typed getters and setters, plus named helpers for
 * welcome, authentication, notification, push, location and device-token flags. Each setter opens
 * its own editor and calls apply, so the in-memory value changes at once while the disk write
 * happens in the background. Boolean reads default to false, so an unset flag reads the same as
 * one stored as false.
 */
package com.solvilix.bespoke.android.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class SharedPreferencesHelper {

  /**
   * Changing this name points the helper at a different preferences file that holds none of the
   * saved values.
   */
  public static final String BESPOKE_PREFERENCES_FILE_NAME = "bespoke_preferences";
  /**
   * The key strings are the names stored in the file; changing one leaves data saved under the old
   * name unread.
   */
  public static final String WELCOME_ALREADY_SEEN_PREFERENCE = "welcome_already_seen";

  public static final String OVERRIDE_BASKET_ANIMATION_KEY = "override_animation";
  public static final String BASKET_ANIMATION_KEY = "animation";

  public static final String APP_INITIAL_START = "app_initial_start";
  public static final String ACCESS_TOKEN_KEY = "access_token";

  public static final String USE_BEACON_SCANS_KEY = "use_beacon_scans";

  public static final String USE_DEBUG_VERSIONS_KEY = "use_debug_versions";
  public static final String MIN_SDK_KEY = "min_sdk_version";
  public static final String MIN_APP_KEY = "min_app_version";
  public static final String LATEST_APP_KEY = "latest_app_version";

  public static final String DOMAIN_KEY = "domain";
  public static final String CONFIG_NAME_KEY = "config_name";
  public static final String SHARE_DOMAIN_KEY = "shared_domain";

  public static final String LAST_DAY_APP_WAS_USED = "last_day_app_was_used";
  public static final String DAYS_APP_HAS_BEEN_USED = "days_app_has_been_used";

  public static final String USER_HAS_RESPONDED_TO_REVIEW = "user_has_responded_to_review";

  public static final String UPGRADE_SKIPPED_VERSION = "upgrade_skipped_version";
  public static final String UPGRADE_PROMPT_SHOWN_AT = "upgrade_prompt_shown_at";

  public static final String NOTIFICATIONS_ENABLED = "notifications_enabled";
  public static final String NOTIFICATIONS_PREFERENCE_INITIALISED = "notifications_initialised";
  public static final String LOCATION_TRACKING_ENABLED = "locations_enabled";
  public static final String LOCATION_TRACKING_PREFERENCE_INITIALISED = "location_initialised";
  public static final String DEVICE_TOKEN_INITIALISED = "device_token";

  public static final String PUSH_USER_REGISTERED_INITIALISED = "push_user_registered";
  public static final String PUSH_ENABLED = "push_enabled";

  public static final String SHOWN_COUNT_FOR_BLUETOOTH_DIALOG = "shown_count_for_bluetooth_dialog";
  public static final String TIMEOUT_FOR_BLUETOOTH_DIALOG = "timeout_for_bluetooth_dialog";

  public static final String OPENED_APP_COUNT_FOR_BEACON = "opened_app_count_for_beacon";

  /**
   * Opened once in the constructor; every read and write goes to this same file.
   */
  private SharedPreferences sharedPreferences;

  @Inject
  public SharedPreferencesHelper(Context context) {
    // MODE_PRIVATE limits the file to this app.
    sharedPreferences =
        context.getSharedPreferences(BESPOKE_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
  }

  //Boolean operations
  public boolean getBooleanPref(String key) {
    return sharedPreferences.getBoolean(key, false);
  }

  public void setBooleanPref(String key, boolean value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean(key, value);
    // apply queues the disk write and reports no failure to the caller.
    editor.apply();
  }

  //String operations
  public String getStringPref(String key, String defaultString) {
    return sharedPreferences.getString(key, defaultString);
  }

  public String getStringPref(String key) {
    // A key with no stored value returns the empty-string default here.
    return getStringPref(key, "");
  }

  //Int operations
  public int getIntPref(String key, int defaultNoValue) {
    // SharedPreferences throws ClassCastException when the key holds a value of another type.
    return sharedPreferences.getInt(key, defaultNoValue);
  }

  public void setIntPref(String key, int value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt(key, value);
    editor.apply();
  }

  public long getLongPref(String key, long defaultNoValue) {
    return sharedPreferences.getLong(key, defaultNoValue);
  }

  public void setLongPref(String key, long value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putLong(key, value);
    editor.apply();
  }

  public void setStringPref(String key, String value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(key, value);
    editor.apply();
  }

  /**
   * After removal, each getter returns its default for this key.
   */
  public void removePref(String key) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.remove(key);
    editor.apply();
  }

  //Welcome Screen Operations
  public boolean getWelcomeAlreadySeen() {
    return getBooleanPref(WELCOME_ALREADY_SEEN_PREFERENCE);
  }

  public void setWelcomeAlreadySeen(boolean welcomeAlreadySeen) {
    setBooleanPref(WELCOME_ALREADY_SEEN_PREFERENCE, welcomeAlreadySeen);
  }

  //Authentication operations
  public void clearAuthenticationPreferences() {
    SharedPreferences.Editor editor = sharedPreferences.edit();

    // Only the access token is removed; every other key, such as the push and notification flags,
    // is kept.
    if (sharedPreferences.contains(ACCESS_TOKEN_KEY)) {
      editor.remove(ACCESS_TOKEN_KEY);
    }

    editor.apply();
  }

  // Notification Preference Operations
  public boolean areNotificationsEnabled() {
    return getBooleanPref(NOTIFICATIONS_ENABLED);
  }

  /**
   * Also marks the preference as initialised, so isNotificationPreferenceInitialised returns true
   * after the first call with either state; the two keys are applied through separate editors.
   */
  public void setAreNotificationsEnabled(boolean state) {
    setBooleanPref(SharedPreferencesHelper.NOTIFICATIONS_ENABLED, state);
    setBooleanPref(SharedPreferencesHelper.NOTIFICATIONS_PREFERENCE_INITIALISED, true);
  }

  public boolean isNotificationPreferenceInitialised() {
    return getBooleanPref(NOTIFICATIONS_PREFERENCE_INITIALISED);
  }

  // Push Operations
  public boolean isPushEnabled() {
    return getBooleanPref(PUSH_ENABLED);
  }

  public void setPushEnabled(boolean state) {
    setBooleanPref(SharedPreferencesHelper.PUSH_ENABLED, state);
  }

  // Location Tracking Preference
  public boolean isLocationTrackingPreferenceInitialised() {
    return getBooleanPref(LOCATION_TRACKING_PREFERENCE_INITIALISED);
  }

  /**
   * The state goes to LOCATION_TRACKING_ENABLED, which isLocationTrackingEnabled reads, and the
   * initialised key is set to true for either state. Example: passing false leaves tracking
   * disabled but marked initialised.
   */
  public void setLocationTrackingPreferenceInitialised(boolean state) {
    setBooleanPref(SharedPreferencesHelper.LOCATION_TRACKING_ENABLED, state);
    setBooleanPref(SharedPreferencesHelper.LOCATION_TRACKING_PREFERENCE_INITIALISED, true);
  }

  // Location Tracking Feature
  public boolean isLocationTrackingEnabled() {
    return getBooleanPref(LOCATION_TRACKING_ENABLED);
  }

  // Device Tracking Preference
  public boolean isDeviceTrackingPreferenceInitialised() {
    return getBooleanPref(DEVICE_TOKEN_INITIALISED);
  }

  /**
   * Writes the DEVICE_TOKEN_INITIALISED key, whose stored name is device_token.
   */
  public void setDeviceTrackingPreferenceInitialised(boolean state) {
    setBooleanPref(SharedPreferencesHelper.DEVICE_TOKEN_INITIALISED, state);
  }

  // Register push preference
  public boolean isPushUserRegistrationInitialised() {
    return getBooleanPref(PUSH_USER_REGISTERED_INITIALISED);
  }

  public void setPushUserRegistrationInitialised(boolean state) {
    setBooleanPref(SharedPreferencesHelper.PUSH_USER_REGISTERED_INITIALISED, state);
  }
}

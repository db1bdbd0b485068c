/*
 * A Dagger provider for ConfigHelper. It holds a SharedPreferencesHelper provider and calls it
 * again on each get(), so each new helper receives whatever instance that provider hands out.
 */
package com.solvilix.bespoke.android.utility.helper;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ConfigHelper on each get() from the provided SharedPreferencesHelper.
 */
public final class ConfigHelper_Factory implements Factory<ConfigHelper> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public ConfigHelper_Factory(Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {  
    // The assert runs only with assertions enabled; otherwise a null provider surfaces at the
    // first get().
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public ConfigHelper get() {  
    return new ConfigHelper(sharedPreferencesHelperProvider.get());
  }

  public static Factory<ConfigHelper> create(Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {  
    return new ConfigHelper_Factory(sharedPreferencesHelperProvider);
  }
}

/*
 * Creates LocationHelper objects for Dagger by resolving a Context and a SharedPreferencesHelper
 * and passing them to SingletonModule.provideLocationHelper. The module and both providers are
 * fixed at construction; get reads them each time it runs and keeps no result of its own.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.location.LocationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonModule_ProvideLocationHelperFactory implements Factory<LocationHelper> {
  private final SingletonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public SingletonModule_ProvideLocationHelperFactory(
      SingletonModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    // With assertions disabled, a null argument is stored anyway and the first get throws a
    // NullPointerException when dereferencing it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public LocationHelper get() {
    // The Context is requested before the preferences helper, because Java evaluates arguments
    // left to right; a provider that fails stops the call before the module method runs.
    LocationHelper locationHelper =
        module.provideLocationHelper(contextProvider.get(), sharedPreferencesHelperProvider.get());
    if (locationHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return locationHelper;
  }

  public static Factory<LocationHelper> create(
      SingletonModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new SingletonModule_ProvideLocationHelperFactory(
        module, contextProvider, sharedPreferencesHelperProvider);
  }
}

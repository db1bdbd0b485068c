/*
 * Supplies BeaconServiceManager instances to Dagger by pulling a Context and a Config from their
 * providers and handing them to SingletonModule.provideBeaconServiceManager. It stores only the
 * module and the two providers, and get itself caches nothing, so each call runs the module method
 * again.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;

import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.utility.Config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonModule_ProvideBeaconServiceManagerFactory implements Factory<BeaconServiceManager> {
  private final SingletonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Config> configProvider;

  public SingletonModule_ProvideBeaconServiceManagerFactory(
      SingletonModule module,
      Provider<Context> contextProvider,
      Provider<Config> configProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is accepted
    // here and fails in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public BeaconServiceManager get() {
    BeaconServiceManager beaconServiceManager =
        module.provideBeaconServiceManager(contextProvider.get(), configProvider.get());
    // A null from the module method is rejected here instead of being injected, since the provider
    // method is not marked @Nullable.
    if (beaconServiceManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return beaconServiceManager;
  }

  public static Factory<BeaconServiceManager> create(
      SingletonModule module,
      Provider<Context> contextProvider,
      Provider<Config> configProvider) {
    return new SingletonModule_ProvideBeaconServiceManagerFactory(module, contextProvider, configProvider);
  }
}

/*
 * Assembles UrbanAirshipManager for Dagger from four dependencies: get resolves a Context, a
 * UAPushHelper, a UALocationHelper and an AnalyticsHelper from their providers, in that order, and
 * passes them to SingletonModule.provideUrbanAirshipManager. The factory caches nothing; each get
 * call runs the module method again, and since that method uses new, each call builds a new
 * manager.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.service.urbanairship.UrbanAirshipManager;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonModule_ProvideUrbanAirshipManagerFactory implements
    Factory<UrbanAirshipManager> {
  private final SingletonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UAPushHelper> pushHelperProvider;

  private final Provider<UALocationHelper> locationHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SingletonModule_ProvideUrbanAirshipManagerFactory(
      SingletonModule module,
      Provider<Context> contextProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<UALocationHelper> locationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Each assert only runs when assertions are enabled; otherwise a null provider is kept and get
    // throws a NullPointerException when it reaches that provider.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert pushHelperProvider != null;
    this.pushHelperProvider = pushHelperProvider;
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public UrbanAirshipManager get() {
    // A failure in any of the four providers propagates out of get before the manager is
    // constructed; the providers before it have already been called by then.
    UrbanAirshipManager urbanAirshipManager =
        module.provideUrbanAirshipManager(contextProvider.get(), pushHelperProvider.get(),
            locationHelperProvider.get(), analyticsHelperProvider.get());
    // Guards the non-@Nullable contract: a null manager is turned into a NullPointerException here
    // rather than being injected.
    if (urbanAirshipManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return urbanAirshipManager;
  }

  public static Factory<UrbanAirshipManager> create(
      SingletonModule module,
      Provider<Context> contextProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<UALocationHelper> locationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SingletonModule_ProvideUrbanAirshipManagerFactory(module, contextProvider,
        pushHelperProvider, locationHelperProvider, analyticsHelperProvider);
  }
}

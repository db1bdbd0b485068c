/*
 * Supplies BespokeLoginManager instances to Dagger. The factory holds one Provider for each
 * constructor dependency. On each get() call it asks every provider for a value and passes the
 * seven results to the constructor in a fixed order. The factory keeps no other state, so the
 * providers handed to create decide whether the login manager receives shared or freshly built
 * dependencies.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BespokeLoginManager_Factory implements Factory<BespokeLoginManager> {
  /**
   * Each field holds one Provider, matching one BespokeLoginManager constructor parameter.
   */
  private final Provider<Context> contextProvider;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<UAPushHelper> pushHelperProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<BeaconServiceManager> beaconServiceManagerProvider;
  private final Provider<Consumer> consumerProvider;

  public BespokeLoginManager_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BeaconServiceManager> beaconServiceManagerProvider,
      Provider<Consumer> consumerProvider) {
    // Assertions run only when the runtime enables them. Otherwise a null provider is stored here
    // and fails with a NullPointerException at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert pushHelperProvider != null;
    this.pushHelperProvider = pushHelperProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert beaconServiceManagerProvider != null;
    this.beaconServiceManagerProvider = beaconServiceManagerProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
  }

  @Override
  public BespokeLoginManager get() {
    // Every call builds a new BespokeLoginManager. The argument order must match the constructor's
    // parameter order, which Java checks only by type, so two swapped parameters of the same type
    // would compile silently.
    return new BespokeLoginManager(contextProvider.get(), networkRequestHelperProvider.get(), analyticsHelperProvider.get(), pushHelperProvider.get(), sharedPreferencesHelperProvider.get(), beaconServiceManagerProvider.get(), consumerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory without calling any of
   * them.
   */
  public static Factory<BespokeLoginManager> create(Provider<Context> contextProvider, Provider<NetworkRequestHelper> networkRequestHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<UAPushHelper> pushHelperProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<BeaconServiceManager> beaconServiceManagerProvider, Provider<Consumer> consumerProvider) {
    return new BespokeLoginManager_Factory(contextProvider, networkRequestHelperProvider, analyticsHelperProvider, pushHelperProvider, sharedPreferencesHelperProvider, beaconServiceManagerProvider, consumerProvider);
  }
}

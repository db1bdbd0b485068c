/*
 * Constructs a RedemptionUrlManager for Dagger from a NetworkRequestHelper taken from the held
 * provider on each get call; create wraps the provider in a new factory.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionUrlManager_Factory implements Factory<RedemptionUrlManager> {
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  public RedemptionUrlManager_Factory(Provider<NetworkRequestHelper> networkRequestHelperProvider) {
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
  }

  @Override
  public RedemptionUrlManager get() {
    // The new manager registers itself as the helper's listener inside its constructor, so
    // building it here already claims that helper.
    return new RedemptionUrlManager(networkRequestHelperProvider.get());
  }

  public static Factory<RedemptionUrlManager> create(
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {
    return new RedemptionUrlManager_Factory(networkRequestHelperProvider);
  }
}

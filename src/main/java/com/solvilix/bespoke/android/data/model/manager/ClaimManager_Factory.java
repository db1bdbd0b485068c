/*
 * Supplies ClaimManager instances by pulling a NetworkRequestHelper from its provider on every
 * get() call.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimManager_Factory implements Factory<ClaimManager> {
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  public ClaimManager_Factory(Provider<NetworkRequestHelper> networkRequestHelperProvider) { 
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
  }

  @Override
  public ClaimManager get() {
    // Each call returns a new ClaimManager, which registers itself as the listener of the helper
    // it receives.
    return new ClaimManager(networkRequestHelperProvider.get());
  }

  public static Factory<ClaimManager> create(Provider<NetworkRequestHelper> networkRequestHelperProvider) {
    return new ClaimManager_Factory(networkRequestHelperProvider);
  }
}

/*
 * Supplies MixinManager instances by taking a request helper from its provider on each get call
 * and passing it to the manager's constructor, which registers the manager as that helper's
 * listener.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixinManager_Factory implements Factory<MixinManager> {
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  public MixinManager_Factory(
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
  }

  @Override
  public MixinManager get() {
    // Each call yields a separate manager; this factory keeps no instance.
    return new MixinManager(
        networkRequestHelperProvider.get());
  }

  public static Factory<MixinManager> create(
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {
    return new MixinManager_Factory(networkRequestHelperProvider);
  }
}

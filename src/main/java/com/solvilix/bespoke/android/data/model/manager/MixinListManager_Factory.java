/*
 * Builds a new MixinListManager on each get call from a request helper and a parser taken from
 * their providers. Nothing is cached, so each manager is wired to whatever instances those
 * providers return at that moment.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.MixinList;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixinListManager_Factory implements Factory<MixinListManager> {
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  private final Provider<MixinList.Parser> parserProvider;

  public MixinListManager_Factory(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<MixinList.Parser> parserProvider) {
    // These are Java assertions, so they only check for null when assertions are enabled at
    // runtime.
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public MixinListManager get() {
    return new MixinListManager(
        networkRequestHelperProvider.get(), parserProvider.get());
  }

  public static Factory<MixinListManager> create(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<MixinList.Parser> parserProvider) {
    return new MixinListManager_Factory(networkRequestHelperProvider, parserProvider);
  }
}

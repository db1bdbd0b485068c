/*
 * Creates NearMeOfferListManager instances by drawing a request helper and an OfferList parser
 * from their providers on every get call and passing both to the constructor.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearMeOfferListManager_Factory implements Factory<NearMeOfferListManager> {
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  private final Provider<OfferList.Parser> parserProvider;

  public NearMeOfferListManager_Factory(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<OfferList.Parser> parserProvider) {
    // These null checks are Java assertions, so they only fire when assertions are enabled for the
    // runtime.
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public NearMeOfferListManager get() {
    // Each get returns a distinct manager; nothing is cached here.
    return new NearMeOfferListManager(
        networkRequestHelperProvider.get(), parserProvider.get());
  }

  public static Factory<NearMeOfferListManager> create(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<OfferList.Parser> parserProvider) {
    return new NearMeOfferListManager_Factory(networkRequestHelperProvider, parserProvider);
  }
}

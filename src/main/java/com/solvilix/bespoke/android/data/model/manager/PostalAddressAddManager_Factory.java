/*
 * Supplies new PostalAddressAddManager instances for Dagger, taking a NetworkRequestHelper and a
 * PostalAddress.Parser from their providers on every get call and passing them to the constructor
 * in that order. create is the static route by which a component builds this factory from the two
 * providers.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostalAddressAddManager_Factory implements Factory<PostalAddressAddManager> {
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  private final Provider<PostalAddress.Parser> parserProvider;

  public PostalAddressAddManager_Factory(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<PostalAddress.Parser> parserProvider) {
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public PostalAddressAddManager get() {
    // Each call yields a separate manager; whether the helper and parser are shared depends on how
    // their providers are scoped.
    return new PostalAddressAddManager(networkRequestHelperProvider.get(), parserProvider.get());
  }

  public static Factory<PostalAddressAddManager> create(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<PostalAddress.Parser> parserProvider) {
    return new PostalAddressAddManager_Factory(networkRequestHelperProvider, parserProvider);
  }
}

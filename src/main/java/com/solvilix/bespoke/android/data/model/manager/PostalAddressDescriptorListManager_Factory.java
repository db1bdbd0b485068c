/*
 * Lets Dagger construct a PostalAddressDescriptorListManager on demand: each get call asks the
 * held providers for a NetworkRequestHelper and a PostalAddressDescriptorList.Parser and passes
 * them to the constructor. The static create method wraps two providers into a new factory.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostalAddressDescriptorListManager_Factory
    implements Factory<PostalAddressDescriptorListManager> {
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  private final Provider<PostalAddressDescriptorList.Parser> parserProvider;

  public PostalAddressDescriptorListManager_Factory(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<PostalAddressDescriptorList.Parser> parserProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside get.
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public PostalAddressDescriptorListManager get() {
    return new PostalAddressDescriptorListManager(
        networkRequestHelperProvider.get(), parserProvider.get());
  }

  public static Factory<PostalAddressDescriptorListManager> create(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<PostalAddressDescriptorList.Parser> parserProvider) {
    return new PostalAddressDescriptorListManager_Factory(
        networkRequestHelperProvider, parserProvider);
  }
}

/*
 * Creates FacebookLinkManager instances for Dagger. Each new manager gets a NetworkRequestHelper
 * and a Consumer resolved from the providers when get() is called. The Consumer is read once at
 * construction, so a manager keeps working with the Consumer the provider gave at that point.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookLinkManager_Factory implements Factory<FacebookLinkManager> {
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;
  private final Provider<Consumer> consumerProvider;

  public FacebookLinkManager_Factory(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<Consumer> consumerProvider) {
    // These null checks are assert statements and take effect only when assertions are enabled.
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
  }

  @Override
  public FacebookLinkManager get() {  
    return new FacebookLinkManager(networkRequestHelperProvider.get(), consumerProvider.get());
  }

  public static Factory<FacebookLinkManager> create(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<Consumer> consumerProvider) {  
    return new FacebookLinkManager_Factory(networkRequestHelperProvider, consumerProvider);
  }
}

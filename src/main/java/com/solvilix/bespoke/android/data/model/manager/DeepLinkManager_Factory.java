/*
 * Supplies DeepLinkManager instances for Dagger. Each get() creates a new manager with a
 * NetworkRequestHelper and a Consumer.Parser taken from their providers at that moment. The static
 * create method only wraps the two providers in a new factory.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkManager_Factory implements Factory<DeepLinkManager> {
  private final Provider<NetworkRequestHelper> requestHelperProvider;
  private final Provider<Consumer.Parser> parserProvider;

  public DeepLinkManager_Factory(
      Provider<NetworkRequestHelper> requestHelperProvider,
      Provider<Consumer.Parser> parserProvider) {
    // Checked by assert, so these null checks apply only when assertions are enabled.
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public DeepLinkManager get() {  
    return new DeepLinkManager(requestHelperProvider.get(), parserProvider.get());
  }

  public static Factory<DeepLinkManager> create(
      Provider<NetworkRequestHelper> requestHelperProvider,
      Provider<Consumer.Parser> parserProvider) {  
    return new DeepLinkManager_Factory(requestHelperProvider, parserProvider);
  }
}

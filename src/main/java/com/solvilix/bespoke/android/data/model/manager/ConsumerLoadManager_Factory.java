/*
 * Supplies ConsumerLoadManager instances. On every get() call it resolves the request helper,
 * parser and consumer providers and passes the results to the constructor in that order.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumerLoadManager_Factory implements Factory<ConsumerLoadManager> {
  private final Provider<NetworkRequestHelper> requestHelperProvider;
  private final Provider<Consumer.Parser> parserProvider;
  private final Provider<Consumer> consumerProvider;

  public ConsumerLoadManager_Factory(
      Provider<NetworkRequestHelper> requestHelperProvider,
      Provider<Consumer.Parser> parserProvider,
      Provider<Consumer> consumerProvider) {
    // These checks apply only when assertions are enabled, so a null provider would otherwise fail
    // later during get().
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
  }

  @Override
  public ConsumerLoadManager get() {
    // The consumer comes from its provider, and it is the object the new manager updates after a
    // successful load.
    return new ConsumerLoadManager(requestHelperProvider.get(), parserProvider.get(), consumerProvider.get());
  }

  public static Factory<ConsumerLoadManager> create(Provider<NetworkRequestHelper> requestHelperProvider, Provider<Consumer.Parser> parserProvider, Provider<Consumer> consumerProvider) {
    return new ConsumerLoadManager_Factory(requestHelperProvider, parserProvider, consumerProvider);
  }
}

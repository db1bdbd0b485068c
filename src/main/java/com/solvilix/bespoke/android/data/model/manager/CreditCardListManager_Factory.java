/*
 * Supplies CreditCardListManager instances. On every get() call it resolves the context, request
 * helper and card list parser providers and passes them to the constructor in that order.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;

import com.solvilix.bespoke.android.data.model.CreditCardList;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardListManager_Factory implements Factory<CreditCardListManager> {
  private final Provider<Context> contextProvider;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;
  private final Provider<CreditCardList.Parser> parserProvider;

  public CreditCardListManager_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<CreditCardList.Parser> parserProvider) {
    // These assertions run only when enabled, so a null provider otherwise fails later inside
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public CreditCardListManager get() {
    // Each call builds a new manager, which sets itself as the listener of the helper it receives.
    return new CreditCardListManager(contextProvider.get(), networkRequestHelperProvider.get(), parserProvider.get());
  }

  public static Factory<CreditCardListManager> create(Provider<Context> contextProvider, Provider<NetworkRequestHelper> networkRequestHelperProvider, Provider<CreditCardList.Parser> parserProvider) {
    return new CreditCardListManager_Factory(contextProvider, networkRequestHelperProvider, parserProvider);
  }
}

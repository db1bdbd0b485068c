/*
 * Supplies StoreAliasManager instances for dependency injection. Each get() call pulls a
 * NetworkContentHelper and a CreditCard.Parser from the two stored providers and builds a new
 * StoreAliasManager from them, so nothing is cached here. The static create method wraps the two
 * providers in this factory.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAliasManager_Factory implements Factory<StoreAliasManager> {
  private final Provider<NetworkContentHelper> contentHelperProvider;

  private final Provider<CreditCard.Parser> parserProvider;

  public StoreAliasManager_Factory(
      Provider<NetworkContentHelper> contentHelperProvider,
      Provider<CreditCard.Parser> parserProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored as given.
    assert contentHelperProvider != null;
    this.contentHelperProvider = contentHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public StoreAliasManager get() {
    return new StoreAliasManager(contentHelperProvider.get(), parserProvider.get());
  }

  public static Factory<StoreAliasManager> create(
      Provider<NetworkContentHelper> contentHelperProvider,
      Provider<CreditCard.Parser> parserProvider) {
    return new StoreAliasManager_Factory(contentHelperProvider, parserProvider);
  }
}

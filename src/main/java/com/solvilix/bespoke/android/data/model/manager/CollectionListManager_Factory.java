/*
 * Supplies CollectionListManager instances to Dagger. It keeps four providers and, on every get()
 * call, resolves each one and passes the results in constructor order: context, request helper,
 * list parser and database.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionListManager_Factory implements Factory<CollectionListManager> {
  private final Provider<Context> contextProvider;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;
  private final Provider<CollectionList.Parser> parserProvider;
  private final Provider<BespokeDatabase> databaseProvider;

  /**
   * The providers are stored but not called here, so nothing is built until get().
   */
  public CollectionListManager_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<CollectionList.Parser> parserProvider,
      Provider<BespokeDatabase> databaseProvider) {
    // These checks take effect only when assertions are enabled. Otherwise a null provider
    // surfaces later as a NullPointerException inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CollectionListManager get() {
    // Each call creates a new manager, and that manager immediately sets itself as the listener of
    // the helper it is given.
    return new CollectionListManager(contextProvider.get(), networkRequestHelperProvider.get(), parserProvider.get(), databaseProvider.get());
  }

  public static Factory<CollectionListManager> create(Provider<Context> contextProvider, Provider<NetworkRequestHelper> networkRequestHelperProvider, Provider<CollectionList.Parser> parserProvider, Provider<BespokeDatabase> databaseProvider) {
    return new CollectionListManager_Factory(contextProvider, networkRequestHelperProvider, parserProvider, databaseProvider);
  }
}

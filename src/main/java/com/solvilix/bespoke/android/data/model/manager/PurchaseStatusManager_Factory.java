/*
 * Creates a PurchaseStatusManager in two stages: the constructor receives a NetworkContentHelper
 * and a Purchase.Parser from their providers, then the held MembersInjector fills the manager's
 * injectable fields. get repeats both stages for every instance, and create builds the factory
 * from the injector and the two providers.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseStatusManager_Factory implements Factory<PurchaseStatusManager> {
  private final MembersInjector<PurchaseStatusManager> membersInjector;

  private final Provider<NetworkContentHelper> networkContentHelperProvider;

  private final Provider<Purchase.Parser> parserProvider;

  public PurchaseStatusManager_Factory(
      MembersInjector<PurchaseStatusManager> membersInjector,
      Provider<NetworkContentHelper> networkContentHelperProvider,
      Provider<Purchase.Parser> parserProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkContentHelperProvider != null;
    this.networkContentHelperProvider = networkContentHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public PurchaseStatusManager get() {
    PurchaseStatusManager instance =
        new PurchaseStatusManager(networkContentHelperProvider.get(), parserProvider.get());
    // Field injection runs after construction, so injected fields are still unset while the
    // PurchaseStatusManager constructor runs and cannot be relied on there.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PurchaseStatusManager> create(
      MembersInjector<PurchaseStatusManager> membersInjector,
      Provider<NetworkContentHelper> networkContentHelperProvider,
      Provider<Purchase.Parser> parserProvider) {
    return new PurchaseStatusManager_Factory(
        membersInjector, networkContentHelperProvider, parserProvider);
  }
}

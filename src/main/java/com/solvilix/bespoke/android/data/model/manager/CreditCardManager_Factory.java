/*
 * Builds CreditCardManager instances for Dagger injection. Each get() creates a new manager with a
 * freshly resolved NetworkRequestHelper. The AddCreditCardTask provider is handed over unresolved,
 * so the manager can draw a new task for every add.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardManager_Factory implements Factory<CreditCardManager> {
  private final Provider<AddCreditCardTask> addCreditCardTaskProvider;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  public CreditCardManager_Factory(
      Provider<AddCreditCardTask> addCreditCardTaskProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {
    // These null checks are assert statements, so they run only when assertions are enabled.
    assert addCreditCardTaskProvider != null;
    this.addCreditCardTaskProvider = addCreditCardTaskProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
  }

  @Override
  public CreditCardManager get() {  
    // Only the helper provider is resolved here; the task provider itself is passed along.
    return new CreditCardManager(addCreditCardTaskProvider, networkRequestHelperProvider.get());
  }

  public static Factory<CreditCardManager> create(
      Provider<AddCreditCardTask> addCreditCardTaskProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {  
    return new CreditCardManager_Factory(addCreditCardTaskProvider, networkRequestHelperProvider);
  }
}

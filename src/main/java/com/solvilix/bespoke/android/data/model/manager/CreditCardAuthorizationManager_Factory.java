/*
 * Supplies CreditCardAuthorizationManager instances by resolving a NetworkRequestHelper from its
 * provider on each get() call.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardAuthorizationManager_Factory implements Factory<CreditCardAuthorizationManager> {
  private final Provider<NetworkRequestHelper> requestHelperProvider;

  public CreditCardAuthorizationManager_Factory(Provider<NetworkRequestHelper> requestHelperProvider) { 
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
  }

  @Override
  public CreditCardAuthorizationManager get() {
    // The new manager does not register itself with the helper here. It sets a listener on the
    // helper only when one of its requests starts.
    return new CreditCardAuthorizationManager(requestHelperProvider.get());
  }

  public static Factory<CreditCardAuthorizationManager> create(Provider<NetworkRequestHelper> requestHelperProvider) {
    return new CreditCardAuthorizationManager_Factory(requestHelperProvider);
  }
}

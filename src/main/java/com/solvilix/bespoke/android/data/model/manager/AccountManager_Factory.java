/*
 * Dagger factory that builds a new AccountManager on each get() call, pulling a
 * NetworkRequestHelper and a Consumer.Parser from their providers; create is the static entry
 * point that wraps the two providers.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManager_Factory implements Factory<AccountManager> {
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;
  private final Provider<Consumer.Parser> consumerParserProvider;

  public AccountManager_Factory(Provider<NetworkRequestHelper> networkRequestHelperProvider, Provider<Consumer.Parser> consumerParserProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException in get().
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert consumerParserProvider != null;
    this.consumerParserProvider = consumerParserProvider;
  }

  @Override
  public AccountManager get() {  
    return new AccountManager(networkRequestHelperProvider.get(), consumerParserProvider.get());
  }

  public static Factory<AccountManager> create(Provider<NetworkRequestHelper> networkRequestHelperProvider, Provider<Consumer.Parser> consumerParserProvider) {  
    return new AccountManager_Factory(networkRequestHelperProvider, consumerParserProvider);
  }
}

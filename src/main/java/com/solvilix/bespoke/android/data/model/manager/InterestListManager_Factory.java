/*
 * Creates InterestListManager instances for Dagger. Each get() resolves a Context, a
 * NetworkRequestHelper and an InterestList.Parser from their providers, so every call yields a new
 * manager that registers itself with the helper it was given. The static create method only wraps
 * the three providers.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;

import com.solvilix.bespoke.android.data.model.InterestList;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestListManager_Factory implements Factory<InterestListManager> {
  private final Provider<Context> contextProvider;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;
  private final Provider<InterestList.Parser> parserProvider;

  public InterestListManager_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<InterestList.Parser> parserProvider) {
    // These null checks are assert statements, so they run only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public InterestListManager get() {  
    // Provider order here must match the InterestListManager constructor's parameter order.
    return new InterestListManager(contextProvider.get(), networkRequestHelperProvider.get(), parserProvider.get());
  }

  public static Factory<InterestListManager> create(
      Provider<Context> contextProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<InterestList.Parser> parserProvider) {  
    return new InterestListManager_Factory(contextProvider, networkRequestHelperProvider, parserProvider);
  }
}

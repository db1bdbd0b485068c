/*
 * Supplies SavingsStatementManager instances for Dagger from providers for a Context, a network
 * request helper and a SavingsStatement.Parser. Each get() call asks every provider for a value
 * and constructs a new manager. That manager's constructor registers it as the listener on the
 * helper it is given, so the helper's responses reach that manager.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;

import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsStatementManager_Factory implements Factory<SavingsStatementManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  private final Provider<SavingsStatement.Parser> parserProvider;

  public SavingsStatementManager_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<SavingsStatement.Parser> parserProvider) {
    // These asserts are checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public SavingsStatementManager get() {
    // Argument order must match the SavingsStatementManager constructor: context, network helper,
    // parser.
    return new SavingsStatementManager(
        contextProvider.get(), networkRequestHelperProvider.get(), parserProvider.get());
  }

  public static Factory<SavingsStatementManager> create(
      Provider<Context> contextProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<SavingsStatement.Parser> parserProvider) {
    return new SavingsStatementManager_Factory(
        contextProvider, networkRequestHelperProvider, parserProvider);
  }
}

/*
 * Produces a new SavingsStatementLoader on each get call, feeding it a context, both content
 * helpers and a parser from their providers, and then running the MembersInjector over the result.
 * The providers are held for the factory's lifetime, and create is a static equivalent of the
 * constructor.
 */
package com.solvilix.bespoke.android.data.loader;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsStatementLoader_Factory implements Factory<SavingsStatementLoader> {
  /**
   * Runs only after construction, by which point the constructor has already set the timeout,
   * turned on the network flag and enabled local retrieval.
   */
  private final MembersInjector<SavingsStatementLoader> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<LocalContentHelper> localContentHelperProvider;
  private final Provider<NetworkContentHelper> networkContentHelperProvider;
  private final Provider<SavingsStatement.Parser> parserProvider;
  
  /**
   * The null checks rely on asserts, so they are skipped when assertions are disabled.
   */
  public SavingsStatementLoader_Factory(MembersInjector<SavingsStatementLoader> membersInjector, Provider<Context> contextProvider, Provider<LocalContentHelper> localContentHelperProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<SavingsStatement.Parser> parserProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localContentHelperProvider != null;
    this.localContentHelperProvider = localContentHelperProvider;
    assert networkContentHelperProvider != null;
    this.networkContentHelperProvider = networkContentHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public SavingsStatementLoader get() {
    // Each call yields a separate loader. If the network helper provider returns a shared helper,
    // the constructor's setTimeout call is made on that same shared object.
    SavingsStatementLoader instance = new SavingsStatementLoader(contextProvider.get(), localContentHelperProvider.get(), networkContentHelperProvider.get(), parserProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SavingsStatementLoader> create(MembersInjector<SavingsStatementLoader> membersInjector, Provider<Context> contextProvider, Provider<LocalContentHelper> localContentHelperProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<SavingsStatement.Parser> parserProvider) {  
    return new SavingsStatementLoader_Factory(membersInjector, contextProvider, localContentHelperProvider, networkContentHelperProvider, parserProvider);
  }
}

/*
 * Exposes InjectionModule.provideLocalBroadcastManager as a Factory. Each get() resolves a Context
 * from the provider, passes it to the module and checks the result, so callers receive either a
 * LocalBroadcastManager or a NullPointerException, never null.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the process-wide LocalBroadcastManager for the context on every get().
 */
public final class InjectionModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final InjectionModule module;
  private final Provider<Context> contextProvider;
  
  public InjectionModule_ProvideLocalBroadcastManagerFactory(InjectionModule module, Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public LocalBroadcastManager get() {  
    // The provider is consulted on each call; if it returns a different Context later, that one is
    // what the module receives.
    LocalBroadcastManager provided = module.provideLocalBroadcastManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<LocalBroadcastManager> create(InjectionModule module, Provider<Context> contextProvider) {  
    // Lets a caller hold the result only as a Factory<LocalBroadcastManager>.
    return new InjectionModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
  }
}

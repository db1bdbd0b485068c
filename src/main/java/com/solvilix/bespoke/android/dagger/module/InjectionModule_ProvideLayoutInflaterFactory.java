/*
 * Wraps InjectionModule.provideLayoutInflater as a Factory: each get() asks the context provider
 * for a Context, passes it to the module and returns the result, refusing null. Nothing is cached
 * here, so every call runs the module method again.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the LayoutInflater of the activity behind the context on every get().
 */
public final class InjectionModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final InjectionModule module;
  /**
   * Read on every get() rather than once here, so the Context is resolved only when an inflater is
   * asked for.
   */
  private final Provider<Context> contextProvider;
  
  public InjectionModule_ProvideLayoutInflaterFactory(InjectionModule module, Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public LayoutInflater get() {  
    LayoutInflater provided = module.provideLayoutInflater(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<LayoutInflater> create(InjectionModule module, Provider<Context> contextProvider) {  
    return new InjectionModule_ProvideLayoutInflaterFactory(module, contextProvider);
  }
}

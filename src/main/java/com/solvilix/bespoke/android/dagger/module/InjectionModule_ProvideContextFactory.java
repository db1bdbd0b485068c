/*
 * Dagger factory that turns the module's context into a Provider<Context> and stores nothing
 * itself.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Returns the module's current context on every get(). After InjectionModule.setContext, later
 * calls see the new context.
 */
public final class InjectionModule_ProvideContextFactory implements Factory<Context> {
  private final InjectionModule module;
  
  public InjectionModule_ProvideContextFactory(InjectionModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Context get() {  
    // The value depends on InjectableApplication.pointModuleAt having run before this call.
    // Outside callInject or getProviderObject, the module holds the context that the last such
    // call put back.
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(InjectionModule module) {  
    return new InjectionModule_ProvideContextFactory(module);
  }
}

/*
 * Dagger factory for TaskStackBuilder. On each get() it reads the current context from its
 * provider and hands it to the module.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;
import android.support.v4.app.TaskStackBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new, empty TaskStackBuilder on every get(), so callers never share a back stack.
 */
public final class InjectionModule_ProvideTaskStackBuilderFactory implements Factory<TaskStackBuilder> {
  private final InjectionModule module;
  private final Provider<Context> contextProvider;
  
  public InjectionModule_ProvideTaskStackBuilderFactory(InjectionModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public TaskStackBuilder get() {  
    // A builder injected into a field is still the one made at injection time. Inject a
    // Provider<TaskStackBuilder>, or use InjectableApplication.getProviderObject, when a fresh,
    // empty stack is needed later.
    TaskStackBuilder provided = module.provideTaskStackBuilder(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TaskStackBuilder> create(InjectionModule module, Provider<Context> contextProvider) {  
    return new InjectionModule_ProvideTaskStackBuilderFactory(module, contextProvider);
  }
}

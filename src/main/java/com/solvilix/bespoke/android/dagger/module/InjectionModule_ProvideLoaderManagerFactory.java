/*
 * Dagger factory for the support LoaderManager binding. On every get() it resolves the context
 * through the provider, then asks the module for that context's manager. The answer changes
 * whenever the shared module is re-pointed.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the support LoaderManager of the context on every get(). The module rejects a context
 * that is not a FragmentActivity.
 */
public final class InjectionModule_ProvideLoaderManagerFactory implements Factory<LoaderManager> {
  private final InjectionModule module;
  private final Provider<Context> contextProvider;
  
  public InjectionModule_ProvideLoaderManagerFactory(InjectionModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public LoaderManager get() {  
    // The context is looked up at call time, not at construction. When getProviderObject is used
    // with an activity, the LoaderManager of that activity is returned, even if the provider was
    // handed out during another injection.
    LoaderManager provided = module.provideLoaderManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoaderManager> create(InjectionModule module, Provider<Context> contextProvider) {  
    return new InjectionModule_ProvideLoaderManagerFactory(module, contextProvider);
  }
}

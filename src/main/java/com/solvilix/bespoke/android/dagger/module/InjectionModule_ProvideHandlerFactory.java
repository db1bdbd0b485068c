/*
 * Dagger factory for android.os.Handler with no dependencies. Each get() calls the module
 * directly.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.os.Handler;

import dagger.internal.Factory;

/**
 * Builds a new Handler on every get(), bound to the Looper of the calling thread.
 */
public final class InjectionModule_ProvideHandlerFactory implements Factory<Handler> {
  private final InjectionModule module;
  
  public InjectionModule_ProvideHandlerFactory(InjectionModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Handler get() {  
    // The Handler follows the calling thread. A Handler injected on a worker thread therefore
    // posts to that thread, not to the main thread.
    Handler provided = module.provideHandler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Handler> create(InjectionModule module) {  
    return new InjectionModule_ProvideHandlerFactory(module);
  }
}

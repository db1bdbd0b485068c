/*
 * Bridges InjectionModule.provideRequestFuture to Dagger's Factory; it needs no other providers,
 * and each get() returns a new RequestFuture<String> from the module or throws
 * NullPointerException on null.
 */
package com.solvilix.bespoke.android.dagger.module;

import com.android.volley.toolbox.RequestFuture;

import dagger.internal.Factory;

public final class InjectionModule_ProvideRequestFutureFactory implements Factory<RequestFuture<String>> {
  private final InjectionModule module;
  
  /**
   * Only the module is needed, and the assert checks it only when assertions are enabled.
   */
  public InjectionModule_ProvideRequestFutureFactory(InjectionModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public RequestFuture<String> get() {  
    RequestFuture<String> provided = module.provideRequestFuture();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestFuture<String>> create(InjectionModule module) {  
    return new InjectionModule_ProvideRequestFutureFactory(module);
  }
}

package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls the module for a RequestQueue on each get(). The binding is @Singleton, so the component
 * wraps this factory in a ScopedProvider and only the first queue is kept.
 */
public final class InjectionModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final InjectionModule module;
  private final Provider<Application> applicationProvider;
  
  public InjectionModule_ProvideRequestQueueFactory(InjectionModule module, Provider<Application> applicationProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override 
  public RequestQueue get() {  
    RequestQueue provided = module.provideRequestQueue(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<RequestQueue> create(InjectionModule module, Provider<Application> applicationProvider) {  
    return new InjectionModule_ProvideRequestQueueFactory(module, applicationProvider);
  }
}

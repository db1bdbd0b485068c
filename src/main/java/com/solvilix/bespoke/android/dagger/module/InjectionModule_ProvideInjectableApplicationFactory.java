/*
 * Adapts InjectionModule.provideInjectableApplication to a Factory. Each get() takes the
 * Application from applicationProvider and hands it to the module, which returns it as a
 * BespokeOffersApplication.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;

import com.solvilix.bespoke.android.BespokeOffersApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Narrows the application to BespokeOffersApplication on every get().
 */
public final class InjectionModule_ProvideInjectableApplicationFactory implements Factory<BespokeOffersApplication> {
  private final InjectionModule module;
  /**
   * Asked on every get(), so the result is whatever Application that provider gives at the time.
   */
  private final Provider<Application> applicationProvider;
  
  public InjectionModule_ProvideInjectableApplicationFactory(InjectionModule module, Provider<Application> applicationProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override 
  public BespokeOffersApplication get() {  
    BespokeOffersApplication provided = module.provideInjectableApplication(applicationProvider.get());
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<BespokeOffersApplication> create(InjectionModule module, Provider<Application> applicationProvider) {  
    // Static entry point with the same arguments as the constructor.
    return new InjectionModule_ProvideInjectableApplicationFactory(module, applicationProvider);
  }
}

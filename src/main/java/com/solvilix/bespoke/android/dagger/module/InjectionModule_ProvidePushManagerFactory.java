/*
 * Dagger factory for the Urban Airship PushManager. Each get() fetches an Application from its
 * provider and passes it to the module. The module takes an Application here instead of the
 * current Context.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;

import com.urbanairship.push.PushManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the Urban Airship PushManager on each get(). The module makes sure UAirship has taken
 * off first.
 */
public final class InjectionModule_ProvidePushManagerFactory implements Factory<PushManager> {
  private final InjectionModule module;
  private final Provider<Application> applicationProvider;
  
  public InjectionModule_ProvidePushManagerFactory(InjectionModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override 
  public PushManager get() {  
    // The Application is requested anew on each get(). A null PushManager from the module surfaces
    // as NullPointerException here, not as a null field in the object being injected.
    PushManager provided = module.providePushManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PushManager> create(InjectionModule module, Provider<Application> applicationProvider) {  
    return new InjectionModule_ProvidePushManagerFactory(module, applicationProvider);
  }
}

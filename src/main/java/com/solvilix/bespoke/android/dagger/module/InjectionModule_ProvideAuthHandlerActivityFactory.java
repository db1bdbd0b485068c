/*
 * Dagger factory for the AuthHandlerActivity binding. Each get() first asks the activity provider
 * for the current activity, then passes it through the module. The result therefore follows
 * whichever context InjectableApplication.callInject or getProviderObject has pointed the shared
 * module at.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Activity;

import com.solvilix.bespoke.android.ui.activity.AuthHandlerActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands out the current activity as an AuthHandlerActivity on every get(). Any other activity
 * fails in the module with ClassCastException.
 */
public final class InjectionModule_ProvideAuthHandlerActivityFactory implements Factory<AuthHandlerActivity> {
  private final InjectionModule module;
  private final Provider<Activity> activityProvider;
  
  public InjectionModule_ProvideAuthHandlerActivityFactory(InjectionModule module, Provider<Activity> activityProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override 
  public AuthHandlerActivity get() {  
    // The activity is fetched on each call rather than in the constructor, so a provider kept from
    // an earlier injection resolves against the context that is current at this call.
    AuthHandlerActivity provided = module.provideAuthHandlerActivity(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthHandlerActivity> create(InjectionModule module, Provider<Activity> activityProvider) {  
    return new InjectionModule_ProvideAuthHandlerActivityFactory(module, activityProvider);
  }
}

/*
 * Wraps InjectionModule.provideBackEnabledListener as a provider. Each get() asks the activity
 * provider for the current activity and passes it to the module, whose result is returned unless
 * it is null.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Activity;

import com.solvilix.bespoke.android.ui.listener.BackEnabledListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands out the current activity as its BackEnabledListener on every get().
 */
public final class InjectionModule_ProvideBackEnabledListenerFactory implements Factory<BackEnabledListener> {
  private final InjectionModule module;
  /**
   * Resolved again on each get(), so the listener follows whatever activity the module points at
   * then.
   */
  private final Provider<Activity> activityProvider;
  
  public InjectionModule_ProvideBackEnabledListenerFactory(InjectionModule module, Provider<Activity> activityProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override 
  public BackEnabledListener get() {  
    BackEnabledListener provided = module.provideBackEnabledListener(activityProvider.get());
    // A null from the module becomes a NullPointerException here instead of being handed to the
    // caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<BackEnabledListener> create(InjectionModule module, Provider<Activity> activityProvider) {  
    return new InjectionModule_ProvideBackEnabledListenerFactory(module, activityProvider);
  }
}

/*
 * Turns InjectionModule.provideLoadingListener into a Factory of LoadingListener: get() fetches an
 * Activity from its provider, hands it to the module and returns what comes back. No instance is
 * kept between calls.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Activity;

import com.solvilix.bespoke.android.ui.listener.LoadingListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands out the current activity as its LoadingListener on every get().
 */
public final class InjectionModule_ProvideLoadingListenerFactory implements Factory<LoadingListener> {
  private final InjectionModule module;
  private final Provider<Activity> activityProvider;
  
  /**
   * With assertions off, a null argument is stored as is and only fails, as a
   * NullPointerException, at the first get().
   */
  public InjectionModule_ProvideLoadingListenerFactory(InjectionModule module, Provider<Activity> activityProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override 
  public LoadingListener get() {  
    LoadingListener provided = module.provideLoadingListener(activityProvider.get());
    // A null listener stops here rather than reaching the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<LoadingListener> create(InjectionModule module, Provider<Activity> activityProvider) {  
    return new InjectionModule_ProvideLoadingListenerFactory(module, activityProvider);
  }
}

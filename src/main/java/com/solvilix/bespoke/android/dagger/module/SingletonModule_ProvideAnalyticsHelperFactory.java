package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AnalyticsHelper over the application context on each get(). The component scopes the
 * binding, so every screen reports through one helper.
 */
public final class SingletonModule_ProvideAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final SingletonModule module;

  private final Provider<Application> applicationProvider;

  public SingletonModule_ProvideAnalyticsHelperFactory(
      SingletonModule module,
      Provider<Application> applicationProvider) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsHelper get() {
    AnalyticsHelper analyticsHelper = module.provideAnalyticsHelper(applicationProvider.get());
    if (analyticsHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return analyticsHelper;
  }

  public static Factory<AnalyticsHelper> create(
      SingletonModule module,
      Provider<Application> applicationProvider) {
    return new SingletonModule_ProvideAnalyticsHelperFactory(module, applicationProvider);
  }
}

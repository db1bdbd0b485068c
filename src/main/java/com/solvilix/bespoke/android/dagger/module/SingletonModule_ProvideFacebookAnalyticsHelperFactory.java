package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;

import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FacebookAnalyticsHelper with a new event logger on each get(). The component scopes the
 * binding, so only one logger is ever used.
 */
public final class SingletonModule_ProvideFacebookAnalyticsHelperFactory implements Factory<FacebookAnalyticsHelper> {
  private final SingletonModule module;

  private final Provider<Application> applicationProvider;

  public SingletonModule_ProvideFacebookAnalyticsHelperFactory(
      SingletonModule module,
      Provider<Application> applicationProvider) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FacebookAnalyticsHelper get() {
    FacebookAnalyticsHelper facebookAnalyticsHelper = module.provideFacebookAnalyticsHelper(applicationProvider.get());
    if (facebookAnalyticsHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return facebookAnalyticsHelper;
  }

  public static Factory<FacebookAnalyticsHelper> create(
      SingletonModule module,
      Provider<Application> applicationProvider) {
    return new SingletonModule_ProvideFacebookAnalyticsHelperFactory(module, applicationProvider);
  }
}

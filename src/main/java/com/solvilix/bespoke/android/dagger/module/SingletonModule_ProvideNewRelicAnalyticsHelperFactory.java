/*
 * Builds NewRelicAnalyticsHelper values by delegating to
 * SingletonModule.provideNewRelicAnalyticsHelper. get() fetches the Application from its provider
 * on every call, passes it through and null-checks the return, so a second get() calls the module
 * a second time rather than reusing the first helper.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;

import com.solvilix.bespoke.android.analytics.NewRelicAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NewRelicAnalyticsHelper on each get(). The component keeps only the first one.
 */
public final class SingletonModule_ProvideNewRelicAnalyticsHelperFactory implements Factory<NewRelicAnalyticsHelper> {
  private final SingletonModule module;

  private final Provider<Application> applicationProvider;

  public SingletonModule_ProvideNewRelicAnalyticsHelperFactory(
      SingletonModule module,
      Provider<Application> applicationProvider) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewRelicAnalyticsHelper get() {
    NewRelicAnalyticsHelper newRelicAnalyticsHelper = module.provideNewRelicAnalyticsHelper(applicationProvider.get());
    // The message names the rule the module broke: a provides method not marked @Nullable must not
    // return null.
    if (newRelicAnalyticsHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return newRelicAnalyticsHelper;
  }

  /**
   * Returns the same kind of object the constructor builds, typed as a Factory.
   */
  public static Factory<NewRelicAnalyticsHelper> create(
      SingletonModule module,
      Provider<Application> applicationProvider) {
    return new SingletonModule_ProvideNewRelicAnalyticsHelperFactory(module, applicationProvider);
  }
}

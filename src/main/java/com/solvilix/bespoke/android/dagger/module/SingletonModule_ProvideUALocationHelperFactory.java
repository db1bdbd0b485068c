package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;

import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a UALocationHelper for the context on each get(). The component scopes the binding, so
 * the Urban Airship manager and its callers share one helper.
 */
public final class SingletonModule_ProvideUALocationHelperFactory implements Factory<UALocationHelper> {
  private final SingletonModule module;

  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideUALocationHelperFactory(
      SingletonModule module,
      Provider<Context> contextProvider) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UALocationHelper get() {
    UALocationHelper uALocationHelper = module.provideUALocationHelper(contextProvider.get());
    if (uALocationHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uALocationHelper;
  }

  public static Factory<UALocationHelper> create(
      SingletonModule module,
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideUALocationHelperFactory(module, contextProvider);
  }
}

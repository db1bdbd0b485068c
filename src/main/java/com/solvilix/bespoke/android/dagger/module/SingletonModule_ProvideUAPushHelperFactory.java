package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;

import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a UAPushHelper for the context on each get(). The component scopes the binding, so all
 * push handling goes through one helper.
 */
public final class SingletonModule_ProvideUAPushHelperFactory implements Factory<UAPushHelper> {
  private final SingletonModule module;

  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideUAPushHelperFactory(
      SingletonModule module,
      Provider<Context> contextProvider) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UAPushHelper get() {
    UAPushHelper uAPushHelper = module.provideUAPushHelper(contextProvider.get());
    if (uAPushHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uAPushHelper;
  }

  public static Factory<UAPushHelper> create(
      SingletonModule module,
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideUAPushHelperFactory(module, contextProvider);
  }
}

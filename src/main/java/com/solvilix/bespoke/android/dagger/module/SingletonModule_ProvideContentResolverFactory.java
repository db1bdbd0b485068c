/*
 * Adapts SingletonModule.provideContentResolver into a Factory of ContentResolver. get() pulls the
 * Application from its provider, passes it to the module and returns the resolver after a null
 * check; the factory itself caches nothing, so any single-instance behaviour must come from
 * whatever wraps it.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;
import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the application's ContentResolver on each get().
 */
public final class SingletonModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final SingletonModule module;

  private final Provider<Application> applicationProvider;

  public SingletonModule_ProvideContentResolverFactory(
      SingletonModule module,
      Provider<Application> applicationProvider) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    // Application lookup and module call both happen here, at get() time, not during construction.
    ContentResolver contentResolver = module.provideContentResolver(applicationProvider.get());
    if (contentResolver == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return contentResolver;
  }

  public static Factory<ContentResolver> create(
      SingletonModule module,
      Provider<Application> applicationProvider) {
    // Same object the constructor would give.
    return new SingletonModule_ProvideContentResolverFactory(module, applicationProvider);
  }
}

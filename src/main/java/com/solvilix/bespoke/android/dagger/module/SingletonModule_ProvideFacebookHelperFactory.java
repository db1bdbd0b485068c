package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.utility.helper.FacebookHelper;

import dagger.internal.Factory;

/**
 * Creates a FacebookHelper on each get(). Single-instance behaviour comes from the ScopedProvider
 * the component wraps around this factory.
 */
public final class SingletonModule_ProvideFacebookHelperFactory implements Factory<FacebookHelper> {
  private final SingletonModule module;

  public SingletonModule_ProvideFacebookHelperFactory(SingletonModule module) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FacebookHelper get() {
    FacebookHelper facebookHelper = module.provideFacebookHelper();
    if (facebookHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return facebookHelper;
  }

  public static Factory<FacebookHelper> create(SingletonModule module) {
    return new SingletonModule_ProvideFacebookHelperFactory(module);
  }
}

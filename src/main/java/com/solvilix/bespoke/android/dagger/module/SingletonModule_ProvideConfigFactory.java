package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.utility.Config;

import dagger.internal.Factory;

/**
 * Creates a Config on each get(). The component scopes the binding, so only the first one is
 * used.
 */
public final class SingletonModule_ProvideConfigFactory implements Factory<Config> {
  private final SingletonModule module;

  public SingletonModule_ProvideConfigFactory(SingletonModule module) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Config get() {
    Config config = module.provideConfig();
    if (config == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return config;
  }

  public static Factory<Config> create(SingletonModule module) {
    return new SingletonModule_ProvideConfigFactory(module);
  }
}

package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.utility.TimeDelaySingleton;

import dagger.internal.Factory;

/**
 * Creates a TimeDelaySingleton on each get(). It is a singleton only because the component wraps
 * this factory in a ScopedProvider.
 */
public final class SingletonModule_ProvideTimeDelaySingletonFactory implements Factory<TimeDelaySingleton> {
  private final SingletonModule module;

  public SingletonModule_ProvideTimeDelaySingletonFactory(SingletonModule module) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TimeDelaySingleton get() {
    TimeDelaySingleton timeDelaySingleton = module.provideTimeDelaySingleton();
    if (timeDelaySingleton == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return timeDelaySingleton;
  }

  public static Factory<TimeDelaySingleton> create(SingletonModule module) {
    return new SingletonModule_ProvideTimeDelaySingletonFactory(module);
  }
}

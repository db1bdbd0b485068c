package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.data.local.MixinCache;

import dagger.internal.Factory;

/**
 * Creates a MixinCache on each get(). The component scopes the binding, so the whole app shares
 * the first cache.
 */
public final class SingletonModule_ProvideMixinCacheFactory implements Factory<MixinCache> {
  private final SingletonModule module;

  public SingletonModule_ProvideMixinCacheFactory(SingletonModule module) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MixinCache get() {
    MixinCache mixinCache = module.provideMixinCache();
    if (mixinCache == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return mixinCache;
  }

  public static Factory<MixinCache> create(SingletonModule module) {
    return new SingletonModule_ProvideMixinCacheFactory(module);
  }
}

package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.data.local.BitmapLruCache;

import dagger.internal.Factory;

/**
 * Creates a BitmapLruCache sized from Config on each get(). The component scopes the binding, so
 * all image loaders share the first cache.
 */
public final class SingletonModule_ProvideBitmapLruCacheFactory implements Factory<BitmapLruCache> {
  private final SingletonModule module;

  public SingletonModule_ProvideBitmapLruCacheFactory(SingletonModule module) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public BitmapLruCache get() {
    BitmapLruCache bitmapLruCache = module.provideBitmapLruCache();
    if (bitmapLruCache == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return bitmapLruCache;
  }

  public static Factory<BitmapLruCache> create(SingletonModule module) {
    return new SingletonModule_ProvideBitmapLruCacheFactory(module);
  }
}

/*
 * Wraps InjectionModule.provideImageLoader as a Factory: each get() takes the current RequestQueue
 * and BitmapLruCache from their providers, asks the module for a new ImageLoader, and throws
 * NullPointerException if the module returns null.
 */
package com.solvilix.bespoke.android.dagger.module;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.data.local.BitmapLruCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectionModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final InjectionModule module;
  private final Provider<RequestQueue> queueProvider;
  private final Provider<BitmapLruCache> cacheProvider;
  
  /**
   * These null checks run only when assertions are enabled at run time.
   */
  public InjectionModule_ProvideImageLoaderFactory(InjectionModule module, Provider<RequestQueue> queueProvider, Provider<BitmapLruCache> cacheProvider) {  
    assert module != null;
    this.module = module;
    assert queueProvider != null;
    this.queueProvider = queueProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override 
  public ImageLoader get() {  
    ImageLoader provided = module.provideImageLoader(queueProvider.get(), cacheProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Does the same as the constructor, so callers can hold the result as Factory<ImageLoader>.
   */
  public static Factory<ImageLoader> create(InjectionModule module, Provider<RequestQueue> queueProvider, Provider<BitmapLruCache> cacheProvider) {  
    return new InjectionModule_ProvideImageLoaderFactory(module, queueProvider, cacheProvider);
  }
}

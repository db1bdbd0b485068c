/*
 * Supplies ImageHelper instances for dependency injection. Each call to get builds a new helper
 * with the ImageLoader the provider returns at that moment.
 */
package com.solvilix.bespoke.android.utility.helper;

import com.android.volley.toolbox.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageHelper_Factory implements Factory<ImageHelper> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ImageHelper_Factory(Provider<ImageLoader> imageLoaderProvider) {  
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ImageHelper get() {  
    return new ImageHelper(imageLoaderProvider.get());
  }

  public static Factory<ImageHelper> create(Provider<ImageLoader> imageLoaderProvider) {  
    return new ImageHelper_Factory(imageLoaderProvider);
  }
}

;

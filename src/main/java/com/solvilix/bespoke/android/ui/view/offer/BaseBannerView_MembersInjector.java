/*
 * Fills a BaseBannerView by running the LinearLayout supertype injector first, then setting its
 * imageLoader field from the provider; create builds the injector from these two dependencies.
 */
package com.solvilix.bespoke.android.ui.view.offer;

import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the image loader of a BaseBannerView. LinearLayout has no injected members, so the
 * component passes a no-op supertype injector.
 */
public final class BaseBannerView_MembersInjector implements MembersInjector<BaseBannerView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<ImageLoader> imageLoaderProvider;

  public BaseBannerView_MembersInjector(MembersInjector<LinearLayout> supertypeInjector,
      Provider<ImageLoader> imageLoaderProvider) {
    // These asserts only run when assertions are enabled, so a null dependency otherwise passes
    // here and fails later, on first use in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(BaseBannerView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so inherited members are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Calls get() on every injection; whether each view shares one ImageLoader depends on the
    // provider's binding.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<BaseBannerView> create(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<ImageLoader> imageLoaderProvider) {
    return new BaseBannerView_MembersInjector(
        supertypeInjector, imageLoaderProvider);
  }
}

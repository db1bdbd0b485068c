/*
 * Fills a RefreshListFragment's injected fields with Dagger. BaseFragment's members are filled
 * first through the supertype injector, then loadingListener and imageLoader from their providers.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshListFragment_MembersInjector<T> implements MembersInjector<RefreshListFragment<T>> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<LoadingListener> loadingListenerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public RefreshListFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider surfaces
    // later, as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loadingListenerProvider != null;
    this.loadingListenerProvider = loadingListenerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(RefreshListFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection; whether fragments share one instance depends on
    // how the provider is scoped.
    instance.loadingListener = loadingListenerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * A static factory equivalent to the constructor that lets the type parameter be inferred.
   */
  public static <T> MembersInjector<RefreshListFragment<T>> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
      return new RefreshListFragment_MembersInjector<T>(supertypeInjector, loadingListenerProvider, imageLoaderProvider);
  }
}

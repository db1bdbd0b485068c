/*
 * Creates a new ShoppingBasketAdapter on each get, passing a context, a Volley image loader and a
 * dialog controller taken from their providers in that order, then running member injection on it.
 * create is a static shortcut for the constructor.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingBasketAdapter_Factory implements Factory<ShoppingBasketAdapter> {
  private final MembersInjector<ShoppingBasketAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DialogController> dialogControllerProvider;

  public ShoppingBasketAdapter_Factory(
      MembersInjector<ShoppingBasketAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DialogController> dialogControllerProvider) {
    // The null checks run only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public ShoppingBasketAdapter get() {
    // Each provider is asked once per get, so whether the three arguments are shared between
    // adapters depends on how those providers are scoped.
    ShoppingBasketAdapter instance = new ShoppingBasketAdapter(
        contextProvider.get(), imageLoaderProvider.get(), dialogControllerProvider.get());
    // Member injection follows construction, so injected members are not available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShoppingBasketAdapter> create(
      MembersInjector<ShoppingBasketAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DialogController> dialogControllerProvider) {
    return new ShoppingBasketAdapter_Factory(
        membersInjector, contextProvider, imageLoaderProvider, dialogControllerProvider);
  }
}

/*
 * Builds PurchaseShoppingBasketAdapter objects for Dagger. Each get() takes an Activity, a
 * BespokeOffersModel and an ImageLoader from their providers and passes them to the adapter's
 * @Inject constructor. It then runs the members injector on the result. create is a static
 * shortcut to the constructor. The asserts reject null providers only when the VM has assertions
 * enabled.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.app.Activity;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseShoppingBasketAdapter_Factory implements Factory<PurchaseShoppingBasketAdapter> {
  private final MembersInjector<PurchaseShoppingBasketAdapter> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public PurchaseShoppingBasketAdapter_Factory(
      MembersInjector<PurchaseShoppingBasketAdapter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PurchaseShoppingBasketAdapter get() {
    // The providers are queried on every call, so each get() returns a new adapter. Its basket
    // snapshot is whatever the model holds at that moment.
    PurchaseShoppingBasketAdapter instance = new PurchaseShoppingBasketAdapter(activityProvider.get(), modelProvider.get(), imageLoaderProvider.get());
    // Field injection runs after the constructor, so no injected fields are set yet while the
    // constructor reads the model's basket.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This lets wiring code get the factory without calling its constructor directly. All four
   * arguments are passed through unchanged.
   */
  public static Factory<PurchaseShoppingBasketAdapter> create(MembersInjector<PurchaseShoppingBasketAdapter> membersInjector, Provider<Activity> activityProvider, Provider<BespokeOffersModel> modelProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new PurchaseShoppingBasketAdapter_Factory(membersInjector, activityProvider, modelProvider, imageLoaderProvider);
  }
}

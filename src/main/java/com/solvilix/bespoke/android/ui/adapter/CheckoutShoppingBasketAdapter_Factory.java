/*
 * Builds a new CheckoutShoppingBasketAdapter on each get call. It takes an activity, model and
 * image loader from their providers, passes them to the constructor, then lets the members
 * injector fill any injected fields. create only wraps the four arguments in a factory.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.app.Activity;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutShoppingBasketAdapter_Factory implements Factory<CheckoutShoppingBasketAdapter> {
  private final MembersInjector<CheckoutShoppingBasketAdapter> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public CheckoutShoppingBasketAdapter_Factory(
      MembersInjector<CheckoutShoppingBasketAdapter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and only causes an error when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override public CheckoutShoppingBasketAdapter get() {  
    CheckoutShoppingBasketAdapter instance = new CheckoutShoppingBasketAdapter(activityProvider.get(), modelProvider.get(), imageLoaderProvider.get());
    // Field injection follows construction, so injected fields are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CheckoutShoppingBasketAdapter> create(
      MembersInjector<CheckoutShoppingBasketAdapter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    return new CheckoutShoppingBasketAdapter_Factory(membersInjector, activityProvider, modelProvider, imageLoaderProvider);
  }
}

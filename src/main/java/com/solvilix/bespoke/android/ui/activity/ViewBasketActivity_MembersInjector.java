/*
 * Fills ViewBasketActivity's injected fields. The SingleFragmentActivity injector runs first for
 * inherited fields, then shoppingBasketManager, model and actionBar are assigned from their
 * providers. The constructor and the static create factory take the same four arguments in the
 * same order and keep them for every later injection.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewBasketActivity_MembersInjector implements MembersInjector<ViewBasketActivity> {
  private final MembersInjector<SingleFragmentActivity> supertypeInjector;
  private final Provider<ShoppingBasketManager> shoppingBasketManagerProvider;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<ActionBar> actionBarProvider;

  public ViewBasketActivity_MembersInjector(
      MembersInjector<SingleFragmentActivity> supertypeInjector,
      Provider<ShoppingBasketManager> shoppingBasketManagerProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<ActionBar> actionBarProvider) {  
    // These asserts check only when JVM assertions are enabled; with assertions off, a null
    // provider is kept and fails on its first get() call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert shoppingBasketManagerProvider != null;
    this.shoppingBasketManagerProvider = shoppingBasketManagerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
  }

  @Override
  public void injectMembers(ViewBasketActivity instance) {
    // A null instance is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's three fields, which are assigned in the
    // order shown.
    supertypeInjector.injectMembers(instance);
    instance.shoppingBasketManager = shoppingBasketManagerProvider.get();
    instance.model = modelProvider.get();
    // actionBar is package-private in the activity, so this assignment works only because both
    // classes share a package.
    instance.actionBar = actionBarProvider.get();
  }

  public static MembersInjector<ViewBasketActivity> create(
      MembersInjector<SingleFragmentActivity> supertypeInjector,
      Provider<ShoppingBasketManager> shoppingBasketManagerProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<ActionBar> actionBarProvider) {  
      return new ViewBasketActivity_MembersInjector(supertypeInjector, shoppingBasketManagerProvider, modelProvider, actionBarProvider);
  }
}

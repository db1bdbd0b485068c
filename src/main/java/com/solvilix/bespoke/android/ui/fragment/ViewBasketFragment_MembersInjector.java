/*
 * Injects a ViewBasketFragment. injectMembers first runs supertypeInjector for the BaseFragment
 * members, then asks each of its own providers for a value and stores it in the matching field.
 * The providers are fixed at construction, through the constructor or create, and are asked again
 * on every injection. Whether two fragments share an object therefore depends on how each provider
 * is scoped.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.ui.adapter.ShoppingBasketAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a ViewBasketFragment; the BaseFragment part is delegated to
 * supertypeInjector.
 */
public final class ViewBasketFragment_MembersInjector implements MembersInjector<ViewBasketFragment> {
  /**
   * Performs the BaseFragment part of the injection on the same instance.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  /**
   * One provider per injected field of ViewBasketFragment, in the same order as the constructor
   * and create parameters.
   */
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<ShoppingBasketAdapter> adapterProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;
  private final Provider<ShoppingBasketManager> shoppingBasketManagerProvider;

  public ViewBasketFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<ShoppingBasketAdapter> adapterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<ShoppingBasketManager> shoppingBasketManagerProvider) {
    // These asserts only run when assertions are enabled, so a null provider otherwise shows up
    // later as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert purchaseAnalyticsHelperProvider != null;
    this.purchaseAnalyticsHelperProvider = purchaseAnalyticsHelperProvider;
    assert shoppingBasketManagerProvider != null;
    this.shoppingBasketManagerProvider = shoppingBasketManagerProvider;
  }

  @Override
  public void injectMembers(ViewBasketFragment instance) {
    // Rejects a null target before any provider is called, so no provider work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so base-class fields are in place before the five fields below are
    // assigned.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so an unscoped provider gives each fragment its own
    // object.
    instance.model = modelProvider.get();
    instance.adapter = adapterProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.purchaseAnalyticsHelper = purchaseAnalyticsHelperProvider.get();
    instance.shoppingBasketManager = shoppingBasketManagerProvider.get();
  }

  /**
   * Static factory taking the same six arguments in the same order as the constructor; it only
   * forwards them.
   */
  public static MembersInjector<ViewBasketFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<ShoppingBasketAdapter> adapterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<ShoppingBasketManager> shoppingBasketManagerProvider) {
    return new ViewBasketFragment_MembersInjector(
        supertypeInjector, modelProvider, adapterProvider, analyticsHelperProvider,
        purchaseAnalyticsHelperProvider, shoppingBasketManagerProvider);
  }
}

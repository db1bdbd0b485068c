/*
 * Fills OrderCompleteFragment's injected fields from a set of providers. The constructor, or the
 * static create factory, stores one provider per field plus an injector for BaseFragment.
 * injectMembers then runs the BaseFragment injector first and assigns each field from its
 * provider's get(). Whether a field receives a fresh object or a shared one depends on how each
 * provider was built, not on this class.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.MixinManager;
import com.solvilix.bespoke.android.ui.adapter.PurchaseShoppingBasketAdapter;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCompleteFragment_MembersInjector implements MembersInjector<OrderCompleteFragment> {
  /**
   * Covers the members BaseFragment declares, so this class only sets the fields that
   * OrderCompleteFragment adds.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;
  private final Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<MixinManager> mixinManagerProvider;
  private final Provider<PurchaseShoppingBasketAdapter> purchaseShoppingBasketAdapterProvider;
  private final Provider<TestTargetHelper> testTargetHelperProvider;

  public OrderCompleteFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider, Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider, Provider<Consumer> consumerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<BespokeOffersModel> modelProvider, Provider<MixinManager> mixinManagerProvider, Provider<PurchaseShoppingBasketAdapter> purchaseShoppingBasketAdapterProvider, Provider<TestTargetHelper> testTargetHelperProvider) {  
    // These assert statements run only when Java assertions are enabled. Otherwise a null provider
    // is stored and fails later with a NullPointerException when injection runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert purchaseAnalyticsHelperProvider != null;
    this.purchaseAnalyticsHelperProvider = purchaseAnalyticsHelperProvider;
    assert facebookAnalyticsProvider != null;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert mixinManagerProvider != null;
    this.mixinManagerProvider = mixinManagerProvider;
    assert purchaseShoppingBasketAdapterProvider != null;
    this.purchaseShoppingBasketAdapterProvider = purchaseShoppingBasketAdapterProvider;
    assert testTargetHelperProvider != null;
    this.testTargetHelperProvider = testTargetHelperProvider;
  }

  @Override
  public void injectMembers(OrderCompleteFragment instance) {
    // A null fragment is rejected up front with an explicit message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first, so BaseFragment's members are set before any subclass
    // field.
    supertypeInjector.injectMembers(instance);
    // Each call to injectMembers calls get() once per provider, so injecting the same fragment
    // twice replaces every field with whatever the providers return the second time.
    instance.purchaseAnalyticsHelper = purchaseAnalyticsHelperProvider.get();
    instance.facebookAnalytics = facebookAnalyticsProvider.get();
    instance.consumer = consumerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.model = modelProvider.get();
    instance.mixinManager = mixinManagerProvider.get();
    instance.purchaseShoppingBasketAdapter = purchaseShoppingBasketAdapterProvider.get();
    instance.testTargetHelper = testTargetHelperProvider.get();
  }

  /**
   * Does the same as the constructor. The argument order is fixed, with the supertype injector
   * first and the analytics helper ahead of the model. Each argument's distinct type makes a
   * misordered call fail to compile.
   */
  public static MembersInjector<OrderCompleteFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider, Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider, Provider<Consumer> consumerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<BespokeOffersModel> modelProvider, Provider<MixinManager> mixinManagerProvider, Provider<PurchaseShoppingBasketAdapter> purchaseShoppingBasketAdapterProvider, Provider<TestTargetHelper> testTargetHelperProvider) {  
      return new OrderCompleteFragment_MembersInjector(supertypeInjector, purchaseAnalyticsHelperProvider, facebookAnalyticsProvider, consumerProvider, analyticsHelperProvider, modelProvider, mixinManagerProvider, purchaseShoppingBasketAdapterProvider, testTargetHelperProvider);
  }
}

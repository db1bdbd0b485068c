/*
 * Fills the injectable fields of a PaymentIdentificationFragment from Dagger providers. The
 * constructor stores one MembersInjector for BaseFragment and seven Provider objects.
 * injectMembers first runs the BaseFragment injector, then assigns each subclass field from a
 * get() call on its provider. The fragment's fields are written directly from here, so they must
 * not be private, and this class must stay in the fragment's package. create is a static factory
 * that passes its arguments unchanged to the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.CreditCardAuthorizationManager;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.widget.OgoneWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentIdentificationFragment_MembersInjector implements MembersInjector<PaymentIdentificationFragment> {
  /**
   * Injector for the fields declared on BaseFragment. It runs before the subclass fields are set,
   * so the superclass state is filled first.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CreditCardAuthorizationManager> creditCardAuthorizationManagerProvider;
  private final Provider<OgoneWebViewClient> webViewClientProvider;
  private final Provider<LoadingListener> loadingListenerProvider;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<BespokeOffersModel> modelProvider;

  /**
   * Each assert only runs when the JVM has assertions enabled. Without them a null provider is
   * stored anyway and fails later, with a NullPointerException, when injectMembers calls get() on
   * it.
   */
  public PaymentIdentificationFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CreditCardAuthorizationManager> creditCardAuthorizationManagerProvider, Provider<OgoneWebViewClient> webViewClientProvider, Provider<LoadingListener> loadingListenerProvider, Provider<ActionBar> actionBarProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Consumer> consumerProvider, Provider<BespokeOffersModel> modelProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert creditCardAuthorizationManagerProvider != null;
    this.creditCardAuthorizationManagerProvider = creditCardAuthorizationManagerProvider;
    assert webViewClientProvider != null;
    this.webViewClientProvider = webViewClientProvider;
    assert loadingListenerProvider != null;
    this.loadingListenerProvider = loadingListenerProvider;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(PaymentIdentificationFragment instance) {  
    // A null fragment is rejected up front with a message that names the problem, before the
    // superclass injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters: BaseFragment's members are injected before any PaymentIdentificationFragment
    // field is assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called again for every fragment injected. Whether two fragments receive the same
    // object depends on how the provider is scoped, not on this class.
    instance.creditCardAuthorizationManager = creditCardAuthorizationManagerProvider.get();
    instance.webViewClient = webViewClientProvider.get();
    instance.loadingListener = loadingListenerProvider.get();
    instance.actionBar = actionBarProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.consumer = consumerProvider.get();
    instance.model = modelProvider.get();
  }

  /**
   * Builds the injector from the same eight arguments as the constructor, in the same order, and
   * adds no caching or checks of its own.
   */
  public static MembersInjector<PaymentIdentificationFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CreditCardAuthorizationManager> creditCardAuthorizationManagerProvider, Provider<OgoneWebViewClient> webViewClientProvider, Provider<LoadingListener> loadingListenerProvider, Provider<ActionBar> actionBarProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Consumer> consumerProvider, Provider<BespokeOffersModel> modelProvider) {  
      return new PaymentIdentificationFragment_MembersInjector(supertypeInjector, creditCardAuthorizationManagerProvider, webViewClientProvider, loadingListenerProvider, actionBarProvider, analyticsHelperProvider, consumerProvider, modelProvider);
  }
}

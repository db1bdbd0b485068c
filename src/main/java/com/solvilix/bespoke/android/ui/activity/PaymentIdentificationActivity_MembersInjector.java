/*
 * Sets the purchase analytics field of a PaymentIdentificationActivity after running the
 * SingleFragmentActivity injector. It uses the two references given to the constructor, or to
 * create, which only forwards them to the constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentIdentificationActivity_MembersInjector implements MembersInjector<PaymentIdentificationActivity> {
  private final MembersInjector<SingleFragmentActivity> supertypeInjector;
  private final Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;

  public PaymentIdentificationActivity_MembersInjector(
      MembersInjector<SingleFragmentActivity> supertypeInjector,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider) {
    // These asserts are checked only when assertions are enabled at runtime, so they cannot be
    // relied on as a null guard.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert purchaseAnalyticsHelperProvider != null;
    this.purchaseAnalyticsHelperProvider = purchaseAnalyticsHelperProvider;
  }

  @Override
  public void injectMembers(PaymentIdentificationActivity instance) {
    // A null target fails fast with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before this class's single field.
    supertypeInjector.injectMembers(instance);
    instance.purchaseAnalyticsHelper = purchaseAnalyticsHelperProvider.get();
  }

  public static MembersInjector<PaymentIdentificationActivity> create(
      MembersInjector<SingleFragmentActivity> supertypeInjector,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider) {  
      return new PaymentIdentificationActivity_MembersInjector(supertypeInjector, purchaseAnalyticsHelperProvider);
  }
}

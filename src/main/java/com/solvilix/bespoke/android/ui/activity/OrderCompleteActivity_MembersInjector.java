/*
 * Fills the injected fields of an OrderCompleteActivity from providers passed to the constructor.
 * Each injectMembers call first runs the SingleFragmentActivity injector, so inherited fields are
 * set. It then assigns one provider result to each of the three fields this activity declares.
 * create only forwards its arguments to the constructor, and an instance holds nothing beyond its
 * four final references.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCompleteActivity_MembersInjector implements MembersInjector<OrderCompleteActivity> {
  private final MembersInjector<SingleFragmentActivity> supertypeInjector;
  private final Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<ActionBar> actionBarProvider;

  public OrderCompleteActivity_MembersInjector(
      MembersInjector<SingleFragmentActivity> supertypeInjector,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<ActionBar> actionBarProvider) {
    // Asserts run only when assertions are enabled, so a null argument otherwise passes through
    // and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert purchaseAnalyticsHelperProvider != null;
    this.purchaseAnalyticsHelperProvider = purchaseAnalyticsHelperProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
  }

  @Override
  public void injectMembers(OrderCompleteActivity instance) {
    // A null target is rejected with an explicit message before any field, inherited or own, is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, so they are in place before this class's own fields are
    // assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection; whether it yields a shared or a new object depends on
    // how the provider is bound.
    instance.purchaseAnalyticsHelper = purchaseAnalyticsHelperProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.actionBar = actionBarProvider.get();
  }

  public static MembersInjector<OrderCompleteActivity> create(
      MembersInjector<SingleFragmentActivity> supertypeInjector,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<ActionBar> actionBarProvider) {  
      return new OrderCompleteActivity_MembersInjector(supertypeInjector, purchaseAnalyticsHelperProvider, sharedPreferencesHelperProvider, actionBarProvider);
  }
}

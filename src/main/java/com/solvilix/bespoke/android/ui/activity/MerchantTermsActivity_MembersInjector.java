/*
 * Injects a MerchantTermsActivity. The SingleFragmentActivity injector runs first, then the model
 * and the ActionBar are taken from their providers, in that order. The constructor stores the
 * three collaborators, create is a static shortcut to it, and each injectMembers call asks both
 * providers again.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantTermsActivity_MembersInjector implements MembersInjector<MerchantTermsActivity> {
  private final MembersInjector<SingleFragmentActivity> supertypeInjector;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<ActionBar> actionBarProvider;

  public MerchantTermsActivity_MembersInjector(
      MembersInjector<SingleFragmentActivity> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<ActionBar> actionBarProvider) {
    // These asserts fire only with assertions enabled. Without them a null provider fails later,
    // at the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
  }

  @Override
  public void injectMembers(MerchantTermsActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.model = modelProvider.get();
    instance.actionBar = actionBarProvider.get();
  }

  public static MembersInjector<MerchantTermsActivity> create(
      MembersInjector<SingleFragmentActivity> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<ActionBar> actionBarProvider) {
    return new MerchantTermsActivity_MembersInjector(supertypeInjector, modelProvider, actionBarProvider);
  }
}

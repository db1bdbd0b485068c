/*
 * Injects AddressSelectorActivity: injectMembers runs the SingleFragmentActivity injector for
 * inherited fields and then sets model from its provider, so model is filled last. The
 * constructor's non-null asserts only fire with Java assertions enabled, and create just calls the
 * constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSelectorActivity_MembersInjector implements MembersInjector<AddressSelectorActivity> {
  private final MembersInjector<SingleFragmentActivity> supertypeInjector;
  private final Provider<BespokeOffersModel> modelProvider;

  public AddressSelectorActivity_MembersInjector(
      MembersInjector<SingleFragmentActivity> supertypeInjector, 
      Provider<BespokeOffersModel> modelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(AddressSelectorActivity instance) {
    // Rejects a null target with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the provider again; whether that yields a shared model depends
    // on the provider's binding.
    instance.model = modelProvider.get();
  }

  public static MembersInjector<AddressSelectorActivity> create(
      MembersInjector<SingleFragmentActivity> supertypeInjector, 
      Provider<BespokeOffersModel> modelProvider) {
    return new AddressSelectorActivity_MembersInjector(supertypeInjector, modelProvider);
  }
}

/*
 * Dagger members injector for Voucher: it first runs the injector for the SerializableModel
 * supertype, then sets Voucher's model field from the provider. A new BespokeOffersModel is
 * requested from the provider for each instance injected.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Voucher_MembersInjector implements MembersInjector<Voucher> {
  private final MembersInjector<SerializableModel> supertypeInjector;
  private final Provider<BespokeOffersModel> modelProvider;

  public Voucher_MembersInjector(
      MembersInjector<SerializableModel> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored
    // without a check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(Voucher instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are injected before model is set.
    supertypeInjector.injectMembers(instance);
    instance.model = modelProvider.get();
  }

  public static MembersInjector<Voucher> create(
      MembersInjector<SerializableModel> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider) {
    return new Voucher_MembersInjector(supertypeInjector, modelProvider);
  }
}

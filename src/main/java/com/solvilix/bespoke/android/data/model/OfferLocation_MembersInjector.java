/*
 * Fills OfferLocation's injected field. injectMembers first lets the Injectable injector handle
 * the inherited members, then sets model from the provider, asking the provider again on every
 * call. create and the constructor only store the two collaborators.
 */
package com.solvilix.bespoke.android.data.model;

import com.solvilix.bespoke.android.Injectable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferLocation_MembersInjector implements MembersInjector<OfferLocation> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<BespokeOffersModel> modelProvider;

  public OfferLocation_MembersInjector(MembersInjector<Injectable> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(OfferLocation instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.model = modelProvider.get();
  }

  public static MembersInjector<OfferLocation> create(MembersInjector<Injectable> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider) {
    return new OfferLocation_MembersInjector(supertypeInjector, modelProvider);
  }
}

/*
 * Injects a ShowAffiliateOfferDetailsFragment in two steps: the OfferFragment members through
 * supertypeInjector, then the layoutInflater field from its provider. Both collaborators are fixed
 * at construction, and the provider is asked for a value on every injectMembers call.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable field of a ShowAffiliateOfferDetailsFragment; the OfferFragment part is
 * delegated to supertypeInjector.
 */
public final class ShowAffiliateOfferDetailsFragment_MembersInjector implements MembersInjector<ShowAffiliateOfferDetailsFragment> {
  private final MembersInjector<OfferFragment> supertypeInjector;
  private final Provider<LayoutInflater> layoutInflaterProvider;

  public ShowAffiliateOfferDetailsFragment_MembersInjector(MembersInjector<OfferFragment> supertypeInjector,
      Provider<LayoutInflater> layoutInflaterProvider) {
    // These null checks are asserts, so they only act when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public void injectMembers(ShowAffiliateOfferDetailsFragment instance) {
    // A null instance fails here with a clear message instead of somewhere inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set first, so the base class's fields are ready before this class's own
    // field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.layoutInflater = layoutInflaterProvider.get();
  }

  public static MembersInjector<ShowAffiliateOfferDetailsFragment> create(MembersInjector<OfferFragment> supertypeInjector,
      Provider<LayoutInflater> layoutInflaterProvider) {
    return new ShowAffiliateOfferDetailsFragment_MembersInjector(supertypeInjector, layoutInflaterProvider);
  }
}

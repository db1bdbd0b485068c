/*
 * Fills a SavedOffersFragment's injected fields with Dagger. The BaseOfferListFragment members are
 * filled first through the supertype injector, then actionBar from its provider.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v7.app.ActionBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedOffersFragment_MembersInjector implements MembersInjector<SavedOffersFragment> {
  private final MembersInjector<BaseOfferListFragment> supertypeInjector;
  private final Provider<ActionBar> actionBarProvider;

  public SavedOffersFragment_MembersInjector(MembersInjector<BaseOfferListFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider) {  
    // These asserts only check anything when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
  }

  @Override
  public void injectMembers(SavedOffersFragment instance) {
    // A null fragment fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the supertype injector, so the inherited fields are already set when actionBar is
    // assigned.
    instance.actionBar = actionBarProvider.get();
  }

  public static MembersInjector<SavedOffersFragment> create(MembersInjector<BaseOfferListFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider) {  
      return new SavedOffersFragment_MembersInjector(supertypeInjector, actionBarProvider);
  }
}

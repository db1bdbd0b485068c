/*
 * Injects a SearchFragment by running the BaseOfferListFragment injector first, then setting the
 * search adapter, dialog controller and action bar from their providers. The providers are stored
 * once at construction, and every injectMembers call asks each of them again. create is a plain
 * forward to the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.ui.adapter.RelatedOfferListAdapter;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a SearchFragment; the BaseOfferListFragment part, which includes
 * the BaseFragment fields, is delegated to supertypeInjector.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final MembersInjector<BaseOfferListFragment> supertypeInjector;
  /**
   * Typed as RelatedOfferListAdapter but assigned to searchAdapter, so that field in
   * SearchFragment must accept this type.
   */
  private final Provider<RelatedOfferListAdapter> searchAdapterProvider;
  private final Provider<DialogController> dialogControllerProvider;
  private final Provider<ActionBar> actionBarProvider;

  public SearchFragment_MembersInjector(MembersInjector<BaseOfferListFragment> supertypeInjector,
      Provider<RelatedOfferListAdapter> searchAdapterProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<ActionBar> actionBarProvider) {
    // These asserts only run when assertions are enabled, so a null provider otherwise shows up
    // later as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert searchAdapterProvider != null;
    this.searchAdapterProvider = searchAdapterProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Rejects null before the supertype injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype step runs first, so the list fragment's fields are set before these three.
    supertypeInjector.injectMembers(instance);
    instance.searchAdapter = searchAdapterProvider.get();
    instance.dialogController = dialogControllerProvider.get();
    // This is the last assignment, so a throw from an earlier provider leaves this field unset.
    instance.actionBar = actionBarProvider.get();
  }

  public static MembersInjector<SearchFragment> create(
      MembersInjector<BaseOfferListFragment> supertypeInjector,
      Provider<RelatedOfferListAdapter> searchAdapterProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<ActionBar> actionBarProvider) {
    return new SearchFragment_MembersInjector(
        supertypeInjector, searchAdapterProvider, dialogControllerProvider, actionBarProvider);
  }
}

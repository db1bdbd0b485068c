/*
 * Builds a new RelatedOfferListAdapter on each get: it takes a fresh context and offers model from
 * the providers, calls the constructor, then runs member injection on the result.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelatedOfferListAdapter_Factory implements Factory<RelatedOfferListAdapter> {
  private final MembersInjector<RelatedOfferListAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BespokeOffersModel> modelProvider;

  public RelatedOfferListAdapter_Factory(
      MembersInjector<RelatedOfferListAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<BespokeOffersModel> modelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public RelatedOfferListAdapter get() {
    RelatedOfferListAdapter instance =
        new RelatedOfferListAdapter(contextProvider.get(), modelProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RelatedOfferListAdapter> create(
      MembersInjector<RelatedOfferListAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<BespokeOffersModel> modelProvider) {
    return new RelatedOfferListAdapter_Factory(membersInjector, contextProvider, modelProvider);
  }
}

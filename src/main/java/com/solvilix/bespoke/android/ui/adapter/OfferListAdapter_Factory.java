/*
 * Builds an OfferListAdapter from a Context provider and a BespokeOffersModel provider, then
 * passes the new adapter to a members injector before handing it out. Each get call creates a
 * fresh adapter. create is a static shortcut to the constructor.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferListAdapter_Factory implements Factory<OfferListAdapter> {
  private final MembersInjector<OfferListAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<BespokeOffersModel> modelProvider;

  public OfferListAdapter_Factory(MembersInjector<OfferListAdapter> membersInjector, Provider<Context> contextProvider, Provider<BespokeOffersModel> modelProvider) {  
    // These are plain Java asserts, so they only check for null when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public OfferListAdapter get() {
    OfferListAdapter instance = new OfferListAdapter(contextProvider.get(), modelProvider.get());
    // Member injection runs after the constructor, so anything injected into fields is not yet set
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OfferListAdapter> create(MembersInjector<OfferListAdapter> membersInjector, Provider<Context> contextProvider, Provider<BespokeOffersModel> modelProvider) {  
    return new OfferListAdapter_Factory(membersInjector, contextProvider, modelProvider);
  }
}

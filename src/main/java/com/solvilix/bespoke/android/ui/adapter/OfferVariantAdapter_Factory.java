package com.solvilix.bespoke.android.ui.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the adapter through its injected constructor, then applies member injection to the new
 * instance.
 */
public final class OfferVariantAdapter_Factory implements Factory<OfferVariantAdapter> {
  private final MembersInjector<OfferVariantAdapter> membersInjector;
  private final Provider<LayoutInflater> inflaterProvider;
  private final Provider<Resources> resourcesProvider;

  public OfferVariantAdapter_Factory(MembersInjector<OfferVariantAdapter> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Resources> resourcesProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // in get().
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OfferVariantAdapter get() {
    OfferVariantAdapter instance = new OfferVariantAdapter(inflaterProvider.get(), resourcesProvider.get());
    // Member injection runs after construction, so the constructor cannot see injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OfferVariantAdapter> create(MembersInjector<OfferVariantAdapter> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Resources> resourcesProvider) {  
    return new OfferVariantAdapter_Factory(membersInjector, inflaterProvider, resourcesProvider);
  }
}

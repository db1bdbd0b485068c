/*
 * Builds a fresh OfferLoader for each get call from four providers and then applies the
 * MembersInjector to it; create wraps the constructor.
 */
package com.solvilix.bespoke.android.data.loader;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferLoader_Factory implements Factory<OfferLoader> {
  /**
   * Applied after the OfferLoader constructor returns, so injected members are not yet set inside
   * that constructor.
   */
  private final MembersInjector<OfferLoader> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<LocalContentHelper> localContentHelperProvider;
  private final Provider<NetworkContentHelper> networkContentHelperProvider;
  private final Provider<Offer.Parser> parserProvider;
  
  /**
   * The null checks are asserts, so they run only when assertions are enabled; otherwise a null
   * provider fails later, inside get.
   */
  public OfferLoader_Factory(MembersInjector<OfferLoader> membersInjector, Provider<Context> contextProvider, Provider<LocalContentHelper> localContentHelperProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<Offer.Parser> parserProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localContentHelperProvider != null;
    this.localContentHelperProvider = localContentHelperProvider;
    assert networkContentHelperProvider != null;
    this.networkContentHelperProvider = networkContentHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public OfferLoader get() {
    // Providers are queried on every call, so two loaders share helpers or a parser only if the
    // providers hand back the same objects.
    OfferLoader instance = new OfferLoader(contextProvider.get(), localContentHelperProvider.get(), networkContentHelperProvider.get(), parserProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OfferLoader> create(MembersInjector<OfferLoader> membersInjector, Provider<Context> contextProvider, Provider<LocalContentHelper> localContentHelperProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<Offer.Parser> parserProvider) {  
    return new OfferLoader_Factory(membersInjector, contextProvider, localContentHelperProvider, networkContentHelperProvider, parserProvider);
  }
}

/*
 * Exposes InjectionModule.provideOfferListLoader through Dagger's Factory interface. It keeps the
 * module and a Provider for each of the five inputs: context, local and network content helpers,
 * offer list parser and TestTargetHelper. Every get() draws one value from each provider, builds a
 * new OfferListLoader through the module and rejects a null result with NullPointerException.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;

import com.solvilix.bespoke.android.data.loader.OfferListLoader;
import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectionModule_ProvideOfferListLoaderFactory implements Factory<OfferListLoader> {
  private final InjectionModule module;
  private final Provider<Context> contextProvider;
  private final Provider<LocalContentHelper> localContentHelperProvider;
  private final Provider<NetworkContentHelper> networkContentHelperProvider;
  private final Provider<OfferList.Parser> parserProvider;
  private final Provider<TestTargetHelper> testTargetHelperProvider;
  
  /**
   * Each assert guards one argument, but only when the runtime has assertions enabled; with them
   * off, nulls pass through to get().
   */
  public InjectionModule_ProvideOfferListLoaderFactory(InjectionModule module, Provider<Context> contextProvider, Provider<LocalContentHelper> localContentHelperProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<OfferList.Parser> parserProvider, Provider<TestTargetHelper> testTargetHelperProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localContentHelperProvider != null;
    this.localContentHelperProvider = localContentHelperProvider;
    assert networkContentHelperProvider != null;
    this.networkContentHelperProvider = networkContentHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert testTargetHelperProvider != null;
    this.testTargetHelperProvider = testTargetHelperProvider;
  }

  @Override 
  public OfferListLoader get() {  
    // Each call to get() invokes all five providers again, so any unscoped input is rebuilt for
    // every loader, and the arguments are resolved in the order written.
    OfferListLoader provided = module.provideOfferListLoader(contextProvider.get(), localContentHelperProvider.get(), networkContentHelperProvider.get(), parserProvider.get(), testTargetHelperProvider.get());
    // A null from the module method is rejected at once, so no dependent ever receives a null
    // OfferListLoader.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Creates the factory exactly as the constructor does, typed as Factory<OfferListLoader>.
   */
  public static Factory<OfferListLoader> create(InjectionModule module, Provider<Context> contextProvider, Provider<LocalContentHelper> localContentHelperProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<OfferList.Parser> parserProvider, Provider<TestTargetHelper> testTargetHelperProvider) {  
    return new InjectionModule_ProvideOfferListLoaderFactory(module, contextProvider, localContentHelperProvider, networkContentHelperProvider, parserProvider, testTargetHelperProvider);
  }
}

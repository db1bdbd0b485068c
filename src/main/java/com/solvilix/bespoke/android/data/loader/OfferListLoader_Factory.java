/*
 * Creates a new OfferListLoader on every get call by taking each constructor argument from its
 * Provider and then running the MembersInjector on the built instance. The five providers and the
 * injector are fixed when the factory is built, and create is a static shortcut for the
 * constructor.
 */
package com.solvilix.bespoke.android.data.loader;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferListLoader_Factory implements Factory<OfferListLoader> {
  /**
   * Runs after construction, so injected members are set only once the constructor, which already
   * enables the network URL, has finished.
   */
  private final MembersInjector<OfferListLoader> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<LocalContentHelper> localContentHelperProvider;
  private final Provider<NetworkContentHelper> networkContentHelperProvider;
  private final Provider<OfferList.Parser> parserProvider;
  private final Provider<TestTargetHelper> testTargetHelperProvider;
  
  /**
   * The asserts reject null providers only when assertions are enabled at runtime; otherwise a
   * null shows up later, when get dereferences it.
   */
  public OfferListLoader_Factory(MembersInjector<OfferListLoader> membersInjector, Provider<Context> contextProvider, Provider<LocalContentHelper> localContentHelperProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<OfferList.Parser> parserProvider, Provider<TestTargetHelper> testTargetHelperProvider) {  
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
    assert testTargetHelperProvider != null;
    this.testTargetHelperProvider = testTargetHelperProvider;
  }

  @Override
  public OfferListLoader get() {
    // Each provider is asked again on every call, so whether loaders share helpers or a parser
    // depends on what those providers return.
    OfferListLoader instance = new OfferListLoader(contextProvider.get(), localContentHelperProvider.get(), networkContentHelperProvider.get(), parserProvider.get(), testTargetHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OfferListLoader> create(MembersInjector<OfferListLoader> membersInjector, Provider<Context> contextProvider, Provider<LocalContentHelper> localContentHelperProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<OfferList.Parser> parserProvider, Provider<TestTargetHelper> testTargetHelperProvider) {  
    return new OfferListLoader_Factory(membersInjector, contextProvider, localContentHelperProvider, networkContentHelperProvider, parserProvider, testTargetHelperProvider);
  }
}

/*
 * Turns InjectionModule.provideCollectionLoader into a Dagger Factory, so the component can ask
 * for a CollectionListLoader on demand. It holds the module and one Provider for each of the
 * method's four parameters. Each get() pulls a value from every provider in parameter order,
 * passes them to the module and returns the result. Nothing is cached here, so each call yields a
 * new loader unless the component scopes it.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;

import com.solvilix.bespoke.android.data.loader.CollectionListLoader;
import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectionModule_ProvideCollectionLoaderFactory implements Factory<CollectionListLoader> {
  private final InjectionModule module;
  private final Provider<Context> contextProvider;
  private final Provider<LocalContentHelper> localContentHelperProvider;
  private final Provider<NetworkContentHelper> networkContentHelperProvider;
  private final Provider<CollectionList.Parser> parserProvider;
  
  /**
   * These asserts run only when the JVM has assertions enabled; otherwise a null argument is
   * stored and shows up later as a NullPointerException inside get().
   */
  public InjectionModule_ProvideCollectionLoaderFactory(InjectionModule module, Provider<Context> contextProvider, Provider<LocalContentHelper> localContentHelperProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<CollectionList.Parser> parserProvider) {  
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
  }

  @Override 
  public CollectionListLoader get() {  
    CollectionListLoader provided = module.provideCollectionLoader(contextProvider.get(), localContentHelperProvider.get(), networkContentHelperProvider.get(), parserProvider.get());
    // Enforces a non-null result: a null from provideCollectionLoader becomes an immediate
    // NullPointerException here instead of a null injected into a dependent.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Does the same as the constructor but returns the instance typed as the Factory interface.
   */
  public static Factory<CollectionListLoader> create(InjectionModule module, Provider<Context> contextProvider, Provider<LocalContentHelper> localContentHelperProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<CollectionList.Parser> parserProvider) {  
    return new InjectionModule_ProvideCollectionLoaderFactory(module, contextProvider, localContentHelperProvider, networkContentHelperProvider, parserProvider);
  }
}

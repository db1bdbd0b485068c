/*
 * Fills SubcollectionFragment's injected fields. The constructor keeps one injector for
 * BaseFragment and one Provider per field. injectMembers first runs the BaseFragment injector,
 * then assigns actionBar, imageLoader, subcollectionAdapter and database from a get() on each
 * provider. create is a static factory that passes its arguments straight to the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v7.app.ActionBar;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.ui.adapter.SubcollectionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubcollectionFragment_MembersInjector
    implements MembersInjector<SubcollectionFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<SubcollectionAdapter> subcollectionAdapterProvider;
  private final Provider<BespokeDatabase> databaseProvider;

  public SubcollectionFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SubcollectionAdapter> subcollectionAdapterProvider,
      Provider<BespokeDatabase> databaseProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the matching get() call throws during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert subcollectionAdapterProvider != null;
    this.subcollectionAdapterProvider = subcollectionAdapterProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(SubcollectionFragment instance) {
    // A null instance is rejected up front with a NullPointerException, before the supertype
    // injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's members are injected before this class's own fields, so the superclass state
    // is in place first.
    supertypeInjector.injectMembers(instance);
    instance.actionBar = actionBarProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.subcollectionAdapter = subcollectionAdapterProvider.get();
    instance.database = databaseProvider.get();
  }

  public static MembersInjector<SubcollectionFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SubcollectionAdapter> subcollectionAdapterProvider,
      Provider<BespokeDatabase> databaseProvider) {
    return new SubcollectionFragment_MembersInjector(
        supertypeInjector,
        actionBarProvider,
        imageLoaderProvider,
        subcollectionAdapterProvider,
        databaseProvider);
  }
}

/*
 * Injects a ShowBeatMyPriceMobileWebFragment: the BaseFragment members go through
 * supertypeInjector, then the action bar and the config each come from their own provider. The
 * providers are held from construction, and each is asked again on every injectMembers call.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.utility.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a ShowBeatMyPriceMobileWebFragment; the BaseFragment part is
 * delegated to supertypeInjector.
 */
public final class ShowBeatMyPriceMobileWebFragment_MembersInjector implements MembersInjector<ShowBeatMyPriceMobileWebFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<Config> configProvider;

  public ShowBeatMyPriceMobileWebFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider, Provider<Config> configProvider) {
    // The asserts check only when assertions are enabled; otherwise a null provider surfaces
    // later, when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(ShowBeatMyPriceMobileWebFragment instance) {
    // A null instance is rejected at once, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so base-class fields are set before this class's two fields.
    supertypeInjector.injectMembers(instance);
    // The fragment needs both values by onCreateView and onStart, where it uses config for the
    // page address and actionBar for the title.
    instance.actionBar = actionBarProvider.get();
    instance.config = configProvider.get();
  }

  public static MembersInjector<ShowBeatMyPriceMobileWebFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider, Provider<Config> configProvider) {
    return new ShowBeatMyPriceMobileWebFragment_MembersInjector(supertypeInjector, actionBarProvider, configProvider);
  }
}

package com.solvilix.bespoke.android.ui.fragment;

import android.support.v7.app.ActionBar;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable field of a ShowBeatMyPriceMobileWebFragment; the BaseFragment part is
 * delegated to supertypeInjector.
 */
public final class ShowBeatMyPriceMobileWebFragment_MembersInjector implements MembersInjector<ShowBeatMyPriceMobileWebFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ActionBar> actionBarProvider;

  public ShowBeatMyPriceMobileWebFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
  }

  @Override
  public void injectMembers(ShowBeatMyPriceMobileWebFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.actionBar = actionBarProvider.get();
  }

  public static MembersInjector<ShowBeatMyPriceMobileWebFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider) {
    return new ShowBeatMyPriceMobileWebFragment_MembersInjector(supertypeInjector, actionBarProvider);
  }
}

/*
 * Sets the ActionBar field of a ManageCreditCardsActivity after first running the
 * SingleFragmentActivity injector on it, so inherited fields are filled before this one. The
 * provider is asked again on every injectMembers call, and create is a static shortcut for the
 * constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.ActionBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageCreditCardsActivity_MembersInjector implements MembersInjector<ManageCreditCardsActivity> {
  private final MembersInjector<SingleFragmentActivity> supertypeInjector;
  private final Provider<ActionBar> actionBarProvider;

  public ManageCreditCardsActivity_MembersInjector(
      MembersInjector<SingleFragmentActivity> supertypeInjector,
      Provider<ActionBar> actionBarProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
  }

  @Override
  public void injectMembers(ManageCreditCardsActivity instance) {
    // A null target throws before either the supertype injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.actionBar = actionBarProvider.get();
  }

  public static MembersInjector<ManageCreditCardsActivity> create(
      MembersInjector<SingleFragmentActivity> supertypeInjector,
      Provider<ActionBar> actionBarProvider) {
    return new ManageCreditCardsActivity_MembersInjector(supertypeInjector, actionBarProvider);
  }
}

/*
 * Injects a SavedOffersActivity: after the BaseActivity injector has run, it sets actionBar and
 * dialogController from the two providers held since construction. create only forwards its
 * arguments to the constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedOffersActivity_MembersInjector implements MembersInjector<SavedOffersActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public SavedOffersActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ActionBar> actionBarProvider,
      Provider<DialogController> dialogControllerProvider) {
    // These asserts are skipped unless assertions are enabled, so they cannot be relied on to
    // catch null providers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(SavedOffersActivity instance) {
    // A null target fails before any field, inherited or own, is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's fields are set first, then the two declared here; each provider is queried
    // once per call.
    supertypeInjector.injectMembers(instance);
    instance.actionBar = actionBarProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  public static MembersInjector<SavedOffersActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ActionBar> actionBarProvider,
      Provider<DialogController> dialogControllerProvider) {  
      return new SavedOffersActivity_MembersInjector(supertypeInjector, actionBarProvider, dialogControllerProvider);
  }
}

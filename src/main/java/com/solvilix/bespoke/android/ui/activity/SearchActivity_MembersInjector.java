/*
 * Injects a SearchActivity by first running the BaseActivity injector, so inherited fields are set
 * before the subclass's own. It then assigns actionBar and dialogController from their providers.
 * The constructor only stores the three collaborators, and create is a static factory that does
 * the same as the constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity>{
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public SearchActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ActionBar> actionBarProvider, Provider<DialogController> dialogControllerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Rejecting null up front gives a clear message instead of a failure inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each field is fetched from its provider on every call; whether the same ActionBar or
    // DialogController comes back depends on the provider's binding.
    instance.actionBar = actionBarProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  public static MembersInjector<SearchActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ActionBar> actionBarProvider, Provider<DialogController> dialogControllerProvider) {  
    return new SearchActivity_MembersInjector(supertypeInjector, actionBarProvider, dialogControllerProvider);
  }
}

/*
 * Fills the injected fields of a ShowHtmlFragment. The constructor keeps one provider per field
 * plus the injector for BaseFragment. injectMembers first lets that supertype injector fill the
 * inherited fields, then assigns actionBar, dialogController and simpleNetworkContentHelper from a
 * fresh get() on each provider. The static create method is a shorthand for the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowHtmlFragment_MembersInjector
    implements MembersInjector<ShowHtmlFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<DialogController> dialogControllerProvider;
  private final Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider;

  public ShowHtmlFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider) {  
    // Null providers are caught here only when Java assertions are enabled; otherwise a null shows
    // up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;  
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;  
    assert simpleNetworkContentHelperProvider != null;
    this.simpleNetworkContentHelperProvider = simpleNetworkContentHelperProvider;
  }

  @Override
  public void injectMembers(ShowHtmlFragment instance) {
    // A null target fails at once with a message, before the supertype injector or any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the subclass fields so the BaseFragment part is filled first; get() is called
    // anew on every injection, so whether fragments share an instance depends on each provider.
    supertypeInjector.injectMembers(instance);
    instance.actionBar = actionBarProvider.get();
    instance.dialogController = dialogControllerProvider.get();
    instance.simpleNetworkContentHelper = simpleNetworkContentHelperProvider.get();
  }

  public static MembersInjector<ShowHtmlFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider) {  
    return new ShowHtmlFragment_MembersInjector(
        supertypeInjector,
        actionBarProvider,
        dialogControllerProvider,
        simpleNetworkContentHelperProvider);
  }
}

/*
 * Completes injection of a ShowHtmlActivity. The SingleFragmentActivity injector sets the
 * inherited fields first, and then config is taken from its provider. create is a static factory
 * that does the same as the constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.utility.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowHtmlActivity_MembersInjector implements MembersInjector<ShowHtmlActivity>{
  private final MembersInjector<SingleFragmentActivity> supertypeInjector;
  private final Provider<Config> configProvider;

  public ShowHtmlActivity_MembersInjector(MembersInjector<SingleFragmentActivity> supertypeInjector, Provider<Config> configProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(ShowHtmlActivity instance) {
    // Fails fast with a clear message before any supertype injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // config is assigned last, so code reading it while the inherited fields are being injected
    // would still see null.
    instance.config = configProvider.get();
  }

  public static MembersInjector<ShowHtmlActivity> create(MembersInjector<SingleFragmentActivity> supertypeInjector, Provider<Config> configProvider) {  
    return new ShowHtmlActivity_MembersInjector(supertypeInjector, configProvider);
  }
}

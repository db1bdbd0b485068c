/*
 * Injects the eight fields of an AboutFragment. injectMembers refuses a null instance, lets the
 * supertype injector run first, then assigns each field from its own provider in turn. The
 * providers are fixed at construction, and create is a static factory that takes the same
 * arguments as the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Context;
import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.utility.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an AboutFragment. The component hands it a no-op supertype
 * injector, so the supertype parameter accepts any injector for AboutFragment or a supertype.
 */
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  /**
   * Calling injectMembers with an AboutFragment compiles for an injector of any supertype, because
   * an AboutFragment is also an instance of that supertype.
   */
  private final MembersInjector<? super AboutFragment> supertypeInjector;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<Config> configProvider;
  private final Provider<BeaconServiceManager> beaconServiceManagerProvider;
  private final Provider<UAPushHelper> uaPushHelperProvider;
  private final Provider<LogoutManager> logoutManagerProvider;
  private final Provider<Context> contextProvider;

  /**
   * The parameter order matches create and the fields. The eight providers all have different
   * types, so swapping two arguments fails to compile instead of assigning the wrong field.
   */
  public AboutFragment_MembersInjector(MembersInjector<? super AboutFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider,
      Provider<Consumer> consumerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<Config> configProvider,
      Provider<BeaconServiceManager> beaconServiceManagerProvider,
      Provider<UAPushHelper> uaPushHelperProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<Context> contextProvider) {
    // Each assert checks one argument only when assertions are enabled at run time. With them off,
    // a null provider is kept and surfaces as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert beaconServiceManagerProvider != null;
    this.beaconServiceManagerProvider = beaconServiceManagerProvider;
    assert uaPushHelperProvider != null;
    this.uaPushHelperProvider = uaPushHelperProvider;
    assert logoutManagerProvider != null;
    this.logoutManagerProvider = logoutManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs before the fragment's own fields are assigned, so if both set the
    // same field, the value assigned below wins.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on every provider afresh. The fragment reads these fields in
    // onCreateView and onStart, so injection has to run before the view is created.
    instance.actionBar = actionBarProvider.get();
    instance.consumer = consumerProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.config = configProvider.get();
    instance.beaconServiceManager = beaconServiceManagerProvider.get();
    instance.uaPushHelper = uaPushHelperProvider.get();
    instance.logoutManager = logoutManagerProvider.get();
    // context is used by getVersion to look up this app's package info.
    instance.context = contextProvider.get();
  }

  /**
   * Returns a new injector on each call, holding the given injector and providers as they are.
   */
  public static MembersInjector<AboutFragment> create(MembersInjector<? super AboutFragment> supertypeInjector,
      Provider<ActionBar> actionBarProvider,
      Provider<Consumer> consumerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<Config> configProvider,
      Provider<BeaconServiceManager> beaconServiceManagerProvider,
      Provider<UAPushHelper> uaPushHelperProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<Context> contextProvider) {
    return new AboutFragment_MembersInjector(supertypeInjector, actionBarProvider, consumerProvider, sharedPreferencesHelperProvider, configProvider, beaconServiceManagerProvider, uaPushHelperProvider, logoutManagerProvider, contextProvider);
  }
}

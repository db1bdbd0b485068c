/*
 * Injects a UALocationHelper by running the Injectable supertype injector and then setting
 * sharedPreferencesHelper from its provider. The provider is asked again on every injectMembers
 * call.
 */
package com.solvilix.bespoke.android.service.urbanairship.location;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable field of a UALocationHelper; it runs from the Injectable constructor.
 */
public final class UALocationHelper_MembersInjector implements MembersInjector<UALocationHelper> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public UALocationHelper_MembersInjector(MembersInjector<Injectable> supertypeInjector,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    // An assert checks only when assertions are enabled. Otherwise a null argument surfaces later
    // as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public void injectMembers(UALocationHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This runs during the superclass constructor, so the UALocationHelper constructor body has
    // not yet set context. An initialiser on sharedPreferencesHelper would overwrite this value
    // afterwards.
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
  }

  public static MembersInjector<UALocationHelper> create(MembersInjector<Injectable> supertypeInjector,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new UALocationHelper_MembersInjector(supertypeInjector, sharedPreferencesHelperProvider);
  }
}

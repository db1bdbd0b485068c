/*
 * Injects a LocationReceiver in two steps: the supertype injector fills the
 * InjectableBroadcastReceiver fields, then the airship field is set from its provider. The
 * provider is stored here and asked for a value only when injectMembers runs.
 */
package com.solvilix.bespoke.android.service.urbanairship.location;

import com.solvilix.bespoke.android.service.InjectableBroadcastReceiver;
import com.urbanairship.UAirship;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the shared UAirship on a LocationReceiver. UAirship.shared() throws before take-off, so
 * the receiver must only run once the application has started the push channel.
 */
public final class LocationReceiver_MembersInjector implements MembersInjector<LocationReceiver> {
  private final MembersInjector<InjectableBroadcastReceiver> supertypeInjector;
  private final Provider<UAirship> airshipProvider;

  public LocationReceiver_MembersInjector(MembersInjector<InjectableBroadcastReceiver> supertypeInjector,
      Provider<UAirship> airshipProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert airshipProvider != null;
    this.airshipProvider = airshipProvider;
  }

  @Override
  public void injectMembers(LocationReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs first so the base-class fields are set even if the airship provider then throws;
    // in that case airship stays unset.
    supertypeInjector.injectMembers(instance);
    instance.airship = airshipProvider.get();
  }

  public static MembersInjector<LocationReceiver> create(MembersInjector<InjectableBroadcastReceiver> supertypeInjector,
      Provider<UAirship> airshipProvider) {
    // Builds a new injector on each call. The providers are kept and not called until
    // injectMembers runs.
    return new LocationReceiver_MembersInjector(supertypeInjector, airshipProvider);
  }
}

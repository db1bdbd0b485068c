/*
 * Dagger factory for BeaconOfferNotificationBuilder. Each get constructs a new builder with the
 * provided Context and then runs the members injector, so model, requestQueue and imageHelper are
 * set before the instance is returned.
 */
package com.solvilix.bespoke.android.service.beacon;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeaconOfferNotificationBuilder_Factory implements Factory<BeaconOfferNotificationBuilder> {
  private final MembersInjector<BeaconOfferNotificationBuilder> membersInjector;
  private final Provider<Context> contextProvider;

  public BeaconOfferNotificationBuilder_Factory(MembersInjector<BeaconOfferNotificationBuilder> membersInjector, Provider<Context> contextProvider) {  
    // These checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconOfferNotificationBuilder get() {  
    // Construction comes before member injection, so the constructor cannot use the injected
    // fields.
    BeaconOfferNotificationBuilder instance = new BeaconOfferNotificationBuilder(contextProvider.get());
    // Fills the fields marked Inject before any caller can use the builder.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory that forwards both arguments to the constructor.
   */
  public static Factory<BeaconOfferNotificationBuilder> create(MembersInjector<BeaconOfferNotificationBuilder> membersInjector, Provider<Context> contextProvider) {  
      return new BeaconOfferNotificationBuilder_Factory(membersInjector, contextProvider);
  }
}

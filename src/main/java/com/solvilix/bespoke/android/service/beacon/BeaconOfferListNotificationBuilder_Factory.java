/*
 * Dagger factory that builds a new BeaconOfferListNotificationBuilder from the provided Context on
 * every get, with no member injection step.
 */
package com.solvilix.bespoke.android.service.beacon;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeaconOfferListNotificationBuilder_Factory implements Factory<BeaconOfferListNotificationBuilder> {
  private final Provider<Context> contextProvider;

  public BeaconOfferListNotificationBuilder_Factory(Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconOfferListNotificationBuilder get() {  
    // Each call makes a new builder, so data set on one instance never leaks into another.
    return new BeaconOfferListNotificationBuilder(contextProvider.get());
  }

  public static Factory<BeaconOfferListNotificationBuilder> create(Provider<Context> contextProvider) {  
      return new BeaconOfferListNotificationBuilder_Factory(contextProvider);
  }
}

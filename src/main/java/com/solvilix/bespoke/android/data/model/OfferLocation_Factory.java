/*
 * Dagger factory for OfferLocation. Each get() call builds a new instance with the no-argument
 * constructor and passes it through the stored MembersInjector so its model field is filled.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OfferLocation_Factory implements Factory<OfferLocation> {
  private final MembersInjector<OfferLocation> membersInjector;

  public OfferLocation_Factory(MembersInjector<OfferLocation> membersInjector) {
    // This null check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OfferLocation get() {
    OfferLocation instance = new OfferLocation();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OfferLocation> create(MembersInjector<OfferLocation> membersInjector) {
    return new OfferLocation_Factory(membersInjector);
  }
}

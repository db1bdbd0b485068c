/*
 * Dagger factory for OfferList. Each get() call creates a new list with the no-argument
 * constructor and runs the stored MembersInjector on it before returning it.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OfferList_Factory implements Factory<OfferList> {
  private final MembersInjector<OfferList> membersInjector;

  public OfferList_Factory(MembersInjector<OfferList> membersInjector) {
    // This null check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OfferList get() {
    OfferList instance = new OfferList();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OfferList> create(MembersInjector<OfferList> membersInjector) {
    return new OfferList_Factory(membersInjector);
  }
}

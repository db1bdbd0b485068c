/*
 * Supplies Offer.Parser instances for Dagger: get constructs a new parser with its no-argument
 * constructor and then hands it to the stored MembersInjector, so every call returns a fresh,
 * injected instance.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class Offer$Parser_Factory implements Factory<Offer.Parser> {
  private final MembersInjector<Offer.Parser> membersInjector;

  public Offer$Parser_Factory(MembersInjector<Offer.Parser> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Offer.Parser get() {
    Offer.Parser instance = new Offer.Parser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<Offer.Parser> create(MembersInjector<Offer.Parser> membersInjector) {
    return new Offer$Parser_Factory(membersInjector);
  }
}

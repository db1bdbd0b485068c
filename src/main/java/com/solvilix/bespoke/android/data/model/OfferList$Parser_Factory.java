/*
 * Dagger factory for OfferList.Parser. Each get() call builds a new parser with the no-argument
 * constructor and passes it through the stored MembersInjector before returning it.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OfferList$Parser_Factory implements Factory<OfferList.Parser> {
  private final MembersInjector<OfferList.Parser> membersInjector;

  public OfferList$Parser_Factory(MembersInjector<OfferList.Parser> membersInjector) {
    // This null check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OfferList.Parser get() {
    OfferList.Parser instance = new OfferList.Parser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OfferList.Parser> create(MembersInjector<OfferList.Parser> membersInjector) {
    return new OfferList$Parser_Factory(membersInjector);
  }
}

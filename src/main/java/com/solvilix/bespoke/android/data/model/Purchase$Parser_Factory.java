/*
 * Supplies Purchase.Parser objects to Dagger: create wraps a MembersInjector, and every get call
 * constructs a new parser, runs the injector over its members and returns it.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class Purchase$Parser_Factory implements Factory<Purchase.Parser> {
  private final MembersInjector<Purchase.Parser> membersInjector;
  
  public Purchase$Parser_Factory(MembersInjector<Purchase.Parser> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  
  @Override
  public Purchase.Parser get() {  
    // Nothing is cached; each call yields a distinct parser.
    Purchase.Parser instance = new Purchase.Parser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<Purchase.Parser> create(MembersInjector<Purchase.Parser> membersInjector) {  
    return new Purchase$Parser_Factory(membersInjector);
  }
}

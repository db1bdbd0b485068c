/*
 * Supplies InterestList.Parser instances for dependency injection: each get() builds a fresh
 * parser and runs the stored members injector on it before returning it. create wraps an injector
 * in a new factory.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InterestList$Parser_Factory implements Factory<InterestList.Parser> {
  private final MembersInjector<InterestList.Parser> membersInjector;

  public InterestList$Parser_Factory(MembersInjector<InterestList.Parser> membersInjector) {  
    // This check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public InterestList.Parser get() {  
    InterestList.Parser instance = new InterestList.Parser();
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<InterestList.Parser> create(MembersInjector<InterestList.Parser> membersInjector) {  
    return new InterestList$Parser_Factory(membersInjector);  
  }
}

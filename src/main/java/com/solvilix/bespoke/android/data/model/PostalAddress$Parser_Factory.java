/*
 * Supplies PostalAddress.Parser objects to Dagger: create wraps the MembersInjector, and get
 * builds a parser and runs that injector on it.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PostalAddress$Parser_Factory implements Factory<PostalAddress.Parser> {
  private final MembersInjector<PostalAddress.Parser> membersInjector;
  
  public PostalAddress$Parser_Factory(MembersInjector<PostalAddress.Parser> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  
  @Override
  public PostalAddress.Parser get() {  
    // A new parser is built on every call and nothing is cached, so callers never share an
    // instance.
    PostalAddress.Parser instance = new PostalAddress.Parser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostalAddress.Parser> create(MembersInjector<PostalAddress.Parser> membersInjector) {  
    return new PostalAddress$Parser_Factory(membersInjector);
  }
}

/*
 * Supplies PostalAddressList.Parser objects to Dagger: create wraps a MembersInjector, and get
 * builds a fresh parser on each call, runs the injector on it and returns it.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PostalAddressList$Parser_Factory implements Factory<PostalAddressList.Parser> {
  private final MembersInjector<PostalAddressList.Parser> membersInjector;
  
  public PostalAddressList$Parser_Factory(MembersInjector<PostalAddressList.Parser> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  
  @Override
  public PostalAddressList.Parser get() {  
    PostalAddressList.Parser instance = new PostalAddressList.Parser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same injector.
   */
  public static Factory<PostalAddressList.Parser> create(MembersInjector<PostalAddressList.Parser> membersInjector) {  
    return new PostalAddressList$Parser_Factory(membersInjector);
  }
}

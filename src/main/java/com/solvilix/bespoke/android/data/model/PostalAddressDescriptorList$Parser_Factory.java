/*
 * Supplies PostalAddressDescriptorList.Parser objects to Dagger: create wraps a MembersInjector,
 * and each get call builds a new parser and passes it to that injector before returning it.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PostalAddressDescriptorList$Parser_Factory implements Factory<PostalAddressDescriptorList.Parser> {
  private final MembersInjector<PostalAddressDescriptorList.Parser> membersInjector;
  
  public PostalAddressDescriptorList$Parser_Factory(MembersInjector<PostalAddressDescriptorList.Parser> membersInjector) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null injector fails
    // later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  
  @Override
  public PostalAddressDescriptorList.Parser get() {  
    PostalAddressDescriptorList.Parser instance = new PostalAddressDescriptorList.Parser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostalAddressDescriptorList.Parser> create(MembersInjector<PostalAddressDescriptorList.Parser> membersInjector) {  
    return new PostalAddressDescriptorList$Parser_Factory(membersInjector);
  }
}

/*
 * Supplies MixinList.Parser instances for dependency injection: each get() creates a new parser,
 * runs the stored members injector on it, and returns it.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MixinList$Parser_Factory implements Factory<MixinList.Parser> {
  private final MembersInjector<MixinList.Parser> membersInjector;

  public MixinList$Parser_Factory(MembersInjector<MixinList.Parser> membersInjector) {  
    // This check only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MixinList.Parser get() {  
    MixinList.Parser instance = new MixinList.Parser();
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<MixinList.Parser> create(MembersInjector<MixinList.Parser> membersInjector) {  
    return new MixinList$Parser_Factory(membersInjector);  
  }
}

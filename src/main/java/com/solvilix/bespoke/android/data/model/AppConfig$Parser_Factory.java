/*
 * Supplies AppConfig.Parser instances for dependency injection: each get() call constructs a new
 * parser and hands it to the stored members injector before returning it.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AppConfig$Parser_Factory implements Factory<AppConfig.Parser> {
  private final MembersInjector<AppConfig.Parser> membersInjector;

  public AppConfig$Parser_Factory(MembersInjector<AppConfig.Parser> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppConfig.Parser get() {  
    AppConfig.Parser instance = new AppConfig.Parser();
    // Members are filled only after the constructor has run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AppConfig.Parser> create(MembersInjector<AppConfig.Parser> membersInjector) {  
    return new AppConfig$Parser_Factory(membersInjector);
  }
}

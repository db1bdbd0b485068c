/*
 * Creates a LogoutManager for Dagger in two steps: the empty constructor runs first, then the
 * members injector fills its fields. An instance is returned only after every injected field has
 * been set.
 */
package com.solvilix.bespoke.android.data.model.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LogoutManager_Factory implements Factory<LogoutManager> {
  private final MembersInjector<LogoutManager> membersInjector;

  public LogoutManager_Factory(MembersInjector<LogoutManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LogoutManager get() {  
    LogoutManager instance = new LogoutManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LogoutManager> create(MembersInjector<LogoutManager> membersInjector) {  
    return new LogoutManager_Factory(membersInjector);
  }
}

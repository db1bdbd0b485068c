/*
 * Builds SavingsStatement.Parser instances for Dagger. Each get call creates a new parser with its
 * no-argument constructor and then passes it to the stored MembersInjector before returning it.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SavingsStatement$Parser_Factory implements Factory<SavingsStatement.Parser> {
  private final MembersInjector<SavingsStatement.Parser> membersInjector;

  public SavingsStatement$Parser_Factory(MembersInjector<SavingsStatement.Parser> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SavingsStatement.Parser get() {
    SavingsStatement.Parser instance = new SavingsStatement.Parser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SavingsStatement.Parser> create(
      MembersInjector<SavingsStatement.Parser> membersInjector) {
    return new SavingsStatement$Parser_Factory(membersInjector);
  }
}

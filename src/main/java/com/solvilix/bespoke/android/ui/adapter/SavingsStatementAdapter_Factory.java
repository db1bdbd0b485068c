/*
 * Supplies SavingsStatementAdapter instances: each get creates a new adapter with the no-argument
 * constructor and then runs member injection on it.
 */
package com.solvilix.bespoke.android.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SavingsStatementAdapter_Factory implements Factory<SavingsStatementAdapter> {
  private final MembersInjector<SavingsStatementAdapter> membersInjector;

  public SavingsStatementAdapter_Factory(
      MembersInjector<SavingsStatementAdapter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SavingsStatementAdapter get() {
    SavingsStatementAdapter instance = new SavingsStatementAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SavingsStatementAdapter> create(
      MembersInjector<SavingsStatementAdapter> membersInjector) {
    return new SavingsStatementAdapter_Factory(membersInjector);
  }
}

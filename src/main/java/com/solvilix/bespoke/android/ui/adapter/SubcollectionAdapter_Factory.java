/*
 * Supplies a SubcollectionAdapter for Dagger. get builds a new adapter with its no-argument
 * constructor and then runs the members injector on it, so each call returns a distinct instance.
 * The assert rejects a null injector only when Java assertions are enabled.
 */
package com.solvilix.bespoke.android.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SubcollectionAdapter_Factory implements Factory<SubcollectionAdapter> {
  private final MembersInjector<SubcollectionAdapter> membersInjector;
  public SubcollectionAdapter_Factory(MembersInjector<SubcollectionAdapter> membersInjector) {    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SubcollectionAdapter get() {
    SubcollectionAdapter instance = new SubcollectionAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubcollectionAdapter> create(MembersInjector<SubcollectionAdapter> membersInjector) {
    return new SubcollectionAdapter_Factory(membersInjector);
  }
}

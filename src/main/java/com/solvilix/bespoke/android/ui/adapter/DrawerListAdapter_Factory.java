/*
 * Builds a new DrawerListAdapter on each get call. It takes a Context from the provider and passes
 * it to the constructor, then lets the members injector fill any injected fields. The null asserts
 * only run when Java assertions are enabled.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerListAdapter_Factory implements Factory<DrawerListAdapter> {
  private final MembersInjector<DrawerListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public DrawerListAdapter_Factory(MembersInjector<DrawerListAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawerListAdapter get() {  
    DrawerListAdapter instance = new DrawerListAdapter(contextProvider.get());
    // Injection runs after construction, so injected fields are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DrawerListAdapter> create(MembersInjector<DrawerListAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new DrawerListAdapter_Factory(membersInjector, contextProvider);
  }
}

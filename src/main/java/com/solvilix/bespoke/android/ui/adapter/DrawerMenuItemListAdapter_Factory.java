/*
 * Builds a new DrawerMenuItemListAdapter on each get call. It passes the Context from the provider
 * to the constructor, then runs the members injector on the instance, so injected fields are set
 * only after construction. create simply wraps both dependencies, and the null asserts only apply
 * when Java assertions are enabled.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerMenuItemListAdapter_Factory implements Factory<DrawerMenuItemListAdapter> {
  private final MembersInjector<DrawerMenuItemListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public DrawerMenuItemListAdapter_Factory(MembersInjector<DrawerMenuItemListAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawerMenuItemListAdapter get() {  
    DrawerMenuItemListAdapter instance = new DrawerMenuItemListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DrawerMenuItemListAdapter> create(MembersInjector<DrawerMenuItemListAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new DrawerMenuItemListAdapter_Factory(membersInjector, contextProvider);
  }
}

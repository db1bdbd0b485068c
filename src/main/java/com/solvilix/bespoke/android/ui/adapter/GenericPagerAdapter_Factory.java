/*
 * Creates a new GenericPagerAdapter on every get call, using the FragmentManager the provider
 * returns. It then runs the members injector, so injected fields are set after the constructor.
 * create just wraps the two dependencies, and the null asserts take effect only when Java
 * assertions are enabled.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericPagerAdapter_Factory implements Factory<GenericPagerAdapter> {
  private final MembersInjector<GenericPagerAdapter> membersInjector;
  private final Provider<FragmentManager> fmProvider;

  public GenericPagerAdapter_Factory(MembersInjector<GenericPagerAdapter> membersInjector, Provider<FragmentManager> fmProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public GenericPagerAdapter get() {  
    GenericPagerAdapter instance = new GenericPagerAdapter(fmProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GenericPagerAdapter> create(MembersInjector<GenericPagerAdapter> membersInjector, Provider<FragmentManager> fmProvider) {  
    return new GenericPagerAdapter_Factory(membersInjector, fmProvider);
  }
}

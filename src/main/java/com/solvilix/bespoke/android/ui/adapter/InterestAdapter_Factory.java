/*
 * Builds a new InterestAdapter on each get call. It hands the Context from the provider to the
 * constructor, then applies the members injector, so injected fields arrive only after
 * construction. create wraps both dependencies, and the null asserts run only with Java assertions
 * enabled.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestAdapter_Factory implements Factory<InterestAdapter> {
  private final MembersInjector<InterestAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public InterestAdapter_Factory(MembersInjector<InterestAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InterestAdapter get() {  
    InterestAdapter instance = new InterestAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InterestAdapter> create(MembersInjector<InterestAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new InterestAdapter_Factory(membersInjector, contextProvider);
  }
}

/*
 * Builds PostalAddressDescriptorListAdapter objects for Dagger. Each get() first calls the
 * adapter's constructor with a Context taken from the provider. It then runs the members injector,
 * so field injection only happens after construction.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostalAddressDescriptorListAdapter_Factory implements Factory<PostalAddressDescriptorListAdapter> {
  private final MembersInjector<PostalAddressDescriptorListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public PostalAddressDescriptorListAdapter_Factory(
      MembersInjector<PostalAddressDescriptorListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // These asserts only run when the VM has assertions enabled. Without them, a null provider is
    // stored and fails when get() first calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PostalAddressDescriptorListAdapter get() {
    // Each call asks the provider for a Context and builds a new adapter, because the factory
    // keeps no instance between calls.
    PostalAddressDescriptorListAdapter instance = new PostalAddressDescriptorListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This static entry point only forwards both arguments to the constructor.
   */
  public static Factory<PostalAddressDescriptorListAdapter> create(MembersInjector<PostalAddressDescriptorListAdapter> membersInjector, Provider<Context> contextProvider) {
    return new PostalAddressDescriptorListAdapter_Factory(membersInjector, contextProvider);
  }
}

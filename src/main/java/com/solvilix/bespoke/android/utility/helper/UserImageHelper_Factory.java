/*
 * Supplies UserImageHelper instances for injection. Each get builds a fresh helper with whatever
 * Context the provider returns at that moment, and the null check on the provider runs only when
 * assertions are enabled.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserImageHelper_Factory implements Factory<UserImageHelper> {
  private final Provider<Context> contextProvider;

  public UserImageHelper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserImageHelper get() {
    return new UserImageHelper(contextProvider.get());
  }

  public static Factory<UserImageHelper> create(Provider<Context> contextProvider) {
    return new UserImageHelper_Factory(contextProvider);
  }
}

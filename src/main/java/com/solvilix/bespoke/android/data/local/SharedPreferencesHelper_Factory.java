/*
 * Dagger factory that creates a new SharedPreferencesHelper on each get, from the Context its
 * provider returns; the assert rejects a null provider only when assertions are enabled.
 */
package com.solvilix.bespoke.android.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesHelper_Factory implements Factory<SharedPreferencesHelper> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesHelper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    // Each call builds a new helper, which opens the preferences file again through that Context.
    return new SharedPreferencesHelper(contextProvider.get());
  }

  public static Factory<SharedPreferencesHelper> create(Provider<Context> contextProvider) {
    return new SharedPreferencesHelper_Factory(contextProvider);
  }
}

/*
 * Creates AuthFailureManager instances for dependency injection: get() reads the Context provider
 * on each call and returns a new manager, and create wraps a provider in this factory.
 */
package com.solvilix.bespoke.android.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFailureManager_Factory implements Factory<AuthFailureManager> {
  private final Provider<Context> contextProvider;

  public AuthFailureManager_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthFailureManager get() {
    return new AuthFailureManager(contextProvider.get());
  }

  public static Factory<AuthFailureManager> create(Provider<Context> contextProvider) {
    return new AuthFailureManager_Factory(contextProvider);
  }
}

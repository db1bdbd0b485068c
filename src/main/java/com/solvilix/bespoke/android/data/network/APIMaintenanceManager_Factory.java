/*
 * Builds APIMaintenanceManager instances for dependency injection. Every get() call takes a
 * Context from the stored provider and creates a new manager, and create wraps a provider in this
 * factory.
 */
package com.solvilix.bespoke.android.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIMaintenanceManager_Factory implements Factory<APIMaintenanceManager> {
  private final Provider<Context> contextProvider;

  public APIMaintenanceManager_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public APIMaintenanceManager get() {
    return new APIMaintenanceManager(contextProvider.get());
  }

  public static Factory<APIMaintenanceManager> create(Provider<Context> contextProvider) {
    return new APIMaintenanceManager_Factory(contextProvider);
  }
}

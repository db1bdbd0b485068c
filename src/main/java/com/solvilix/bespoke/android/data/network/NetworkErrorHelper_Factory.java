/*
 * A Dagger Factory whose get() builds a new NetworkErrorHelper on each call from three providers.
 * Unlike NetworkContentHelper_Factory, it has no members-injection step.
 */
package com.solvilix.bespoke.android.data.network;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkErrorHelper_Factory implements Factory<NetworkErrorHelper> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<AuthFailureManager> authFailureManagerProvider;
  private final Provider<APIMaintenanceManager> apiMaintenanceManagerProvider;

  public NetworkErrorHelper_Factory(Provider<Resources> resourcesProvider,
      Provider<AuthFailureManager> authFailureManagerProvider,
      Provider<APIMaintenanceManager> apiMaintenanceManagerProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails
    // later, inside get().
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;  
    assert authFailureManagerProvider != null;
    this.authFailureManagerProvider = authFailureManagerProvider;  
    assert apiMaintenanceManagerProvider != null;
    this.apiMaintenanceManagerProvider = apiMaintenanceManagerProvider;  
  }

  @Override
  public NetworkErrorHelper get() {  
    // Each call asks all three providers again, so sharing depends on how they are scoped.
    return new NetworkErrorHelper(resourcesProvider.get(), authFailureManagerProvider.get(), apiMaintenanceManagerProvider.get());
  }
  
  /**
   * A static entry point equivalent to the constructor, returning the Factory interface type.
   */
  public static Factory<NetworkErrorHelper> create(Provider<Resources> resourcesProvider, Provider<AuthFailureManager> authFailureManagerProvider, Provider<APIMaintenanceManager> apiMaintenanceManagerProvider) {  
    return new NetworkErrorHelper_Factory(resourcesProvider, authFailureManagerProvider, apiMaintenanceManagerProvider);
  }
}

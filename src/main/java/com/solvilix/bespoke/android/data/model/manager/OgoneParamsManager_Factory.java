/*
 * Builds an OgoneParamsManager through its constructor, asking the held provider for a
 * NetworkContentHelper on each get call; create wraps such a provider into this factory for a
 * Dagger component.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OgoneParamsManager_Factory implements Factory<OgoneParamsManager> {
  private final Provider<NetworkContentHelper> contentHelperProvider;

  public OgoneParamsManager_Factory(Provider<NetworkContentHelper> contentHelperProvider) {
    // The assert checks the provider only when Java assertions are enabled at run time.
    assert contentHelperProvider != null;
    this.contentHelperProvider = contentHelperProvider;
  }

  @Override
  public OgoneParamsManager get() {
    return new OgoneParamsManager(contentHelperProvider.get());
  }

  public static Factory<OgoneParamsManager> create(
      Provider<NetworkContentHelper> contentHelperProvider) {
    return new OgoneParamsManager_Factory(contentHelperProvider);
  }
}

/*
 * Builds OgoneCreateAliasManager instances by constructing one with a request helper from its
 * provider and then running the members injector on it. The injector fills the analytics field,
 * and because it runs after construction, the constructor cannot rely on that field.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OgoneCreateAliasManager_Factory implements Factory<OgoneCreateAliasManager> {
  private final MembersInjector<OgoneCreateAliasManager> membersInjector;

  private final Provider<NetworkContentHelper> contentHelperProvider;

  public OgoneCreateAliasManager_Factory(
      MembersInjector<OgoneCreateAliasManager> membersInjector,
      Provider<NetworkContentHelper> contentHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contentHelperProvider != null;
    this.contentHelperProvider = contentHelperProvider;
  }

  @Override
  public OgoneCreateAliasManager get() {
    OgoneCreateAliasManager instance =
        new OgoneCreateAliasManager(contentHelperProvider.get());
    // This must run before the instance is returned, so that logErrors has its analytics helper.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OgoneCreateAliasManager> create(
      MembersInjector<OgoneCreateAliasManager> membersInjector,
      Provider<NetworkContentHelper> contentHelperProvider) {
    return new OgoneCreateAliasManager_Factory(membersInjector, contentHelperProvider);
  }
}

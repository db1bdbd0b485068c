/*
 * Fills the field-injected analytics helper of an OgoneCreateAliasManager that has already been
 * constructed, asking the held provider for the value on every injectMembers call. The static
 * create method is how a Dagger component obtains this injector.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.analytics.NewRelicAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OgoneCreateAliasManager_MembersInjector implements MembersInjector<OgoneCreateAliasManager> {
  private final Provider<NewRelicAnalyticsHelper> newRelicAnalyticsHelperProvider;

  public OgoneCreateAliasManager_MembersInjector(
      Provider<NewRelicAnalyticsHelper> newRelicAnalyticsHelperProvider) {
    assert newRelicAnalyticsHelperProvider != null;
    this.newRelicAnalyticsHelperProvider = newRelicAnalyticsHelperProvider;
  }

  @Override
  public void injectMembers(OgoneCreateAliasManager instance) {
    // A null target fails at once with a NullPointerException instead of silently skipping
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.newRelicAnalyticsHelper = newRelicAnalyticsHelperProvider.get();
  }

  public static MembersInjector<OgoneCreateAliasManager> create(
      Provider<NewRelicAnalyticsHelper> newRelicAnalyticsHelperProvider) {
    return new OgoneCreateAliasManager_MembersInjector(newRelicAnalyticsHelperProvider);
  }
}

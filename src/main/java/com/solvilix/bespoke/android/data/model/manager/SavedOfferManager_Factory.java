/*
 * Supplies SavedOfferManager instances for Dagger from providers for a context, a network request
 * helper and an offer analytics helper, and every get() builds a new manager from their current
 * values. The SavedOfferManager constructor calls setListener(this) on the helper it receives, so
 * each get() also registers the new manager as that helper's listener.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;

import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedOfferManager_Factory implements Factory<SavedOfferManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  private final Provider<OfferAnalyticsHelper> analyticsHelperProvider;

  public SavedOfferManager_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<OfferAnalyticsHelper> analyticsHelperProvider) {
    // The null checks here are Java asserts, so they fire only with assertions enabled. create()
    // is a static shorthand for this constructor.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SavedOfferManager get() {
    return new SavedOfferManager(
        contextProvider.get(),
        networkRequestHelperProvider.get(),
        analyticsHelperProvider.get());
  }

  public static Factory<SavedOfferManager> create(
      Provider<Context> contextProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<OfferAnalyticsHelper> analyticsHelperProvider) {
    return new SavedOfferManager_Factory(
        contextProvider,
        networkRequestHelperProvider,
        analyticsHelperProvider);
  }
}

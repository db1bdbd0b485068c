/*
 * Supplies DeepLinkController instances to Dagger: the five providers given at construction are
 * stored, and each get() call draws one value from every provider and passes them to the
 * controller's constructor. No controller is cached here, so every get() returns a new controller,
 * and whether its dependencies are shared depends on how each provider is scoped. The null checks
 * use assert, so they run only when assertions are enabled; otherwise a null provider fails at the
 * first get().
 */
package com.solvilix.bespoke.android.ui.controller;

import android.app.Activity;

import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.manager.DeepLinkManager;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkController_Factory implements Factory<DeepLinkController> {
  private final Provider<Activity> activityProvider;

  private final Provider<BespokeOffersModel> modelProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider;

  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  public DeepLinkController_Factory(
      Provider<Activity> activityProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert deepLinkManagerProvider != null;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    assert offerAnalyticsHelperProvider != null;
    this.offerAnalyticsHelperProvider = offerAnalyticsHelperProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
  }

  @Override
  public DeepLinkController get() {
    // Providers are queried at this moment, not when the factory is built, so each controller
    // receives whatever activity and helpers the providers return at the time of the call.
    return new DeepLinkController(
        activityProvider.get(),
        modelProvider.get(),
        deepLinkManagerProvider.get(),
        offerAnalyticsHelperProvider.get(),
        networkRequestHelperProvider.get());
  }

  /**
   * Same result as calling the constructor, but returned as the Factory interface type.
   */
  public static Factory<DeepLinkController> create(
      Provider<Activity> activityProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {
    return new DeepLinkController_Factory(
        activityProvider,
        modelProvider,
        deepLinkManagerProvider,
        offerAnalyticsHelperProvider,
        networkRequestHelperProvider);
  }
}

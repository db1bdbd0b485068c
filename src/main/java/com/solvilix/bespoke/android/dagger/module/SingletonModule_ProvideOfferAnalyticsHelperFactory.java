/*
 * Builds OfferAnalyticsHelper for Dagger out of two other analytics objects: get fetches an
 * AnalyticsHelper and a FacebookAnalyticsHelper from their providers and gives both to
 * SingletonModule.provideOfferAnalyticsHelper. Whether those two are shared instances depends on
 * how the supplied providers behave, since this class only forwards their results.
 */
package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonModule_ProvideOfferAnalyticsHelperFactory implements
    Factory<OfferAnalyticsHelper> {
  private final SingletonModule module;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider;

  public SingletonModule_ProvideOfferAnalyticsHelperFactory(
      SingletonModule module,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider) {
    // Assertions guard the arguments only when enabled at runtime; otherwise a null is stored
    // without complaint.
    assert module != null;
    this.module = module;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert facebookAnalyticsHelperProvider != null;
    this.facebookAnalyticsHelperProvider = facebookAnalyticsHelperProvider;
  }

  @Override
  public OfferAnalyticsHelper get() {
    OfferAnalyticsHelper offerAnalyticsHelper =
        module.provideOfferAnalyticsHelper(analyticsHelperProvider.get(),
            facebookAnalyticsHelperProvider.get());
    // The module method builds the helper with new and so returns an object, but this guard still
    // turns a null result into an explicit NullPointerException.
    if (offerAnalyticsHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return offerAnalyticsHelper;
  }

  public static Factory<OfferAnalyticsHelper> create(
      SingletonModule module,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider) {
    return new SingletonModule_ProvideOfferAnalyticsHelperFactory(module, analyticsHelperProvider,
        facebookAnalyticsHelperProvider);
  }
}

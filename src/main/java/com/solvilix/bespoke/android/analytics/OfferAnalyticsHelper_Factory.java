/*
 * A Dagger factory that builds an OfferAnalyticsHelper from two providers, one for each
 * constructor argument, and stores them when the factory is created.
 */
package com.solvilix.bespoke.android.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferAnalyticsHelper_Factory implements Factory<OfferAnalyticsHelper> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider;

    public OfferAnalyticsHelper_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
                                        Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider) {
        // assert is checked only when assertions are enabled. Otherwise a null provider is
        // accepted here and fails only later, when get calls it.
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
        assert facebookAnalyticsHelperProvider != null;
        this.facebookAnalyticsHelperProvider = facebookAnalyticsHelperProvider;
    }

    @Override
    public OfferAnalyticsHelper get() {
        // Each get asks both providers again. Whether the helper receives shared instances depends
        // on how those providers are scoped.
        return new OfferAnalyticsHelper(
                analyticsHelperProvider.get(), facebookAnalyticsHelperProvider.get());
    }

    public static Factory<OfferAnalyticsHelper> create(
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider) {
        return new OfferAnalyticsHelper_Factory(analyticsHelperProvider, facebookAnalyticsHelperProvider);
    }
}

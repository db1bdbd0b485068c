/*
 * A Dagger factory that builds a PurchaseAnalyticsHelper from providers of its two dependencies.
 * create and the constructor are equivalent ways to obtain it.
 */
package com.solvilix.bespoke.android.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseAnalyticsHelper_Factory implements Factory<PurchaseAnalyticsHelper> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider;

    public PurchaseAnalyticsHelper_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
                                          Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider) {
        // assert is checked only when assertions are enabled, so without them a null provider
        // fails later, when get calls it.
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
        assert facebookAnalyticsHelperProvider != null;
        this.facebookAnalyticsHelperProvider = facebookAnalyticsHelperProvider;
    }

    @Override
    public PurchaseAnalyticsHelper get() {
        // Each get asks both providers again and builds a new helper. Any sharing comes from the
        // providers' own scoping.
        return new PurchaseAnalyticsHelper(analyticsHelperProvider.get(), facebookAnalyticsHelperProvider.get());
    }

    public static Factory<PurchaseAnalyticsHelper> create(
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider) {
        return new PurchaseAnalyticsHelper_Factory(analyticsHelperProvider, facebookAnalyticsHelperProvider);
    }
}

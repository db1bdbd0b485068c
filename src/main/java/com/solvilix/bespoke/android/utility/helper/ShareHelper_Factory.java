/*
 * Dagger Factory that creates a new ShareHelper on every get call. It takes the offer analytics
 * helper, the analytics helper and Config from their providers in constructor order. The static
 * create method returns a new factory over the same three providers.
 */
package com.solvilix.bespoke.android.utility.helper;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.utility.Config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareHelper_Factory
    implements Factory<ShareHelper>
{
    private final Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    private final Provider<Config> configProvider;

    public ShareHelper_Factory(Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Config> configProvider)
    {
        // The asserts check for null providers only when the JVM has assertions enabled.
        assert offerAnalyticsHelperProvider != null;
        this.offerAnalyticsHelperProvider = offerAnalyticsHelperProvider;
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    @Override
    public ShareHelper get()
    {
        return new ShareHelper(offerAnalyticsHelperProvider.get(), analyticsHelperProvider.get(), configProvider.get());
    }

    public static Factory<ShareHelper> create(Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Config> configProvider)
    {
        return new ShareHelper_Factory(offerAnalyticsHelperProvider, analyticsHelperProvider, configProvider);
    }
}

/*
 * Dagger Factory that constructs a new SaveOfferHelper on each get call from six providers. Each
 * get takes one value from every provider in constructor order. Because the helper's constructor
 * registers itself with the manager it receives, each new helper becomes the callback target of
 * whatever SavedOfferManager that provider returns. The static create method wraps the same six
 * providers in a new factory.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.SavedOfferManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveOfferHelper_Factory
    implements Factory<SaveOfferHelper>
{
    /**
     * Providers are stored instead of their values, so each get call asks them again for the
     * instances to use.
     */
    private final Provider<Context> contextProvider;

    private final Provider<BespokeOffersModel> modelProvider;

    private final Provider<Consumer> consumerProvider;

    private final Provider<SavedOfferManager> savedOfferManagerProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    private final Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider;

    public SaveOfferHelper_Factory(Provider<Context> contextProvider, Provider<BespokeOffersModel> modelProvider,
           Provider<Consumer> consumerProvider, Provider<SavedOfferManager> savedOfferManagerProvider,     Provider<AnalyticsHelper> analyticsHelperProvider, Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider)
    {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider
        // only shows up when get dereferences it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert consumerProvider != null;
        this.consumerProvider = consumerProvider;
        assert savedOfferManagerProvider != null;
        this.savedOfferManagerProvider = savedOfferManagerProvider;
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
        assert facebookAnalyticsHelperProvider != null;
        this.facebookAnalyticsHelperProvider = facebookAnalyticsHelperProvider;
    }

    @Override
    public SaveOfferHelper get()
    {
        // Argument order must match the SaveOfferHelper constructor: context, model, consumer,
        // manager, analytics helper, Facebook analytics helper.
        return new SaveOfferHelper(contextProvider.get(), modelProvider.get(), consumerProvider.get(),
                savedOfferManagerProvider.get(), analyticsHelperProvider.get(), facebookAnalyticsHelperProvider.get());
    }

    public static Factory<SaveOfferHelper> create(Provider<Context> contextProvider, Provider<BespokeOffersModel> modelProvider,
           Provider<Consumer> consumerProvider, Provider<SavedOfferManager> savedOfferManagerProvider,     Provider<AnalyticsHelper> analyticsHelperProvider, Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider)
    {
        return new SaveOfferHelper_Factory(contextProvider, modelProvider, consumerProvider, savedOfferManagerProvider, analyticsHelperProvider, facebookAnalyticsHelperProvider);
    }
}

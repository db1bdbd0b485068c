/*
 * Fills the dependency fields of a BaseOfferListFragment from a fixed set of Dagger providers. The
 * constructor, or the create factory, captures one injector for the RefreshListFragment<OfferList>
 * supertype plus sixteen providers and keeps them for the injector's lifetime. Nothing
 * per-fragment is stored, so one instance can inject any number of fragments. Each injectMembers
 * call first delegates to the supertype injector, then takes one value from every provider and
 * writes it straight into the matching field. The fragment must already exist, and injectMembers
 * must run before the fragment reads any of those fields.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager;
import com.solvilix.bespoke.android.data.model.manager.MixinManager;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.builders.MixinBannerBuilder;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews;
import com.solvilix.bespoke.android.ui.widget.swipelistview.SwipeListViewFactory;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only final references that are set once in the constructor and never reassigned, so
 * injecting many fragments changes nothing inside this object.
 */
public final class BaseOfferListFragment_MembersInjector implements MembersInjector<BaseOfferListFragment> {
    /**
     * Injects the fields the supertype declares, and runs before this class's own fields are
     * written.
     */
    private final MembersInjector<RefreshListFragment<OfferList>> supertypeInjector;
    /**
     * Each provider below feeds exactly one field of the same type in injectMembers. Whether get()
     * hands back a shared or a fresh object depends on how the provider is bound, not on this
     * class.
     */
    private final Provider<CollectionListManager>                 collectionListManagerProvider;
    private final Provider<MixinBannerBuilder>                    mixinBannerBuilderProvider;
    private final Provider<OfferListAdapter>                      adapterProvider;
    private final Provider<OfferListManager>                      offerListManagerProvider;
    private final Provider<OfferAnalyticsHelper>                  offerAnalyticsHelperProvider;
    private final Provider<SwipeListViewFactory>                  swipeListViewFactoryProvider;
    private final Provider<NetworkRequestHelper>                  networkRequestHelperProvider;
    private final Provider<Consumer>                              consumerProvider;
    private final Provider<ImageLoader>                           imageLoaderProvider;
    private final Provider<AnimationHelperForOfferViews>          animationHelperForOfferViewsProvider;
    private final Provider<SaveOfferHelper>                       saveOfferHelperProvider;
    private final Provider<ShareHelper>                           shareHelperProvider;
    private final Provider<AnalyticsHelper>                       analyticsHelperProvider;
    private final Provider<BespokeOffersModel>                    modelProvider;
    private final Provider<BespokeDatabase>                       databaseProvider;
    private final Provider<MixinManager>                          mixinManagerProvider;

    /**
     * Stores the supertype injector and each provider in the field of the same name. The parameter
     * types all differ, so passing an argument in the wrong slot fails to compile rather than
     * injecting the wrong object.
     */
    public BaseOfferListFragment_MembersInjector(MembersInjector<RefreshListFragment<OfferList>> supertypeInjector,
                                                 Provider<CollectionListManager> collectionListManagerProvider,
                                                 Provider<MixinBannerBuilder> mixinBannerBuilderProvider,
                                                 Provider<OfferListAdapter> adapterProvider,
                                                 Provider<OfferListManager> offerListManagerProvider,
                                                 Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider,
                                                 Provider<SwipeListViewFactory> swipeListViewFactoryProvider,
                                                 Provider<NetworkRequestHelper> networkRequestHelperProvider,
                                                 Provider<Consumer> consumerProvider,
                                                 Provider<ImageLoader> imageLoaderProvider,
                                                 Provider<AnimationHelperForOfferViews> animationHelperForOfferViewsProvider,
                                                 Provider<SaveOfferHelper> saveOfferHelperProvider,
                                                 Provider<ShareHelper> shareHelperProvider,
                                                 Provider<AnalyticsHelper> analyticsHelperProvider,
                                                 Provider<BespokeOffersModel> modelProvider,
                                                 Provider<BespokeDatabase> databaseProvider,
                                                 Provider<MixinManager> mixinManagerProvider) {
        // These assert statements are checked only when the JVM runs with assertions enabled.
        // Otherwise a null provider is stored without complaint and shows up as a
        // NullPointerException on the first injectMembers call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert collectionListManagerProvider != null;
        this.collectionListManagerProvider = collectionListManagerProvider;
        assert mixinBannerBuilderProvider != null;
        this.mixinBannerBuilderProvider = mixinBannerBuilderProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert offerListManagerProvider != null;
        this.offerListManagerProvider = offerListManagerProvider;
        assert offerAnalyticsHelperProvider != null;
        this.offerAnalyticsHelperProvider = offerAnalyticsHelperProvider;
        assert swipeListViewFactoryProvider != null;
        this.swipeListViewFactoryProvider = swipeListViewFactoryProvider;
        assert networkRequestHelperProvider != null;
        this.networkRequestHelperProvider = networkRequestHelperProvider;
        assert consumerProvider != null;
        this.consumerProvider = consumerProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert animationHelperForOfferViewsProvider != null;
        this.animationHelperForOfferViewsProvider = animationHelperForOfferViewsProvider;
        assert saveOfferHelperProvider != null;
        this.saveOfferHelperProvider = saveOfferHelperProvider;
        assert shareHelperProvider != null;
        this.shareHelperProvider = shareHelperProvider;
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert mixinManagerProvider != null;
        this.mixinManagerProvider = mixinManagerProvider;
    }

    /**
     * Runs the whole injection synchronously on the caller's thread. Calling it twice on the same
     * fragment overwrites every field with a new get() result.
     */
    @Override
    public void injectMembers(BaseOfferListFragment instance) {
        // Rejects null up front with an explicit message, before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields go first, so the inherited fields are already in place when the
        // subclass fields below are written.
        supertypeInjector.injectMembers(instance);
        // Fields are assigned directly rather than through setters, so every target field in
        // BaseOfferListFragment must be visible from this package. Providers are called in this
        // listed order. If one throws, the fields above it stay set and the fields below it keep
        // whatever they held before, which is null on a first injection.
        instance.collectionListManager = collectionListManagerProvider.get();
        instance.mixinBannerBuilder = mixinBannerBuilderProvider.get();
        instance.adapter = adapterProvider.get();
        instance.offerListManager = offerListManagerProvider.get();
        instance.offerAnalyticsHelper = offerAnalyticsHelperProvider.get();
        instance.swipeListViewFactory = swipeListViewFactoryProvider.get();
        instance.networkRequestHelper = networkRequestHelperProvider.get();
        instance.consumer = consumerProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.animationHelperForOfferViews = animationHelperForOfferViewsProvider.get();
        instance.saveOfferHelper = saveOfferHelperProvider.get();
        instance.shareHelper = shareHelperProvider.get();
        instance.analyticsHelper = analyticsHelperProvider.get();
        instance.model = modelProvider.get();
        instance.database = databaseProvider.get();
        instance.mixinManager = mixinManagerProvider.get();
    }

    /**
     * Static factory that forwards its arguments unchanged and in the same order to the
     * constructor. It returns the interface type, so callers depend only on
     * MembersInjector<BaseOfferListFragment>.
     */
    public static MembersInjector<BaseOfferListFragment> create(MembersInjector<RefreshListFragment<OfferList>> supertypeInjector,
                                                                Provider<CollectionListManager> collectionListManagerProvider,
                                                                Provider<MixinBannerBuilder> mixinBannerBuilderProvider,
                                                                Provider<OfferListAdapter> adapterProvider,
                                                                Provider<OfferListManager> offerListManagerProvider,
                                                                Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider,
                                                                Provider<SwipeListViewFactory> swipeListViewFactoryProvider,
                                                                Provider<NetworkRequestHelper> networkRequestHelperProvider,
                                                                Provider<Consumer> consumerProvider,
                                                                Provider<ImageLoader> imageLoaderProvider,
                                                                Provider<AnimationHelperForOfferViews> animationHelperForOfferViewsProvider,
                                                                Provider<SaveOfferHelper> saveOfferHelperProvider,
                                                                Provider<ShareHelper> shareHelperProvider,
                                                                Provider<AnalyticsHelper> analyticsHelperProvider,
                                                                Provider<BespokeOffersModel> modelProvider,
                                                                Provider<BespokeDatabase> databaseProvider,
                                                                Provider<MixinManager> mixinManagerProvider) {
        return new BaseOfferListFragment_MembersInjector(supertypeInjector,
                                                         collectionListManagerProvider,
                                                         mixinBannerBuilderProvider,
                                                         adapterProvider,
                                                         offerListManagerProvider,
                                                         offerAnalyticsHelperProvider,
                                                         swipeListViewFactoryProvider,
                                                         networkRequestHelperProvider,
                                                         consumerProvider,
                                                         imageLoaderProvider,
                                                         animationHelperForOfferViewsProvider,
                                                         saveOfferHelperProvider,
                                                         shareHelperProvider,
                                                         analyticsHelperProvider,
                                                         modelProvider,
                                                         databaseProvider,
                                                         mixinManagerProvider);
    }
}

package com.solvilix.bespoke.android.dagger.component;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.RequestFuture;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideAuthHandlerActivityFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideCollectionLoaderFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideHandlerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideLayoutInflaterFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvidePushManagerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideRequestFutureFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideDeliveryHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideMixinCacheFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideScreenWidthHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideTextLayoutHelperFactory;
import com.solvilix.bespoke.android.data.loader.CollectionListLoader;
import com.solvilix.bespoke.android.data.loader.OfferLoader;
import com.solvilix.bespoke.android.data.loader.OfferLoader_Factory;
import com.solvilix.bespoke.android.data.loader.SavingsStatementLoader_Factory;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.local.MixinCache;
import com.solvilix.bespoke.android.data.model.AppConfig;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.manager.AccountManager;
import com.solvilix.bespoke.android.data.model.manager.AccountManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.AppLaunchDialogManager;
import com.solvilix.bespoke.android.data.model.manager.AppLaunchDialogManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.ClaimManager;
import com.solvilix.bespoke.android.data.model.manager.ClaimManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.ConsumerLoadManager;
import com.solvilix.bespoke.android.data.model.manager.ConsumerLoadManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.FacebookLinkManager;
import com.solvilix.bespoke.android.data.model.manager.FacebookLinkManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager;
import com.solvilix.bespoke.android.data.model.manager.RedemptionUrlManager;
import com.solvilix.bespoke.android.data.model.manager.RedemptionUrlManager_Factory;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.OfferRequestHelper;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;
import com.solvilix.bespoke.android.service.urbanairship.UrbanAirshipManager_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory_Factory;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.BaseLauncher;
import com.solvilix.bespoke.android.ui.activity.AuthHandlerActivity;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.ui.activity.FacebookActivity;
import com.solvilix.bespoke.android.ui.activity.SavedOffersActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.SavingsStatementActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.SearchActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ShowHtmlActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.UpgradeMessageActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.adapter.DrawerListAdapter;
import com.solvilix.bespoke.android.ui.adapter.DrawerListAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.GenericPagerAdapter;
import com.solvilix.bespoke.android.ui.adapter.GenericPagerAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.OfferVariantAdapter;
import com.solvilix.bespoke.android.ui.adapter.OfferVariantAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.RelatedOfferListAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.SavingsStatementAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.ShoppingBasketAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.SubcollectionAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.builders.SavingsBannerBuilder_Factory;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.SelectOfferVariantDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.TurnOnBluetoothDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.UALocationPromptDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.VerifyPasswordDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.BaseFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseOfferListFragment;
import com.solvilix.bespoke.android.ui.fragment.OfferFragment;
import com.solvilix.bespoke.android.ui.fragment.RefreshListFragment;
import com.solvilix.bespoke.android.ui.fragment.RefreshListFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.SavedOffersFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.SavingsStatementFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.SearchFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowAffiliateOfferDetailsFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowBeatMyPriceMobileWebFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowHtmlFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferDetailsFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferHeaderFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferRelatedFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferSmallPrintFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowVoucherFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.SubcollectionFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.UserProfileFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ViewBasketFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.WelcomeFinishedFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.DeliveryHelper;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;
import com.solvilix.bespoke.android.utility.helper.ScreenSizeHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;
import com.solvilix.bespoke.android.utility.helper.TextAppearanceSpanCreator_Factory;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper_MembersInjector;
import com.solvilix.bespoke.android.utility.helper.TextileHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.TextileHelper_MembersInjector;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper_Factory;
import com.urbanairship.push.PushManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerInjectionComponent implements InjectionComponent {
    private Provider<RequestFuture<String>> provideRequestFutureProvider;
    private Provider<LayoutInflater> provideLayoutInflaterProvider;
    private Provider<LoaderManager> provideLoaderManagerProvider;
    private Provider<FragmentManager> provideFragmentManagerProvider;
    private Provider<ContentResolver> provideContentResolverProvider;
    private Provider<FacebookAnalyticsHelper> provideFacebookAnalyticsHelperProvider;
    private Provider<AuthHandlerActivity> provideAuthHandlerActivityProvider;
    private Provider<Handler> provideHandlerProvider;
    private Provider<NetworkRequestHelper> provideNetworkRequestHelperProvider;
    private Provider<OfferListManager> offerListManagerProvider;
    private Provider<OfferAnalyticsHelper> provideOfferAnalyticsHelperProvider;
    private Provider<AnimationHelperForOfferViews> animationHelperForOfferViewsProvider;
    private Provider<LoadingListener> provideLoadingListenerProvider;
    private Provider<AnimationHelper> animationHelperProvider;
    private Provider<TextLayoutHelper> provideTextLayoutHelperProvider;
    private Provider<DeliveryHelper> provideDeliveryHelperProvider;
    private Provider<BeaconServiceManager> provideBeaconServiceManagerProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<BuilderFactory> builderFactoryProvider;
    private Provider<UAPushHelper> provideUAPushHelperProvider;
    private Provider<DrawerListAdapter> drawerListAdapterProvider;
    private Provider<UALocationHelper> provideUALocationHelperProvider;
    private Provider<BespokeLoginManager> bespokeLoginManagerProvider;
    private Provider<ImageHelper> imageHelperProvider;
    private Provider<LocationHelper> provideLocationHelperProvider;
    private MembersInjector<OfferFragment> offerFragmentMembersInjector;
    private MembersInjector<BaseLauncher> baseLauncherMembersInjector;
    private MembersInjector<RefreshListFragment<SavingsStatement>> refreshListFragmentMembersInjector1;
    private MembersInjector<BaseOfferListFragment> baseOfferListFragmentMembersInjector;
    private Provider<ScreenSizeHelper> provideScreenWidthHelperProvider;
    private Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;
    private Provider<GenericPagerAdapter> genericPagerAdapterProvider;
    private Provider<Config> provideConfigProvider;
    private Provider<AppConfig.Parser> parserProvider14;
    private Provider<AppLaunchDialogManager> appLaunchDialogManagerProvider;
    private Provider<PushManager> providePushManagerProvider;
    private MembersInjector<BuilderFactory> builderFactoryMembersInjector;
    private Provider<CollectionList.Parser> parserProvider5;
    private Provider<CollectionListLoader> provideCollectionLoaderProvider;
    private Provider<SavingsStatement.Parser> parserProvider3;
    private Provider<MixinCache> provideMixinCacheProvider;
    private Provider<BespokeOffersModel> providesBespokeOffersModelProvider;
    private Provider<LocalContentHelper> localContentHelperProvider;
    private Provider<AccountManager> accountManagerProvider;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;
    private Provider<ClaimManager> claimManagerProvider;
    private Provider<ConsumerLoadManager> consumerLoadManagerProvider;
    private Provider<DialogController> dialogControllerProvider;
    private Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider;
    private MembersInjector<FacebookActivity> facebookActivityMembersInjector;
    private Provider<FacebookLinkManager> facebookLinkManagerProvider;
    private Provider<NetworkContentHelper> networkContentHelperProvider;
    private Provider<OfferLoader> offerLoaderProvider;
    private Provider<OfferVariantAdapter> offerVariantAdapterProvider;
    private Provider<Offer.Parser> parserProvider8;
    private Provider<Consumer.Parser> parserProvider9;
    private Provider<PhoneHelper> phoneHelperProvider;
    private Provider<PlayStoreHelper> playStoreHelperProvider;
    private Provider<ActionBar> provideActionBarProvider;
    private Provider<Activity> provideActivityProvider;
    private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
    private Provider<BespokeDatabase> provideBespokeDatabaseProvider;
    private Provider<Context> provideContextProvider;
    private Provider<ImageLoader> provideImageLoaderProvider;
    private Provider<OfferRequestHelper> provideOfferRequestHelperProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<TestTargetHelper> provideTestTargetHelperProvider;
    private Provider<Consumer> providesConsumerProvider;
    private Provider<RedemptionUrlManager> redemptionUrlManagerProvider;

    /**
     * Wires the remaining providers and injectors. Order matters: each create() call captures the
     * provider references it is given at that moment, so a field read here must already be
     * assigned. Fields such as baseActivityMembersInjector, baseFragmentMembersInjector,
     * offerFragmentMembersInjector and providesConsumerProvider are only read in this method, so
     * they must be set before it runs. Otherwise the injector would hold a null and fail only when
     * an instance is injected.
     */
    private void initialize3(Builder builder) {
        savedOffersActivityMembersInjector = SavedOffersActivity_MembersInjector.create(baseActivityMembersInjector,
                provideActionBarProvider, dialogControllerProvider);
        savedOffersFragmentMembersInjector = SavedOffersFragment_MembersInjector.create(baseOfferListFragmentMembersInjector,
                provideActionBarProvider);
        savingsStatementActivityMembersInjector = SavingsStatementActivity_MembersInjector.create(baseActivityMembersInjector,
                provideAnalyticsHelperProvider);
        // Bound to the SavingsStatement parameterization of RefreshListFragment. Only
        // SavingsStatementFragment uses it, as its supertype injector.
        refreshListFragmentMembersInjector1 = RefreshListFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideLoadingListenerProvider, provideImageLoaderProvider);
        // noOp() is passed where a supertype injector is expected, meaning the loader's superclass
        // has no injected members. The loader reads parserProvider3, so that parser binding has to
        // exist first.
        savingsStatementLoaderProvider = SavingsStatementLoader_Factory.create(MembersInjectors.noOp(),
                provideContextProvider, localContentHelperProvider, networkContentHelperProvider, parserProvider3);
        savingsBannerBuilderProvider = SavingsBannerBuilder_Factory.create(provideContextProvider,
                DateTimeHelper_Factory.create());
        savingsStatementAdapterProvider = SavingsStatementAdapter_Factory.create(MembersInjectors.noOp());
        // Must come after the assignment of refreshListFragmentMembersInjector1 just above. The
        // savings statement fragment runs that base injector first, then sets its own thirteen
        // dependencies.
        savingsStatementFragmentMembersInjector = SavingsStatementFragment_MembersInjector.create(refreshListFragmentMembersInjector1,
                savingsStatementLoaderProvider, savingsBannerBuilderProvider, provideActionBarProvider,
                provideLoaderManagerProvider, savingsStatementAdapterProvider, provideAnalyticsHelperProvider,
                providesBespokeOffersModelProvider, savingsStatementManagerProvider, provideBespokeDatabaseProvider,
                animationHelperProvider, dialogControllerProvider, providesConsumerProvider);
        searchActivityMembersInjector = SearchActivity_MembersInjector.create(baseActivityMembersInjector,
                provideActionBarProvider, dialogControllerProvider);
        relatedOfferListAdapterProvider = RelatedOfferListAdapter_Factory.create(MembersInjectors.noOp(),
                provideContextProvider, providesBespokeOffersModelProvider);
        searchFragmentMembersInjector = SearchFragment_MembersInjector.create(baseOfferListFragmentMembersInjector,
                relatedOfferListAdapterProvider, dialogControllerProvider, provideActionBarProvider);
        // Assigned here because offerVariantAdapterProvider and the affiliate details injector
        // below read it. Moving it later would hand them a null provider. It is unscoped, so every
        // get() calls the module method again.
        provideLayoutInflaterProvider = InjectionModule_ProvideLayoutInflaterFactory.create(builder.injectionModule,
                provideContextProvider);
        offerVariantAdapterProvider = OfferVariantAdapter_Factory.create(MembersInjectors.noOp(),
                provideLayoutInflaterProvider, provideResourcesProvider);
        // The same loader provider is shared by the variant dialog and ShowOfferActivity below. It
        // is unscoped, so each injection target gets its own loader instance.
        offerLoaderProvider = OfferLoader_Factory.create(MembersInjectors.noOp(), provideContextProvider,
                localContentHelperProvider, networkContentHelperProvider, parserProvider8);
        selectOfferVariantDialogMembersInjector = SelectOfferVariantDialog_MembersInjector.create(MembersInjectors.noOp(),
                providesBespokeOffersModelProvider, offerVariantAdapterProvider, provideAnalyticsHelperProvider,
                provideLoaderManagerProvider, offerLoaderProvider);
        showAffiliateOfferDetailsFragmentMembersInjector = ShowAffiliateOfferDetailsFragment_MembersInjector.create(offerFragmentMembersInjector,
                provideLayoutInflaterProvider);
        showHtmlActivityMembersInjector = ShowHtmlActivity_MembersInjector.create(singleFragmentActivityMembersInjector,
                provideConfigProvider);
        showHtmlFragmentMembersInjector = ShowHtmlFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideActionBarProvider, dialogControllerProvider, simpleNetworkContentHelperProvider);
        showBeatMyPriceMobileWebFragmentMembersInjector = ShowBeatMyPriceMobileWebFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideActionBarProvider);
        // Both managers are created before the ShowOfferActivity injector that consumes them. Each
        // depends only on the network request helper.
        redemptionUrlManagerProvider = RedemptionUrlManager_Factory.create(provideNetworkRequestHelperProvider);
        claimManagerProvider = ClaimManager_Factory.create(provideNetworkRequestHelperProvider);
        // Depends on redemptionUrlManagerProvider, claimManagerProvider and offerLoaderProvider,
        // all assigned above in this method. Those lines must stay ahead of this one.
        showOfferActivityMembersInjector = ShowOfferActivity_MembersInjector.create(baseActivityMembersInjector,
                animationHelperForOfferViewsProvider, provideUAPushHelperProvider, providesConsumerProvider,
                shareHelperProvider, provideFragmentManagerProvider, redemptionUrlManagerProvider, claimManagerProvider,
                provideOfferAnalyticsHelperProvider, saveOfferHelperProvider, provideLocationHelperProvider,
                rulesHelperProvider, sharedPreferencesHelperProvider, shoppingBasketManagerProvider,
                providesBespokeOffersModelProvider, provideLoaderManagerProvider, offerLoaderProvider,
                provideTestTargetHelperProvider, purchaseAnalyticsHelperProvider, dialogControllerProvider,
                imageHelperProvider, provideOfferRequestHelperProvider);
        // ScopedProvider caches the first instance the module factory returns. Later get() calls
        // on this component return that same ScreenSizeHelper. It is assigned before the details
        // fragment injector reads it.
        provideScreenWidthHelperProvider = ScopedProvider.create(SingletonModule_ProvideScreenWidthHelperFactory.create(builder.singletonModule));
        // TextFormatHelper_Factory.create() is called inline rather than stored. The factory takes
        // no dependencies, so a fresh factory object per use carries no shared state.
        showOfferDetailsFragmentMembersInjector = ShowOfferDetailsFragment_MembersInjector.create(offerFragmentMembersInjector,
                provideScreenWidthHelperProvider, TextFormatHelper_Factory.create(), phoneHelperProvider,
                provideAnalyticsHelperProvider, dialogControllerProvider, provideLocationHelperProvider,
                provideNetworkRequestHelperProvider);
        showOfferHeaderFragmentMembersInjector = ShowOfferHeaderFragment_MembersInjector.create(offerFragmentMembersInjector,
                TextFormatHelper_Factory.create(), provideImageLoaderProvider, provideLocationHelperProvider,
                provideAnalyticsHelperProvider);
        showOfferRelatedFragmentMembersInjector = ShowOfferRelatedFragment_MembersInjector.create(offerFragmentMembersInjector,
                providesBespokeOffersModelProvider, offerListManagerProvider, provideOfferAnalyticsHelperProvider,
                provideLoadingListenerProvider, animationHelperProvider, provideAnalyticsHelperProvider);
        // Scoped like the screen width helper, so all small-print fragments injected by this
        // component share one TextLayoutHelper. It must precede the small-print injector below.
        provideTextLayoutHelperProvider = ScopedProvider.create(SingletonModule_ProvideTextLayoutHelperFactory.create(builder.singletonModule));
        showOfferSmallPrintFragmentMembersInjector = ShowOfferSmallPrintFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideAnalyticsHelperProvider, providesBespokeOffersModelProvider, provideTextLayoutHelperProvider);
        showVoucherActivityMembersInjector = ShowVoucherActivity_MembersInjector.create(baseActivityMembersInjector,
                provideAnalyticsHelperProvider, providesBespokeOffersModelProvider);
        // A single cached DeliveryHelper, built from the Application provider. It must be assigned
        // before the voucher fragment injector captures it.
        provideDeliveryHelperProvider = ScopedProvider.create(SingletonModule_ProvideDeliveryHelperFactory.create(builder.singletonModule,
                provideApplicationProvider));
        showVoucherFragmentMembersInjector = ShowVoucherFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideResourcesProvider, provideAnalyticsHelperProvider, provideNetworkRequestHelperProvider,
                provideOfferAnalyticsHelperProvider, shareHelperProvider, provideDeliveryHelperProvider,
                dialogControllerProvider);
        subcollectionAdapterProvider = SubcollectionAdapter_Factory.create(MembersInjectors.noOp());
        subcollectionFragmentMembersInjector = SubcollectionFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideActionBarProvider, provideImageLoaderProvider, subcollectionAdapterProvider,
                provideBespokeDatabaseProvider);
        // These three lines form a chain. The textile injector adds a TextAppearanceSpanCreator.
        // The textile factory uses that injector, so every TextileHelper it builds gets that
        // field. The text layout injector then takes the textile factory. Reordering them would
        // pass a null down the chain.
        textileHelperMembersInjector = TextileHelper_MembersInjector.create(MembersInjectors.noOp(),
                TextAppearanceSpanCreator_Factory.create());
        textileHelperProvider = TextileHelper_Factory.create(textileHelperMembersInjector);
        textLayoutHelperMembersInjector = TextLayoutHelper_MembersInjector.create(MembersInjectors.noOp(),
                textileHelperProvider, TextFormatHelper_Factory.create());
        turnOnBluetoothDialogMembersInjector = TurnOnBluetoothDialog_MembersInjector.create(MembersInjectors.noOp(),
                enableBeaconScanningManagerProvider);
        turnOnBluetoothDialogControllerMembersInjector = TurnOnBluetoothDialogController_MembersInjector.create(MembersInjectors.noOp(),
                provideFragmentManagerProvider, sharedPreferencesHelperProvider, provideAnalyticsHelperProvider);
        uALocationHelperMembersInjector = UALocationHelper_MembersInjector.create(MembersInjectors.noOp(),
                sharedPreferencesHelperProvider);
        uALocationPromptDialogMembersInjector = UALocationPromptDialog_MembersInjector.create(MembersInjectors.noOp(),
                enableBeaconScanningManagerProvider);
        // Passing builderFactoryMembersInjector makes each BuilderFactory from this provider have
        // its fields injected after construction. That injector is only read here, so it must
        // already be set.
        builderFactoryProvider = BuilderFactory_Factory.create(builderFactoryMembersInjector, provideContextProvider);
        // Unscoped, so the module method runs on every get(). It is assigned before the
        // UAPushHelper injector below captures it, together with builderFactoryProvider.
        providePushManagerProvider = InjectionModule_ProvidePushManagerFactory.create(builder.injectionModule,
                provideApplicationProvider);
        uAPushHelperMembersInjector = UAPushHelper_MembersInjector.create(MembersInjectors.noOp(),
                builderFactoryProvider, sharedPreferencesHelperProvider, providesConsumerProvider,
                provideAnalyticsHelperProvider, providePushManagerProvider);
        upgradeMessageActivityMembersInjector = UpgradeMessageActivity_MembersInjector.create(baseActivityMembersInjector,
                playStoreHelperProvider);
        urbanAirshipManagerMembersInjector = UrbanAirshipManager_MembersInjector.create(MembersInjectors.noOp(),
                provideAnalyticsHelperProvider, sharedPreferencesHelperProvider, provideUAPushHelperProvider,
                provideUALocationHelperProvider);
        // parserProvider9 is shared by the account and consumer-load managers. Both parse Consumer
        // responses through the same parser binding.
        accountManagerProvider = AccountManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider9);
        // accountManagerProvider is assigned on the line above because this injector captures it.
        // It builds on facebookActivityMembersInjector rather than the base activity injector, so
        // the Facebook-level fields are injected first.
        userProfileActivityMembersInjector = UserProfileActivity_MembersInjector.create(facebookActivityMembersInjector,
                accountManagerProvider, dialogControllerProvider);
        facebookLinkManagerProvider = FacebookLinkManager_Factory.create(provideNetworkRequestHelperProvider,
                providesConsumerProvider);
        consumerLoadManagerProvider = ConsumerLoadManager_Factory.create(provideNetworkRequestHelperProvider,
                parserProvider9, providesConsumerProvider);
        // Needs facebookLinkManagerProvider and consumerLoadManagerProvider from the two
        // statements above. It takes sixteen providers, and the argument order must match the
        // create() signature of the injector.
        userProfileFragmentMembersInjector = UserProfileFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideActionBarProvider, providesConsumerProvider, provideContentResolverProvider,
                provideAnalyticsHelperProvider, facebookLinkManagerProvider, bespokeLoginManagerProvider,
                ValidationHelper_Factory.create(), provideUAPushHelperProvider, userImageHelperProvider,
                provideImageLoaderProvider, provideLoadingListenerProvider, consumerLoadManagerProvider,
                provideBeaconServiceManagerProvider, sharedPreferencesHelperProvider, dialogControllerProvider);
        verifyPasswordDialogMembersInjector = VerifyPasswordDialog_MembersInjector.create(MembersInjectors.noOp(),
                bespokeLoginManagerProvider, providesConsumerProvider, provideAnalyticsHelperProvider);
        viewBasketActivityMembersInjector = ViewBasketActivity_MembersInjector.create(singleFragmentActivityMembersInjector,
                shoppingBasketManagerProvider, providesBespokeOffersModelProvider, provideActionBarProvider);
        shoppingBasketAdapterProvider = ShoppingBasketAdapter_Factory.create(MembersInjectors.noOp(),
                provideContextProvider, provideImageLoaderProvider, dialogControllerProvider);
        // shoppingBasketAdapterProvider is assigned just above, so this injector sees a real
        // provider.
        viewBasketFragmentMembersInjector = ViewBasketFragment_MembersInjector.create(baseFragmentMembersInjector,
                providesBespokeOffersModelProvider, shoppingBasketAdapterProvider, provideAnalyticsHelperProvider,
                purchaseAnalyticsHelperProvider, shoppingBasketManagerProvider);
        // delegatingTo means the voucher launcher declares no injected fields of its own.
        // Injecting it does exactly what the BaseLauncher injector does.
        viewVoucherLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);
        genericPagerAdapterProvider = GenericPagerAdapter_Factory.create(MembersInjectors.noOp(),
                provideFragmentManagerProvider);
        // genericPagerAdapterProvider is assigned on the line above for this injector.
        welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create(baseActivityMembersInjector,
                genericPagerAdapterProvider, sharedPreferencesHelperProvider, provideAnalyticsHelperProvider,
                provideUAPushHelperProvider, provideFacebookAnalyticsHelperProvider, provideBespokeDatabaseProvider,
                dialogControllerProvider);
        // The welcome animation injector must be assigned before the three below. They delegate to
        // it, and would otherwise capture a null.
        welcomeAnimationFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
        // These subclasses add no injected fields, so each forwards to the welcome animation
        // injector. That in turn forwards to the base fragment injector.
        welcomeAnimateSavedOffersFragmentMembersInjector = MembersInjectors.delegatingTo(welcomeAnimationFragmentMembersInjector);
        welcomeAnimateScrollSelectFragmentMembersInjector = MembersInjectors.delegatingTo(welcomeAnimationFragmentMembersInjector);
        welcomeAnimateSwipeFragmentMembersInjector = MembersInjectors.delegatingTo(welcomeAnimationFragmentMembersInjector);
        welcomeFinishedFragmentMembersInjector = WelcomeFinishedFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideActivityProvider, sharedPreferencesHelperProvider, provideAnalyticsHelperProvider);
        welcomeIntroFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
        // DateTimeHelper_Factory.create() is built inline, as it has no dependencies. The manager
        // also reads parserProvider14 and provideConfigProvider, which must already be set.
        appLaunchDialogManagerProvider = AppLaunchDialogManager_Factory.create(MembersInjectors.noOp(),
                provideConfigProvider, networkContentHelperProvider, parserProvider14, DateTimeHelper_Factory.create(),
                sharedPreferencesHelperProvider);
        // Derives the auth handler from provideActivityProvider. It calls the module method on
        // each get(), so the result follows whatever that activity provider currently returns.
        provideAuthHandlerActivityProvider = InjectionModule_ProvideAuthHandlerActivityFactory.create(builder.injectionModule,
                provideActivityProvider);
        provideCollectionLoaderProvider = InjectionModule_ProvideCollectionLoaderFactory.create(builder.injectionModule,
                provideContextProvider, localContentHelperProvider, networkContentHelperProvider, parserProvider5);
        drawerListAdapterProvider = DrawerListAdapter_Factory.create(MembersInjectors.noOp(), provideContextProvider);
        provideHandlerProvider = InjectionModule_ProvideHandlerFactory.create(builder.injectionModule);
        // Scoped, so one MixinCache is shared across all users of this component. Unscoped, each
        // get() would start an empty cache.
        provideMixinCacheProvider = ScopedProvider.create(SingletonModule_ProvideMixinCacheFactory.create(builder.singletonModule));
        // Unscoped, so each get() calls the module method anew. A Volley RequestFuture completes
        // once, so one future per request is what callers need here.
        provideRequestFutureProvider = InjectionModule_ProvideRequestFutureFactory.create(builder.injectionModule);
    }
}

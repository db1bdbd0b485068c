package com.solvilix.bespoke.android.dagger.component;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.RequestFuture;
import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.NewRelicAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.data.loader.CollectionListLoader;
import com.solvilix.bespoke.android.data.loader.OfferListLoader;
import com.solvilix.bespoke.android.data.loader.SavingsStatementLoader;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.BitmapLruCache;
import com.solvilix.bespoke.android.data.local.MixinCache;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.MixinList;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.data.model.manager.PurchaseManager;
import com.solvilix.bespoke.android.data.model.manager.PurchaseStatusManager;
import com.solvilix.bespoke.android.data.model.manager.RedemptionUrlManager;
import com.solvilix.bespoke.android.data.model.manager.RegistrationManager;
import com.solvilix.bespoke.android.data.model.manager.SavedOfferManager;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.data.model.manager.StoreAliasManager;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.OfferRequestHelper;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper;
import com.solvilix.bespoke.android.data.network.SimpleNetworkRequestHelper;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferListNotificationBuilder;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.urbanairship.UrbanAirshipManager;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ViewVoucherLauncher;
import com.solvilix.bespoke.android.ui.activity.AuthHandlerActivity;
import com.solvilix.bespoke.android.ui.activity.PaymentIdentificationActivity;
import com.solvilix.bespoke.android.ui.activity.PaymentTimedOutActivity;
import com.solvilix.bespoke.android.ui.activity.PhotoEditActivity;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity;
import com.solvilix.bespoke.android.ui.activity.SavedOffersActivity;
import com.solvilix.bespoke.android.ui.activity.SavingsStatementActivity;
import com.solvilix.bespoke.android.ui.activity.SearchActivity;
import com.solvilix.bespoke.android.ui.activity.ShowHtmlActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;
import com.solvilix.bespoke.android.ui.activity.SingleFragmentActivity;
import com.solvilix.bespoke.android.ui.activity.UpgradeMessageActivity;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity;
import com.solvilix.bespoke.android.ui.adapter.PostalAddressDescriptorListAdapter;
import com.solvilix.bespoke.android.ui.adapter.PurchaseShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.RelatedOfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.SavingsStatementAdapter;
import com.solvilix.bespoke.android.ui.adapter.ShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.SubcollectionAdapter;
import com.solvilix.bespoke.android.ui.adapter.builders.SavingsBannerBuilder;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialogV2;
import com.solvilix.bespoke.android.ui.dialog.SelectOfferVariantDialog;
import com.solvilix.bespoke.android.ui.dialog.TurnOnBluetoothDialog;
import com.solvilix.bespoke.android.ui.dialog.UALocationPromptDialog;
import com.solvilix.bespoke.android.ui.dialog.VerifyPasswordDialog;
import com.solvilix.bespoke.android.ui.fragment.PaymentIdentificationFragment;
import com.solvilix.bespoke.android.ui.fragment.PaymentTimedOutFragment;
import com.solvilix.bespoke.android.ui.fragment.PhotoEditFragment;
import com.solvilix.bespoke.android.ui.fragment.ProfileFragment;
import com.solvilix.bespoke.android.ui.fragment.RefreshListFragment;
import com.solvilix.bespoke.android.ui.fragment.SavedOffersFragment;
import com.solvilix.bespoke.android.ui.fragment.SavingsStatementFragment;
import com.solvilix.bespoke.android.ui.fragment.SearchFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowAffiliateOfferDetailsFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowBeatMyPriceMobileWebFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowHtmlFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferDetailsFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferHeaderFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferRelatedFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferSmallPrintFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowVoucherFragment;
import com.solvilix.bespoke.android.ui.fragment.SubcollectionFragment;
import com.solvilix.bespoke.android.ui.fragment.UserProfileFragment;
import com.solvilix.bespoke.android.ui.fragment.ViewBasketFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimateSavedOffersFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimateScrollSelectFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimateSwipeFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimationFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeFinishedFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeIntroFragment;
import com.solvilix.bespoke.android.ui.listener.BackEnabledListener;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.TimeDelaySingleton;
import com.solvilix.bespoke.android.utility.helper.AutoCompleteHelper;
import com.solvilix.bespoke.android.utility.helper.DeliveryHelper;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;
import com.solvilix.bespoke.android.utility.helper.RulesHelper;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.ScreenSizeHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;
import com.solvilix.bespoke.android.utility.helper.TextileHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generated Dagger injection component. Holds the provider and members-injector
 * fields, wired up by the private constructor through the initialize methods,
 * and the builder entry point.
 */
public final class DaggerInjectionComponent implements InjectionComponent {
    /**
     * Fields typed MembersInjector fill the injectable fields of an object that already exists,
     * such as an activity, fragment or dialog the platform created. Fields typed Provider hand out
     * instances of a type instead. None of the fields are final, so each stays null until one of
     * the initialize calls in the constructor assigns it.
     */
    private MembersInjector<UrbanAirshipManager> urbanAirshipManagerMembersInjector;
    private MembersInjector<UserProfileActivity> userProfileActivityMembersInjector;
    private MembersInjector<UserProfileFragment> userProfileFragmentMembersInjector;
    private MembersInjector<VerifyPasswordDialog> verifyPasswordDialogMembersInjector;
    private MembersInjector<ViewBasketActivity> viewBasketActivityMembersInjector;
    private MembersInjector<ViewBasketFragment> viewBasketFragmentMembersInjector;
    private MembersInjector<ViewVoucherLauncher> viewVoucherLauncherMembersInjector;
    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
    private MembersInjector<WelcomeAnimateSavedOffersFragment> welcomeAnimateSavedOffersFragmentMembersInjector;
    private MembersInjector<WelcomeAnimateScrollSelectFragment> welcomeAnimateScrollSelectFragmentMembersInjector;
    private MembersInjector<WelcomeAnimateSwipeFragment> welcomeAnimateSwipeFragmentMembersInjector;
    private MembersInjector<WelcomeAnimationFragment> welcomeAnimationFragmentMembersInjector;
    private MembersInjector<WelcomeFinishedFragment> welcomeFinishedFragmentMembersInjector;
    private MembersInjector<WelcomeIntroFragment> welcomeIntroFragmentMembersInjector;
    /**
     * This injector and the provider below it are for the same UALocationHelper class; the second
     * declaration just spells the name out in full. The injector fills an instance made elsewhere,
     * while the provider supplies one on request.
     */
    private MembersInjector<UALocationHelper> uALocationHelperMembersInjector;
    private Provider<com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper> provideUALocationHelperProvider;
    private MembersInjector<TurnOnBluetoothDialog> turnOnBluetoothDialogMembersInjector;
    /**
     * TurnOnBluetoothDialogController also has both a provider and a members injector, so it can
     * be either handed out or filled in after creation.
     */
    private Provider<TurnOnBluetoothDialogController> turnOnBluetoothDialogControllerProvider;
    private MembersInjector<TurnOnBluetoothDialogController> turnOnBluetoothDialogControllerMembersInjector;
    private MembersInjector<TextLayoutHelper> textLayoutHelperMembersInjector;
    private MembersInjector<TextileHelper> textileHelperMembersInjector;
    private MembersInjector<ShowVoucherFragment> showVoucherFragmentMembersInjector;
    private MembersInjector<ShowVoucherActivity> showVoucherActivityMembersInjector;
    private MembersInjector<ShowOfferSmallPrintFragment> showOfferSmallPrintFragmentMembersInjector;
    private MembersInjector<ShowOfferRelatedFragment> showOfferRelatedFragmentMembersInjector;
    private MembersInjector<ShowOfferHeaderFragment> showOfferHeaderFragmentMembersInjector;
    private MembersInjector<ShowOfferDetailsFragment> showOfferDetailsFragmentMembersInjector;
    private MembersInjector<ShowOfferActivity> showOfferActivityMembersInjector;
    private MembersInjector<ShowHtmlFragment> showHtmlFragmentMembersInjector;
    private MembersInjector<ShowHtmlActivity> showHtmlActivityMembersInjector;
    private MembersInjector<ShowBeatMyPriceMobileWebFragment> showBeatMyPriceMobileWebFragmentMembersInjector;
    private MembersInjector<ShowAffiliateOfferDetailsFragment> showAffiliateOfferDetailsFragmentMembersInjector;
    private MembersInjector<SubcollectionFragment> subcollectionFragmentMembersInjector;
    private Provider<SubcollectionAdapter> subcollectionAdapterProvider;
    private Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider;
    private MembersInjector<SingleFragmentActivity> singleFragmentActivityMembersInjector;
    private MembersInjector<SearchFragment> searchFragmentMembersInjector;
    private MembersInjector<SearchActivity> searchActivityMembersInjector;
    private MembersInjector<SavingsStatementFragment> savingsStatementFragmentMembersInjector;
    private MembersInjector<SavingsStatementActivity> savingsStatementActivityMembersInjector;
    private MembersInjector<SavedOffersFragment> savedOffersFragmentMembersInjector;
    private MembersInjector<SavedOffersActivity> savedOffersActivityMembersInjector;
    private MembersInjector<SelectOfferVariantDialog> selectOfferVariantDialogMembersInjector;
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;
    /**
     * Type arguments are erased at runtime, so both of these fields are plain RefreshListFragment
     * injectors to the JVM. The two fields, one for OfferList and one with the "1" suffix for
     * SavingsStatement, keep the two parameterizations apart, so swapping them would still compile
     * through raw use but pair a fragment with the wrong injector.
     */
    private MembersInjector<RefreshListFragment<OfferList>> refreshListFragmentMembersInjector;
    private MembersInjector<RefreshListFragment<SavingsStatement>> refreshListFragmentMembersInjector1;
    private MembersInjector<UpgradeMessageActivity> upgradeMessageActivityMembersInjector;
    private MembersInjector<UALocationPromptDialog> uALocationPromptDialogMembersInjector;
    private MembersInjector<UAPushHelper> uAPushHelperMembersInjector;
    private Provider<UserImageHelper> userImageHelperProvider;
    private Provider<TextileHelper> textileHelperProvider;
    private Provider<TextLayoutHelper> provideTextLayoutHelperProvider;
    private Provider<ScreenSizeHelper> provideScreenWidthHelperProvider;
    private Provider<RulesHelper> rulesHelperProvider;
    private Provider<RelatedOfferListAdapter> relatedOfferListAdapterProvider;
    private Provider<DeliveryHelper> provideDeliveryHelperProvider;
    private Provider<BespokeOffersModel> providesBespokeOffersModelProvider;
    private Provider<RedemptionUrlManager> redemptionUrlManagerProvider;
    private Provider<BespokeOffersApplication> provideInjectableApplicationProvider;
    private Provider<Activity> provideActivityProvider;
    private Provider<FragmentManager> provideFragmentManagerProvider;
    private Provider<LayoutInflater> provideLayoutInflaterProvider;
    private Provider<SaveOfferHelper> saveOfferHelperProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<ShareHelper> shareHelperProvider;
    private Provider<SavingsStatementAdapter> savingsStatementAdapterProvider;
    private Provider<SavingsStatementLoader> savingsStatementLoaderProvider;
    private Provider<SavingsStatementManager> savingsStatementManagerProvider;
    private Provider<LoaderManager> provideLoaderManagerProvider;
    private Provider<SavingsBannerBuilder> savingsBannerBuilderProvider;
    private Provider<AuthHandlerActivity> provideAuthHandlerActivityProvider;
    private Provider<AutoCompleteHelper> provideAutoCompleteHelperProvider;
    private Provider<PostalAddressAddManager> postalAddressAddManagerProvider;
    private Provider<PostalAddressDescriptorListManager> postalAddressDescriptorListManagerProvider;
    private Provider<PostalAddressDescriptorListAdapter> postalAddressDescriptorListAdapterProvider;
    private Provider<RegistrationManager> registrationManagerProvider;
    private Provider<TimeDelaySingleton> provideTimeDelaySingletonProvider;
    private Provider<PhoneHelper> phoneHelperProvider;
    private MembersInjector<PostcodeLookupDialog> postcodeLookupDialogMembersInjector;
    private MembersInjector<PhotoEditFragment> photoEditFragmentMembersInjector;
    private MembersInjector<PhotoEditActivity> photoEditActivityMembersInjector;
    private MembersInjector<PostcodeLookupDialogV2> postcodeLookupDialogV2MembersInjector;
    private Provider<PlayStoreHelper> playStoreHelperProvider;
    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
    private Provider<PurchaseStatusManager> purchaseStatusManagerProvider;
    private Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
    private Provider<CollectionListLoader> provideCollectionLoaderProvider;
    private Provider<OfferListLoader> provideOfferListLoaderProvider;
    private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
    private Provider<FacebookHelper> provideFacebookHelperProvider;
    private Provider<NewRelicAnalyticsHelper> provideNewRelicAnalyticsHelperProvider;
    private Provider<OfferAnalyticsHelper> provideOfferAnalyticsHelperProvider;
    private Provider<FacebookAnalyticsHelper> provideFacebookAnalyticsHelperProvider;
    private Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;
    private Provider<PurchaseManager> purchaseManagerProvider;
    private Provider<TaskStackBuilder> provideTaskStackBuilderProvider;
    private MembersInjector<PaymentIdentificationFragment> paymentIdentificationFragmentMembersInjector;
    private MembersInjector<PaymentIdentificationActivity> paymentIdentificationActivityMembersInjector;
    private Provider<BackEnabledListener> provideBackEnabledListenerProvider;
    private Provider<LoadingListener> provideLoadingListenerProvider;
    private Provider<TestTargetHelper> provideTestTargetHelperProvider;
    private Provider<RequestFuture<String>> provideRequestFutureProvider;
    /**
     * Each parserProviderN field is for a different nested Parser type: Consumer here, and
     * MixinList, CollectionList, OfferList, ShoppingBasket, Offer and SavingsStatement further
     * down. The number is only a name suffix and does not follow declaration order, so look up a
     * field by its type, not by its number.
     */
    private Provider<Consumer.Parser> parserProvider9;
    private Provider<Consumer> providesConsumerProvider;
    private Provider<ShoppingBasketAdapter> shoppingBasketAdapterProvider;
    /**
     * ShoppingBasketManager has both a provider and a members injector, so an instance can be
     * created here or have its fields filled after being built elsewhere.
     */
    private Provider<ShoppingBasketManager> shoppingBasketManagerProvider;
    private MembersInjector<ShoppingBasketManager> shoppingBasketManagerMembersInjector;
    private Provider<PurchaseShoppingBasketAdapter> purchaseShoppingBasketAdapterProvider;
    private MembersInjector<PaymentTimedOutFragment> paymentTimedOutFragmentMembersInjector;
    private MembersInjector<PaymentTimedOutActivity> paymentTimedOutActivityMembersInjector;
    private Provider<BeaconOfferListNotificationBuilder> provideBeaconOfferListNotificationBuilderProvider;
    private Provider<BeaconServiceManager> provideBeaconServiceManagerProvider;
    private Provider<BitmapLruCache> provideBitmapLruCacheProvider;
    private Provider<RequestQueue> provideRequestQueueProvider;
    private Provider<ImageLoader> provideImageLoaderProvider;
    private Provider<Config> provideConfigProvider;
    private Provider<Handler> provideHandlerProvider;
    private Provider<ContentResolver> provideContentResolverProvider;
    private Provider<BespokeDatabase> provideBespokeDatabaseProvider;
    private Provider<LocationHelper> provideLocationHelperProvider;
    private Provider<MixinCache> provideMixinCacheProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<Context> provideContextProvider;
    private Provider<MixinList.Parser> parserProvider4;
    private Provider<CollectionList.Parser> parserProvider5;
    private Provider<OfferList.Parser> parserProvider6;
    private Provider<ShoppingBasket.Parser> parserProvider7;
    private Provider<Offer.Parser> parserProvider8;
    private Provider<SavingsStatement.Parser> parserProvider3;
    private Provider<SavedOfferManager> savedOfferManagerProvider;
    private Provider<StoreAliasManager> storeAliasManagerProvider;
    private Provider<OfferRequestHelper> provideOfferRequestHelperProvider;
    private Provider<NetworkRequestHelper> provideNetworkRequestHelperProvider;
    private Provider<SimpleNetworkRequestHelper> provideSimpleNetworkRequestHelperProvider;
    /**
     * ActionBar, like Activity, FragmentManager and LoaderManager above, belongs to the support or
     * platform UI types this component hands out next to application-wide ones such as Application
     * and Context.
     */
    private Provider<ActionBar> provideActionBarProvider;
    private Provider<UrbanAirshipManager> provideUrbanAirshipManagerProvider;
    private Provider<UAirship> provideUAirshipProvider;
    private Provider<PushManager> providePushManagerProvider;
    private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;
    private Provider<UAPushHelper> provideUAPushHelperProvider;

    /**
     * The constructor is private, so only code inside this class, including the nested Builder,
     * can create a component. Callers go through builder().
     */
    private DaggerInjectionComponent(Builder builder) {
        // Java assert statements run only when assertions are enabled for the runtime. Otherwise
        // this line does nothing and a null builder is passed on to the initialize calls.
        assert builder != null;
        // The wiring is split across five initialize methods. The JVM limits a single method to 64
        // KB of bytecode, and assigning this many fields in one body can exceed it. The calls run
        // in a fixed order, and a method that reads a field assigned by another only sees a
        // non-null value if that assignment already ran. Moving a field's assignment to a later
        // method, or reordering these calls, can therefore leave a provider null where an earlier
        // one depends on it.
        initialize(builder);
        initialize1(builder);
        initialize2(builder);
        initialize3(builder);
        initialize4(builder);
    }

    /**
     * This is the public entry point for creating the component. Each call returns a new Builder,
     * so separate calls never share builder state.
     */
    public static Builder builder() {
        return new Builder();
    }
}

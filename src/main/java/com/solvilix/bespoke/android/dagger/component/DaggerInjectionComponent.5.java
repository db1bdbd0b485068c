package com.solvilix.bespoke.android.dagger.component;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideLoaderManagerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideLocalBroadcastManagerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideOfferListLoaderFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideSimpleNetworkRequestHelperFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideUAirshipFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideContentResolverFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideTestTargetHelperFactory;
import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.local.LocalContentHelper_Factory;
import com.solvilix.bespoke.android.data.model.AppConfig$Parser_Factory;
import com.solvilix.bespoke.android.data.model.InterestList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.OfferList_Factory;
import com.solvilix.bespoke.android.data.model.OfferLocation;
import com.solvilix.bespoke.android.data.model.OfferLocation_MembersInjector;
import com.solvilix.bespoke.android.data.model.PostalAddressList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardAuthorizationManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardAuthorizationManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.InterestListManager;
import com.solvilix.bespoke.android.data.model.manager.InterestListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.data.model.manager.MixinManager;
import com.solvilix.bespoke.android.data.model.manager.MixinManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.NearMeOfferListManager;
import com.solvilix.bespoke.android.data.model.manager.NearMeOfferListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.SavedOfferManager_Factory;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;
import com.solvilix.bespoke.android.service.location.LocationOfferListNotificationBuilder;
import com.solvilix.bespoke.android.service.location.LocationOfferListNotificationBuilder_Factory;
import com.solvilix.bespoke.android.service.location.LocationOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.location.LocationOfferNotificationBuilder_Factory;
import com.solvilix.bespoke.android.service.location.LocationScanner;
import com.solvilix.bespoke.android.service.location.LocationScanner_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.location.LocationReceiver;
import com.solvilix.bespoke.android.service.urbanairship.location.LocationReceiver_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationReceiver;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationReceiver_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationRegistrationDelegate;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationRegistrationDelegate_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BaseNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.GenericNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.NewOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.NewOfferNotificationBuilder_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.BaseLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ExploreOffersLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.MyDetailsLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.MyInterestsLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.OfferDetailsLauncher;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.ui.activity.CheckoutActivity;
import com.solvilix.bespoke.android.ui.activity.CheckoutActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.FacebookActivity;
import com.solvilix.bespoke.android.ui.activity.FacebookActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ForgotPasswordActivity;
import com.solvilix.bespoke.android.ui.activity.ForgotPasswordActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.HelpActivity;
import com.solvilix.bespoke.android.ui.activity.LocationOffersActivity;
import com.solvilix.bespoke.android.ui.activity.LocationOffersActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.LogInActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ManageCreditCardsActivity;
import com.solvilix.bespoke.android.ui.activity.ManageCreditCardsActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.MerchantTermsActivity;
import com.solvilix.bespoke.android.ui.activity.MerchantTermsActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.MyInterestsActivity;
import com.solvilix.bespoke.android.ui.activity.MyProfileActivity;
import com.solvilix.bespoke.android.ui.activity.OrderCompleteActivity;
import com.solvilix.bespoke.android.ui.activity.OrderCompleteActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.PaymentIdentificationActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.adapter.InterestAdapter;
import com.solvilix.bespoke.android.ui.adapter.InterestAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.PurchaseShoppingBasketAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.builders.MixinBannerBuilder;
import com.solvilix.bespoke.android.ui.adapter.builders.MixinBannerBuilder_Factory;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews_Factory;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialogV2_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.BaseFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseOfferListFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseOfferListFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.HelpFragment;
import com.solvilix.bespoke.android.ui.fragment.HelpFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.LogInOrRegisterFragment;
import com.solvilix.bespoke.android.ui.fragment.LogInOrRegisterFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ManageCreditCardsFragment;
import com.solvilix.bespoke.android.ui.fragment.MyInterestsFragment;
import com.solvilix.bespoke.android.ui.fragment.MyInterestsFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.NearMeFragment;
import com.solvilix.bespoke.android.ui.fragment.NearMeFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.OfferFragment;
import com.solvilix.bespoke.android.ui.fragment.OfferFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.OffersFragment;
import com.solvilix.bespoke.android.ui.fragment.OffersFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.OrderCompleteFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.PaymentIdentificationFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.PhotoEditFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ProfileFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.RefreshListFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.widget.OgoneWebViewClient;
import com.solvilix.bespoke.android.ui.widget.OgoneWebViewClient_Factory;
import com.solvilix.bespoke.android.ui.widget.swipelistview.SwipeListViewFactory_Factory;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;
import com.solvilix.bespoke.android.utility.helper.MapHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.RulesHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.ShareHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Component that wires the app's dependency graph. Provider fields build instances on demand.
 * MembersInjector fields fill the injected fields of objects the app does not construct through
 * this graph, such as activities, fragments, receivers and launchers. Everything is linked once,
 * up front, so later lookups only call get() or injectMembers().
 */
public final class DaggerInjectionComponent implements InjectionComponent {
  private Provider<AnimationHelperForOfferViews> animationHelperForOfferViewsProvider;
  private Provider<AnimationHelper> animationHelperProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private MembersInjector<BaseLauncher> baseLauncherMembersInjector;
  private MembersInjector<BaseNotificationBuilder> baseNotificationBuilderMembersInjector;
  private MembersInjector<BaseOfferListFragment> baseOfferListFragmentMembersInjector;
  private MembersInjector<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderMembersInjector;
  private Provider<BespokeLoginManager> bespokeLoginManagerProvider;
  private MembersInjector<CheckoutActivity> checkoutActivityMembersInjector;
  private Provider<CollectionListManager> collectionListManagerProvider;
  private Provider<CreditCardAuthorizationManager> creditCardAuthorizationManagerProvider;
  private Provider<DialogController> dialogControllerProvider;
  private Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider;
  private MembersInjector<ExploreOffersLauncher> exploreOffersLauncherMembersInjector;
  private MembersInjector<FacebookActivity> facebookActivityMembersInjector;
  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;
  private MembersInjector<GenericNotificationBuilder> genericNotificationBuilderMembersInjector;
  private MembersInjector<HelpActivity> helpActivityMembersInjector;
  private MembersInjector<HelpFragment> helpFragmentMembersInjector;
  private Provider<ImageHelper> imageHelperProvider;
  private Provider<InterestAdapter> interestAdapterProvider;
  private Provider<InterestListManager> interestListManagerProvider;
  private Provider<LocalContentHelper> localContentHelperProvider;
  private Provider<LocationOfferListNotificationBuilder> locationOfferListNotificationBuilderProvider;
  private MembersInjector<LocationOfferNotificationBuilder> locationOfferNotificationBuilderMembersInjector;
  private Provider<LocationOfferNotificationBuilder> locationOfferNotificationBuilderProvider;
  private MembersInjector<LocationOffersActivity> locationOffersActivityMembersInjector;
  private MembersInjector<LocationReceiver> locationReceiverMembersInjector;
  private MembersInjector<LocationScanner> locationScannerMembersInjector;
  private MembersInjector<LogInActivity> logInActivityMembersInjector;
  private MembersInjector<LogInOrRegisterActivity> logInOrRegisterActivityMembersInjector;
  private MembersInjector<LogInOrRegisterFragment> logInOrRegisterFragmentMembersInjector;
  private Provider<LogoutManager> logoutManagerProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private MembersInjector<ManageCreditCardsActivity> manageCreditCardsActivityMembersInjector;
  private MembersInjector<ManageCreditCardsFragment> manageCreditCardsFragmentMembersInjector;
  private MembersInjector<MerchantTermsActivity> merchantTermsActivityMembersInjector;
  private Provider<MixinBannerBuilder> mixinBannerBuilderProvider;
  private Provider<MixinManager> mixinManagerProvider;
  private MembersInjector<MyDetailsLauncher> myDetailsLauncherMembersInjector;
  private MembersInjector<MyInterestsActivity> myInterestsActivityMembersInjector;
  private MembersInjector<MyInterestsFragment> myInterestsFragmentMembersInjector;
  private MembersInjector<MyInterestsLauncher> myInterestsLauncherMembersInjector;
  private MembersInjector<MyProfileActivity> myProfileActivityMembersInjector;
  private MembersInjector<NearMeFragment> nearMeFragmentMembersInjector;
  private Provider<NearMeOfferListManager> nearMeOfferListManagerProvider;
  private Provider<NetworkContentHelper> networkContentHelperProvider;
  private MembersInjector<NewOfferNotificationBuilder> newOfferNotificationBuilderMembersInjector;
  private MembersInjector<NotificationReceiver> notificationReceiverMembersInjector;
  private MembersInjector<NotificationRegistrationDelegate> notificationRegistrationDelegateMembersInjector;
  private MembersInjector<OfferDetailsLauncher> offerDetailsLauncherMembersInjector;
  private MembersInjector<OfferFragment> offerFragmentMembersInjector;
  private Provider<OfferListAdapter> offerListAdapterProvider;
  private Provider<OfferListManager> offerListManagerProvider;
  private Provider<OfferList> offerListProvider;
  private MembersInjector<OfferLocation> offerLocationMembersInjector;
  private MembersInjector<OffersFragment> offersFragmentMembersInjector;
  private Provider<OgoneWebViewClient> ogoneWebViewClientProvider;
  private MembersInjector<OrderCompleteActivity> orderCompleteActivityMembersInjector;

  /**
   * Continues wiring the graph. Each create() call reads the fields it is given at that moment,
   * and Java copies those references. A field assigned later in this method is never seen by a
   * consumer created earlier. So every provider or injector must be assigned before the first line
   * that passes it on. Fields read here but not assigned here must already be set when this method
   * runs.
   */
  private void initialize2(final Builder builder) {
    // The launcher subtypes add no injected members of their own. Delegating means injecting one
    // runs only the BaseLauncher injector. MyDetails, MyInterests and OfferDetails launchers below
    // share this same injector.
    this.exploreOffersLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);
    this.forgotPasswordActivityMembersInjector = ForgotPasswordActivity_MembersInjector.create(baseActivityMembersInjector, provideNetworkRequestHelperProvider);
    this.genericNotificationBuilderMembersInjector = MembersInjectors.delegatingTo(baseNotificationBuilderMembersInjector);
    // Activities wired with delegatingTo(singleFragmentActivityMembersInjector) get exactly the
    // supertype's injected fields. If one of them gains its own injected field, it needs its own
    // injector instead.
    this.helpActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);
    this.helpFragmentMembersInjector = HelpFragment_MembersInjector.create(baseFragmentMembersInjector, provideAnalyticsHelperProvider);
    this.locationOfferNotificationBuilderMembersInjector = MembersInjectors.delegatingTo(beaconOfferNotificationBuilderMembersInjector);
    this.locationOffersActivityMembersInjector = LocationOffersActivity_MembersInjector.create(mainActivityMembersInjector, provideUAPushHelperProvider, providesConsumerProvider);
    // Assigned just before its only use in this method, the LocationReceiver injector. Each get()
    // calls into the same builder.injectionModule instance.
    this.provideUAirshipProvider = InjectionModule_ProvideUAirshipFactory.create(builder.injectionModule);
    // noOp() is the supertype injector, so nothing beyond LocationReceiver's own fields is
    // injected.
    this.locationReceiverMembersInjector = LocationReceiver_MembersInjector.create(MembersInjectors.<LocationReceiver>noOp(), provideUAirshipProvider);
    this.locationOfferNotificationBuilderProvider = LocationOfferNotificationBuilder_Factory.create(locationOfferNotificationBuilderMembersInjector, provideContextProvider);
    // Nothing is injected into LocationOfferListNotificationBuilder besides its constructor
    // arguments, so a no-op injector is passed.
    this.locationOfferListNotificationBuilderProvider = LocationOfferListNotificationBuilder_Factory.create(MembersInjectors.<LocationOfferListNotificationBuilder>noOp(), provideContextProvider);
    this.locationScannerMembersInjector =
        LocationScanner_MembersInjector.create(
            MembersInjectors.<LocationScanner>noOp(),
            provideUAPushHelperProvider,
            providesConsumerProvider,
            parserProvider8,
            parserProvider6,
            simpleNetworkContentHelperProvider,
            locationOfferNotificationBuilderProvider,
            locationOfferListNotificationBuilderProvider);
    // Must precede the LogIn, Checkout and Register injectors, which all chain through it.
    // Chaining runs the BaseActivity injection, then the Facebook helper, then the subclass's own
    // fields.
    this.facebookActivityMembersInjector = FacebookActivity_MembersInjector.create(baseActivityMembersInjector, provideFacebookHelperProvider);
    this.logInActivityMembersInjector =
        LogInActivity_MembersInjector.create(
            facebookActivityMembersInjector,
            bespokeLoginManagerProvider,
            provideAnalyticsHelperProvider,
            sharedPreferencesHelperProvider,
            provideLoadingListenerProvider,
            provideBeaconServiceManagerProvider,
            shoppingBasketManagerProvider,
            providesBespokeOffersModelProvider,
            dialogControllerProvider);
    this.logInOrRegisterActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);
    this.logInOrRegisterFragmentMembersInjector = LogInOrRegisterFragment_MembersInjector.create(baseFragmentMembersInjector, provideAnalyticsHelperProvider);
    this.manageCreditCardsActivityMembersInjector = ManageCreditCardsActivity_MembersInjector.create(singleFragmentActivityMembersInjector, provideActionBarProvider);
    this.manageCreditCardsFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    this.merchantTermsActivityMembersInjector = MerchantTermsActivity_MembersInjector.create(singleFragmentActivityMembersInjector, providesBespokeOffersModelProvider, provideActionBarProvider);
    this.myDetailsLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);
    this.myInterestsActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);
    this.interestAdapterProvider = InterestAdapter_Factory.create(MembersInjectors.<InterestAdapter>noOp(), provideContextProvider);
    // Must come before the InterestListManager factory that captures it.
    this.parserProvider13 = InterestList$Parser_Factory.create(MembersInjectors.noOp());
    // Unscoped factory: every get() builds a new InterestListManager. Instances are not shared
    // between fragments.
    this.interestListManagerProvider = InterestListManager_Factory.create(provideContextProvider, provideNetworkRequestHelperProvider, parserProvider13);
    this.myInterestsFragmentMembersInjector =
        MyInterestsFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            interestAdapterProvider,
            interestListManagerProvider,
            provideLoadingListenerProvider,
            provideAnalyticsHelperProvider,
            dialogControllerProvider);
    this.myInterestsLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);
    this.myProfileActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);
    // Reads parserProvider6, the same provider the LocationScanner injector received above.
    this.nearMeOfferListManagerProvider = NearMeOfferListManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider6);
    this.offerListAdapterProvider = OfferListAdapter_Factory.create(MembersInjectors.<OfferListAdapter>noOp(), provideContextProvider, providesBespokeOffersModelProvider);
    // DateTimeHelper_Factory.create() is called here and again for the OffersFragment injector.
    // The two factories are separate, and both produce fresh unscoped instances.
    this.rulesHelperProvider = RulesHelper_Factory.create(DateTimeHelper_Factory.create());
    // The saved-offer manager must exist before SaveOfferHelper captures it on the next step.
    this.savedOfferManagerProvider =
        SavedOfferManager_Factory.create(
            provideContextProvider, provideNetworkRequestHelperProvider, provideOfferAnalyticsHelperProvider);
    this.saveOfferHelperProvider =
        SaveOfferHelper_Factory.create(
            provideContextProvider,
            providesBespokeOffersModelProvider,
            providesConsumerProvider,
            savedOfferManagerProvider,
            provideAnalyticsHelperProvider,
            provideFacebookAnalyticsHelperProvider);
    // This provider, rulesHelperProvider and saveOfferHelperProvider must all be assigned before
    // the NearMeFragment injector captures them. NearMeFragment also reuses them further down.
    this.shareHelperProvider = ShareHelper_Factory.create(provideOfferAnalyticsHelperProvider, provideAnalyticsHelperProvider, provideConfigProvider);
    // The longest single injector in this method. The arguments follow the order of the fragment's
    // injected fields in NearMeFragment_MembersInjector.create, so reordering them would mismatch
    // types or swap same-typed providers.
    this.nearMeFragmentMembersInjector =
        NearMeFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            providesBespokeOffersModelProvider,
            provideLocationHelperProvider,
            nearMeOfferListManagerProvider,
            provideActionBarProvider,
            provideLoadingListenerProvider,
            offerListAdapterProvider,
            rulesHelperProvider,
            MapHelper_Factory.create(),
            animationHelperProvider,
            provideAnalyticsHelperProvider,
            provideOfferAnalyticsHelperProvider,
            saveOfferHelperProvider,
            providesConsumerProvider,
            shareHelperProvider,
            dialogControllerProvider);
    // Chains through facebookActivityMembersInjector, so CheckoutActivity also receives the
    // Facebook helper and the BaseActivity fields.
    this.checkoutActivityMembersInjector =
        CheckoutActivity_MembersInjector.create(
            facebookActivityMembersInjector, providesConsumerProvider, provideActionBarProvider, providesBespokeOffersModelProvider);
    this.newOfferNotificationBuilderMembersInjector =
        NewOfferNotificationBuilder_MembersInjector.create(
            baseNotificationBuilderMembersInjector, providesBespokeOffersModelProvider, imageHelperProvider, provideRequestQueueProvider);
    // Created with builder.injectionModule and the context provider. It must be assigned before
    // the NotificationReceiver injector below reads it.
    this.provideLocalBroadcastManagerProvider = InjectionModule_ProvideLocalBroadcastManagerFactory.create(builder.injectionModule, provideContextProvider);
    this.notificationReceiverMembersInjector =
        NotificationReceiver_MembersInjector.create(
            MembersInjectors.<NotificationReceiver>noOp(),
            provideUAPushHelperProvider,
            providesConsumerProvider,
            provideLocalBroadcastManagerProvider);
    // Must precede the NotificationRegistrationDelegate injector, its only consumer in this
    // method.
    this.provideSimpleNetworkRequestHelperProvider =
        InjectionModule_ProvideSimpleNetworkRequestHelperFactory.create(builder.injectionModule, provideRequestQueueProvider, provideConfigProvider);
    this.notificationRegistrationDelegateMembersInjector =
        NotificationRegistrationDelegate_MembersInjector.create(
            MembersInjectors.<NotificationRegistrationDelegate>noOp(),
            provideUAPushHelperProvider,
            providesConsumerProvider,
            provideSimpleNetworkRequestHelperProvider,
            provideConfigProvider);
    this.offerDetailsLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);
    this.offerFragmentMembersInjector = OfferFragment_MembersInjector.create(baseFragmentMembersInjector, TextFormatHelper_Factory.create(), providesBespokeOffersModelProvider);
    this.offerLocationMembersInjector = OfferLocation_MembersInjector.create(MembersInjectors.<OfferLocation>noOp(), providesBespokeOffersModelProvider);
    this.refreshListFragmentMembersInjector = RefreshListFragment_MembersInjector.create(baseFragmentMembersInjector, provideLoadingListenerProvider, provideImageLoaderProvider);
    this.mixinBannerBuilderProvider = MixinBannerBuilder_Factory.create(provideContextProvider);
    // ScopedProvider caches the first instance it gets. Every holder of this provider then sees
    // one ContentResolver for the life of this component, whereas unscoped factories build anew on
    // each get().
    this.provideContentResolverProvider =
        ScopedProvider.create(SingletonModule_ProvideContentResolverFactory.create(builder.singletonModule, provideApplicationProvider));
    // Depends on the scoped content resolver above and on the database provider. Since those are
    // assigned first, each LocalContentHelper made here shares that one resolver.
    this.localContentHelperProvider = LocalContentHelper_Factory.create(provideContentResolverProvider, provideBespokeDatabaseProvider);
    // Also scoped, so the offer list loader, OffersFragment and OrderCompleteFragment all receive
    // one shared test-target helper.
    this.provideTestTargetHelperProvider =
        ScopedProvider.create(SingletonModule_ProvideTestTargetHelperFactory.create(builder.singletonModule, provideAnalyticsHelperProvider, provideConfigProvider));
    this.provideOfferListLoaderProvider =
        InjectionModule_ProvideOfferListLoaderFactory.create(
            builder.injectionModule,
            provideContextProvider,
            localContentHelperProvider,
            networkContentHelperProvider,
            parserProvider6,
            provideTestTargetHelperProvider);
    this.provideLoaderManagerProvider = InjectionModule_ProvideLoaderManagerFactory.create(builder.injectionModule, provideContextProvider);
    // OfferList takes no supertype members, hence the no-op injector. Each get() yields a new
    // list.
    this.offerListProvider = OfferList_Factory.create(MembersInjectors.<OfferList>noOp());
    this.offerListManagerProvider =
        OfferListManager_Factory.create(provideOfferListLoaderProvider, provideLoaderManagerProvider, parserProvider6, offerListProvider, provideLocationHelperProvider, rulesHelperProvider);
    this.animationHelperForOfferViewsProvider = AnimationHelperForOfferViews_Factory.create(MembersInjectors.<AnimationHelperForOfferViews>noOp(), provideContextProvider);
    this.mixinManagerProvider = MixinManager_Factory.create(provideNetworkRequestHelperProvider);
    this.baseOfferListFragmentMembersInjector =
        BaseOfferListFragment_MembersInjector.create(
            refreshListFragmentMembersInjector,
            collectionListManagerProvider,
            mixinBannerBuilderProvider,
            offerListAdapterProvider,
            offerListManagerProvider,
            provideOfferAnalyticsHelperProvider,
            SwipeListViewFactory_Factory.create(),
            provideNetworkRequestHelperProvider,
            providesConsumerProvider,
            provideImageLoaderProvider,
            animationHelperForOfferViewsProvider,
            saveOfferHelperProvider,
            shareHelperProvider,
            provideAnalyticsHelperProvider,
            providesBespokeOffersModelProvider,
            provideBespokeDatabaseProvider,
            mixinManagerProvider);
    // Must come before the OffersFragment injector, its only consumer in this method.
    this.parserProvider14 = AppConfig$Parser_Factory.create(MembersInjectors.noOp());
    // Chains through baseOfferListFragmentMembersInjector. Injecting an OffersFragment therefore
    // fills the BaseFragment, RefreshListFragment and BaseOfferListFragment fields before its own.
    this.offersFragmentMembersInjector =
        OffersFragment_MembersInjector.create(
            baseOfferListFragmentMembersInjector,
            sharedPreferencesHelperProvider,
            enableBeaconScanningManagerProvider,
            shoppingBasketManagerProvider,
            provideTestTargetHelperProvider,
            provideConfigProvider,
            networkContentHelperProvider,
            parserProvider14,
            DateTimeHelper_Factory.create());
    this.orderCompleteActivityMembersInjector =
        OrderCompleteActivity_MembersInjector.create(
            singleFragmentActivityMembersInjector,
            purchaseAnalyticsHelperProvider,
            sharedPreferencesHelperProvider,
            provideActionBarProvider);
    // Must be assigned before the OrderCompleteFragment injector below captures it.
    this.purchaseShoppingBasketAdapterProvider =
        PurchaseShoppingBasketAdapter_Factory.create(
            MembersInjectors.noOp(),
            provideActivityProvider,
            providesBespokeOffersModelProvider,
            provideImageLoaderProvider);
    this.orderCompleteFragmentMembersInjector =
        OrderCompleteFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            purchaseAnalyticsHelperProvider,
            provideFacebookAnalyticsHelperProvider,
            providesConsumerProvider,
            provideAnalyticsHelperProvider,
            providesBespokeOffersModelProvider,
            mixinManagerProvider,
            purchaseShoppingBasketAdapterProvider,
            provideTestTargetHelperProvider);
    this.paymentIdentificationActivityMembersInjector = PaymentIdentificationActivity_MembersInjector.create(singleFragmentActivityMembersInjector, purchaseAnalyticsHelperProvider);
    this.creditCardAuthorizationManagerProvider = CreditCardAuthorizationManager_Factory.create(provideNetworkRequestHelperProvider);
    // OgoneWebViewClient receives nothing beyond construction, hence the no-op injector.
    this.ogoneWebViewClientProvider = OgoneWebViewClient_Factory.create(MembersInjectors.<OgoneWebViewClient>noOp());
    // Depends on the credit card authorization and Ogone client providers created on the two lines
    // above.
    this.paymentIdentificationFragmentMembersInjector =
        PaymentIdentificationFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            creditCardAuthorizationManagerProvider,
            ogoneWebViewClientProvider,
            provideLoadingListenerProvider,
            provideActionBarProvider,
            provideAnalyticsHelperProvider,
            providesConsumerProvider,
            providesBespokeOffersModelProvider);
    // Both payment-timed-out types only reuse their supertype injectors and add no fields of their
    // own.
    this.paymentTimedOutActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);
    this.paymentTimedOutFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    this.photoEditActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);
    this.photoEditFragmentMembersInjector = PhotoEditFragment_MembersInjector.create(baseFragmentMembersInjector, userImageHelperProvider, provideAnalyticsHelperProvider, dialogControllerProvider);
    // One parser provider shared by both postcode lookup dialogs below. It must be assigned before
    // either of them.
    this.parserProvider15 = PostalAddressList$Parser_Factory.create(MembersInjectors.noOp());
    // The dialogs take noOp() as their supertype injector, so only their own network helper and
    // parser fields are set.
    this.postcodeLookupDialogMembersInjector =
        PostcodeLookupDialog_MembersInjector.create(MembersInjectors.noOp(), provideNetworkRequestHelperProvider, parserProvider15);
    this.postcodeLookupDialogV2MembersInjector =
        PostcodeLookupDialogV2_MembersInjector.create(MembersInjectors.noOp(), provideNetworkRequestHelperProvider, parserProvider15);
    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            providesBespokeOffersModelProvider,
            providesConsumerProvider,
            provideActionBarProvider,
            provideAnalyticsHelperProvider,
            provideFacebookHelperProvider,
            provideImageLoaderProvider,
            userImageHelperProvider,
            logoutManagerProvider,
            savingsStatementManagerProvider,
            dialogControllerProvider);
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            facebookActivityMembersInjector,
            providesConsumerProvider,
            provideAnalyticsHelperProvider,
            provideFacebookAnalyticsHelperProvider,
            registrationManagerProvider,
            provideUAPushHelperProvider,
            sharedPreferencesHelperProvider,
            provideNetworkRequestHelperProvider);
  }
}

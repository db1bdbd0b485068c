package com.solvilix.bespoke.android.dagger.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper_Factory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideActionBarFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideActivityFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideApplicationFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideBackEnabledListenerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideContextFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideFragmentManagerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideImageLoaderFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideInjectableApplicationFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideNetworkRequestHelperFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideRequestQueueFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideResourcesFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideTaskStackBuilderFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvidesBespokeOffersModelFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvidesConsumerFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideAnalyticsHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideBeaconServiceManagerFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideBespokeDatabaseFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideBitmapLruCacheFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideConfigFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideFacebookAnalyticsHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideFacebookHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideLocationHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideUAPushHelperFactory;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.BitmapLruCache;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper_Factory;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.ErrorObject$Parser_Factory;
import com.solvilix.bespoke.android.data.model.MixinList;
import com.solvilix.bespoke.android.data.model.MixinList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddress$Parser_Factory;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.SavingsStatement$Parser_Factory;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager_MembersInjector;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager_Factory;
import com.solvilix.bespoke.android.data.network.APIMaintenanceManager;
import com.solvilix.bespoke.android.data.network.APIMaintenanceManager_Factory;
import com.solvilix.bespoke.android.data.network.AuthFailureManager;
import com.solvilix.bespoke.android.data.network.AuthFailureManager_Factory;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper_Factory;
import com.solvilix.bespoke.android.data.network.NetworkErrorHelper;
import com.solvilix.bespoke.android.data.network.NetworkErrorHelper_Factory;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.RequestFutureFactory_Factory;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.receiver.AerifyBroadcastReceiver;
import com.solvilix.bespoke.android.receiver.AerifyBroadcastReceiver_MembersInjector;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder_MembersInjector;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BaseNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BaseNotificationBuilder_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.AbandonBasketLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.BaseLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.BaseLauncher_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.AboutActivity;
import com.solvilix.bespoke.android.ui.activity.AddressActivity;
import com.solvilix.bespoke.android.ui.activity.AddressActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.AddressSelectorActivity;
import com.solvilix.bespoke.android.ui.activity.AddressSelectorActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.AuthHandlerActivity;
import com.solvilix.bespoke.android.ui.activity.AuthHandlerActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.AuthenticatedNotificationActivity;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.ui.activity.BaseActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.BeaconDebugActivity;
import com.solvilix.bespoke.android.ui.activity.NavDrawerActivity;
import com.solvilix.bespoke.android.ui.activity.NavDrawerActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.SingleFragmentActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.adapter.PostalAddressDescriptorListAdapter;
import com.solvilix.bespoke.android.ui.adapter.PostalAddressDescriptorListAdapter_Factory;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper_Factory;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.controller.DialogController_Factory;
import com.solvilix.bespoke.android.ui.dialog.AppReviewDialog;
import com.solvilix.bespoke.android.ui.dialog.AppReviewDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.AppUpgradeDialog;
import com.solvilix.bespoke.android.ui.dialog.AppUpgradeDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.AboutFragment;
import com.solvilix.bespoke.android.ui.fragment.AboutFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.AddressFragment;
import com.solvilix.bespoke.android.ui.fragment.AddressFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.AddressSelectorFragment;
import com.solvilix.bespoke.android.ui.fragment.AddressSelectorFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.BaseFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.BeaconDebugFragment;
import com.solvilix.bespoke.android.ui.fragment.BeaconDebugFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.listener.BackEnabledListener;
import com.solvilix.bespoke.android.ui.view.offer.BaseBannerView;
import com.solvilix.bespoke.android.ui.view.offer.BaseBannerView_MembersInjector;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;
import com.solvilix.bespoke.android.utility.helper.ImageHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Component that hands out the app's dependencies and fills injected fields. Fields prefixed
 * "provide" or ending in "Provider" give out instances. Fields ending in "MembersInjector" fill
 * the injected fields of objects that were created elsewhere. A provider wrapped in ScopedProvider
 * returns the same instance for the life of this component. Any other provider may build a new
 * instance on every get().
 */
public final class DaggerInjectionComponent implements InjectionComponent {
    private MembersInjector<AboutActivity> aboutActivityMembersInjector;
    private MembersInjector<AboutFragment> aboutFragmentMembersInjector;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private MembersInjector<AuthHandlerActivity> authHandlerActivityMembersInjector;
    private MembersInjector<AerifyBroadcastReceiver> aerifyBroadcastReceiverMembersInjector;
    private MembersInjector<AppReviewDialog> appReviewDialogMembersInjector;
    private MembersInjector<AuthenticatedNotificationActivity> authenticatedNotificationActivityMembersInjector;
    private MembersInjector<AppUpgradeDialog> appUpgradeDialogMembersInjector;
    private Provider<ImageHelper> imageHelperProvider;
    private MembersInjector<BaseNotificationBuilder> baseNotificationBuilderMembersInjector;
    private MembersInjector<BaseBannerView> baseBannerViewMembersInjector;
    private MembersInjector<BeaconDebugActivity> beaconDebugActivityMembersInjector;
    private MembersInjector<BeaconDebugFragment> beaconDebugFragmentMembersInjector;
    private MembersInjector<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderMembersInjector;
    private Provider<FacebookHelper> provideFacebookHelperProvider;
    private Provider<UAPushHelper> provideUAPushHelperProvider;
    private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
    private Provider<ActionBar> provideActionBarProvider;
    private Provider<Context> provideContextProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<AnimationHelper> animationHelperProvider;
    private Provider<BespokeDatabase> provideBespokeDatabaseProvider;
    private Provider<BitmapLruCache> provideBitmapLruCacheProvider;
    private Provider<PostalAddressDescriptorListManager> postalAddressDescriptorListManagerProvider;
    private Provider<SavingsStatementManager> savingsStatementManagerProvider;
    private Provider<PostalAddressDescriptorListAdapter> postalAddressDescriptorListAdapterProvider;
    private Provider<PostalAddressAddManager> postalAddressAddManagerProvider;
    private Provider<BackEnabledListener> provideBackEnabledListenerProvider;
    private Provider<ImageLoader> provideImageLoaderProvider;
    private Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;
    private Provider<PlayStoreHelper> playStoreHelperProvider;
    private Provider<BeaconServiceManager> provideBeaconServiceManagerProvider;
    private Provider<BespokeOffersApplication> provideInjectableApplicationProvider;
    private Provider<RequestQueue> provideRequestQueueProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<Config> provideConfigProvider;
    private Provider<BespokeOffersModel> providesBespokeOffersModelProvider;
    private MembersInjector<AddressSelectorActivity> addressSelectorActivityMembersInjector;
    private MembersInjector<AddressActivity> addressActivityMembersInjector;
    private MembersInjector<AddressFragment> addressFragmentMembersInjector;
    private MembersInjector<AddressSelectorFragment> addressSelectorFragmentMembersInjector;
    private Provider<DialogController> dialogControllerProvider;
    private Provider<TaskStackBuilder> provideTaskStackBuilderProvider;
    private MembersInjector<AbandonBasketLauncher> abandonBasketLauncherMembersInjector;
    private Provider<LocationHelper> provideLocationHelperProvider;
    private Provider<ErrorObject.Parser> parserProvider;
    private Provider<PostalAddressDescriptorList.Parser> parserProvider1;
    private Provider<PostalAddress.Parser> parserProvider2;
    private Provider<SavingsStatement.Parser> parserProvider3;
    private Provider<MixinList.Parser> parserProvider4;
    private Provider<FacebookAnalyticsHelper> provideFacebookAnalyticsHelperProvider;
    private Provider<Consumer> providesConsumerProvider;
    private MembersInjector<LogoutManager> logoutManagerMembersInjector;
    private Provider<LogoutManager> logoutManagerProvider;
    private Provider<UserImageHelper> userImageHelperProvider;
    private MembersInjector<NavDrawerActivity> navDrawerActivityMembersInjector;
    private Provider<NetworkErrorHelper> networkErrorHelperProvider;
    private Provider<NetworkRequestHelper> provideNetworkRequestHelperProvider;
    private Provider<NetworkContentHelper> networkContentHelperProvider;
    private MembersInjector<BaseLauncher> baseLauncherMembersInjector;
    private Provider<Activity> provideActivityProvider;
    private Provider<FragmentManager> provideFragmentManagerProvider;
    private Provider<AuthFailureManager> authFailureManagerProvider;
    private Provider<APIMaintenanceManager> aPIMaintenanceManagerProvider;
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  // Wires the component's providers and members injectors from the injection and singleton modules.
  private void initialize(final Builder builder) {

    // Everything below is built from this Application provider, so it must be assigned first. Each
    // factory keeps the provider reference it receives at create time. If a field is passed before
    // it is assigned, that factory holds null and fails on first use, not here.
    this.provideApplicationProvider = InjectionModule_ProvideApplicationFactory.create(builder.injectionModule);

    // Needs provideApplicationProvider from the line above. Swapping these two lines would hand
    // the factory a null provider.
    this.provideInjectableApplicationProvider = InjectionModule_ProvideInjectableApplicationFactory.create(builder.injectionModule, provideApplicationProvider);

    // The offers model is unscoped. Each get() goes back through the module with the injectable
    // application, so any sharing of one model depends on the module, not on this component.
    this.providesBespokeOffersModelProvider = InjectionModule_ProvidesBespokeOffersModelFactory.create(builder.injectionModule, provideInjectableApplicationProvider);

    // Scoped, so the whole app sees one database instance. DateTimeHelper gets its own unscoped
    // factory here and is not shared with other consumers.
    this.provideBespokeDatabaseProvider = ScopedProvider.create(SingletonModule_ProvideBespokeDatabaseFactory.create(builder.singletonModule, provideApplicationProvider, DateTimeHelper_Factory.create()));

    // Consumer depends on both the model and the database, so both providers must already be set.
    this.providesConsumerProvider = InjectionModule_ProvidesConsumerFactory.create(builder.injectionModule, providesBespokeOffersModelProvider, provideBespokeDatabaseProvider);

    // One RequestQueue per component. The network helpers and the image loader below all receive
    // this same scoped provider, so their requests go through one queue.
    this.provideRequestQueueProvider = ScopedProvider.create(InjectionModule_ProvideRequestQueueFactory.create(builder.injectionModule, provideApplicationProvider));

    // Config is scoped, so the module creates it at most once, on the first get().
    this.provideConfigProvider = ScopedProvider.create(SingletonModule_ProvideConfigFactory.create(builder.singletonModule));

    this.provideResourcesProvider = InjectionModule_ProvideResourcesFactory.create(builder.injectionModule);

    // The context comes only from the module and takes no other dependency. Many helpers below
    // depend on it, so it must be set before any of them.
    this.provideContextProvider = InjectionModule_ProvideContextFactory.create(builder.injectionModule);

    this.authFailureManagerProvider = AuthFailureManager_Factory.create(provideContextProvider);

    this.aPIMaintenanceManagerProvider = APIMaintenanceManager_Factory.create(provideContextProvider);

    // Error handling needs the auth-failure and maintenance managers. Both must be created first.
    this.networkErrorHelperProvider = NetworkErrorHelper_Factory.create(provideResourcesProvider, authFailureManagerProvider, aPIMaintenanceManagerProvider);

    // Only the ErrorObject parser takes a dependency (resources). The other parsers below take
    // only a no-op members injector.
    this.parserProvider = ErrorObject$Parser_Factory.create(provideResourcesProvider);

    // The no-op injector means NetworkContentHelper has no injected supertype fields. Every other
    // argument must already be assigned. That includes providesConsumerProvider, which in turn
    // needs the model and the database.
    this.networkContentHelperProvider = NetworkContentHelper_Factory.create(MembersInjectors.<NetworkContentHelper>noOp(), provideRequestQueueProvider, provideConfigProvider, RequestFutureFactory_Factory.create(), providesConsumerProvider, networkErrorHelperProvider, parserProvider);

    this.provideTaskStackBuilderProvider = InjectionModule_ProvideTaskStackBuilderFactory.create(builder.injectionModule, provideContextProvider);

    // The no-op supertype injector means BaseLauncher's parent has no injected fields.
    this.baseLauncherMembersInjector = BaseLauncher_MembersInjector.create(MembersInjectors.<BaseLauncher>noOp(), providesConsumerProvider, networkContentHelperProvider, providesBespokeOffersModelProvider, provideTaskStackBuilderProvider);

    // AbandonBasketLauncher adds no injected fields of its own. It reuses BaseLauncher's injector,
    // so baseLauncherMembersInjector must be set before this line.
    this.abandonBasketLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);

    this.provideFacebookHelperProvider = ScopedProvider.create(SingletonModule_ProvideFacebookHelperFactory.create(builder.singletonModule));

    this.provideAnalyticsHelperProvider = ScopedProvider.create(SingletonModule_ProvideAnalyticsHelperFactory.create(builder.singletonModule, provideApplicationProvider));

    this.sharedPreferencesHelperProvider = SharedPreferencesHelper_Factory.create(provideContextProvider);

    // Unscoped, but the queue and config passed in are scoped. Each NetworkRequestHelper built
    // here therefore shares those two.
    this.provideNetworkRequestHelperProvider = InjectionModule_ProvideNetworkRequestHelperFactory.create(builder.injectionModule, provideRequestQueueProvider, provideConfigProvider, provideResourcesProvider, providesConsumerProvider, networkErrorHelperProvider);

    this.provideBeaconServiceManagerProvider = ScopedProvider.create(SingletonModule_ProvideBeaconServiceManagerFactory.create(builder.singletonModule, provideContextProvider, provideConfigProvider));

    this.userImageHelperProvider = UserImageHelper_Factory.create(provideContextProvider);

    // LogoutManager gets its eight collaborators through field injection, not its constructor.
    // Every provider listed must be assigned above this line.
    this.logoutManagerMembersInjector = LogoutManager_MembersInjector.create(provideFacebookHelperProvider, provideAnalyticsHelperProvider, sharedPreferencesHelperProvider, provideNetworkRequestHelperProvider, provideBeaconServiceManagerProvider, userImageHelperProvider, provideBespokeDatabaseProvider, providesBespokeOffersModelProvider);

    // The factory builds a LogoutManager and then runs the members injector from the line above on
    // it. Because of that, this line has to follow it.
    this.logoutManagerProvider = LogoutManager_Factory.create(logoutManagerMembersInjector);

    this.provideActivityProvider = InjectionModule_ProvideActivityFactory.create(builder.injectionModule);

    // The FragmentManager is derived from the same context provider. It is unscoped, so each get()
    // asks the module again.
    this.provideFragmentManagerProvider = InjectionModule_ProvideFragmentManagerFactory.create(builder.injectionModule, provideContextProvider);

    this.dialogControllerProvider = DialogController_Factory.create(provideActivityProvider, provideFragmentManagerProvider);

    // logoutManagerProvider and dialogControllerProvider are passed in as providers. Each
    // injection of an AuthHandlerActivity can therefore receive a new LogoutManager and
    // DialogController.
    this.authHandlerActivityMembersInjector = AuthHandlerActivity_MembersInjector.create(MembersInjectors.<AuthHandlerActivity>noOp(), logoutManagerProvider, dialogControllerProvider);

    this.animationHelperProvider = AnimationHelper_Factory.create(provideContextProvider);

    this.provideFacebookAnalyticsHelperProvider = ScopedProvider.create(SingletonModule_ProvideFacebookAnalyticsHelperFactory.create(builder.singletonModule, provideApplicationProvider));

    this.provideActionBarProvider = InjectionModule_ProvideActionBarFactory.create(builder.injectionModule, provideContextProvider);

    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(authHandlerActivityMembersInjector, providesConsumerProvider, animationHelperProvider, provideAnalyticsHelperProvider, provideConfigProvider, providesBespokeOffersModelProvider, dialogControllerProvider, provideFacebookAnalyticsHelperProvider, provideActionBarProvider);

    // Chains on baseActivityMembersInjector, so it fills BaseActivity's fields and then the action
    // bar.
    this.singleFragmentActivityMembersInjector = SingleFragmentActivity_MembersInjector.create(baseActivityMembersInjector, provideActionBarProvider);

    // AboutActivity declares no injected fields of its own. It relies entirely on the
    // single-fragment activity chain.
    this.aboutActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);

    this.provideUAPushHelperProvider = ScopedProvider.create(SingletonModule_ProvideUAPushHelperFactory.create(builder.singletonModule, provideContextProvider));

    // The fragment receives the scoped beacon and UA push helpers, so it shares those instances
    // with the rest of the app.
    this.aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(MembersInjectors.<AboutFragment>noOp(), provideActionBarProvider, providesConsumerProvider, sharedPreferencesHelperProvider, provideConfigProvider, provideBeaconServiceManagerProvider, provideUAPushHelperProvider, logoutManagerProvider, provideContextProvider);

    // Address screens extend the BaseActivity chain rather than the single-fragment one, so only
    // the dialog controller is added on top.
    this.addressActivityMembersInjector = AddressActivity_MembersInjector.create(baseActivityMembersInjector, dialogControllerProvider);

    this.provideBackEnabledListenerProvider = InjectionModule_ProvideBackEnabledListenerFactory.create(builder.injectionModule, provideActivityProvider);

    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), provideBackEnabledListenerProvider);

    // baseFragmentMembersInjector must exist before any fragment injector that chains on it: this
    // one, the address selector and beacon debug fragments.
    this.addressFragmentMembersInjector = AddressFragment_MembersInjector.create(baseFragmentMembersInjector, provideActionBarProvider);

    this.addressSelectorActivityMembersInjector = AddressSelectorActivity_MembersInjector.create(singleFragmentActivityMembersInjector, providesBespokeOffersModelProvider);

    this.parserProvider1 = PostalAddressDescriptorList$Parser_Factory.create(MembersInjectors.<PostalAddressDescriptorList.Parser>noOp());

    this.postalAddressDescriptorListManagerProvider = PostalAddressDescriptorListManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider1);

    this.postalAddressDescriptorListAdapterProvider = PostalAddressDescriptorListAdapter_Factory.create(MembersInjectors.<PostalAddressDescriptorListAdapter>noOp(), provideContextProvider);

    this.parserProvider2 = PostalAddress$Parser_Factory.create(MembersInjectors.<PostalAddress.Parser>noOp());

    this.postalAddressAddManagerProvider = PostalAddressAddManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider2);

    // Combines the two scoped analytics helpers. PurchaseAnalyticsHelper itself is unscoped, so
    // each get() builds a new one over the same shared analytics instances.
    this.purchaseAnalyticsHelperProvider = PurchaseAnalyticsHelper_Factory.create(provideAnalyticsHelperProvider, provideFacebookAnalyticsHelperProvider);

    // Chains on the base fragment injector, so the back-enabled listener is injected too. Every
    // provider passed must be assigned above this line.
    this.addressSelectorFragmentMembersInjector = AddressSelectorFragment_MembersInjector.create(baseFragmentMembersInjector, providesConsumerProvider, postalAddressDescriptorListManagerProvider, postalAddressDescriptorListAdapterProvider, postalAddressAddManagerProvider, purchaseAnalyticsHelperProvider, provideAnalyticsHelperProvider, providesBespokeOffersModelProvider);

    this.aerifyBroadcastReceiverMembersInjector = AerifyBroadcastReceiver_MembersInjector.create(MembersInjectors.<AerifyBroadcastReceiver>noOp(), provideAnalyticsHelperProvider);

    this.playStoreHelperProvider = PlayStoreHelper_Factory.create(provideContextProvider);

    this.appReviewDialogMembersInjector = AppReviewDialog_MembersInjector.create(MembersInjectors.<AppReviewDialog>noOp(), provideAnalyticsHelperProvider, sharedPreferencesHelperProvider, playStoreHelperProvider);

    this.appUpgradeDialogMembersInjector = AppUpgradeDialog_MembersInjector.create(MembersInjectors.<AppUpgradeDialog>noOp(), sharedPreferencesHelperProvider, provideAnalyticsHelperProvider, playStoreHelperProvider);

    // AuthenticatedNotificationActivity adds no injected fields. It takes BaseActivity's chain
    // unchanged, which includes the auth-handler fields.
    this.authenticatedNotificationActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.baseNotificationBuilderMembersInjector = BaseNotificationBuilder_MembersInjector.create(MembersInjectors.<BaseNotificationBuilder>noOp(), networkContentHelperProvider, providesConsumerProvider, provideResourcesProvider);

    // The bitmap cache is scoped, so every ImageLoader shares one in-memory cache.
    this.provideBitmapLruCacheProvider = ScopedProvider.create(SingletonModule_ProvideBitmapLruCacheFactory.create(builder.singletonModule));

    // ImageLoader is unscoped, but each one is built over the shared queue and the shared cache.
    this.provideImageLoaderProvider = InjectionModule_ProvideImageLoaderFactory.create(builder.injectionModule, provideRequestQueueProvider, provideBitmapLruCacheProvider);

    this.baseBannerViewMembersInjector = BaseBannerView_MembersInjector.create(MembersInjectors.<BaseBannerView>noOp(), provideImageLoaderProvider);

    // BeaconDebugActivity reuses the single-fragment chain and adds no fields of its own.
    this.beaconDebugActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);

    this.beaconDebugFragmentMembersInjector = BeaconDebugFragment_MembersInjector.create(baseFragmentMembersInjector, provideBeaconServiceManagerProvider, provideActionBarProvider);

    this.imageHelperProvider = ImageHelper_Factory.create(provideImageLoaderProvider);

    this.beaconOfferNotificationBuilderMembersInjector = BeaconOfferNotificationBuilder_MembersInjector.create(MembersInjectors.<BeaconOfferNotificationBuilder>noOp(), providesBespokeOffersModelProvider, imageHelperProvider, provideRequestQueueProvider);

    this.parserProvider3 = SavingsStatement$Parser_Factory.create(MembersInjectors.<SavingsStatement.Parser>noOp());

    // The savings manager needs the context, the network request helper and the statement parser,
    // all set above.
    this.savingsStatementManagerProvider = SavingsStatementManager_Factory.create(provideContextProvider, provideNetworkRequestHelperProvider, parserProvider3);

    // NavDrawerActivity adds five dependencies on top of the BaseActivity chain, which includes
    // the auth-handler fields. savingsStatementManagerProvider must already be set.
    this.navDrawerActivityMembersInjector = NavDrawerActivity_MembersInjector.create(baseActivityMembersInjector, provideAnalyticsHelperProvider, userImageHelperProvider, provideImageLoaderProvider, savingsStatementManagerProvider, provideActionBarProvider);

    this.provideLocationHelperProvider = ScopedProvider.create(SingletonModule_ProvideLocationHelperFactory.create(builder.singletonModule, provideContextProvider, sharedPreferencesHelperProvider));

    this.parserProvider4 = MixinList$Parser_Factory.create(MembersInjectors.<MixinList.Parser>noOp());
  }
}

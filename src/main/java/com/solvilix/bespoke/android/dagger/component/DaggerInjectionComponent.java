/*
 * Builds one object graph from an InjectionModule and an optional SingletonModule. The Builder
 * checks the modules, then the constructor runs initialize through initialize4 in that order. Each
 * step stores a Provider or MembersInjector that later steps pass on as an argument. Once built,
 * the inject overloads hand existing objects to the stored injectors, and the getters call get()
 * on the stored providers. A subclass injector takes its superclass injector as its first
 * argument, so one inject call fills fields up the class chain until it reaches a no-op injector.
 */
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
import com.solvilix.bespoke.android.BespokeOffersApplication_MembersInjector;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.NewRelicAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper_Factory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideActionBarFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideActivityFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideApplicationFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideAuthHandlerActivityFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideBackEnabledListenerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideBeaconOfferListNotificationBuilderFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideCollectionLoaderFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideContextFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideFragmentManagerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideHandlerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideImageLoaderFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideInjectableApplicationFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideLayoutInflaterFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideLoaderManagerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideLoadingListenerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideLocalBroadcastManagerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideNetworkRequestHelperFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideOfferListLoaderFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideOfferRequestHelperFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvidePushManagerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideRequestFutureFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideRequestQueueFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideResourcesFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideSimpleNetworkRequestHelperFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideTaskStackBuilderFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideUAirshipFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvidesBespokeOffersModelFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvidesConsumerFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideAnalyticsHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideAutoCompleteHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideBeaconServiceManagerFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideBespokeDatabaseFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideBitmapLruCacheFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideConfigFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideContentResolverFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideDeliveryHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideFacebookAnalyticsHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideFacebookHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideLocationHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideMixinCacheFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideNewRelicAnalyticsHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideOfferAnalyticsHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideScreenWidthHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideTestTargetHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideTextLayoutHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideTimeDelaySingletonFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideUALocationHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideUAPushHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideUrbanAirshipManagerFactory;
import com.solvilix.bespoke.android.data.loader.CollectionListLoader;
import com.solvilix.bespoke.android.data.loader.OfferListLoader;
import com.solvilix.bespoke.android.data.loader.OfferLoader;
import com.solvilix.bespoke.android.data.loader.OfferLoader_Factory;
import com.solvilix.bespoke.android.data.loader.SavingsStatementLoader;
import com.solvilix.bespoke.android.data.loader.SavingsStatementLoader_Factory;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.BitmapLruCache;
import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.local.LocalContentHelper_Factory;
import com.solvilix.bespoke.android.data.local.MixinCache;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper_Factory;
import com.solvilix.bespoke.android.data.model.AppConfig$Parser_Factory;
import com.solvilix.bespoke.android.data.model.AppConfig;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.CollectionList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.Consumer$Parser_Factory;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.CreditCard$Parser_Factory;
import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.model.CreditCardList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.CreditCardList;
import com.solvilix.bespoke.android.data.model.CreditCard_MembersInjector;
import com.solvilix.bespoke.android.data.model.ErrorObject$Parser_Factory;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.InterestList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.InterestList;
import com.solvilix.bespoke.android.data.model.MixinList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.MixinList;
import com.solvilix.bespoke.android.data.model.Offer$Parser_Factory;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.OfferList_Factory;
import com.solvilix.bespoke.android.data.model.OfferLocation;
import com.solvilix.bespoke.android.data.model.OfferLocation_MembersInjector;
import com.solvilix.bespoke.android.data.model.PostalAddress$Parser_Factory;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;
import com.solvilix.bespoke.android.data.model.PostalAddressList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.PostalAddressList;
import com.solvilix.bespoke.android.data.model.Purchase$Parser_Factory;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.SavingsStatement$Parser_Factory;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.ShoppingBasket$Parser_Factory;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.Voucher;
import com.solvilix.bespoke.android.data.model.Voucher_MembersInjector;
import com.solvilix.bespoke.android.data.model.manager.AccountManager;
import com.solvilix.bespoke.android.data.model.manager.AccountManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.AddCreditCardTask;
import com.solvilix.bespoke.android.data.model.manager.AddCreditCardTask_Factory;
import com.solvilix.bespoke.android.data.model.manager.AppLaunchDialogManager;
import com.solvilix.bespoke.android.data.model.manager.AppLaunchDialogManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.ClaimManager;
import com.solvilix.bespoke.android.data.model.manager.ClaimManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.CollectionTreeManager;
import com.solvilix.bespoke.android.data.model.manager.CollectionTreeManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.ConsumerLoadManager;
import com.solvilix.bespoke.android.data.model.manager.ConsumerLoadManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.CreditCardAuthorizationManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardAuthorizationManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.CreditCardListManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.CreditCardManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.DeepLinkManager;
import com.solvilix.bespoke.android.data.model.manager.DeepLinkManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.FacebookLinkManager;
import com.solvilix.bespoke.android.data.model.manager.FacebookLinkManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.InterestListManager;
import com.solvilix.bespoke.android.data.model.manager.InterestListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager_MembersInjector;
import com.solvilix.bespoke.android.data.model.manager.MixinListManager;
import com.solvilix.bespoke.android.data.model.manager.MixinListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.MixinManager;
import com.solvilix.bespoke.android.data.model.manager.MixinManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.NearMeOfferListManager;
import com.solvilix.bespoke.android.data.model.manager.NearMeOfferListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.OgoneCreateAliasManager;
import com.solvilix.bespoke.android.data.model.manager.OgoneCreateAliasManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.OgoneCreateAliasManager_MembersInjector;
import com.solvilix.bespoke.android.data.model.manager.OgoneParamsManager;
import com.solvilix.bespoke.android.data.model.manager.OgoneParamsManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.PurchaseManager;
import com.solvilix.bespoke.android.data.model.manager.PurchaseManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.PurchaseStatusManager;
import com.solvilix.bespoke.android.data.model.manager.PurchaseStatusManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.RedemptionUrlManager;
import com.solvilix.bespoke.android.data.model.manager.RedemptionUrlManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.RegistrationManager;
import com.solvilix.bespoke.android.data.model.manager.RegistrationManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.SavedOfferManager;
import com.solvilix.bespoke.android.data.model.manager.SavedOfferManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager_MembersInjector;
import com.solvilix.bespoke.android.data.model.manager.StoreAliasManager;
import com.solvilix.bespoke.android.data.model.manager.StoreAliasManager_Factory;
import com.solvilix.bespoke.android.data.network.APIMaintenanceManager;
import com.solvilix.bespoke.android.data.network.APIMaintenanceManager_Factory;
import com.solvilix.bespoke.android.data.network.AuthFailureManager;
import com.solvilix.bespoke.android.data.network.AuthFailureManager_Factory;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper_Factory;
import com.solvilix.bespoke.android.data.network.NetworkErrorHelper;
import com.solvilix.bespoke.android.data.network.NetworkErrorHelper_Factory;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.OfferRequestHelper;
import com.solvilix.bespoke.android.data.network.RequestFutureFactory;
import com.solvilix.bespoke.android.data.network.RequestFutureFactory_Factory;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper_Factory;
import com.solvilix.bespoke.android.data.network.SimpleNetworkRequestHelper;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.receiver.AerifyBroadcastReceiver;
import com.solvilix.bespoke.android.receiver.AerifyBroadcastReceiver_MembersInjector;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferListNotificationBuilder;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder_Factory;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder_MembersInjector;
import com.solvilix.bespoke.android.service.beacon.BeaconScanner;
import com.solvilix.bespoke.android.service.beacon.BeaconScanner_MembersInjector;
import com.solvilix.bespoke.android.service.beacon.BeaconScanningService;
import com.solvilix.bespoke.android.service.beacon.BeaconScanningService_MembersInjector;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager_Factory;
import com.solvilix.bespoke.android.service.location.LocationOfferListNotificationBuilder;
import com.solvilix.bespoke.android.service.location.LocationOfferListNotificationBuilder_Factory;
import com.solvilix.bespoke.android.service.location.LocationOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.location.LocationOfferNotificationBuilder_Factory;
import com.solvilix.bespoke.android.service.location.LocationScanner;
import com.solvilix.bespoke.android.service.location.LocationScanner_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.UrbanAirshipManager;
import com.solvilix.bespoke.android.service.urbanairship.UrbanAirshipManager_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.location.LocationReceiver;
import com.solvilix.bespoke.android.service.urbanairship.location.LocationReceiver_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationFactory;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationReceiver;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationReceiver_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationRegistrationDelegate;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationRegistrationDelegate_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BaseNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BaseNotificationBuilder_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory_Factory;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.GenericNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.NewOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.NewOfferNotificationBuilder_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.AbandonBasketLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.BaseLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.BaseLauncher_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.DeepLinkLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ExpiryBasketLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ExploreOffersLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.MyDetailsLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.MyInterestsLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.OfferDetailsLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ViewVoucherLauncher;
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
import com.solvilix.bespoke.android.ui.activity.BeaconOffersActivity;
import com.solvilix.bespoke.android.ui.activity.CheckoutActivity;
import com.solvilix.bespoke.android.ui.activity.CheckoutActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ContactUsActivity;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity_MembersInjector;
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
import com.solvilix.bespoke.android.ui.activity.MainActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ManageCreditCardsActivity;
import com.solvilix.bespoke.android.ui.activity.ManageCreditCardsActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.MerchantTermsActivity;
import com.solvilix.bespoke.android.ui.activity.MerchantTermsActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.MyInterestsActivity;
import com.solvilix.bespoke.android.ui.activity.MyProfileActivity;
import com.solvilix.bespoke.android.ui.activity.NavDrawerActivity;
import com.solvilix.bespoke.android.ui.activity.NavDrawerActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.OrderCompleteActivity;
import com.solvilix.bespoke.android.ui.activity.OrderCompleteActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.PaymentIdentificationActivity;
import com.solvilix.bespoke.android.ui.activity.PaymentIdentificationActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.PaymentTimedOutActivity;
import com.solvilix.bespoke.android.ui.activity.PhotoEditActivity;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.SavedOffersActivity;
import com.solvilix.bespoke.android.ui.activity.SavedOffersActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.SavingsStatementActivity;
import com.solvilix.bespoke.android.ui.activity.SavingsStatementActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.SearchActivity;
import com.solvilix.bespoke.android.ui.activity.SearchActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ShowHtmlActivity;
import com.solvilix.bespoke.android.ui.activity.ShowHtmlActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.SingleFragmentActivity;
import com.solvilix.bespoke.android.ui.activity.SingleFragmentActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.UpgradeMessageActivity;
import com.solvilix.bespoke.android.ui.activity.UpgradeMessageActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.adapter.CheckoutShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.CheckoutShoppingBasketAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.DrawerListAdapter;
import com.solvilix.bespoke.android.ui.adapter.DrawerListAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.GenericPagerAdapter;
import com.solvilix.bespoke.android.ui.adapter.GenericPagerAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.InterestAdapter;
import com.solvilix.bespoke.android.ui.adapter.InterestAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.OfferVariantAdapter;
import com.solvilix.bespoke.android.ui.adapter.OfferVariantAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.PostalAddressDescriptorListAdapter;
import com.solvilix.bespoke.android.ui.adapter.PostalAddressDescriptorListAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.PurchaseShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.PurchaseShoppingBasketAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.RelatedOfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.RelatedOfferListAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.SavingsStatementAdapter;
import com.solvilix.bespoke.android.ui.adapter.SavingsStatementAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.ShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.ShoppingBasketAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.SubcollectionAdapter;
import com.solvilix.bespoke.android.ui.adapter.SubcollectionAdapter_Factory;
import com.solvilix.bespoke.android.ui.adapter.builders.MixinBannerBuilder;
import com.solvilix.bespoke.android.ui.adapter.builders.MixinBannerBuilder_Factory;
import com.solvilix.bespoke.android.ui.adapter.builders.SavingsBannerBuilder;
import com.solvilix.bespoke.android.ui.adapter.builders.SavingsBannerBuilder_Factory;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews_Factory;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper_Factory;
import com.solvilix.bespoke.android.ui.controller.DeepLinkController;
import com.solvilix.bespoke.android.ui.controller.DeepLinkController_Factory;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.controller.DialogController_Factory;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController_Factory;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.AddressSourceDialog;
import com.solvilix.bespoke.android.ui.dialog.AppReviewDialog;
import com.solvilix.bespoke.android.ui.dialog.AppReviewDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.AppUpgradeDialog;
import com.solvilix.bespoke.android.ui.dialog.AppUpgradeDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.dialog.ContactMerchantDialog;
import com.solvilix.bespoke.android.ui.dialog.ContactMerchantDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog;
import com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.IncentivesOptionsDialog;
import com.solvilix.bespoke.android.ui.dialog.ManualAddressDialog;
import com.solvilix.bespoke.android.ui.dialog.PaymentProgressDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialogV2;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialogV2_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.SavingsValueDialog;
import com.solvilix.bespoke.android.ui.dialog.SelectFulfillmentOptionDialog;
import com.solvilix.bespoke.android.ui.dialog.SelectOfferVariantDialog;
import com.solvilix.bespoke.android.ui.dialog.SelectOfferVariantDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.TurnOnBluetoothDialog;
import com.solvilix.bespoke.android.ui.dialog.TurnOnBluetoothDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.UALocationPromptDialog;
import com.solvilix.bespoke.android.ui.dialog.UALocationPromptDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.VerifyPasswordDialog;
import com.solvilix.bespoke.android.ui.dialog.VerifyPasswordDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment;
import com.solvilix.bespoke.android.ui.error.manager.AddCreditCardErrorManager;
import com.solvilix.bespoke.android.ui.error.manager.AddCreditCardErrorManager_Factory;
import com.solvilix.bespoke.android.ui.fragment.AboutFragment;
import com.solvilix.bespoke.android.ui.fragment.AboutFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.AddressFragment;
import com.solvilix.bespoke.android.ui.fragment.AddressFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.AddressSelectorFragment;
import com.solvilix.bespoke.android.ui.fragment.AddressSelectorFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.BaseCheckoutFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseCheckoutFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.BaseFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.BaseOfferListFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseOfferListFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.BeaconDebugFragment;
import com.solvilix.bespoke.android.ui.fragment.BeaconDebugFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.CheckoutAddressFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutAddressFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.CheckoutDeliveryFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutDeliveryFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.CheckoutLoginFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutLoginFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.CheckoutOrderReviewFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutOrderReviewFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.CheckoutPaymentFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutPaymentFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ChooseCreditCardFragment;
import com.solvilix.bespoke.android.ui.fragment.ChooseCreditCardFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ContactEmailFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactEmailFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ContactPhoneFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactPhoneFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ContactPostFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactPostFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ContactUsFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactUsFragment_MembersInjector;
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
import com.solvilix.bespoke.android.ui.fragment.OrderCompleteFragment;
import com.solvilix.bespoke.android.ui.fragment.OrderCompleteFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.PaymentIdentificationFragment;
import com.solvilix.bespoke.android.ui.fragment.PaymentIdentificationFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.PaymentTimedOutFragment;
import com.solvilix.bespoke.android.ui.fragment.PhotoEditFragment;
import com.solvilix.bespoke.android.ui.fragment.PhotoEditFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ProfileFragment;
import com.solvilix.bespoke.android.ui.fragment.ProfileFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.RefreshListFragment;
import com.solvilix.bespoke.android.ui.fragment.RefreshListFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.SavedOffersFragment;
import com.solvilix.bespoke.android.ui.fragment.SavedOffersFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.SavingsStatementFragment;
import com.solvilix.bespoke.android.ui.fragment.SavingsStatementFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.SearchFragment;
import com.solvilix.bespoke.android.ui.fragment.SearchFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowAffiliateOfferDetailsFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowAffiliateOfferDetailsFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowBeatMyPriceMobileWebFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowBeatMyPriceMobileWebFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowHtmlFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowHtmlFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferDetailsFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferDetailsFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferHeaderFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferHeaderFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferRelatedFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferRelatedFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferSmallPrintFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferSmallPrintFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ShowVoucherFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowVoucherFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.SubcollectionFragment;
import com.solvilix.bespoke.android.ui.fragment.SubcollectionFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.UserProfileFragment;
import com.solvilix.bespoke.android.ui.fragment.UserProfileFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.ViewBasketFragment;
import com.solvilix.bespoke.android.ui.fragment.ViewBasketFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimateSavedOffersFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimateScrollSelectFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimateSwipeFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimationFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeFinishedFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeFinishedFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.WelcomeIntroFragment;
import com.solvilix.bespoke.android.ui.listener.BackEnabledListener;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.view.offer.BaseBannerView;
import com.solvilix.bespoke.android.ui.view.offer.BaseBannerView_MembersInjector;
import com.solvilix.bespoke.android.ui.widget.OgoneWebViewClient;
import com.solvilix.bespoke.android.ui.widget.OgoneWebViewClient_Factory;
import com.solvilix.bespoke.android.ui.widget.swipelistview.SwipeListViewFactory;
import com.solvilix.bespoke.android.ui.widget.swipelistview.SwipeListViewFactory_Factory;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.TimeDelaySingleton;
import com.solvilix.bespoke.android.utility.helper.AutoCompleteHelper;
import com.solvilix.bespoke.android.utility.helper.ConfigHelper;
import com.solvilix.bespoke.android.utility.helper.ConfigHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.DeliveryHelper;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;
import com.solvilix.bespoke.android.utility.helper.ImageHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.MapHelper;
import com.solvilix.bespoke.android.utility.helper.MapHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.PackageHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.RulesHelper;
import com.solvilix.bespoke.android.utility.helper.RulesHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.ScreenSizeHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;
import com.solvilix.bespoke.android.utility.helper.TextAppearanceSpanCreator;
import com.solvilix.bespoke.android.utility.helper.TextAppearanceSpanCreator_Factory;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper_MembersInjector;
import com.solvilix.bespoke.android.utility.helper.TextileHelper;
import com.solvilix.bespoke.android.utility.helper.TextileHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.TextileHelper_MembersInjector;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper_Factory;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Generated Dagger injection component. Holds the provider and members-injector
 * fields, wired up by the private constructor through the initialize methods,
 * and the builder entry point.
 *
 * Holds one Provider or MembersInjector for each binding that InjectionComponent exposes. A
 * Provider hands out instances of its type through get(). A MembersInjector only fills the
 * injectable fields and methods of an object that already exists. Activities, fragments, services,
 * receivers, views and dialogs get their dependencies this way, because Android creates them and
 * not the graph.
 *
 * Component that hands out the app's dependencies and fills injected fields. Fields prefixed
 * "provide" or ending in "Provider" give out instances. Fields ending in "MembersInjector" fill
 * the injected fields of objects that were created elsewhere. A provider wrapped in ScopedProvider
 * returns the same instance for the life of this component. Any other provider may build a new
 * instance on every get().
 *
 * All bindings live in fields that are assigned once during initialization and read afterwards.
 * Providers wrapped in ScopedProvider hand out one instance per component. All other providers
 * produce a value on every get().
 *
 * Component that wires the app's dependency graph. Provider fields build instances on demand.
 * MembersInjector fields fill the injected fields of objects the app does not construct through
 * this graph, such as activities, fragments, receivers and launchers. Everything is linked once,
 * up front, so later lookups only call get() or injectMembers().
 *
 * Component that fills the injected members of each listed type. Every inject overload passes its
 * argument to the injector held for that exact parameter type. Java picks the overload by the
 * argument's declared type, not its runtime class. The injector fields are not final and are set
 * during construction, so they must all be assigned before any inject method runs. Otherwise the
 * call throws NullPointerException.
 *
 * Injection entry points that hand each supported object to its members injector, or to a
 * no-op injector when it has none.
 *
 * Implements InjectionComponent by handing each request to a Provider field. Every getter calls
 * get() on each invocation and caches nothing itself, so whether callers share one instance
 * depends only on how that provider is scoped.
 */
public final class DaggerInjectionComponent implements InjectionComponent {
    /**
     * Assigned in initialize1 and read only by inject(BespokeOffersApplication). Its supertype
     * injector is a no-op, so only the application's own members are set. They come from six
     * providers, of which analytics, the UrbanAirshipManager, config and the database are wrapped
     * in ScopedProvider and so are shared with every other user of this component.
     */
    private MembersInjector<BespokeOffersApplication> bespokeOffersApplicationMembersInjector;

    /**
     * Constructor factory over the network request helper and the Consumer parser
     * (parserProvider9), assigned in initialize3. Not scoped, so getAccountManager and the
     * UserProfileActivity injector each get a newly constructed AccountManager on every get().
     */
    private Provider<AccountManager> accountManagerProvider;

    /**
     * Assigned in initialize from the scoped request queue and config, a RequestFutureFactory
     * factory, the consumer, the error helper and the ErrorObject parser. Its factory receives a
     * no-op members injector, so an instance gets only constructor arguments. The launchers,
     * notification builders, loaders, the Ogone managers and OffersFragment all read this one
     * provider.
     */
    private Provider<NetworkContentHelper> networkContentHelperProvider;

    /**
     * Built only from the context provider. Its sole consumer inside the graph is
     * networkErrorHelperProvider; two getters also expose it directly.
     */
    private Provider<APIMaintenanceManager> aPIMaintenanceManagerProvider;

    /**
     * Like aPIMaintenanceManagerProvider, built from the context provider alone and passed into
     * networkErrorHelperProvider. It must be assigned before that helper is wired in initialize.
     */
    private Provider<AuthFailureManager> authFailureManagerProvider;

    /**
     * The numeric suffixes on the parserProvider fields follow neither type nor position.
     * parserProvider10 supplies the Purchase parser, while parserProvider1 supplies the
     * PostalAddressDescriptorList parser. Match these fields by their declared type, never by
     * suffix.
     *
     * Each parserProviderN field holds the parser for a different model type. The numbers do not
     * follow the field or type order, so check the declared type before passing one to a new
     * binding.
     *
     * The numeric suffixes on the parser providers follow no order of the parsed types. The declared
     * type, not the number, shows which parser a field supplies; for example, parserProvider8 backs
     * getOfferParser.
     */
    private Provider<ErrorObject.Parser> parserProvider;

    /**
     * Read by both purchaseManagerProvider and purchaseStatusManagerProvider, so the two purchase
     * managers parse with the same binding, and by getPurchaseCardParser despite that getter's
     * name.
     */
    private Provider<Purchase.Parser> parserProvider10;

    /**
     * Parser for a single PostalAddress, passed to postalAddressAddManagerProvider right after it
     * is assigned in initialize.
     */
    private Provider<PostalAddress.Parser> parserProvider2;

    /**
     * Assigned late, near the end of initialize2, and shared by both postcode lookup dialog
     * injectors and getAddressListParser. Any new reader must be wired after that point.
     */
    private Provider<PostalAddressList.Parser> parserProvider15;

    /**
     * Assigned in initialize just before postalAddressDescriptorListManagerProvider, which is its
     * only reader inside the graph; getAddressDescriptorListParser also hands it out.
     */
    private Provider<PostalAddressDescriptorList.Parser> parserProvider1;

    /**
     * Read by storeAliasManagerProvider in the credit card chain and by getCreditCardParser.
     */
    private Provider<CreditCard.Parser> parserProvider12;

    /**
     * Read by creditCardListManagerProvider, which both the checkout payment fragment and the
     * choose-credit-card fragment use.
     */
    private Provider<CreditCardList.Parser> parserProvider11;

    /**
     * Combines resources with the auth-failure and maintenance managers.
     * networkContentHelperProvider, provideNetworkRequestHelperProvider and
     * provideOfferRequestHelperProvider all take it, so all three share one way of turning server
     * errors into results.
     */
    private Provider<NetworkErrorHelper> networkErrorHelperProvider;

    /**
     * AppConfig parser, assigned in initialize2. OffersFragment's injector and
     * appLaunchDialogManagerProvider both depend on it, and appLaunchDialogManagerProvider is
     * wired in initialize3, after this field exists.
     */
    private Provider<AppConfig.Parser> parserProvider14;

    /**
     * Built from sharedPreferencesHelperProvider only; read by CustomConfigDialog's injector and
     * by getConfigHelper.
     */
    private Provider<ConfigHelper> configHelperProvider;

    /**
     * Constructor factory over context, network request helper, analytics, push helper,
     * preferences, beacon service manager and consumer. Read by the checkout login fragment,
     * LogInActivity, UserProfileFragment and VerifyPasswordDialog; each get() builds a new
     * manager.
     */
    private Provider<BespokeLoginManager> bespokeLoginManagerProvider;

    /**
     * Root of most activity chains. It first runs authHandlerActivityMembersInjector, then sets
     * its own members. SingleFragmentActivity, NavDrawerActivity, FacebookActivity and several
     * others extend this chain. ContactUsActivity and AuthenticatedNotificationActivity reuse it
     * unchanged.
     */
    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    /**
     * Sets the model, a PackageHelper, and a DeepLinkController from deepLinkControllerProvider on
     * top of the base activity chain.
     */
    private MembersInjector<DeepLinkingRouterActivity> deepLinkingRouterActivityMembersInjector;

    /**
     * OfferLocation is a model type, yet it receives the BespokeOffersModel through this injector.
     * Only inject(OfferLocation) reads it.
     */
    private MembersInjector<OfferLocation> offerLocationMembersInjector;

    /**
     * Like offerLocationMembersInjector, this gives a Voucher model the BespokeOffersModel and
     * nothing else.
     */
    private MembersInjector<Voucher> voucherMembersInjector;

    /**
     * Assigned in initialize3 from context, local and network content helpers and the Offer parser
     * (parserProvider8). Read by SelectOfferVariantDialog, ShowOfferActivity and getOfferLoader.
     */
    private Provider<OfferLoader> offerLoaderProvider;

    /**
     * Same object as baseLauncherMembersInjector through delegatingTo, so a DeepLinkLauncher
     * receives only the BaseLauncher members.
     */
    private MembersInjector<DeepLinkLauncher> deepLinkLauncherMembersInjector;

    /**
     * Combines the scoped content resolver and the scoped database. The offer list, offer, savings
     * statement and collection loaders all read through it, so they see the same local store.
     */
    private Provider<LocalContentHelper> localContentHelperProvider;

    /**
     * Sets network content helper, consumer and resources. NewOfferNotificationBuilder's injector
     * runs it first, and GenericNotificationBuilder reuses it unchanged.
     */
    private MembersInjector<BaseNotificationBuilder> baseNotificationBuilderMembersInjector;

    /**
     * Delegates to baseNotificationBuilderMembersInjector. A GenericNotificationBuilder gets
     * exactly the three base builder members and nothing more.
     */
    private MembersInjector<GenericNotificationBuilder> genericNotificationBuilderMembersInjector;

    private MembersInjector<NewOfferNotificationBuilder> newOfferNotificationBuilderMembersInjector;

    /**
     * delegatingTo accepts an injector for a supertype, so this reuses the
     * BeaconOfferNotificationBuilder injector. A LocationOfferNotificationBuilder gets the model,
     * image helper and request queue set by that injector.
     */
    private MembersInjector<LocationOfferNotificationBuilder> locationOfferNotificationBuilderMembersInjector;

    /**
     * Its factory takes locationOfferNotificationBuilderMembersInjector and the context. Each
     * builder it creates also gets the members inherited through the beacon builder injector.
     * LocationScanner is the reader.
     */
    private Provider<LocationOfferNotificationBuilder> locationOfferNotificationBuilderProvider;

    /**
     * Counterpart for beacon scanning. Its factory pairs the beacon builder members injector with
     * the context, and BeaconScanningService's injector reads it.
     */
    private Provider<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderProvider;

    /**
     * Assigned in initialize3 from builderFactoryMembersInjector, which initialize1 assigned, plus
     * the context. uAPushHelperMembersInjector is its only reader, so it must be set before that
     * injector is wired.
     */
    private Provider<BuilderFactory> builderFactoryProvider;

    private MembersInjector<ExploreOffersLauncher> exploreOffersLauncherMembersInjector;

    private MembersInjector<MyInterestsLauncher> myInterestsLauncherMembersInjector;

    private MembersInjector<MyDetailsLauncher> myDetailsLauncherMembersInjector;

    private MembersInjector<ExpiryBasketLauncher> expiryBasketLauncherMembersInjector;

    private MembersInjector<AbandonBasketLauncher> abandonBasketLauncherMembersInjector;

    private MembersInjector<OfferDetailsLauncher> offerDetailsLauncherMembersInjector;

    /**
     * Sets the push helper, consumer, simple network request helper and config on a registration
     * delegate. Its supertype injector is a no-op.
     */
    private MembersInjector<NotificationRegistrationDelegate> notificationRegistrationDelegateMembersInjector;

    private MembersInjector<NotificationReceiver> notificationReceiverMembersInjector;

    private MembersInjector<LocationReceiver> locationReceiverMembersInjector;

    private MembersInjector<AerifyBroadcastReceiver> aerifyBroadcastReceiverMembersInjector;

    private Provider<ImageHelper> imageHelperProvider;

    private Provider<DialogController> dialogControllerProvider;

    /**
     * Gives a BaseBannerView an ImageLoader. That loader is unscoped, but the module builds it
     * from the scoped request queue and bitmap cache.
     */
    private MembersInjector<BaseBannerView> baseBannerViewMembersInjector;

    private Provider<AnimationHelper> animationHelperProvider;

    private Provider<AnimationHelperForOfferViews> animationHelperForOfferViewsProvider;

    private MembersInjector<AppUpgradeDialog> appUpgradeDialogMembersInjector;

    private MembersInjector<ContactMerchantDialog> contactMerchantDialogMembersInjector;

    private MembersInjector<AppReviewDialog> appReviewDialogMembersInjector;

    private MembersInjector<CustomConfigDialog> customConfigDialogMembersInjector;

    /**
     * A CreditCard model receives a DateTimeHelper here. The DateTimeHelper provider is created
     * inline, so nothing is shared with other DateTimeHelper users.
     */
    private MembersInjector<CreditCard> creditCardMembersInjector;

    private Provider<CreditCardListManager> creditCardListManagerProvider;

    private Provider<CollectionListManager> collectionListManagerProvider;

    private Provider<OfferListManager> offerListManagerProvider;

    private Provider<OfferListAdapter> offerListAdapterProvider;

    private Provider<MixinBannerBuilder> mixinBannerBuilderProvider;

    private Provider<GenericPagerAdapter> genericPagerAdapterProvider;

    private Provider<InterestListManager> interestListManagerProvider;

    private Provider<InterestAdapter> interestAdapterProvider;

    /**
     * Deepest offer-list chain: OffersFragment, then BaseOfferListFragment, then
     * RefreshListFragment<OfferList>, then BaseFragment, then no-op. One inject call sets members
     * at all four levels.
     */
    private MembersInjector<OffersFragment> offersFragmentMembersInjector;

    /**
     * Sets only the BackEnabledListener over a no-op supertype. Every fragment chain except
     * AboutFragment's ends here.
     */
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    /**
     * Built on refreshListFragmentMembersInjector. OffersFragment, SavedOffersFragment and
     * SearchFragment use it as their supertype injector.
     */
    private MembersInjector<BaseOfferListFragment> baseOfferListFragmentMembersInjector;

    /**
     * Shared supertype injector for the delivery, login, order-review and payment checkout
     * fragments. CheckoutAddressFragment does not use it; its injector starts from
     * baseFragmentMembersInjector instead.
     */
    private MembersInjector<BaseCheckoutFragment> baseCheckoutFragmentMembersInjector;

    private MembersInjector<CheckoutOrderReviewFragment> checkoutOrderReviewFragmentMembersInjector;

    private Provider<CheckoutShoppingBasketAdapter> checkoutShoppingBasketAdapterProvider;

    private Provider<FacebookLinkManager> facebookLinkManagerProvider;

    private Provider<MixinListManager> mixinListManagerProvider;

    private Provider<MixinManager> mixinManagerProvider;

    /**
     * Sets consumer, network content helper, model and task stack builder. Eight launcher fields
     * reuse this exact injector through delegatingTo, so every launcher type gets the same four
     * members.
     */
    private MembersInjector<BaseLauncher> baseLauncherMembersInjector;

    private MembersInjector<BeaconDebugActivity> beaconDebugActivityMembersInjector;

    private MembersInjector<AddressActivity> addressActivityMembersInjector;

    private MembersInjector<MyProfileActivity> myProfileActivityMembersInjector;

    private Provider<DrawerListAdapter> drawerListAdapterProvider;

    private MembersInjector<MyInterestsFragment> myInterestsFragmentMembersInjector;

    private MembersInjector<AboutActivity> aboutActivityMembersInjector;

    private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

    private Provider<AddCreditCardErrorManager> addCreditCardErrorManagerProvider;

    private Provider<AddCreditCardTask> addCreditCardTaskProvider;

    private MembersInjector<AddressFragment> addressFragmentMembersInjector;

    private MembersInjector<AddressSelectorActivity> addressSelectorActivityMembersInjector;

    private MembersInjector<AddressSelectorFragment> addressSelectorFragmentMembersInjector;

    private Provider<AppLaunchDialogManager> appLaunchDialogManagerProvider;

    private MembersInjector<AuthHandlerActivity> authHandlerActivityMembersInjector;

    private MembersInjector<AuthenticatedNotificationActivity> authenticatedNotificationActivityMembersInjector;

    private MembersInjector<BeaconDebugFragment> beaconDebugFragmentMembersInjector;

    /**
     * Supertype-style injector reused by LocationOfferNotificationBuilder. Because of that, it
     * must be assigned in initialize before initialize2 wires the location builder.
     */
    private MembersInjector<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderMembersInjector;

    private MembersInjector<BeaconOffersActivity> beaconOffersActivityMembersInjector;

    private MembersInjector<BeaconScanner> beaconScannerMembersInjector;

    private MembersInjector<BeaconScanningService> beaconScanningServiceMembersInjector;

    /**
     * Sets only the consumer. inject(BuilderFactory) and builderFactoryProvider both use this one
     * instance.
     */
    private MembersInjector<BuilderFactory> builderFactoryMembersInjector;

    private MembersInjector<CheckoutActivity> checkoutActivityMembersInjector;

    private MembersInjector<CheckoutAddressFragment> checkoutAddressFragmentMembersInjector;

    private MembersInjector<CheckoutDeliveryFragment> checkoutDeliveryFragmentMembersInjector;

    private MembersInjector<CheckoutLoginFragment> checkoutLoginFragmentMembersInjector;

    private MembersInjector<CheckoutPaymentFragment> checkoutPaymentFragmentMembersInjector;

    private MembersInjector<ChooseCreditCardFragment> chooseCreditCardFragmentMembersInjector;

    private Provider<ClaimManager> claimManagerProvider;

    private Provider<ConsumerLoadManager> consumerLoadManagerProvider;

    private MembersInjector<ContactEmailFragment> contactEmailFragmentMembersInjector;

    private MembersInjector<ContactPhoneFragment> contactPhoneFragmentMembersInjector;

    private MembersInjector<ContactPostFragment> contactPostFragmentMembersInjector;

    private MembersInjector<ContactUsActivity> contactUsActivityMembersInjector;

    private MembersInjector<ContactUsFragment> contactUsFragmentMembersInjector;

    private Provider<CreditCardAuthorizationManager> creditCardAuthorizationManagerProvider;

    private Provider<CreditCardManager> creditCardManagerProvider;

    private Provider<DeepLinkController> deepLinkControllerProvider;

    private Provider<DeepLinkManager> deepLinkManagerProvider;

    private Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider;

    private MembersInjector<FacebookActivity> facebookActivityMembersInjector;

    private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

    private MembersInjector<HelpActivity> helpActivityMembersInjector;

    private MembersInjector<HelpFragment> helpFragmentMembersInjector;

    private Provider<LocationOfferListNotificationBuilder> locationOfferListNotificationBuilderProvider;

    private MembersInjector<LocationOffersActivity> locationOffersActivityMembersInjector;

    private MembersInjector<LocationScanner> locationScannerMembersInjector;

    private MembersInjector<LogInActivity> logInActivityMembersInjector;

    private MembersInjector<LogInOrRegisterActivity> logInOrRegisterActivityMembersInjector;

    private MembersInjector<LogInOrRegisterFragment> logInOrRegisterFragmentMembersInjector;

    /**
     * Sets facebook helper, analytics, preferences, network request helper, beacon manager, user
     * image helper, database and model. logoutManagerProvider is built from it on the next line of
     * initialize, so it must be assigned first.
     */
    private MembersInjector<LogoutManager> logoutManagerMembersInjector;

    /**
     * Factory that receives logoutManagerMembersInjector, so a LogoutManager it builds also gets
     * those injected members. AuthHandlerActivity, AboutFragment and ProfileFragment read it.
     */
    private Provider<LogoutManager> logoutManagerProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<ManageCreditCardsActivity> manageCreditCardsActivityMembersInjector;

    private MembersInjector<ManageCreditCardsFragment> manageCreditCardsFragmentMembersInjector;

    private MembersInjector<MerchantTermsActivity> merchantTermsActivityMembersInjector;

    private MembersInjector<MyInterestsActivity> myInterestsActivityMembersInjector;

    private MembersInjector<NavDrawerActivity> navDrawerActivityMembersInjector;

    private MembersInjector<NearMeFragment> nearMeFragmentMembersInjector;

    private Provider<NearMeOfferListManager> nearMeOfferListManagerProvider;

    private MembersInjector<OfferFragment> offerFragmentMembersInjector;

    /**
     * Its factory gets a no-op members injector, so an OfferList from here only carries what its
     * constructor sets. OfferListManager and getOfferList read it.
     */
    private Provider<OfferList> offerListProvider;

    private Provider<OfferVariantAdapter> offerVariantAdapterProvider;

    /**
     * Gives OgoneCreateAliasManager the NewRelic analytics helper. ogoneCreateAliasManagerProvider
     * is built from it.
     */
    private MembersInjector<OgoneCreateAliasManager> ogoneCreateAliasManagerMembersInjector;

    /**
     * Factory pairing the members injector above with the network content helper. It is one of the
     * three managers fed into addCreditCardTaskProvider.
     */
    private Provider<OgoneCreateAliasManager> ogoneCreateAliasManagerProvider;

    private Provider<OgoneParamsManager> ogoneParamsManagerProvider;

    private Provider<OgoneWebViewClient> ogoneWebViewClientProvider;

    private MembersInjector<OrderCompleteActivity> orderCompleteActivityMembersInjector;

    private MembersInjector<OrderCompleteFragment> orderCompleteFragmentMembersInjector;

    /**
     * Interest list parser, assigned in initialize2 right before interestListManagerProvider reads
     * it.
     */
    private Provider<InterestList.Parser> parserProvider13;

    /**
     * Fields typed MembersInjector fill the injectable fields of an object that already exists,
     * such as an activity, fragment or dialog the platform created. Fields typed Provider hand out
     * instances of a type instead. None of the fields are final, so each stays null until one of
     * the initialize calls in the constructor assigns it.
     *
     * One injector per type that has members to fill. Each is kept in a field so that every inject
     * call reuses the same injector rather than rebuilding it.
     *
     * Each field holds the injector for one type that declares injected members. A field must be set
     * before its matching inject overload runs; while it is null, that overload throws
     * NullPointerException rather than leaving the injectee unchanged.
     */
    private MembersInjector<UrbanAirshipManager> urbanAirshipManagerMembersInjector;
    /**
     * Chain is UserProfileActivity, then FacebookActivity, then BaseActivity, then
     * AuthHandlerActivity; the activity's own members are the account manager and dialog
     * controller.
     */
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
     * Fills a UALocationHelper that already exists, using the preferences helper. It is wired
     * apart from provideUALocationHelperProvider, which builds its instance through
     * SingletonModule.
     */
    private MembersInjector<UALocationHelper> uALocationHelperMembersInjector;
    /**
     * Scoped module binding. Both provideUrbanAirshipManagerProvider and
     * urbanAirshipManagerMembersInjector take it, so they get the same UALocationHelper instance
     * for this component.
     */
    private Provider<com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper> provideUALocationHelperProvider;
    private MembersInjector<TurnOnBluetoothDialog> turnOnBluetoothDialogMembersInjector;
    /**
     * TurnOnBluetoothDialogController also has both a provider and a members injector, so it can
     * be either handed out or filled in after creation.
     *
     * Not scoped, so each get() builds a new TurnOnBluetoothDialogController and injects its
     * members.
     */
    private Provider<TurnOnBluetoothDialogController> turnOnBluetoothDialogControllerProvider;
    /**
     * Assigned in initialize3 and read in initialize4 by turnOnBluetoothDialogControllerProvider.
     * That dependency is why initialize4 must run after initialize3.
     */
    private MembersInjector<TurnOnBluetoothDialogController> turnOnBluetoothDialogControllerMembersInjector;
    /**
     * Sets a TextileHelper and a TextFormatHelper on an existing TextLayoutHelper.
     * provideTextLayoutHelperProvider instead builds its own instance through SingletonModule, and
     * getTextLayoutHelper returns that one.
     */
    private MembersInjector<TextLayoutHelper> textLayoutHelperMembersInjector;
    /**
     * Sets a TextAppearanceSpanCreator. textileHelperProvider is built from this injector, so
     * injected and provided TextileHelpers get the same members.
     */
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
    /**
     * Its factory gets a no-op members injector and no other providers, so each get() constructs a
     * bare adapter. SubcollectionFragment and getSubcollectionAdapter read it.
     */
    private Provider<SubcollectionAdapter> subcollectionAdapterProvider;
    /**
     * Like networkContentHelperProvider, but without consumer, error helper or error parser.
     * BeaconScanningService, LocationScanner and ShowHtmlFragment read this simpler variant.
     */
    private Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider;
    /**
     * Adds the ActionBar on top of baseActivityMembersInjector. Several activity fields, from
     * AboutActivity to PhotoEditActivity, reuse it unchanged through delegatingTo.
     */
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
     * Injector for RefreshListFragment<OfferList>, the supertype of the offer-list fragments.
     */
    private MembersInjector<RefreshListFragment<OfferList>> refreshListFragmentMembersInjector;
    /**
     * Separate field for RefreshListFragment<SavingsStatement>, because the type argument makes it
     * a different MembersInjector type. It is built from the same three inputs as
     * refreshListFragmentMembersInjector and feeds savingsStatementFragmentMembersInjector.
     */
    private MembersInjector<RefreshListFragment<SavingsStatement>> refreshListFragmentMembersInjector1;
    private MembersInjector<UpgradeMessageActivity> upgradeMessageActivityMembersInjector;
    private MembersInjector<UALocationPromptDialog> uALocationPromptDialogMembersInjector;
    /**
     * Fills an existing UAPushHelper from the builder factory, preferences, consumer, analytics
     * and push manager. getUAPushHelper does not use it; that getter returns
     * provideUAPushHelperProvider's scoped instance.
     */
    private MembersInjector<UAPushHelper> uAPushHelperMembersInjector;
    private Provider<UserImageHelper> userImageHelperProvider;
    /**
     * Factory that applies textileHelperMembersInjector. It is assigned only after that injector
     * in initialize3, and textLayoutHelperMembersInjector reads it.
     */
    private Provider<TextileHelper> textileHelperProvider;
    /**
     * Scoped SingletonModule binding with no dependencies. ShowOfferSmallPrintFragment and
     * getTextLayoutHelper share its one instance.
     */
    private Provider<TextLayoutHelper> provideTextLayoutHelperProvider;
    /**
     * Field name says screen width while the type is ScreenSizeHelper. It is scoped, and
     * ShowOfferDetailsFragment and getScreenWidthHelper read it.
     */
    private Provider<ScreenSizeHelper> provideScreenWidthHelperProvider;
    private Provider<RulesHelper> rulesHelperProvider;
    private Provider<RelatedOfferListAdapter> relatedOfferListAdapterProvider;
    private Provider<DeliveryHelper> provideDeliveryHelperProvider;
    /**
     * Unscoped, built from provideInjectableApplicationProvider. Most fragments, activities,
     * managers and adapters take it, so whether they see one model depends on what the module
     * method returns from the application.
     */
    private Provider<BespokeOffersModel> providesBespokeOffersModelProvider;
    private Provider<RedemptionUrlManager> redemptionUrlManagerProvider;
    /**
     * Wraps provideApplicationProvider and feeds the model provider. It is exposed by no getter.
     */
    private Provider<BespokeOffersApplication> provideInjectableApplicationProvider;
    /**
     * Module binding with no dependencies. The dialog controller, adapters, deep link controller
     * and several listener bindings are built from it.
     */
    private Provider<Activity> provideActivityProvider;
    /**
     * Built from the context provider rather than the activity provider. The dialog controller,
     * TurnOnBluetoothDialogController, GenericPagerAdapter and ShowOfferActivity read it.
     */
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
    /**
     * Derived from provideActivityProvider. getActivityAuthHandler is its only reader.
     */
    private Provider<AuthHandlerActivity> provideAuthHandlerActivityProvider;
    private Provider<AutoCompleteHelper> provideAutoCompleteHelperProvider;
    private Provider<PostalAddressAddManager> postalAddressAddManagerProvider;
    private Provider<PostalAddressDescriptorListManager> postalAddressDescriptorListManagerProvider;
    private Provider<PostalAddressDescriptorListAdapter> postalAddressDescriptorListAdapterProvider;
    private Provider<RegistrationManager> registrationManagerProvider;
    /**
     * Scoped binding, assigned in initialize4 and read only by getTimeDelaySingleton.
     */
    private Provider<TimeDelaySingleton> provideTimeDelaySingletonProvider;
    private Provider<PhoneHelper> phoneHelperProvider;
    private MembersInjector<PostcodeLookupDialog> postcodeLookupDialogMembersInjector;
    private MembersInjector<PhotoEditFragment> photoEditFragmentMembersInjector;
    private MembersInjector<PhotoEditActivity> photoEditActivityMembersInjector;
    private MembersInjector<PostcodeLookupDialogV2> postcodeLookupDialogV2MembersInjector;
    private Provider<PlayStoreHelper> playStoreHelperProvider;
    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
    private Provider<PurchaseStatusManager> purchaseStatusManagerProvider;
    /**
     * Constructor factory over the context, unscoped. Each get() constructs a new helper, so any
     * state shared between its users must live in the stored preferences, not in the helper
     * object.
     */
    private Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
    private Provider<CollectionListLoader> provideCollectionLoaderProvider;
    private Provider<OfferListLoader> provideOfferListLoaderProvider;
    /**
     * Scoped and assigned early in initialize, because nearly every injector and many managers
     * take it. One AnalyticsHelper serves the whole component.
     */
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
    /**
     * Unscoped module binding for a Volley RequestFuture<String>. getRequestFuture is its only
     * reader; the content helpers use RequestFutureFactory instead.
     */
    private Provider<RequestFuture<String>> provideRequestFutureProvider;
    /**
     * Consumer parser shared by the registration, deep link, account and consumer-load managers.
     */
    private Provider<Consumer.Parser> parserProvider9;
    /**
     * Unscoped. Each get() calls the module again with the model and the scoped database, and many
     * bindings take it.
     */
    private Provider<Consumer> providesConsumerProvider;
    private Provider<ShoppingBasketAdapter> shoppingBasketAdapterProvider;
    /**
     * Its factory receives shoppingBasketManagerMembersInjector and the same seven providers that
     * injector uses. The checkout login, order review, LogInActivity, OffersFragment,
     * ShowOfferActivity and the basket screens read it.
     */
    private Provider<ShoppingBasketManager> shoppingBasketManagerProvider;
    /**
     * Built in initialize1 directly before shoppingBasketManagerProvider, which needs it as its
     * first argument.
     */
    private MembersInjector<ShoppingBasketManager> shoppingBasketManagerMembersInjector;
    private Provider<PurchaseShoppingBasketAdapter> purchaseShoppingBasketAdapterProvider;
    private MembersInjector<PaymentTimedOutFragment> paymentTimedOutFragmentMembersInjector;
    private MembersInjector<PaymentTimedOutActivity> paymentTimedOutActivityMembersInjector;
    /**
     * Module binding over the context, read by BeaconScanningService's injector for list-style
     * beacon notifications.
     */
    private Provider<BeaconOfferListNotificationBuilder> provideBeaconOfferListNotificationBuilderProvider;
    /**
     * Scoped, so the logout manager, login manager, about fragment, beacon debug fragment and
     * enable-scanning manager all act on the same BeaconServiceManager.
     */
    private Provider<BeaconServiceManager> provideBeaconServiceManagerProvider;
    /**
     * Scoped LRU cache. Every ImageLoader from provideImageLoaderProvider is handed this one
     * cache.
     */
    private Provider<BitmapLruCache> provideBitmapLruCacheProvider;
    /**
     * Scoped Volley queue. The content helpers, request helpers, image loaders and notification
     * builders all enqueue on it.
     */
    private Provider<RequestQueue> provideRequestQueueProvider;
    /**
     * Unscoped, but built from the scoped queue and cache. Each ImageLoader that get() returns
     * therefore shares one cache.
     */
    private Provider<ImageLoader> provideImageLoaderProvider;
    /**
     * Scoped Config with no module dependencies. Request helpers, content helpers and many screens
     * read the same instance.
     */
    private Provider<Config> provideConfigProvider;
    /**
     * Module binding with no dependencies, read only by getHandler.
     */
    private Provider<Handler> provideHandlerProvider;
    /**
     * Scoped, built from the application. LocalContentHelper and UserProfileFragment share the
     * resolver.
     */
    private Provider<ContentResolver> provideContentResolverProvider;
    /**
     * Scoped, so there is one BespokeDatabase per component. Its factory gets its own inline
     * DateTimeHelper provider.
     */
    private Provider<BespokeDatabase> provideBespokeDatabaseProvider;
    private Provider<LocationHelper> provideLocationHelperProvider;
    private Provider<MixinCache> provideMixinCacheProvider;
    /**
     * Assigned first in initialize because the injectable application, the database, the request
     * queue, several scoped analytics helpers and the push manager are built from it.
     */
    private Provider<Application> provideApplicationProvider;
    /**
     * Unscoped module binding. It is the most widely passed input and feeds the constructor
     * factories for helpers such as SharedPreferencesHelper, PhoneHelper and UserImageHelper.
     */
    private Provider<Context> provideContextProvider;
    /**
     * Assigned on the last line of initialize and read on the first line of initialize1 by
     * mixinListManagerProvider.
     */
    private Provider<MixinList.Parser> parserProvider4;
    /**
     * CollectionList parser read by collectionListManagerProvider and
     * provideCollectionLoaderProvider.
     */
    private Provider<CollectionList.Parser> parserProvider5;
    /**
     * OfferList parser shared by BeaconScanningService, LocationScanner, NearMeOfferListManager,
     * the offer list loader and OfferListManager.
     */
    private Provider<OfferList.Parser> parserProvider6;
    /**
     * ShoppingBasket parser; both the shopping basket members injector and its factory take it.
     */
    private Provider<ShoppingBasket.Parser> parserProvider7;
    /**
     * Offer parser, used by the shopping basket manager, LocationScanner and the offer loader.
     */
    private Provider<Offer.Parser> parserProvider8;
    /**
     * SavingsStatement parser shared by savingsStatementManagerProvider and
     * savingsStatementLoaderProvider.
     */
    private Provider<SavingsStatement.Parser> parserProvider3;
    private Provider<SavedOfferManager> savedOfferManagerProvider;
    private Provider<StoreAliasManager> storeAliasManagerProvider;
    /**
     * Built from the same inputs as provideNetworkRequestHelperProvider. The shopping basket
     * manager and ShowOfferActivity use it where offer requests are needed.
     */
    private Provider<OfferRequestHelper> provideOfferRequestHelperProvider;
    /**
     * Unscoped module binding over the scoped queue and config plus resources, consumer and error
     * helper. Most managers take it.
     */
    private Provider<NetworkRequestHelper> provideNetworkRequestHelperProvider;
    /**
     * Request helper variant built only from queue and config. NotificationRegistrationDelegate's
     * injector and getSimpleNetworkRequestHelper read it.
     */
    private Provider<SimpleNetworkRequestHelper> provideSimpleNetworkRequestHelperProvider;
    private Provider<ActionBar> provideActionBarProvider;
    /**
     * Scoped, built from context, the scoped push helper, the scoped UALocationHelper and
     * analytics. BespokeOffersApplication receives it through its members injector.
     */
    private Provider<UrbanAirshipManager> provideUrbanAirshipManagerProvider;
    /**
     * Module binding with no dependencies. It feeds LocationReceiver's injector and getUAirship.
     */
    private Provider<UAirship> provideUAirshipProvider;
    /**
     * Module binding built from the application, read only by uAPushHelperMembersInjector.
     */
    private Provider<PushManager> providePushManagerProvider;
    private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;
    /**
     * Scoped module binding over the context. Login, registration, scanners and many screens share
     * one UAPushHelper from it. uAPushHelperMembersInjector, by contrast, fills helpers created
     * elsewhere.
     */
    private Provider<UAPushHelper> provideUAPushHelperProvider;

    /**
     * Private, so a component can only come from Builder.build(), which has already checked
     * injectionModule and defaulted singletonModule. The five initialize calls run in a fixed
     * order because later methods pass fields that earlier ones assigned. For example, initialize1
     * opens by passing parserProvider4, which initialize assigns on its last line.
     */
    private DaggerInjectionComponent(Builder builder) {
        // Java assertions run only when enabled; otherwise a null builder first shows as a
        // NullPointerException when initialize reads builder.injectionModule.
        assert builder != null;
        initialize(builder);
        initialize1(builder);
        initialize2(builder);
        initialize3(builder);
        // Must stay last. It builds turnOnBluetoothDialogControllerProvider from
        // turnOnBluetoothDialogControllerMembersInjector, which initialize3 assigns.
        initialize4(builder);
    }

    /**
     * Each call returns a new Builder with neither module set, so builders share nothing.
     */
    public static Builder builder() {
        return new Builder();
    }

  // Wires the component's providers and members injectors from the injection and singleton modules.
  private void initialize(final Builder builder) {

    // Every create call captures the current value of each field passed to it. Any field read in
    // this sequence must therefore already be assigned above; otherwise null is handed to its
    // factory. The application provider has no inputs, so it comes first.
    this.provideApplicationProvider = InjectionModule_ProvideApplicationFactory.create(builder.injectionModule);

    // Needs provideApplicationProvider from the line above.
    this.provideInjectableApplicationProvider = InjectionModule_ProvideInjectableApplicationFactory.create(builder.injectionModule, provideApplicationProvider);

    // Not scoped. Each get() asks the module again for the model from the injectable application.
    this.providesBespokeOffersModelProvider = InjectionModule_ProvidesBespokeOffersModelFactory.create(builder.injectionModule, provideInjectableApplicationProvider);

    // ScopedProvider keeps the first database it builds and returns it on every later get(). The
    // DateTimeHelper provider is created inline, so it belongs to this factory alone.
    this.provideBespokeDatabaseProvider = ScopedProvider.create(SingletonModule_ProvideBespokeDatabaseFactory.create(builder.singletonModule, provideApplicationProvider, DateTimeHelper_Factory.create()));

    // Reads the model and database providers assigned just above. Reordering these three lines
    // would pass null into the consumer factory.
    this.providesConsumerProvider = InjectionModule_ProvidesConsumerFactory.create(builder.injectionModule, providesBespokeOffersModelProvider, provideBespokeDatabaseProvider);

    // Scoped, so two calls to getRequestQueue return the same queue. Every helper wired below that
    // takes this provider also enqueues on that one queue.
    this.provideRequestQueueProvider = ScopedProvider.create(InjectionModule_ProvideRequestQueueFactory.create(builder.injectionModule, provideApplicationProvider));

    // SingletonModule factory with no inputs, scoped to one Config per component.
    this.provideConfigProvider = ScopedProvider.create(SingletonModule_ProvideConfigFactory.create(builder.singletonModule));

    // Unscoped module binding. networkErrorHelperProvider and the ErrorObject parser below both
    // need it.
    this.provideResourcesProvider = InjectionModule_ProvideResourcesFactory.create(builder.injectionModule);

    this.provideContextProvider = InjectionModule_ProvideContextFactory.create(builder.injectionModule);

    // Constructor factory over the context. Each get() yields a new AuthFailureManager, and
    // networkErrorHelperProvider is its only reader inside the graph.
    this.authFailureManagerProvider = AuthFailureManager_Factory.create(provideContextProvider);

    this.aPIMaintenanceManagerProvider = APIMaintenanceManager_Factory.create(provideContextProvider);

    // Needs resources, the auth-failure manager and the maintenance manager, all assigned on the
    // three preceding steps.
    this.networkErrorHelperProvider = NetworkErrorHelper_Factory.create(provideResourcesProvider, authFailureManagerProvider, aPIMaintenanceManagerProvider);

    // Unlike the other parser factories, which take a no-op members injector, the ErrorObject
    // parser factory takes the resources provider.
    this.parserProvider = ErrorObject$Parser_Factory.create(provideResourcesProvider);

    // The no-op injector means the factory adds no member injection.
    // RequestFutureFactory_Factory.create() is called inline, so this helper's request-future
    // factory provider is not shared with simpleNetworkContentHelperProvider's.
    this.networkContentHelperProvider = NetworkContentHelper_Factory.create(MembersInjectors.<NetworkContentHelper>noOp(), provideRequestQueueProvider, provideConfigProvider, RequestFutureFactory_Factory.create(), providesConsumerProvider, networkErrorHelperProvider, parserProvider);

    // Built from the context. The launcher injector on the next step is its only reader.
    this.provideTaskStackBuilderProvider = InjectionModule_ProvideTaskStackBuilderFactory.create(builder.injectionModule, provideContextProvider);

    // Launchers start their chain from a no-op. This injector sets four members, and eight
    // launcher fields later reuse it.
    this.baseLauncherMembersInjector = BaseLauncher_MembersInjector.create(MembersInjectors.noOp(), providesConsumerProvider, networkContentHelperProvider, providesBespokeOffersModelProvider, provideTaskStackBuilderProvider);

    // delegatingTo returns an injector that runs baseLauncherMembersInjector, so an
    // AbandonBasketLauncher gets just the BaseLauncher members.
    this.abandonBasketLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);

    this.provideFacebookHelperProvider = ScopedProvider.create(SingletonModule_ProvideFacebookHelperFactory.create(builder.singletonModule));

    // Scoped and built from the application. One AnalyticsHelper per component.
    this.provideAnalyticsHelperProvider = ScopedProvider.create(SingletonModule_ProvideAnalyticsHelperFactory.create(builder.singletonModule, provideApplicationProvider));

    this.sharedPreferencesHelperProvider = SharedPreferencesHelper_Factory.create(provideContextProvider);

    // Unscoped. Each NetworkRequestHelper may be a new object, but all of them share the scoped
    // queue and config.
    this.provideNetworkRequestHelperProvider = InjectionModule_ProvideNetworkRequestHelperFactory.create(builder.injectionModule, provideRequestQueueProvider, provideConfigProvider, provideResourcesProvider, providesConsumerProvider, networkErrorHelperProvider);

    // Scoped, from context and config. Logout, login and the beacon screens all control scanning
    // through this one manager.
    this.provideBeaconServiceManagerProvider = ScopedProvider.create(SingletonModule_ProvideBeaconServiceManagerFactory.create(builder.singletonModule, provideContextProvider, provideConfigProvider));

    this.userImageHelperProvider = UserImageHelper_Factory.create(provideContextProvider);

    // Takes eight providers and no supertype injector. It has to exist before the factory on the
    // next step.
    this.logoutManagerMembersInjector = LogoutManager_MembersInjector.create(provideFacebookHelperProvider, provideAnalyticsHelperProvider, sharedPreferencesHelperProvider, provideNetworkRequestHelperProvider, provideBeaconServiceManagerProvider, userImageHelperProvider, provideBespokeDatabaseProvider, providesBespokeOffersModelProvider);

    // The factory keeps the members injector so each LogoutManager it builds also has its injected
    // fields set.
    this.logoutManagerProvider = LogoutManager_Factory.create(logoutManagerMembersInjector);

    this.provideActivityProvider = InjectionModule_ProvideActivityFactory.create(builder.injectionModule);

    this.provideFragmentManagerProvider = InjectionModule_ProvideFragmentManagerFactory.create(builder.injectionModule, provideContextProvider);

    // Constructor factory over the activity and the fragment manager. Many screens later take this
    // provider to show dialogs.
    this.dialogControllerProvider = DialogController_Factory.create(provideActivityProvider, provideFragmentManagerProvider);

    // Starts from a no-op and sets the logout manager and dialog controller.
    // baseActivityMembersInjector runs it first, so every activity chain ends here.
    this.authHandlerActivityMembersInjector = AuthHandlerActivity_MembersInjector.create(MembersInjectors.noOp(), logoutManagerProvider, dialogControllerProvider);

    this.animationHelperProvider = AnimationHelper_Factory.create(provideContextProvider);

    // Scoped and built from the application. purchaseAnalyticsHelperProvider and the offer
    // analytics helper combine it with AnalyticsHelper.
    this.provideFacebookAnalyticsHelperProvider = ScopedProvider.create(SingletonModule_ProvideFacebookAnalyticsHelperFactory.create(builder.singletonModule, provideApplicationProvider));

    // Built from the context. Many screen injectors take it, starting with the base activity on
    // the next step.
    this.provideActionBarProvider = InjectionModule_ProvideActionBarFactory.create(builder.injectionModule, provideContextProvider);

    // The first argument is the superclass injector. Injecting any BaseActivity subclass therefore
    // sets the AuthHandlerActivity members first, then these eight.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(authHandlerActivityMembersInjector, providesConsumerProvider, animationHelperProvider, provideAnalyticsHelperProvider, provideConfigProvider, providesBespokeOffersModelProvider, dialogControllerProvider, provideFacebookAnalyticsHelperProvider, provideActionBarProvider);

    // Adds only the ActionBar on top of the base activity chain.
    this.singleFragmentActivityMembersInjector = SingleFragmentActivity_MembersInjector.create(baseActivityMembersInjector, provideActionBarProvider);

    // AboutActivity declares no members of its own, so it reuses the SingleFragmentActivity chain.
    this.aboutActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);

    // Scoped module helper over the context. The about fragment on the next step is its first
    // reader.
    this.provideUAPushHelperProvider = ScopedProvider.create(SingletonModule_ProvideUAPushHelperFactory.create(builder.singletonModule, provideContextProvider));

    // Starts from a no-op, not from baseFragmentMembersInjector. Injecting an AboutFragment
    // therefore sets no BackEnabledListener through this chain.
    this.aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(MembersInjectors.noOp(), provideActionBarProvider, providesConsumerProvider, sharedPreferencesHelperProvider, provideConfigProvider, provideBeaconServiceManagerProvider, provideUAPushHelperProvider, logoutManagerProvider, provideContextProvider);

    this.addressActivityMembersInjector = AddressActivity_MembersInjector.create(baseActivityMembersInjector, dialogControllerProvider);

    // Built from provideActivityProvider. baseFragmentMembersInjector, on the next step, is its
    // only reader.
    this.provideBackEnabledListenerProvider = InjectionModule_ProvideBackEnabledListenerFactory.create(builder.injectionModule, provideActivityProvider);

    // Root of every other fragment chain. It must be assigned before the address fragments below
    // pass it as their supertype injector.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), provideBackEnabledListenerProvider);

    this.addressFragmentMembersInjector = AddressFragment_MembersInjector.create(baseFragmentMembersInjector, provideActionBarProvider);

    // Uses the SingleFragmentActivity chain as its supertype and adds the model.
    this.addressSelectorActivityMembersInjector = AddressSelectorActivity_MembersInjector.create(singleFragmentActivityMembersInjector, providesBespokeOffersModelProvider);

    // Parser factories get a no-op members injector, so parsers receive no injected members.
    this.parserProvider1 = PostalAddressDescriptorList$Parser_Factory.create(MembersInjectors.<PostalAddressDescriptorList.Parser>noOp());

    // Reads parserProvider1 from the step above. The checkout address, delivery and payment
    // fragments also take this manager.
    this.postalAddressDescriptorListManagerProvider = PostalAddressDescriptorListManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider1);

    this.postalAddressDescriptorListAdapterProvider = PostalAddressDescriptorListAdapter_Factory.create(MembersInjectors.<PostalAddressDescriptorListAdapter>noOp(), provideContextProvider);

    this.parserProvider2 = PostalAddress$Parser_Factory.create(MembersInjectors.<PostalAddress.Parser>noOp());

    this.postalAddressAddManagerProvider = PostalAddressAddManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider2);

    // Constructor factory over two scoped analytics providers. Each get() builds a new wrapper,
    // but every wrapper uses the same underlying helpers.
    this.purchaseAnalyticsHelperProvider = PurchaseAnalyticsHelper_Factory.create(provideAnalyticsHelperProvider, provideFacebookAnalyticsHelperProvider);

    // Needs the descriptor list manager, adapter, add manager and purchase analytics, all assigned
    // on the preceding steps.
    this.addressSelectorFragmentMembersInjector = AddressSelectorFragment_MembersInjector.create(baseFragmentMembersInjector, providesConsumerProvider, postalAddressDescriptorListManagerProvider, postalAddressDescriptorListAdapterProvider, postalAddressAddManagerProvider, purchaseAnalyticsHelperProvider, provideAnalyticsHelperProvider, providesBespokeOffersModelProvider);

    // The receiver starts from a no-op and gets only the scoped analytics helper.
    this.aerifyBroadcastReceiverMembersInjector = AerifyBroadcastReceiver_MembersInjector.create(MembersInjectors.noOp(), provideAnalyticsHelperProvider);

    // Constructor factory over the context. The review and upgrade dialogs, and later
    // UpgradeMessageActivity, read it.
    this.playStoreHelperProvider = PlayStoreHelper_Factory.create(provideContextProvider);

    this.appReviewDialogMembersInjector = AppReviewDialog_MembersInjector.create(MembersInjectors.noOp(), provideAnalyticsHelperProvider, sharedPreferencesHelperProvider, playStoreHelperProvider);

    this.appUpgradeDialogMembersInjector = AppUpgradeDialog_MembersInjector.create(MembersInjectors.noOp(), sharedPreferencesHelperProvider, provideAnalyticsHelperProvider, playStoreHelperProvider);

    // AuthenticatedNotificationActivity adds no members, so it reuses the base activity chain,
    // including the AuthHandlerActivity step.
    this.authenticatedNotificationActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // Sets network content helper, consumer and resources on notification builders.
    // GenericNotificationBuilder and NewOfferNotificationBuilder both build on it in initialize2.
    this.baseNotificationBuilderMembersInjector = BaseNotificationBuilder_MembersInjector.create(MembersInjectors.noOp(), networkContentHelperProvider, providesConsumerProvider, provideResourcesProvider);

    // Scoped, so every image loader built later shares one bitmap cache.
    this.provideBitmapLruCacheProvider = ScopedProvider.create(SingletonModule_ProvideBitmapLruCacheFactory.create(builder.singletonModule));

    // Needs both the scoped queue and the scoped cache assigned above.
    this.provideImageLoaderProvider = InjectionModule_ProvideImageLoaderFactory.create(builder.injectionModule, provideRequestQueueProvider, provideBitmapLruCacheProvider);

    this.baseBannerViewMembersInjector = BaseBannerView_MembersInjector.create(MembersInjectors.noOp(), provideImageLoaderProvider);

    this.beaconDebugActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);

    // Extends the fragment chain with the scoped beacon manager and the ActionBar.
    this.beaconDebugFragmentMembersInjector = BeaconDebugFragment_MembersInjector.create(baseFragmentMembersInjector, provideBeaconServiceManagerProvider, provideActionBarProvider);

    // Wraps the image loader provider. The beacon and new-offer notification builders take it.
    this.imageHelperProvider = ImageHelper_Factory.create(provideImageLoaderProvider);

    // Starts from a no-op. The location notification builder later reuses this injector unchanged.
    this.beaconOfferNotificationBuilderMembersInjector = BeaconOfferNotificationBuilder_MembersInjector.create(MembersInjectors.noOp(), providesBespokeOffersModelProvider, imageHelperProvider, provideRequestQueueProvider);

    this.parserProvider3 = SavingsStatement$Parser_Factory.create(MembersInjectors.<SavingsStatement.Parser>noOp());

    // Needs the SavingsStatement parser from the previous step. NavDrawerActivity, on the next
    // step, is the first reader.
    this.savingsStatementManagerProvider = SavingsStatementManager_Factory.create(provideContextProvider, provideNetworkRequestHelperProvider, parserProvider3);

    // Extends the base activity chain with analytics, user image helper, image loader, savings
    // statement manager and ActionBar. MainActivity later builds on it.
    this.navDrawerActivityMembersInjector = NavDrawerActivity_MembersInjector.create(baseActivityMembersInjector, provideAnalyticsHelperProvider, userImageHelperProvider, provideImageLoaderProvider, savingsStatementManagerProvider, provideActionBarProvider);

    // Scoped, built from context and preferences helper. MainActivity, NearMeFragment,
    // OfferListManager and the show-offer screens share one LocationHelper.
    this.provideLocationHelperProvider = ScopedProvider.create(SingletonModule_ProvideLocationHelperFactory.create(builder.singletonModule, provideContextProvider, sharedPreferencesHelperProvider));

    // Assigned here at the end of initialize because initialize1 reads it first; moving it into a
    // later method would hand null to the mixin list manager.
    this.parserProvider4 = MixinList$Parser_Factory.create(MembersInjectors.<MixinList.Parser>noOp());
  }

  /**
   * Wires the providers and members injectors for the activities, fragments,
   * dialogs, services and managers built from the shared modules.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(Builder builder) {
    // Reads parserProvider4 and the network request helper, both assigned in initialize.
    this.mixinListManagerProvider = MixinListManager_Factory.create(
            provideNetworkRequestHelperProvider,
            parserProvider4);
    this.parserProvider5 = CollectionList$Parser_Factory.create(MembersInjectors.<CollectionList.Parser>noOp());
    // Combines context, request helper, CollectionList parser and the scoped database.
    // MainActivity and BaseOfferListFragment read it.
    this.collectionListManagerProvider = 
        CollectionListManager_Factory.create(provideContextProvider, provideNetworkRequestHelperProvider, parserProvider5, provideBespokeDatabaseProvider);
    // Extends the NavDrawerActivity chain. Injecting a MainActivity runs main, then nav drawer,
    // then base activity, then auth handler, then no-op, setting members at four levels.
    this.mainActivityMembersInjector = 
        MainActivity_MembersInjector.create(
            navDrawerActivityMembersInjector,
            provideLocationHelperProvider,
            providesBespokeOffersModelProvider,
            mixinListManagerProvider, 
            dialogControllerProvider, 
            collectionListManagerProvider);
    // BeaconOffersActivity adds no members, so it gets exactly what a MainActivity gets.
    this.beaconOffersActivityMembersInjector = 
        MembersInjectors.delegatingTo(mainActivityMembersInjector);
    // The scanner's only member is a DateTimeHelper, whose provider is created inline here.
    this.beaconScannerMembersInjector =
        BeaconScanner_MembersInjector.create(
            MembersInjectors.noOp(), DateTimeHelper_Factory.create());
    // Needs the scoped queue and config. The request-future factory provider is created inline.
    this.simpleNetworkContentHelperProvider =
        SimpleNetworkContentHelper_Factory.create(
            MembersInjectors.noOp(),
            provideRequestQueueProvider, provideConfigProvider, RequestFutureFactory_Factory.create());
    this.parserProvider6 = OfferList$Parser_Factory.create(MembersInjectors.<OfferList.Parser>noOp());
    // Reads beaconOfferNotificationBuilderMembersInjector, assigned in initialize. Each builder
    // this provider creates gets those members as well as the context.
    this.beaconOfferNotificationBuilderProvider =
        BeaconOfferNotificationBuilder_Factory.create(
            beaconOfferNotificationBuilderMembersInjector, provideContextProvider);
    this.provideBeaconOfferListNotificationBuilderProvider =
        InjectionModule_ProvideBeaconOfferListNotificationBuilderFactory.create(
            builder.injectionModule, provideContextProvider);
    // The service gets config, a DateTimeHelper, the simple content helper, the OfferList parser,
    // analytics, both beacon notification builder providers and preferences. All of these are
    // assigned above.
    this.beaconScanningServiceMembersInjector = 
        BeaconScanningService_MembersInjector.create(
            MembersInjectors.noOp(), provideConfigProvider, DateTimeHelper_Factory.create(), simpleNetworkContentHelperProvider, parserProvider6, provideAnalyticsHelperProvider, beaconOfferNotificationBuilderProvider, provideBeaconOfferListNotificationBuilderProvider, sharedPreferencesHelperProvider);
    // Scoped, so the UrbanAirshipManager on the next step and urbanAirshipManagerMembersInjector
    // share one UALocationHelper.
    this.provideUALocationHelperProvider = ScopedProvider.create(
        SingletonModule_ProvideUALocationHelperFactory.create(
            builder.singletonModule, provideContextProvider));
    // Scoped and built from three scoped providers. One UrbanAirshipManager per component holds
    // the shared push helper, location helper and analytics.
    this.provideUrbanAirshipManagerProvider = 
        ScopedProvider.create(SingletonModule_ProvideUrbanAirshipManagerFactory.create(
            builder.singletonModule,
            provideContextProvider,
            provideUAPushHelperProvider,
            provideUALocationHelperProvider,
            provideAnalyticsHelperProvider));
    // Constructor factory over context, the scoped beacon manager and preferences. The
    // application, OffersFragment and the bluetooth and location dialogs read it.
    this.enableBeaconScanningManagerProvider =
        EnableBeaconScanningManager_Factory.create(
            provideContextProvider,
            provideBeaconServiceManagerProvider,
            sharedPreferencesHelperProvider);
    // Needs enableBeaconScanningManagerProvider and provideUrbanAirshipManagerProvider, assigned
    // on the steps just above.
    this.bespokeOffersApplicationMembersInjector =
        BespokeOffersApplication_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAnalyticsHelperProvider,
            sharedPreferencesHelperProvider,
            provideUrbanAirshipManagerProvider,
            provideConfigProvider,
            enableBeaconScanningManagerProvider, 
            provideBespokeDatabaseProvider);
    // Sets only the consumer. builderFactoryProvider in initialize3 reuses it.
    this.builderFactoryMembersInjector = 
        BuilderFactory_MembersInjector.create(
            MembersInjectors.noOp(),  providesConsumerProvider);
    // Built on baseFragmentMembersInjector rather than baseCheckoutFragmentMembersInjector. A
    // CheckoutAddressFragment therefore receives none of the base checkout members.
    this.checkoutAddressFragmentMembersInjector =
        CheckoutAddressFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            dialogControllerProvider,
            animationHelperProvider,
            postalAddressDescriptorListManagerProvider,
            postalAddressAddManagerProvider,
            provideAnalyticsHelperProvider);
    // Adds model, consumer and animation helper to the fragment chain. The delivery, login,
    // order-review and payment fragments build on it.
    this.baseCheckoutFragmentMembersInjector = 
        BaseCheckoutFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            providesBespokeOffersModelProvider,
            providesConsumerProvider,
            animationHelperProvider);
    // Scoped SingletonModule helper with no inputs. The delivery and payment fragments share it.
    this.provideAutoCompleteHelperProvider = 
        ScopedProvider.create(SingletonModule_ProvideAutoCompleteHelperFactory.create(
            builder.singletonModule));
    // ValidationHelper_Factory.create() is called inline, so this fragment's validation helper
    // provider is its own.
    this.checkoutDeliveryFragmentMembersInjector =
        CheckoutDeliveryFragment_MembersInjector.create(
            baseCheckoutFragmentMembersInjector,
            postalAddressDescriptorListManagerProvider,
            ValidationHelper_Factory.create(),
            provideAutoCompleteHelperProvider,
            provideAnalyticsHelperProvider);
    // Constructor factory over seven providers, all assigned earlier, including the scoped push
    // helper and beacon manager.
    this.bespokeLoginManagerProvider =
        BespokeLoginManager_Factory.create(
            provideContextProvider,
            provideNetworkRequestHelperProvider,
            provideAnalyticsHelperProvider,
            provideUAPushHelperProvider,
            sharedPreferencesHelperProvider,
            provideBeaconServiceManagerProvider,
            providesConsumerProvider);
    // Same inputs as provideNetworkRequestHelperProvider but a separate module method. The
    // shopping basket manager and ShowOfferActivity read it.
    this.provideOfferRequestHelperProvider =
        InjectionModule_ProvideOfferRequestHelperFactory.create(
            builder.injectionModule,
            provideRequestQueueProvider,
            provideConfigProvider,
            provideResourcesProvider,
            providesConsumerProvider,
            networkErrorHelperProvider);
    // The ShoppingBasket and Offer parsers must exist before the shopping basket injector and
    // factory below.
    this.parserProvider7 = ShoppingBasket$Parser_Factory.create(MembersInjectors.<ShoppingBasket.Parser>noOp());
    this.parserProvider8 = Offer$Parser_Factory.create(MembersInjectors.<Offer.Parser>noOp());
    // Takes the same seven providers, in the same order, as the factory call that follows. Any
    // change to one list has to match the other.
    this.shoppingBasketManagerMembersInjector =
        ShoppingBasketManager_MembersInjector.create(
            providesBespokeOffersModelProvider,
            provideBespokeDatabaseProvider,
            provideNetworkRequestHelperProvider,
            provideOfferRequestHelperProvider,
            parserProvider7,
            parserProvider8,
            providesConsumerProvider);
    // Receives the members injector first, then the seven providers. A ShoppingBasketManager it
    // builds therefore gets both constructor arguments and injected members from the same
    // bindings; unscoped ones may hand out different instances for each.
    this.shoppingBasketManagerProvider = 
        ShoppingBasketManager_Factory.create(
            shoppingBasketManagerMembersInjector,
            providesBespokeOffersModelProvider,
            provideBespokeDatabaseProvider,
            provideNetworkRequestHelperProvider,
            provideOfferRequestHelperProvider,
            parserProvider7,
            parserProvider8,
            providesConsumerProvider);
    // Consumer parser. The registration, deep link, account and consumer-load managers all take
    // it.
    this.parserProvider9 = Consumer$Parser_Factory.create(MembersInjectors.<Consumer.Parser>noOp());
    // Constructor factory over request helper, Consumer parser, the scoped push helper and
    // analytics.
    this.registrationManagerProvider = 
        RegistrationManager_Factory.create(
            provideNetworkRequestHelperProvider,
            parserProvider9,
            provideUAPushHelperProvider,
            provideAnalyticsHelperProvider);
    // Extends the base checkout chain with login, basket, registration, Facebook and validation
    // members. Every provider passed here is already assigned.
    this.checkoutLoginFragmentMembersInjector =
        CheckoutLoginFragment_MembersInjector.create(
            baseCheckoutFragmentMembersInjector,
            bespokeLoginManagerProvider, 
            shoppingBasketManagerProvider, 
            dialogControllerProvider, 
            provideAnalyticsHelperProvider, 
            provideFacebookHelperProvider, 
            ValidationHelper_Factory.create(), 
            provideFacebookAnalyticsHelperProvider, 
            registrationManagerProvider, 
            provideUAPushHelperProvider, 
            sharedPreferencesHelperProvider);
    // No-op members injector plus activity, model and image loader; each get() constructs a new
    // adapter.
    this.checkoutShoppingBasketAdapterProvider =
        CheckoutShoppingBasketAdapter_Factory.create(
            MembersInjectors.<CheckoutShoppingBasketAdapter>noOp(),
            provideActivityProvider, providesBespokeOffersModelProvider, provideImageLoaderProvider);
    // Purchase parser, assigned once and passed to the two purchase managers on the next steps.
    this.parserProvider10 = Purchase$Parser_Factory.create(MembersInjectors.<Purchase.Parser>noOp());
    // TextFormatHelper_Factory.create() is called inline, giving this manager its own
    // formatting-helper provider.
    this.purchaseManagerProvider = PurchaseManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider10, TextFormatHelper_Factory.create());
    // Uses the network content helper, not the request helper that purchaseManagerProvider uses,
    // with the same Purchase parser.
    this.purchaseStatusManagerProvider =
        PurchaseStatusManager_Factory.create(MembersInjectors.noOp(),
            networkContentHelperProvider, parserProvider10);
    // Needs the order-review adapter, shopping basket manager, both purchase managers and the
    // savings statement manager, all wired above.
    this.checkoutOrderReviewFragmentMembersInjector =
        CheckoutOrderReviewFragment_MembersInjector.create(
            baseCheckoutFragmentMembersInjector,
            provideBespokeDatabaseProvider,
            animationHelperProvider,
            checkoutShoppingBasketAdapterProvider,
            shoppingBasketManagerProvider,
            purchaseManagerProvider, 
            purchaseStatusManagerProvider, 
            savingsStatementManagerProvider, 
            provideAnalyticsHelperProvider, 
            purchaseAnalyticsHelperProvider, 
            dialogControllerProvider);
    this.parserProvider11 = CreditCardList$Parser_Factory.create(MembersInjectors.<CreditCardList.Parser>noOp());
    // Reads parserProvider11 from the previous step. The payment and choose-card fragments share
    // this binding.
    this.creditCardListManagerProvider = CreditCardListManager_Factory.create(provideContextProvider, provideNetworkRequestHelperProvider, parserProvider11);
    // Scoped, built from the application. Only the Ogone alias injector and the payment fragment
    // take it.
    this.provideNewRelicAnalyticsHelperProvider =
        ScopedProvider.create(SingletonModule_ProvideNewRelicAnalyticsHelperFactory
            .create(builder.singletonModule, provideApplicationProvider));
    // Built from the activity provider, like the BackEnabledListener.
    this.provideLoadingListenerProvider = InjectionModule_ProvideLoadingListenerFactory.create(
            builder.injectionModule, provideActivityProvider);
    // The credit card chain is built bottom-up. The params manager, alias injector, alias manager,
    // CreditCard parser and store-alias manager must all exist before addCreditCardTaskProvider.
    this.ogoneParamsManagerProvider = OgoneParamsManager_Factory.create(networkContentHelperProvider);
    this.ogoneCreateAliasManagerMembersInjector =
        OgoneCreateAliasManager_MembersInjector.create(provideNewRelicAnalyticsHelperProvider);
    // Needs ogoneCreateAliasManagerMembersInjector from the line above.
    this.ogoneCreateAliasManagerProvider = OgoneCreateAliasManager_Factory.create(ogoneCreateAliasManagerMembersInjector, networkContentHelperProvider);
    this.parserProvider12 = CreditCard$Parser_Factory.create(MembersInjectors.<CreditCard.Parser>noOp());
    this.storeAliasManagerProvider = StoreAliasManager_Factory.create(networkContentHelperProvider, parserProvider12);
    // Takes the three Ogone-side managers and resources. creditCardManagerProvider, on the next
    // step, is its only reader.
    this.addCreditCardTaskProvider =
        AddCreditCardTask_Factory.create(
            MembersInjectors.<AddCreditCardTask>noOp(),
            ogoneParamsManagerProvider, ogoneCreateAliasManagerProvider, storeAliasManagerProvider,
            provideResourcesProvider);
    // Combines the add-card task with the network request helper. The payment and choose-card
    // fragments take it.
    this.creditCardManagerProvider = CreditCardManager_Factory.create(addCreditCardTaskProvider, provideNetworkRequestHelperProvider);
    // Builds on the base checkout chain. This is the widest checkout injector, adding card,
    // analytics, loading, dialog and address members.
    this.checkoutPaymentFragmentMembersInjector =
        CheckoutPaymentFragment_MembersInjector.create(
            baseCheckoutFragmentMembersInjector,
            creditCardListManagerProvider, 
            provideAnalyticsHelperProvider, 
            provideNewRelicAnalyticsHelperProvider, 
            purchaseAnalyticsHelperProvider, 
            provideLoadingListenerProvider, 
            creditCardManagerProvider, 
            providesConsumerProvider, 
            dialogControllerProvider, 
            provideFacebookAnalyticsHelperProvider, 
            DateTimeHelper_Factory.create(), 
            provideAutoCompleteHelperProvider, 
            postalAddressDescriptorListManagerProvider);
    // Constructor factory over resources and an inline DateTimeHelper provider.
    // ChooseCreditCardFragment is its only reader.
    this.addCreditCardErrorManagerProvider =
        AddCreditCardErrorManager_Factory.create(provideResourcesProvider, DateTimeHelper_Factory.create());
    // Built on baseFragmentMembersInjector, not the checkout chain. It shares the card list and
    // card managers with CheckoutPaymentFragment and adds the error manager.
    this.chooseCreditCardFragmentMembersInjector =
        ChooseCreditCardFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            creditCardListManagerProvider, 
            provideAnalyticsHelperProvider, 
            purchaseAnalyticsHelperProvider, 
            provideLoadingListenerProvider, 
            creditCardManagerProvider, 
            providesConsumerProvider, 
            addCreditCardErrorManagerProvider, 
            dialogControllerProvider, 
            provideFacebookAnalyticsHelperProvider);
    // Extends the fragment chain with consumer, request helper, an inline ValidationHelper,
    // analytics, loading listener and dialog controller.
    this.contactEmailFragmentMembersInjector =
        ContactEmailFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            providesConsumerProvider,
            provideNetworkRequestHelperProvider,
            ValidationHelper_Factory.create(), 
            provideAnalyticsHelperProvider, 
            provideLoadingListenerProvider, 
            dialogControllerProvider);
    this.contactMerchantDialogMembersInjector =
        ContactMerchantDialog_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAnalyticsHelperProvider);
    // Constructor factory over the context. ContactPhoneFragment and ShowOfferDetailsFragment read
    // it.
    this.phoneHelperProvider = PhoneHelper_Factory.create(provideContextProvider);
    this.contactPhoneFragmentMembersInjector =
        ContactPhoneFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideAnalyticsHelperProvider,
            phoneHelperProvider);
    this.contactPostFragmentMembersInjector =
        ContactPostFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            TextFormatHelper_Factory.create());
    // ContactUsActivity reuses the base activity chain directly, without the
    // SingleFragmentActivity step.
    this.contactUsActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);
    this.contactUsFragmentMembersInjector =
        ContactUsFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            providesConsumerProvider,
            provideContextProvider,
            provideAnalyticsHelperProvider);
    // The CreditCard model gets a DateTimeHelper from a provider created inline.
    this.creditCardMembersInjector =
        CreditCard_MembersInjector.create(MembersInjectors.noOp(),
            DateTimeHelper_Factory.create());
    // Built from the preferences helper. CustomConfigDialog's injector follows directly.
    this.configHelperProvider = ConfigHelper_Factory.create(sharedPreferencesHelperProvider);
    this.customConfigDialogMembersInjector =
        CustomConfigDialog_MembersInjector.create(
            MembersInjectors.noOp(),
            configHelperProvider);
    this.deepLinkLauncherMembersInjector =
        MembersInjectors.delegatingTo(baseLauncherMembersInjector);
    // Reuses parserProvider9, so a deep link response is parsed with the same Consumer parser
    // binding as registration.
    this.deepLinkManagerProvider = DeepLinkManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider9);
    // Scoped and built from the two scoped analytics helpers, giving one OfferAnalyticsHelper per
    // component.
    this.provideOfferAnalyticsHelperProvider =
        ScopedProvider.create(SingletonModule_ProvideOfferAnalyticsHelperFactory
                .create(builder.singletonModule, provideAnalyticsHelperProvider,
                    provideFacebookAnalyticsHelperProvider));
    // Constructor factory over activity, model, deep link manager, offer analytics and request
    // helper.
    this.deepLinkControllerProvider =
        DeepLinkController_Factory.create(
            provideActivityProvider,
            providesBespokeOffersModelProvider,
            deepLinkManagerProvider,
            provideOfferAnalyticsHelperProvider,
            provideNetworkRequestHelperProvider);
    // PackageHelper_Factory.create() is called inline. The router activity is the only reader of
    // deepLinkControllerProvider among the injectors.
    this.deepLinkingRouterActivityMembersInjector =
        DeepLinkingRouterActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providesBespokeOffersModelProvider, PackageHelper_Factory.create(),
            deepLinkControllerProvider);
    this.expiryBasketLauncherMembersInjector =
        MembersInjectors.delegatingTo(baseLauncherMembersInjector);
  }

  /**
   * Continues wiring with fields from the two earlier methods, mainly launchers, notification
   * builders, location and offer-list screens, and checkout completion.
   */
  private void initialize2(final Builder builder) {
    // Another launcher that reuses the base launcher injector.
    this.exploreOffersLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);
    this.forgotPasswordActivityMembersInjector = ForgotPasswordActivity_MembersInjector.create(baseActivityMembersInjector, provideNetworkRequestHelperProvider);
    // GenericNotificationBuilder adds no members, so it reuses the base notification builder
    // injector.
    this.genericNotificationBuilderMembersInjector = MembersInjectors.delegatingTo(baseNotificationBuilderMembersInjector);
    this.helpActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);
    this.helpFragmentMembersInjector = HelpFragment_MembersInjector.create(baseFragmentMembersInjector, provideAnalyticsHelperProvider);
    // Reuses the BeaconOfferNotificationBuilder injector from initialize. It must come before
    // locationOfferNotificationBuilderProvider below, which reads it.
    this.locationOfferNotificationBuilderMembersInjector = MembersInjectors.delegatingTo(beaconOfferNotificationBuilderMembersInjector);
    // Extends the MainActivity chain with the push helper and consumer. A LocationOffersActivity
    // thus gets everything a MainActivity gets plus two members.
    this.locationOffersActivityMembersInjector = LocationOffersActivity_MembersInjector.create(mainActivityMembersInjector, provideUAPushHelperProvider, providesConsumerProvider);
    // Module binding with no inputs. LocationReceiver's injector on the next step reads it.
    this.provideUAirshipProvider = InjectionModule_ProvideUAirshipFactory.create(builder.injectionModule);
    this.locationReceiverMembersInjector = LocationReceiver_MembersInjector.create(MembersInjectors.noOp(), provideUAirshipProvider);
    // Reads the location builder injector set a few steps above.
    this.locationOfferNotificationBuilderProvider = LocationOfferNotificationBuilder_Factory.create(locationOfferNotificationBuilderMembersInjector, provideContextProvider);
    // Its factory gets a no-op members injector, unlike the single-offer location builder.
    this.locationOfferListNotificationBuilderProvider = LocationOfferListNotificationBuilder_Factory.create(MembersInjectors.<LocationOfferListNotificationBuilder>noOp(), provideContextProvider);
    // LocationScanner receives both Offer and OfferList parsers, the simple content helper and
    // both location builder providers.
    this.locationScannerMembersInjector =
        LocationScanner_MembersInjector.create(
            MembersInjectors.noOp(),
            provideUAPushHelperProvider,
            providesConsumerProvider,
            parserProvider8,
            parserProvider6,
            simpleNetworkContentHelperProvider,
            locationOfferNotificationBuilderProvider,
            locationOfferListNotificationBuilderProvider);
    // Adds the scoped FacebookHelper to the base activity chain. LogInActivity, CheckoutActivity,
    // RegisterActivity and UserProfileActivity all build on this.
    this.facebookActivityMembersInjector = FacebookActivity_MembersInjector.create(baseActivityMembersInjector, provideFacebookHelperProvider);
    // Built on facebookActivityMembersInjector. A LogInActivity gets FacebookActivity,
    // BaseActivity and AuthHandlerActivity members before its own.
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
    // Adds the ActionBar again on top of the SingleFragmentActivity chain, which already sets one.
    this.manageCreditCardsActivityMembersInjector = ManageCreditCardsActivity_MembersInjector.create(singleFragmentActivityMembersInjector, provideActionBarProvider);
    // ManageCreditCardsFragment adds no members and reuses the base fragment chain.
    this.manageCreditCardsFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    // Extends SingleFragmentActivity with model and ActionBar.
    this.merchantTermsActivityMembersInjector = MerchantTermsActivity_MembersInjector.create(singleFragmentActivityMembersInjector, providesBespokeOffersModelProvider, provideActionBarProvider);
    this.myDetailsLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);
    this.myInterestsActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);
    this.interestAdapterProvider = InterestAdapter_Factory.create(MembersInjectors.<InterestAdapter>noOp(), provideContextProvider);
    this.parserProvider13 = InterestList$Parser_Factory.create(MembersInjectors.noOp());
    // Reads parserProvider13 from the step above.
    this.interestListManagerProvider = InterestListManager_Factory.create(provideContextProvider, provideNetworkRequestHelperProvider, parserProvider13);
    // Extends the fragment chain with the interest adapter and manager wired just above.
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
    // Reads the OfferList parser and the request helper.
    this.nearMeOfferListManagerProvider = NearMeOfferListManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider6);
    this.offerListAdapterProvider = OfferListAdapter_Factory.create(MembersInjectors.<OfferListAdapter>noOp(), provideContextProvider, providesBespokeOffersModelProvider);
    // RulesHelper gets an inline DateTimeHelper provider.
    this.rulesHelperProvider = RulesHelper_Factory.create(DateTimeHelper_Factory.create());
    // Constructor factory over context, request helper and the scoped offer analytics helper.
    this.savedOfferManagerProvider =
        SavedOfferManager_Factory.create(
            provideContextProvider, provideNetworkRequestHelperProvider, provideOfferAnalyticsHelperProvider);
    // Reads savedOfferManagerProvider from the previous step. NearMeFragment,
    // BaseOfferListFragment and ShowOfferActivity take this helper.
    this.saveOfferHelperProvider =
        SaveOfferHelper_Factory.create(
            provideContextProvider,
            providesBespokeOffersModelProvider,
            providesConsumerProvider,
            savedOfferManagerProvider,
            provideAnalyticsHelperProvider,
            provideFacebookAnalyticsHelperProvider);
    // Constructor factory over the scoped offer analytics, analytics and config.
    this.shareHelperProvider = ShareHelper_Factory.create(provideOfferAnalyticsHelperProvider, provideAnalyticsHelperProvider, provideConfigProvider);
    // Extends the fragment chain with location, near-me offer list, adapter, rules, an inline
    // MapHelper, save and share helpers and dialogs. All are assigned above.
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
    // Extends the FacebookActivity chain with consumer, ActionBar and model.
    this.checkoutActivityMembersInjector =
        CheckoutActivity_MembersInjector.create(
            facebookActivityMembersInjector, providesConsumerProvider, provideActionBarProvider, providesBespokeOffersModelProvider);
    // Uses baseNotificationBuilderMembersInjector as its supertype and adds the same model, image
    // helper and queue that the beacon builder injector sets.
    this.newOfferNotificationBuilderMembersInjector =
        NewOfferNotificationBuilder_MembersInjector.create(
            baseNotificationBuilderMembersInjector, providesBespokeOffersModelProvider, imageHelperProvider, provideRequestQueueProvider);
    // Built from the context. NotificationReceiver's injector on the next step is its reader.
    this.provideLocalBroadcastManagerProvider = InjectionModule_ProvideLocalBroadcastManagerFactory.create(builder.injectionModule, provideContextProvider);
    this.notificationReceiverMembersInjector =
        NotificationReceiver_MembersInjector.create(
            MembersInjectors.noOp(),
            provideUAPushHelperProvider,
            providesConsumerProvider,
            provideLocalBroadcastManagerProvider);
    // Only the scoped queue and config are needed. NotificationRegistrationDelegate's injector
    // follows.
    this.provideSimpleNetworkRequestHelperProvider =
        InjectionModule_ProvideSimpleNetworkRequestHelperFactory.create(builder.injectionModule, provideRequestQueueProvider, provideConfigProvider);
    this.notificationRegistrationDelegateMembersInjector =
        NotificationRegistrationDelegate_MembersInjector.create(
            MembersInjectors.noOp(),
            provideUAPushHelperProvider,
            providesConsumerProvider,
            provideSimpleNetworkRequestHelperProvider,
            provideConfigProvider);
    this.offerDetailsLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);
    // Supertype injector for the affiliate, details, header and related offer fragments in
    // initialize3.
    this.offerFragmentMembersInjector = OfferFragment_MembersInjector.create(baseFragmentMembersInjector, TextFormatHelper_Factory.create(), providesBespokeOffersModelProvider);
    // Gives the OfferLocation model the BespokeOffersModel over a no-op.
    this.offerLocationMembersInjector = OfferLocation_MembersInjector.create(MembersInjectors.noOp(), providesBespokeOffersModelProvider);
    this.voucherMembersInjector = Voucher_MembersInjector.create(MembersInjectors.noOp(), providesBespokeOffersModelProvider);
    // RefreshListFragment<OfferList> chain, built from the fragment chain, loading listener and
    // image loader. baseOfferListFragmentMembersInjector below depends on it.
    this.refreshListFragmentMembersInjector = RefreshListFragment_MembersInjector.create(baseFragmentMembersInjector, provideLoadingListenerProvider, provideImageLoaderProvider);
    this.mixinBannerBuilderProvider = MixinBannerBuilder_Factory.create(provideContextProvider);
    // Scoped, from the application. localContentHelperProvider on the next step needs it.
    this.provideContentResolverProvider =
        ScopedProvider.create(SingletonModule_ProvideContentResolverFactory.create(builder.singletonModule, provideApplicationProvider));
    // Requires both the scoped resolver from the line above and the scoped database.
    this.localContentHelperProvider = LocalContentHelper_Factory.create(provideContentResolverProvider, provideBespokeDatabaseProvider);
    // Scoped from analytics and config. The offer list loader, OffersFragment,
    // OrderCompleteFragment and ShowOfferActivity share it.
    this.provideTestTargetHelperProvider =
        ScopedProvider.create(SingletonModule_ProvideTestTargetHelperFactory.create(builder.singletonModule, provideAnalyticsHelperProvider, provideConfigProvider));
    // Module binding over context, local and network content helpers, the OfferList parser and the
    // test target helper.
    this.provideOfferListLoaderProvider =
        InjectionModule_ProvideOfferListLoaderFactory.create(
            builder.injectionModule,
            provideContextProvider,
            localContentHelperProvider,
            networkContentHelperProvider,
            parserProvider6,
            provideTestTargetHelperProvider);
    // Built from the context. OfferListManager, the savings screens and the offer variant dialog
    // read it.
    this.provideLoaderManagerProvider = InjectionModule_ProvideLoaderManagerFactory.create(builder.injectionModule, provideContextProvider);
    this.offerListProvider = OfferList_Factory.create(MembersInjectors.<OfferList>noOp());
    // Reads the offer list loader, loader manager, OfferList parser, offer list provider, location
    // helper and rules helper. All are assigned above.
    this.offerListManagerProvider =
        OfferListManager_Factory.create(provideOfferListLoaderProvider, provideLoaderManagerProvider, parserProvider6, offerListProvider, provideLocationHelperProvider, rulesHelperProvider);
    this.animationHelperForOfferViewsProvider = AnimationHelperForOfferViews_Factory.create(MembersInjectors.<AnimationHelperForOfferViews>noOp(), provideContextProvider);
    this.mixinManagerProvider = MixinManager_Factory.create(provideNetworkRequestHelperProvider);
    // Built on refreshListFragmentMembersInjector and uses an inline SwipeListViewFactory
    // provider. It needs the collection, mixin, offer list, save, share and database bindings
    // already wired.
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
    // AppConfig parser. OffersFragment on the next step and appLaunchDialogManagerProvider in
    // initialize3 read it.
    this.parserProvider14 = AppConfig$Parser_Factory.create(MembersInjectors.noOp());
    // Extends the base offer-list chain with preferences, beacon enabling, basket, test target,
    // config, content helper, AppConfig parser and an inline DateTimeHelper.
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
    // No-op members injector plus activity, model and image loader; OrderCompleteFragment takes
    // it.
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
    // Constructor factory over the request helper only.
    this.creditCardAuthorizationManagerProvider = CreditCardAuthorizationManager_Factory.create(provideNetworkRequestHelperProvider);
    // Its factory gets only a no-op members injector, so each get() constructs a bare client.
    this.ogoneWebViewClientProvider = OgoneWebViewClient_Factory.create(MembersInjectors.<OgoneWebViewClient>noOp());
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
    this.paymentTimedOutActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);
    // PaymentTimedOutFragment adds no members and reuses the base fragment chain.
    this.paymentTimedOutFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    this.photoEditActivityMembersInjector = MembersInjectors.delegatingTo(singleFragmentActivityMembersInjector);
    this.photoEditFragmentMembersInjector = PhotoEditFragment_MembersInjector.create(baseFragmentMembersInjector, userImageHelperProvider, provideAnalyticsHelperProvider, dialogControllerProvider);
    // Assigned here, directly before the two postcode dialog injectors that read it.
    this.parserProvider15 = PostalAddressList$Parser_Factory.create(MembersInjectors.noOp());
    this.postcodeLookupDialogMembersInjector =
        PostcodeLookupDialog_MembersInjector.create(MembersInjectors.noOp(), provideNetworkRequestHelperProvider, parserProvider15);
    this.postcodeLookupDialogV2MembersInjector =
        PostcodeLookupDialogV2_MembersInjector.create(MembersInjectors.noOp(), provideNetworkRequestHelperProvider, parserProvider15);
    // Extends the fragment chain with logout and savings statement managers and profile-related
    // helpers, all assigned above.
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
    // Built on the FacebookActivity chain with registration, push and request helpers.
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

    /**
     * Continues with saved offers, savings statement, search, show-offer, voucher, welcome and
     * push helper wiring. It ends with the bindings initialize4 depends on.
     */
    private void initialize3(Builder builder) {
        // Extends the base activity chain with ActionBar and dialog controller.
        savedOffersActivityMembersInjector = SavedOffersActivity_MembersInjector.create(baseActivityMembersInjector,
                provideActionBarProvider, dialogControllerProvider);
        // Built on baseOfferListFragmentMembersInjector from initialize2, so a SavedOffersFragment
        // receives every offer-list member plus the ActionBar.
        savedOffersFragmentMembersInjector = SavedOffersFragment_MembersInjector.create(baseOfferListFragmentMembersInjector,
                provideActionBarProvider);
        savingsStatementActivityMembersInjector = SavingsStatementActivity_MembersInjector.create(baseActivityMembersInjector,
                provideAnalyticsHelperProvider);
        // Same inputs as refreshListFragmentMembersInjector but for the SavingsStatement type
        // argument, which needs its own injector.
        refreshListFragmentMembersInjector1 = RefreshListFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideLoadingListenerProvider, provideImageLoaderProvider);
        // Loader over context, local and network content helpers and the SavingsStatement parser
        // from initialize.
        savingsStatementLoaderProvider = SavingsStatementLoader_Factory.create(MembersInjectors.noOp(),
                provideContextProvider, localContentHelperProvider, networkContentHelperProvider, parserProvider3);
        // SavingsBannerBuilder gets the context and an inline DateTimeHelper provider.
        savingsBannerBuilderProvider = SavingsBannerBuilder_Factory.create(provideContextProvider,
                DateTimeHelper_Factory.create());
        savingsStatementAdapterProvider = SavingsStatementAdapter_Factory.create(MembersInjectors.noOp());
        // Built on refreshListFragmentMembersInjector1, so the savings statement fragment gets
        // RefreshListFragment and BaseFragment members before its own.
        savingsStatementFragmentMembersInjector = SavingsStatementFragment_MembersInjector.create(refreshListFragmentMembersInjector1,
                savingsStatementLoaderProvider, savingsBannerBuilderProvider, provideActionBarProvider,
                provideLoaderManagerProvider, savingsStatementAdapterProvider, provideAnalyticsHelperProvider,
                providesBespokeOffersModelProvider, savingsStatementManagerProvider, provideBespokeDatabaseProvider,
                animationHelperProvider, dialogControllerProvider, providesConsumerProvider);
        // Same shape as the saved offers activity injector: base activity chain plus ActionBar and
        // dialog controller.
        searchActivityMembersInjector = SearchActivity_MembersInjector.create(baseActivityMembersInjector,
                provideActionBarProvider, dialogControllerProvider);
        relatedOfferListAdapterProvider = RelatedOfferListAdapter_Factory.create(MembersInjectors.noOp(),
                provideContextProvider, providesBespokeOffersModelProvider);
        // Built on the base offer-list chain and adds the related offer adapter from the previous
        // step.
        searchFragmentMembersInjector = SearchFragment_MembersInjector.create(baseOfferListFragmentMembersInjector,
                relatedOfferListAdapterProvider, dialogControllerProvider, provideActionBarProvider);
        // Built from the context. The offer variant adapter and the affiliate details fragment
        // read it.
        provideLayoutInflaterProvider = InjectionModule_ProvideLayoutInflaterFactory.create(builder.injectionModule,
                provideContextProvider);
        offerVariantAdapterProvider = OfferVariantAdapter_Factory.create(MembersInjectors.noOp(),
                provideLayoutInflaterProvider, provideResourcesProvider);
        // Must come before the variant dialog and ShowOfferActivity injectors that follow.
        offerLoaderProvider = OfferLoader_Factory.create(MembersInjectors.noOp(), provideContextProvider,
                localContentHelperProvider, networkContentHelperProvider, parserProvider8);
        selectOfferVariantDialogMembersInjector = SelectOfferVariantDialog_MembersInjector.create(MembersInjectors.noOp(),
                providesBespokeOffersModelProvider, offerVariantAdapterProvider, provideAnalyticsHelperProvider,
                provideLoaderManagerProvider, offerLoaderProvider);
        // Built on offerFragmentMembersInjector from initialize2 and adds a LayoutInflater.
        showAffiliateOfferDetailsFragmentMembersInjector = ShowAffiliateOfferDetailsFragment_MembersInjector.create(offerFragmentMembersInjector,
                provideLayoutInflaterProvider);
        showHtmlActivityMembersInjector = ShowHtmlActivity_MembersInjector.create(singleFragmentActivityMembersInjector,
                provideConfigProvider);
        showHtmlFragmentMembersInjector = ShowHtmlFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideActionBarProvider, dialogControllerProvider, simpleNetworkContentHelperProvider);
        showBeatMyPriceMobileWebFragmentMembersInjector = ShowBeatMyPriceMobileWebFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideActionBarProvider, provideConfigProvider);
        // Both managers read only the request helper. ShowOfferActivity's injector follows and
        // takes both.
        redemptionUrlManagerProvider = RedemptionUrlManager_Factory.create(provideNetworkRequestHelperProvider);
        claimManagerProvider = ClaimManager_Factory.create(provideNetworkRequestHelperProvider);
        // The widest activity injector. It reads bindings from all three earlier methods and from
        // this one, so it must stay below redemptionUrlManagerProvider and claimManagerProvider.
        showOfferActivityMembersInjector = ShowOfferActivity_MembersInjector.create(baseActivityMembersInjector,
                animationHelperForOfferViewsProvider, provideUAPushHelperProvider, providesConsumerProvider,
                shareHelperProvider, provideFragmentManagerProvider, redemptionUrlManagerProvider, claimManagerProvider,
                provideOfferAnalyticsHelperProvider, saveOfferHelperProvider, provideLocationHelperProvider,
                rulesHelperProvider, sharedPreferencesHelperProvider, shoppingBasketManagerProvider,
                providesBespokeOffersModelProvider, provideLoaderManagerProvider, offerLoaderProvider,
                provideTestTargetHelperProvider, purchaseAnalyticsHelperProvider, dialogControllerProvider,
                imageHelperProvider, provideOfferRequestHelperProvider);
        // Scoped SingletonModule helper. It must be assigned before the details fragment injector
        // on the next step.
        provideScreenWidthHelperProvider = ScopedProvider.create(SingletonModule_ProvideScreenWidthHelperFactory.create(builder.singletonModule));
        showOfferDetailsFragmentMembersInjector = ShowOfferDetailsFragment_MembersInjector.create(offerFragmentMembersInjector,
                provideScreenWidthHelperProvider, TextFormatHelper_Factory.create(), phoneHelperProvider,
                provideAnalyticsHelperProvider, dialogControllerProvider, provideLocationHelperProvider,
                provideNetworkRequestHelperProvider);
        showOfferHeaderFragmentMembersInjector = ShowOfferHeaderFragment_MembersInjector.create(offerFragmentMembersInjector,
                TextFormatHelper_Factory.create(), provideImageLoaderProvider, provideLocationHelperProvider,
                provideAnalyticsHelperProvider);
        // Reuses offerListManagerProvider, so the related-offers fragment loads lists through the
        // same manager wiring as the offer-list fragments.
        showOfferRelatedFragmentMembersInjector = ShowOfferRelatedFragment_MembersInjector.create(offerFragmentMembersInjector,
                providesBespokeOffersModelProvider, offerListManagerProvider, provideOfferAnalyticsHelperProvider,
                provideLoadingListenerProvider, animationHelperProvider, provideAnalyticsHelperProvider);
        // Scoped, and assigned before the small-print fragment injector that reads it.
        provideTextLayoutHelperProvider = ScopedProvider.create(SingletonModule_ProvideTextLayoutHelperFactory.create(builder.singletonModule));
        showOfferSmallPrintFragmentMembersInjector = ShowOfferSmallPrintFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideAnalyticsHelperProvider, providesBespokeOffersModelProvider, provideTextLayoutHelperProvider);
        showVoucherActivityMembersInjector = ShowVoucherActivity_MembersInjector.create(baseActivityMembersInjector,
                provideAnalyticsHelperProvider, providesBespokeOffersModelProvider);
        // Scoped, from the application. ShowVoucherFragment on the next step is its reader.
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
        // Sets an inline TextAppearanceSpanCreator provider on a TextileHelper.
        textileHelperMembersInjector = TextileHelper_MembersInjector.create(MembersInjectors.noOp(),
                TextAppearanceSpanCreator_Factory.create());
        // Must follow the injector above because the factory captures it.
        textileHelperProvider = TextileHelper_Factory.create(textileHelperMembersInjector);
        // Needs textileHelperProvider from the line above.
        textLayoutHelperMembersInjector = TextLayoutHelper_MembersInjector.create(MembersInjectors.noOp(),
                textileHelperProvider, TextFormatHelper_Factory.create());
        turnOnBluetoothDialogMembersInjector = TurnOnBluetoothDialog_MembersInjector.create(MembersInjectors.noOp(),
                enableBeaconScanningManagerProvider);
        // Sets the fragment manager, preferences and analytics. initialize4 passes it to the
        // controller's factory.
        turnOnBluetoothDialogControllerMembersInjector = TurnOnBluetoothDialogController_MembersInjector.create(MembersInjectors.noOp(),
                provideFragmentManagerProvider, sharedPreferencesHelperProvider, provideAnalyticsHelperProvider);
        uALocationHelperMembersInjector = UALocationHelper_MembersInjector.create(MembersInjectors.noOp(),
                sharedPreferencesHelperProvider);
        uALocationPromptDialogMembersInjector = UALocationPromptDialog_MembersInjector.create(MembersInjectors.noOp(),
                enableBeaconScanningManagerProvider);
        // Reads builderFactoryMembersInjector from initialize1. The push helper injector a few
        // steps below depends on this provider.
        builderFactoryProvider = BuilderFactory_Factory.create(builderFactoryMembersInjector, provideContextProvider);
        providePushManagerProvider = InjectionModule_ProvidePushManagerFactory.create(builder.injectionModule,
                provideApplicationProvider);
        // Fills an existing UAPushHelper. Assigned after builderFactoryProvider and
        // providePushManagerProvider, both of which it captures.
        uAPushHelperMembersInjector = UAPushHelper_MembersInjector.create(MembersInjectors.noOp(),
                builderFactoryProvider, sharedPreferencesHelperProvider, providesConsumerProvider,
                provideAnalyticsHelperProvider, providePushManagerProvider);
        upgradeMessageActivityMembersInjector = UpgradeMessageActivity_MembersInjector.create(baseActivityMembersInjector,
                playStoreHelperProvider);
        // Uses the same scoped push helper and UALocationHelper that
        // provideUrbanAirshipManagerProvider took in initialize1.
        urbanAirshipManagerMembersInjector = UrbanAirshipManager_MembersInjector.create(MembersInjectors.noOp(),
                provideAnalyticsHelperProvider, sharedPreferencesHelperProvider, provideUAPushHelperProvider,
                provideUALocationHelperProvider);
        // Reads the Consumer parser and the request helper. UserProfileActivity's injector
        // follows.
        accountManagerProvider = AccountManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider9);
        userProfileActivityMembersInjector = UserProfileActivity_MembersInjector.create(facebookActivityMembersInjector,
                accountManagerProvider, dialogControllerProvider);
        facebookLinkManagerProvider = FacebookLinkManager_Factory.create(provideNetworkRequestHelperProvider,
                providesConsumerProvider);
        // Reads the Consumer parser, the request helper and the consumer itself.
        consumerLoadManagerProvider = ConsumerLoadManager_Factory.create(provideNetworkRequestHelperProvider,
                parserProvider9, providesConsumerProvider);
        // Extends the fragment chain with many profile members, including the consumer-load and
        // Facebook link managers from the steps above.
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
        // No-op members injector plus context, image loader and dialog controller.
        shoppingBasketAdapterProvider = ShoppingBasketAdapter_Factory.create(MembersInjectors.noOp(),
                provideContextProvider, provideImageLoaderProvider, dialogControllerProvider);
        viewBasketFragmentMembersInjector = ViewBasketFragment_MembersInjector.create(baseFragmentMembersInjector,
                providesBespokeOffersModelProvider, shoppingBasketAdapterProvider, provideAnalyticsHelperProvider,
                purchaseAnalyticsHelperProvider, shoppingBasketManagerProvider);
        // Last of the eight launchers that reuse baseLauncherMembersInjector.
        viewVoucherLauncherMembersInjector = MembersInjectors.delegatingTo(baseLauncherMembersInjector);
        // Built from the fragment manager. WelcomeActivity and getWelcomePagerAdapter read it.
        genericPagerAdapterProvider = GenericPagerAdapter_Factory.create(MembersInjectors.noOp(),
                provideFragmentManagerProvider);
        welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create(baseActivityMembersInjector,
                genericPagerAdapterProvider, sharedPreferencesHelperProvider, provideAnalyticsHelperProvider,
                provideUAPushHelperProvider, provideFacebookAnalyticsHelperProvider, provideBespokeDatabaseProvider,
                dialogControllerProvider);
        // WelcomeAnimationFragment adds no members. Its field and the three animate-fragment
        // fields that delegate to it all end at baseFragmentMembersInjector.
        welcomeAnimationFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
        // Delegates to a delegating injector. Injecting a WelcomeAnimateSavedOffersFragment
        // therefore sets only the BaseFragment members.
        welcomeAnimateSavedOffersFragmentMembersInjector = MembersInjectors.delegatingTo(welcomeAnimationFragmentMembersInjector);
        welcomeAnimateScrollSelectFragmentMembersInjector = MembersInjectors.delegatingTo(welcomeAnimationFragmentMembersInjector);
        welcomeAnimateSwipeFragmentMembersInjector = MembersInjectors.delegatingTo(welcomeAnimationFragmentMembersInjector);
        // Extends the fragment chain with activity, preferences and analytics.
        welcomeFinishedFragmentMembersInjector = WelcomeFinishedFragment_MembersInjector.create(baseFragmentMembersInjector,
                provideActivityProvider, sharedPreferencesHelperProvider, provideAnalyticsHelperProvider);
        welcomeIntroFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
        // No-op members injector plus config, content helper, the AppConfig parser from
        // initialize2, an inline DateTimeHelper and preferences.
        appLaunchDialogManagerProvider = AppLaunchDialogManager_Factory.create(MembersInjectors.noOp(),
                provideConfigProvider, networkContentHelperProvider, parserProvider14, DateTimeHelper_Factory.create(),
                sharedPreferencesHelperProvider);
        // Derived from the activity provider. getActivityAuthHandler is its only reader.
        provideAuthHandlerActivityProvider = InjectionModule_ProvideAuthHandlerActivityFactory.create(builder.injectionModule,
                provideActivityProvider);
        // Module binding over context, local and network content helpers and the CollectionList
        // parser.
        provideCollectionLoaderProvider = InjectionModule_ProvideCollectionLoaderFactory.create(builder.injectionModule,
                provideContextProvider, localContentHelperProvider, networkContentHelperProvider, parserProvider5);
        drawerListAdapterProvider = DrawerListAdapter_Factory.create(MembersInjectors.noOp(), provideContextProvider);
        provideHandlerProvider = InjectionModule_ProvideHandlerFactory.create(builder.injectionModule);
        // Scoped SingletonModule cache with no inputs, read only by getMixinCache.
        provideMixinCacheProvider = ScopedProvider.create(SingletonModule_ProvideMixinCacheFactory.create(builder.singletonModule));
        provideRequestFutureProvider = InjectionModule_ProvideRequestFutureFactory.create(builder.injectionModule);
    }

  /**
   * Runs last and needs only fields assigned by the earlier methods.
   */
  private void initialize4(final Builder builder) {

    // Scoped, with no inputs; one TimeDelaySingleton per component.
    this.provideTimeDelaySingletonProvider = ScopedProvider.create(SingletonModule_ProvideTimeDelaySingletonFactory.create(builder.singletonModule));
    // Needs turnOnBluetoothDialogControllerMembersInjector from initialize3 and the activity
    // provider from initialize. A controller built here gets its constructor argument plus those
    // injected members.
    this.turnOnBluetoothDialogControllerProvider = TurnOnBluetoothDialogController_Factory.create(turnOnBluetoothDialogControllerMembersInjector, provideActivityProvider);
  }

  /**
   * No injector field exists for BespokeAlertDialog. The no-op leaves the dialog unchanged.
   */
  @Override
  public void inject(BespokeAlertDialog bespokeAlertDialog) {
    MembersInjectors.<BespokeAlertDialog>noOp().injectMembers(bespokeAlertDialog);
  }

  /**
   * DialogController gets its activity and fragment manager as constructor arguments through
   * dialogControllerProvider. This call sets nothing on an existing controller.
   */
  @Override
  public void inject(DialogController dialogController) {
    MembersInjectors.<DialogController>noOp().injectMembers(dialogController);
  }

  /**
   * Sets the ConfigHelper wired in initialize1 over a no-op supertype.
   */
  @Override
  public void inject(CustomConfigDialog customConfigDialog) {
    customConfigDialogMembersInjector.injectMembers(customConfigDialog);
  }

  @Override
  public void inject(IncentivesOptionsDialog incentivesOptionsDialog) {
    MembersInjectors.<IncentivesOptionsDialog>noOp().injectMembers(incentivesOptionsDialog);
  }

  /**
   * The same injector also backs builderFactoryProvider. A BuilderFactory injected here and one
   * built for the push helper injector get the same members.
   */
  @Override
  public void inject(BuilderFactory builderFactory) {
    builderFactoryMembersInjector.injectMembers(builderFactory);
  }

  @Override
  public void inject(BaseNotificationBuilder baseNotificationBuilder) {
    baseNotificationBuilderMembersInjector.injectMembers(baseNotificationBuilder);
  }

  /**
   * Resolves to baseLauncherMembersInjector. The launcher gets consumer, content helper, model and
   * task stack builder and nothing else.
   */
  @Override
  public void inject(AbandonBasketLauncher abandonBasketLauncher) {
    abandonBasketLauncherMembersInjector.injectMembers(abandonBasketLauncher);
  }

  /**
   * The same injector object the eight launcher-specific overloads reach through delegation.
   */
  @Override
  public void inject(BaseLauncher baseLauncher) {
    baseLauncherMembersInjector.injectMembers(baseLauncher);
  }

  @Override
  public void inject(DeepLinkLauncher deepLinkLauncher) {
    deepLinkLauncherMembersInjector.injectMembers(deepLinkLauncher);
  }

  @Override
  public void inject(ExpiryBasketLauncher expiryBasketLauncher) {
    expiryBasketLauncherMembersInjector.injectMembers(expiryBasketLauncher);
  }

  @Override
  public void inject(ExploreOffersLauncher exploreOffersLauncher) {
    exploreOffersLauncherMembersInjector.injectMembers(exploreOffersLauncher);
  }

  @Override
  public void inject(GenericNotificationBuilder genericNotificationBuilder) {
    genericNotificationBuilderMembersInjector.injectMembers(genericNotificationBuilder);
  }

  @Override
  public void inject(BaseBannerView baseBannerView) {
    // Sets the ImageLoader; loaders from separate calls may differ but share the scoped queue and
    // bitmap cache.
    baseBannerViewMembersInjector.injectMembers(baseBannerView);
  }

  /**
   * A model object that receives a DateTimeHelper. Each call may get a fresh one, because that
   * provider is unscoped.
   */
  @Override
  public void inject(CreditCard creditCard) {
    creditCardMembersInjector.injectMembers(creditCard);
  }

  /**
   * BeaconServiceManager instances come from the scoped SingletonModule binding. This overload
   * only runs a no-op.
   */
  @Override
  public void inject(BeaconServiceManager beaconServiceManager) {
    MembersInjectors.<BeaconServiceManager>noOp().injectMembers(beaconServiceManager);
  }

  @Override
  public void inject(BeaconOfferNotificationBuilder beaconOfferNotificationBuilder) {
    beaconOfferNotificationBuilderMembersInjector.injectMembers(beaconOfferNotificationBuilder);
  }

  /**
   * The list builder's provider is a module method, and this inject sets nothing.
   */
  @Override
  public void inject(BeaconOfferListNotificationBuilder beaconOfferListNotificationBuilder) {
    MembersInjectors.<BeaconOfferListNotificationBuilder>noOp().injectMembers(beaconOfferListNotificationBuilder);
  }

  /**
   * EnableBeaconScanningManager gets its inputs through its constructor factory. Injecting an
   * existing one changes nothing.
   */
  @Override
  public void inject(EnableBeaconScanningManager enableBeaconScanningManager) {
    MembersInjectors.<EnableBeaconScanningManager>noOp().injectMembers(enableBeaconScanningManager);
  }

  /**
   * Runs the BeaconOfferNotificationBuilder injector, setting model, image helper and request
   * queue.
   */
  @Override
  public void inject(LocationOfferNotificationBuilder locationOfferNotificationBuilder) {
    locationOfferNotificationBuilderMembersInjector.injectMembers(locationOfferNotificationBuilder);
  }

  /**
   * Its provider used a no-op members injector too, so neither path sets members on this builder.
   */
  @Override
  public void inject(LocationOfferListNotificationBuilder locationOfferListNotificationBuilder) {
    MembersInjectors.<LocationOfferListNotificationBuilder>noOp().injectMembers(locationOfferListNotificationBuilder);
  }

  @Override
  public void inject(HelpFragment helpFragment) {
    helpFragmentMembersInjector.injectMembers(helpFragment);
  }

  /**
   * Runs the LogInActivity injector, then FacebookActivity, BaseActivity and AuthHandlerActivity
   * in turn. Four levels of members are set by one call.
   */
  @Override
  public void inject(LogInActivity logInActivity) {
    logInActivityMembersInjector.injectMembers(logInActivity);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    forgotPasswordActivityMembersInjector.injectMembers(forgotPasswordActivity);
  }

  @Override
  public void inject(BeaconDebugFragment beaconDebugFragment) {
    beaconDebugFragmentMembersInjector.injectMembers(beaconDebugFragment);
  }

  /**
   * Resolves to the SingleFragmentActivity chain. The activity gets the ActionBar plus all base
   * and auth-handler members.
   */
  @Override
  public void inject(BeaconDebugActivity beaconDebugActivity) {
    beaconDebugActivityMembersInjector.injectMembers(beaconDebugActivity);
  }

  @Override
  public void inject(ContactPostFragment contactPostFragment) {
    contactPostFragmentMembersInjector.injectMembers(contactPostFragment);
  }

  /**
   * Chain is payment fragment, then base checkout, then base fragment, then no-op.
   */
  @Override
  public void inject(CheckoutPaymentFragment checkoutPaymentFragment) {
    checkoutPaymentFragmentMembersInjector.injectMembers(checkoutPaymentFragment);
  }

  /**
   * Skips the base checkout level. The address fragment gets BaseFragment members and its own
   * only.
   */
  @Override
  public void inject(CheckoutAddressFragment checkoutAddressFragment) {
    checkoutAddressFragmentMembersInjector.injectMembers(checkoutAddressFragment);
  }

  @Override
  public void inject(CheckoutLoginFragment checkoutLoginFragment) {
    checkoutLoginFragmentMembersInjector.injectMembers(checkoutLoginFragment);
  }

  @Override
  public void inject(CheckoutDeliveryFragment checkoutDeliveryFragment) {
    checkoutDeliveryFragmentMembersInjector.injectMembers(checkoutDeliveryFragment);
  }

  /**
   * Chain is order review, then base checkout, then base fragment. It sets the purchase and basket
   * managers on top of the checkout members.
   */
  @Override
  public void inject(CheckoutOrderReviewFragment checkoutOrderReviewFragment) {
    checkoutOrderReviewFragmentMembersInjector.injectMembers(checkoutOrderReviewFragment);
  }

  /**
   * Resolves to the base activity chain, so the activity also gets the AuthHandlerActivity
   * members.
   */
  @Override
  public void inject(AuthenticatedNotificationActivity authenticatedNotificationActivity) {
    authenticatedNotificationActivityMembersInjector.injectMembers(authenticatedNotificationActivity);
  }

  @Override
  public void inject(AerifyBroadcastReceiver aerifyBroadcastReceiver) {
    aerifyBroadcastReceiverMembersInjector.injectMembers(aerifyBroadcastReceiver);
  }

  @Override
  public void inject(ContactMerchantDialog contactMerchantDialog) {
    contactMerchantDialogMembersInjector.injectMembers(contactMerchantDialog);
  }

  /**
   * Starts from a no-op rather than the fragment chain, so no BackEnabledListener is set by this
   * call.
   */
  @Override
  public void inject(AboutFragment aboutFragment) {
    aboutFragmentMembersInjector.injectMembers(aboutFragment);
  }

  @Override
  public void inject(LocationScanner locationScanner) {
    locationScannerMembersInjector.injectMembers(locationScanner);
  }

  @Override
  public void inject(LocationReceiver locationReceiver) {
    locationReceiverMembersInjector.injectMembers(locationReceiver);
  }

  @Override
  public void inject(AddressFragment addressFragment) {
    addressFragmentMembersInjector.injectMembers(addressFragment);
  }

  /**
   * Sets members from six providers; four of them are scoped, so the application shares those
   * instances with the rest of the graph.
   */
  @Override
  public void inject(BespokeOffersApplication bespokeOffersApplication) {
    bespokeOffersApplicationMembersInjector.injectMembers(bespokeOffersApplication);
  }

  @Override
  public void inject(ContactUsFragment contactUsFragment) {
    contactUsFragmentMembersInjector.injectMembers(contactUsFragment);
  }

  @Override
  public void inject(ChooseCreditCardFragment chooseCreditCardFragment) {
    chooseCreditCardFragmentMembersInjector.injectMembers(chooseCreditCardFragment);
  }

  @Override
  public void inject(BeaconScanner beaconScanner) {
    beaconScannerMembersInjector.injectMembers(beaconScanner);
  }

  /**
   * Chain is location offers, main, nav drawer, base activity, auth handler: five injectors, each
   * adding its own members.
   */
  @Override
  public void inject(LocationOffersActivity locationOffersActivity) {
    locationOffersActivityMembersInjector.injectMembers(locationOffersActivity);
  }

  @Override
  public void inject(AppReviewDialog appReviewDialog) {
    appReviewDialogMembersInjector.injectMembers(appReviewDialog);
  }

  @Override
  public void inject(ContactPhoneFragment contactPhoneFragment) {
    contactPhoneFragmentMembersInjector.injectMembers(contactPhoneFragment);
  }

  /**
   * Same injector object as inject(MainActivity), so both activity types receive identical
   * members.
   */
  @Override
  public void inject(BeaconOffersActivity beaconOffersActivity) {
    beaconOffersActivityMembersInjector.injectMembers(beaconOffersActivity);
  }

  @Override
  public void inject(LogInOrRegisterActivity logInOrRegisterActivity) {
    logInOrRegisterActivityMembersInjector.injectMembers(logInOrRegisterActivity);
  }

  @Override
  public void inject(LogInOrRegisterFragment logInOrRegisterFragment) {
    logInOrRegisterFragmentMembersInjector.injectMembers(logInOrRegisterFragment);
  }

  /**
   * LogoutManager instances from logoutManagerProvider already pass through this injector. Calling
   * it again reassigns the same fields; scoped providers hand back the same instances.
   */
  @Override
  public void inject(LogoutManager logoutManager) {
    logoutManagerMembersInjector.injectMembers(logoutManager);
  }

  /**
   * Sets the location helper, model, mixin list manager, dialog controller and collection list
   * manager, then continues up the nav drawer chain.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ContactEmailFragment contactEmailFragment) {
    contactEmailFragmentMembersInjector.injectMembers(contactEmailFragment);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  @Override
  public void inject(HelpActivity helpActivity) {
    helpActivityMembersInjector.injectMembers(helpActivity);
  }

  @Override
  public void inject(ManageCreditCardsActivity manageCreditCardsActivity) {
    manageCreditCardsActivityMembersInjector.injectMembers(manageCreditCardsActivity);
  }

  @Override
  public void inject(BeaconScanningService beaconScanningService) {
    beaconScanningServiceMembersInjector.injectMembers(beaconScanningService);
  }

  @Override
  public void inject(ContactUsActivity contactUsActivity) {
    // Reaches baseActivityMembersInjector directly, without the SingleFragmentActivity ActionBar
    // step.
    contactUsActivityMembersInjector.injectMembers(contactUsActivity);
  }

  @Override
  public void inject(DeepLinkingRouterActivity deepLinkingRouterActivity) {
    deepLinkingRouterActivityMembersInjector.injectMembers(deepLinkingRouterActivity);
  }

  @Override
  public void inject(AddressSelectorActivity addressSelectorActivity) {
    addressSelectorActivityMembersInjector.injectMembers(addressSelectorActivity);
  }

  @Override
  public void inject(AddressActivity addressActivity) {
    addressActivityMembersInjector.injectMembers(addressActivity);
  }

  @Override
  public void inject(AddressSelectorFragment addressSelectorFragment) {
    addressSelectorFragmentMembersInjector.injectMembers(addressSelectorFragment);
  }

  /**
   * DeepLinkController is built through deepLinkControllerProvider's constructor factory. This
   * overload leaves an existing controller as it is.
   */
  @Override
  public void inject(DeepLinkController deepLinkController) {
    MembersInjectors.<DeepLinkController>noOp().injectMembers(deepLinkController);
  }

  /**
   * No injector exists for AddressSourceDialog, so the no-op runs.
   */
  @Override
  public void inject(AddressSourceDialog addressSourceDialog) {
    MembersInjectors.<AddressSourceDialog>noOp().injectMembers(addressSourceDialog);
  }

  @Override
  public void inject(AppUpgradeDialog appUpgradeDialog) {
    appUpgradeDialogMembersInjector.injectMembers(appUpgradeDialog);
  }

  /**
   * Runs through the FacebookActivity chain, so a CheckoutActivity also receives the scoped
   * FacebookHelper.
   */
  @Override
  public void inject(CheckoutActivity injectee) {
    checkoutActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ManageCreditCardsFragment injectee) {
    // Resolves to baseFragmentMembersInjector, so only the BackEnabledListener-backed members are
    // set.
    manageCreditCardsFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ManualAddressDialog injectee) {
    // Without a type witness, T for noOp() is inferred as Object. The call still sets nothing on
    // the dialog.
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(MerchantTermsActivity injectee) {
    merchantTermsActivityMembersInjector.injectMembers(injectee);
  }

  /**
   * Another launcher resolved to baseLauncherMembersInjector.
   */
  @Override
  public void inject(MyDetailsLauncher injectee) {
    myDetailsLauncherMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(MyInterestsActivity injectee) {
    myInterestsActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(MyInterestsFragment injectee) {
    myInterestsFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(MyInterestsLauncher injectee) {
    myInterestsLauncherMembersInjector.injectMembers(injectee);
  }

  /**
   * Resolves to the SingleFragmentActivity chain.
   */
  @Override
  public void inject(MyProfileActivity injectee) {
    myProfileActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(NearMeFragment injectee) {
    nearMeFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(NewOfferNotificationBuilder injectee) {
    newOfferNotificationBuilderMembersInjector.injectMembers(injectee);
  }

  /**
   * NotificationFactory has no injector here; the call sets nothing.
   */
  @Override
  public void inject(NotificationFactory injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(NotificationReceiver injectee) {
    notificationReceiverMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(
      NotificationRegistrationDelegate injectee) {
    notificationRegistrationDelegateMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(OfferDetailsLauncher injectee) {
    offerDetailsLauncherMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(OfferFragment injectee) {
    offerFragmentMembersInjector.injectMembers(injectee);
  }

  /**
   * OfferList's provider also uses a no-op members injector, so neither path sets fields on an
   * OfferList.
   */
  @Override
  public void inject(OfferList injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  /**
   * Only the BespokeOffersModel is set on the model object.
   */
  @Override
  public void inject(OfferLocation injectee) {
    offerLocationMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(Voucher injectee) {
    voucherMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(OffersFragment injectee) {
    offersFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(OrderCompleteActivity injectee) {
    orderCompleteActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(OrderCompleteFragment injectee) {
    orderCompleteFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PaymentIdentificationActivity injectee) {
    paymentIdentificationActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PaymentIdentificationFragment injectee) {
    paymentIdentificationFragmentMembersInjector.injectMembers(injectee);
  }

  /**
   * PaymentProgressDialog has no injector; the call changes nothing.
   */
  @Override
  public void inject(PaymentProgressDialog injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(PaymentTimedOutActivity injectee) {
    paymentTimedOutActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PaymentTimedOutFragment injectee) {
    paymentTimedOutFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PhotoEditActivity injectee) {
    photoEditActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PhotoEditFragment injectee) {
    photoEditFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PostcodeLookupDialog injectee) {
    postcodeLookupDialogMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PostcodeLookupDialogV2 injectee) {
    postcodeLookupDialogV2MembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ProfileFragment injectee) {
    profileFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(RegisterActivity injectee) {
    registerActivityMembersInjector.injectMembers(injectee);
  }

  /**
   * SaveOfferHelper gets its six inputs as constructor arguments through saveOfferHelperProvider.
   * This overload sets nothing on an existing helper.
   */
  @Override
  public void inject(SaveOfferHelper injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SavedOffersActivity injectee) {
    savedOffersActivityMembersInjector.injectMembers(injectee);
  }

  /**
   * Chain is saved offers, base offer list, RefreshListFragment<OfferList>, base fragment.
   */
  @Override
  public void inject(SavedOffersFragment injectee) {
    savedOffersFragmentMembersInjector.injectMembers(injectee);
  }

  /**
   * The banner builder's inputs arrive through its constructor factory, not through this call.
   */
  @Override
  public void inject(SavingsBannerBuilder injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SavingsStatementActivity injectee) {
    savingsStatementActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(SavingsStatementAdapter injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  /**
   * Chain uses the SavingsStatement-typed RefreshListFragment injector, not the OfferList one.
   */
  @Override
  public void inject(SavingsStatementFragment injectee) {
    savingsStatementFragmentMembersInjector.injectMembers(injectee);
  }

  /**
   * The manager is constructed with its context, request helper and parser, so this call adds
   * nothing.
   */
  @Override
  public void inject(SavingsStatementManager injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SavingsValueDialog injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SearchActivity injectee) {
    searchActivityMembersInjector.injectMembers(injectee);
  }

  /**
   * Chain is search fragment, base offer list, RefreshListFragment<OfferList>, base fragment.
   */
  @Override
  public void inject(SearchFragment injectee) {
    searchFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(SelectFulfillmentOptionDialog injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SelectOfferVariantDialog injectee) {
    selectOfferVariantDialogMembersInjector.injectMembers(injectee);
  }

  /**
   * Chain is affiliate details, offer fragment, base fragment.
   */
  @Override
  public void inject(ShowAffiliateOfferDetailsFragment injectee) {
    showAffiliateOfferDetailsFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowBeatMyPriceMobileWebFragment injectee) {
    showBeatMyPriceMobileWebFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowHtmlActivity injectee) {
    showHtmlActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowHtmlFragment injectee) {
    showHtmlFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowOfferActivity injectee) {
    showOfferActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowOfferDetailsFragment injectee) {
    showOfferDetailsFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowOfferHeaderFragment injectee) {
    showOfferHeaderFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowOfferRelatedFragment injectee) {
    showOfferRelatedFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowOfferSmallPrintFragment injectee) {
    showOfferSmallPrintFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowVoucherActivity injectee) {
    showVoucherActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowVoucherFragment injectee) {
    showVoucherFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(SubcollectionFragment injectee) {
    subcollectionFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(TextAppearanceSpanCreator injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  /**
   * Same injector textileHelperProvider applies, so injected and provided TextileHelpers receive
   * the same span creator binding.
   */
  @Override
  public void inject(TextileHelper injectee) {
    textileHelperMembersInjector.injectMembers(injectee);
  }

  /**
   * Separate from getTextLayoutHelper, which returns the scoped module instance without running
   * this injector.
   */
  @Override
  public void inject(TextLayoutHelper injectee) {
    textLayoutHelperMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(TurnOnBluetoothDialog injectee) {
    turnOnBluetoothDialogMembersInjector.injectMembers(injectee);
  }

  /**
   * The same injector turnOnBluetoothDialogControllerProvider applies to each controller it
   * builds.
   */
  @Override
  public void inject(TurnOnBluetoothDialogController injectee) {
    turnOnBluetoothDialogControllerMembersInjector.injectMembers(injectee);
  }

  /**
   * getUALocationHelper returns a different, scoped module instance; only objects passed here get
   * the preferences helper through this injector.
   */
  @Override
  public void inject(UALocationHelper injectee) {
    uALocationHelperMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(UALocationPromptDialog injectee) {
    uALocationPromptDialogMembersInjector.injectMembers(injectee);
  }

  /**
   * Fills a UAPushHelper passed by the caller. The scoped helper from getUAPushHelper comes from a
   * separate module binding.
   */
  @Override
  public void inject(UAPushHelper injectee) {
    uAPushHelperMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(UpgradeMessageActivity injectee) {
    upgradeMessageActivityMembersInjector.injectMembers(injectee);
  }

  /**
   * Fills an UrbanAirshipManager passed by the caller. getUrbanAirshipManager returns the scoped
   * module instance instead.
   */
  @Override
  public void inject(UrbanAirshipManager injectee) {
    urbanAirshipManagerMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(UserProfileActivity injectee) {
    userProfileActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(UserProfileFragment injectee) {
    userProfileFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(VerifyPasswordDialog injectee) {
    verifyPasswordDialogMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ViewBasketActivity injectee) {
    viewBasketActivityMembersInjector.injectMembers(injectee);
  }

  /**
   * Extends the fragment chain with model, basket adapter, analytics, purchase analytics and
   * basket manager.
   */
  @Override
  public void inject(ViewBasketFragment injectee) {
    viewBasketFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ViewVoucherLauncher injectee) {
    viewVoucherLauncherMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(WelcomeActivity injectee) {
    welcomeActivityMembersInjector.injectMembers(injectee);
  }

  /**
   * Resolves through WelcomeAnimationFragment's field to baseFragmentMembersInjector.
   */
  @Override
  public void inject(WelcomeAnimateSavedOffersFragment injectee) {
    welcomeAnimateSavedOffersFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(WelcomeAnimateScrollSelectFragment injectee) {
    welcomeAnimateScrollSelectFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(WelcomeAnimateSwipeFragment injectee) {
    welcomeAnimateSwipeFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(WelcomeAnimationFragment injectee) {
    welcomeAnimationFragmentMembersInjector.injectMembers(injectee);
  }

  /**
   * The only welcome fragment with its own members: activity, preferences and analytics.
   */
  @Override
  public void inject(WelcomeFinishedFragment injectee) {
    welcomeFinishedFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(WelcomeIntroFragment injectee) {
    // Goes straight to baseFragmentMembersInjector, without the WelcomeAnimationFragment step.
    welcomeIntroFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(YesNoPromptDialogFragment injectee) {
    // No injector for YesNoPromptDialogFragment; the call changes nothing.
    MembersInjectors.noOp().injectMembers(injectee);
  }

  /**
   * Same provider as getActivityAPIMaintenanceManager. It is unscoped, so two calls construct two
   * managers.
   */
  @Override
  public APIMaintenanceManager getAPIMaintenanceManager() {
    return aPIMaintenanceManagerProvider.get();
  }

  /**
   * Despite the name, this reads the same context-built provider as getAPIMaintenanceManager;
   * nothing here is tied to an activity.
   */
  @Override
  public APIMaintenanceManager getActivityAPIMaintenanceManager() {
    return aPIMaintenanceManagerProvider.get();
  }

  @Override
  public AccountManager getAccountManager() {
    return accountManagerProvider.get();
  }

  @Override
  public ActionBar getActionBar() {
    return provideActionBarProvider.get();
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Scoped: every call returns the instance the injectors received.
   */
  @Override
  public AnalyticsHelper getAnalyticsHelper() {
    return provideAnalyticsHelperProvider.get();
  }

  @Override
  public AnimationHelper getAnimationHelper() {
    return animationHelperProvider.get();
  }

  @Override
  public AnimationHelperForOfferViews getAnimationHelperForOfferViews() {
    return animationHelperForOfferViewsProvider.get();
  }

  @Override
  public AppConfig.Parser getAppConfigParser() {
    return parserProvider14.get();
  }

  /**
   * Getter name differs from the type; it returns an AppLaunchDialogManager from the provider
   * wired in initialize3.
   */
  @Override
  public AppLaunchDialogManager getAppLaunchManager() {
    return appLaunchDialogManagerProvider.get();
  }

  /**
   * Shares authFailureManagerProvider with getAuthFailureManager; each call constructs a new
   * manager.
   */
  @Override
  public AuthFailureManager getActivityAuthFailureManager() {
    return authFailureManagerProvider.get();
  }

  @Override
  public AuthFailureManager getAuthFailureManager() {
    return authFailureManagerProvider.get();
  }

  /**
   * Derived from the activity binding on each call.
   */
  @Override
  public AuthHandlerActivity getActivityAuthHandler() {
    return provideAuthHandlerActivityProvider.get();
  }

  @Override
  public AutoCompleteHelper getAutoCompleteHelper() {
    return provideAutoCompleteHelperProvider.get();
  }

  @Override
  public BackEnabledListener getBackEnabledListener() {
    return provideBackEnabledListenerProvider.get();
  }

  @Override
  public BeaconServiceManager getBeaconServiceManager() {
    return provideBeaconServiceManagerProvider.get();
  }

  /**
   * Scoped: always the database the managers and loaders hold.
   */
  @Override
  public BespokeDatabase getBespokeDatabase() {
    return provideBespokeDatabaseProvider.get();
  }

  @Override
  public BespokeLoginManager getLoginManager() {
    return bespokeLoginManagerProvider.get();
  }

  /**
   * Unscoped: each call asks the module again for the model.
   */
  @Override
  public BespokeOffersModel getModel() {
    return providesBespokeOffersModelProvider.get();
  }

  @Override
  public BitmapLruCache getBitmapLruCache() {
    return provideBitmapLruCacheProvider.get();
  }

  @Override
  public CheckoutShoppingBasketAdapter getCheckoutBasketAdapter() {
    return checkoutShoppingBasketAdapterProvider.get();
  }

  @Override
  public ClaimManager getClaimManager() {
    return claimManagerProvider.get();
  }

  @Override
  public CollectionList.Parser getCollectionListParser() {
    return parserProvider5.get();
  }

  @Override
  public CollectionListLoader getCollectionLoader() {
    return provideCollectionLoaderProvider.get();
  }

  @Override
  public CollectionListManager getCollectionListManager() {
    return collectionListManagerProvider.get();
  }

  /**
   * No field holds this binding. Each call creates a new factory and asks it for a
   * CollectionTreeManager, and no other binding in the graph uses it.
   */
  @Override
  public CollectionTreeManager getCollectionTreeManager() {
    return CollectionTreeManager_Factory.create().get();
  }

  @Override
  public Config getConfig() {
    return provideConfigProvider.get();
  }

  @Override
  public ConfigHelper getConfigHelper() {
    return configHelperProvider.get();
  }

  /**
   * Unscoped: each call reruns the module method with the model and the scoped database.
   */
  @Override
  public Consumer getConsumer() {
    return providesConsumerProvider.get();
  }

  @Override
  public Consumer.Parser getConsumerParser() {
    return parserProvider9.get();
  }

  @Override
  public ContentResolver getContentResolver() {
    return provideContentResolverProvider.get();
  }

  /**
   * Reads the same provider as getContext, so the two getters return the same binding.
   */
  @Override
  public Context getApplicationContext() {
    return provideContextProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public CreditCard.Parser getCreditCardParser() {
    return parserProvider12.get();
  }

  @Override
  public CreditCardAuthorizationManager getCreditCardAuthorizationManager() {
    return creditCardAuthorizationManagerProvider.get();
  }

  @Override
  public CreditCardList.Parser getCreditCardListParser() {
    return parserProvider11.get();
  }

  @Override
  public CreditCardListManager getCreditCardListManager() {
    return creditCardListManagerProvider.get();
  }

  @Override
  public CreditCardManager getCreditCardManager() {
    return creditCardManagerProvider.get();
  }

  /**
   * Like getCollectionTreeManager, creates a factory inline; no DateTimeHelper is shared through
   * this getter.
   */
  @Override
  public DateTimeHelper getDateTimeHelper() {
    return DateTimeHelper_Factory.create().get();
  }

  @Override
  public DeepLinkController getDeepLinkController() {
    return deepLinkControllerProvider.get();
  }

  @Override
  public DeliveryHelper getDeliveryHelper() {
    return provideDeliveryHelperProvider.get();
  }

  @Override
  public DialogController getDialogController() {
    return dialogControllerProvider.get();
  }

  @Override
  public DrawerListAdapter getDrawerListAdapter() {
    return drawerListAdapterProvider.get();
  }

  @Override
  public EnableBeaconScanningManager getEnableBeaconScanningManager() {
    return enableBeaconScanningManagerProvider.get();
  }

  @Override
  public ErrorObject.Parser getErrorObjectParser() {
    return parserProvider.get();
  }

  @Override
  public FacebookAnalyticsHelper getFacebookAnalyticsHelper() {
    return provideFacebookAnalyticsHelperProvider.get();
  }

  @Override
  public FacebookHelper getFacebookHelper() {
    return provideFacebookHelperProvider.get();
  }

  @Override
  public FacebookLinkManager getFacebookLinkManager() {
    return facebookLinkManagerProvider.get();
  }

  @Override
  public FragmentManager getFragmentManager() {
    return provideFragmentManagerProvider.get();
  }

  /**
   * Name refers to the welcome pager, but the binding is the one generic adapter provider
   * WelcomeActivity also receives.
   */
  @Override
  public GenericPagerAdapter getWelcomePagerAdapter() {
    return genericPagerAdapterProvider.get();
  }

  @Override
  public Handler getHandler() {
    return provideHandlerProvider.get();
  }

  /**
   * Getter name says image load helper; it returns the ImageHelper wrapping the image loader
   * provider.
   */
  @Override
  public ImageHelper getImageLoadHelper() {
    return imageHelperProvider.get();
  }

  /**
   * Each call may build a new Volley ImageLoader, but all of them use the scoped queue and bitmap
   * cache.
   */
  @Override
  public ImageLoader getImageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public InterestAdapter getInterestAdapter() {
    return interestAdapterProvider.get();
  }

  @Override
  public InterestList.Parser getInterestListParser() {
    return parserProvider13.get();
  }

  @Override
  public InterestListManager getInterestListManager() {
    return interestListManagerProvider.get();
  }

  @Override
  public LayoutInflater getLayoutInflater() {
    return provideLayoutInflaterProvider.get();
  }

  @Override
  public LoaderManager getLoaderManager() {
    return provideLoaderManagerProvider.get();
  }

  @Override
  public LoadingListener getLoadingListener() {
    return provideLoadingListenerProvider.get();
  }

  @Override
  public LocalContentHelper getLocalContentHelper() {
    return localContentHelperProvider.get();
  }

  @Override
  public LocationHelper getLocationHelper() {
    return provideLocationHelperProvider.get();
  }

  /**
   * Factory created inline on each call, so no MapHelper is shared through this getter.
   */
  @Override
  public MapHelper getMapHelper() {
    return MapHelper_Factory.create().get();
  }

  @Override
  public MixinBannerBuilder getMixinBannerBuilder() {
    return mixinBannerBuilderProvider.get();
  }

  @Override
  public MixinCache getMixinCache() {
    return provideMixinCacheProvider.get();
  }

  @Override
  public MixinListManager getMixinListManager() {
    return mixinListManagerProvider.get();
  }

  @Override
  public MixinManager getMixinManager() {
    return mixinManagerProvider.get();
  }

  @Override
  public NearMeOfferListManager getNearMeOfferListManager() {
    return nearMeOfferListManagerProvider.get();
  }

  /**
   * Same provider as getNetworkContentHelper; the activity prefix adds no distinction here.
   */
  @Override
  public NetworkContentHelper getActivityNetworkContentHelper() {
    return networkContentHelperProvider.get();
  }

  @Override
  public NetworkContentHelper getNetworkContentHelper() {
    return networkContentHelperProvider.get();
  }

  @Override
  public NetworkErrorHelper getActivityNetworkErrorHelper() {
    return networkErrorHelperProvider.get();
  }

  @Override
  public NetworkErrorHelper getNetworkErrorHelper() {
    return networkErrorHelperProvider.get();
  }

  /**
   * Same provider as getNetworkRequestHelper.
   */
  @Override
  public NetworkRequestHelper getActivityNetworkRequestHelper() {
    return provideNetworkRequestHelperProvider.get();
  }

  @Override
  public NetworkRequestHelper getNetworkRequestHelper() {
    return provideNetworkRequestHelperProvider.get();
  }

  @Override
  public Offer.Parser getOfferParser() {
    return parserProvider8.get();
  }

  @Override
  public OfferAnalyticsHelper getOfferAnalyticsHelper() {
    return provideOfferAnalyticsHelperProvider.get();
  }

  /**
   * The factory uses a no-op members injector, so the OfferList carries only constructor state.
   */
  @Override
  public OfferList getOfferList() {
    return offerListProvider.get();
  }

  @Override
  public OfferList.Parser getOfferListParser() {
    return parserProvider6.get();
  }

  @Override
  public OfferListAdapter getOfferListAdapter() {
    return offerListAdapterProvider.get();
  }

  @Override
  public OfferListLoader getOfferListLoader() {
    return provideOfferListLoaderProvider.get();
  }

  @Override
  public OfferListManager getOfferListManager() {
    return offerListManagerProvider.get();
  }

  @Override
  public OfferLoader getOfferLoader() {
    return offerLoaderProvider.get();
  }

  /**
   * Getter name is generic; it returns an OgoneWebViewClient from its constructor factory.
   */
  @Override
  public OgoneWebViewClient getWebViewClient() {
    return ogoneWebViewClientProvider.get();
  }

  @Override
  public PhoneHelper getPhoneHelper() {
    return phoneHelperProvider.get();
  }

  @Override
  public PlayStoreHelper getPlayStoreHelper() {
    return playStoreHelperProvider.get();
  }

  @Override
  public PostalAddress.Parser getPostalAddressParser() {
    return parserProvider2.get();
  }

  @Override
  public PostalAddressAddManager getAddressAddManager() {
    return postalAddressAddManagerProvider.get();
  }

  @Override
  public PostalAddressDescriptorList.Parser getAddressDescriptorListParser() {
    return parserProvider1.get();
  }

  @Override
  public PostalAddressDescriptorListAdapter getAddressListAdapter() {
    return postalAddressDescriptorListAdapterProvider.get();
  }

  @Override
  public PostalAddressDescriptorListManager getPostalAddressDescriptorListManager() {
    return postalAddressDescriptorListManagerProvider.get();
  }

  @Override
  public PostalAddressList.Parser getAddressListParser() {
    return parserProvider15.get();
  }

  /**
   * Name mentions a card, but the parser returned is the Purchase parser, parserProvider10.
   */
  @Override
  public Purchase.Parser getPurchaseCardParser() {
    return parserProvider10.get();
  }

  @Override
  public PurchaseShoppingBasketAdapter getPurchaseShoppingBasketAdapter() {
    return purchaseShoppingBasketAdapterProvider.get();
  }

  @Override
  public PurchaseStatusManager getPurchaseStatusManager() {
    return purchaseStatusManagerProvider.get();
  }

  @Override
  public RedemptionUrlManager getRedemptionUrlManager() {
    return redemptionUrlManagerProvider.get();
  }

  @Override
  public RegistrationManager getRegistrationManager() {
    return registrationManagerProvider.get();
  }

  /**
   * Name mentions search; it returns the RelatedOfferListAdapter that SearchFragment's injector
   * also gets.
   */
  @Override
  public RelatedOfferListAdapter getSearchOfferListAdapter() {
    return relatedOfferListAdapterProvider.get();
  }

  /**
   * Unscoped module binding, so each call can return a separate Volley future.
   */
  @Override
  public RequestFuture<String> getRequestFuture() {
    return provideRequestFutureProvider.get();
  }

  /**
   * Factory created inline per call; the content helpers capture their own RequestFutureFactory
   * providers instead.
   */
  @Override
  public RequestFutureFactory getRequestFutureFactory() {
    return RequestFutureFactory_Factory.create().get();
  }

  /**
   * Scoped: the same queue the content and request helpers use.
   */
  @Override
  public RequestQueue getRequestQueue() {
    return provideRequestQueueProvider.get();
  }

  @Override
  public Resources getResources() {
    return provideResourcesProvider.get();
  }

  @Override
  public RulesHelper getRulesHelper() {
    return rulesHelperProvider.get();
  }

  @Override
  public SaveOfferHelper getSaveOfferHelper() {
    return saveOfferHelperProvider.get();
  }

  /**
   * The only getter without a get prefix; it reads savedOfferManagerProvider.
   */
  @Override
  public SavedOfferManager savedOfferManager() {
    return savedOfferManagerProvider.get();
  }

  /**
   * Name mentions a timeline banner; it returns the SavingsBannerBuilder the savings statement
   * fragment also receives.
   */
  @Override
  public SavingsBannerBuilder getSavingsStatementTimelineBannerBuilder() {
    return savingsBannerBuilderProvider.get();
  }

  @Override
  public SavingsStatement.Parser getSavingsStatementParser() {
    return parserProvider3.get();
  }

  @Override
  public SavingsStatementAdapter getSavingsStatementAdapter() {
    return savingsStatementAdapterProvider.get();
  }

  @Override
  public SavingsStatementLoader getSavingsStatementLoader() {
    return savingsStatementLoaderProvider.get();
  }

  @Override
  public SavingsStatementManager getSavingsStatementManager() {
    return savingsStatementManagerProvider.get();
  }

  /**
   * Returns the scoped ScreenSizeHelper despite the screen-width name.
   */
  @Override
  public ScreenSizeHelper getScreenWidthHelper() {
    return provideScreenWidthHelperProvider.get();
  }

  @Override
  public ShareHelper getShareHelper() {
    return shareHelperProvider.get();
  }

  @Override
  public SharedPreferencesHelper getSharedPreferencesHelper() {
    return sharedPreferencesHelperProvider.get();
  }

  @Override
  public ShoppingBasket.Parser getShoppingBasketParser() {
    return parserProvider7.get();
  }

  @Override
  public ShoppingBasketAdapter getShoppingBasketAdapter() {
    return shoppingBasketAdapterProvider.get();
  }

  @Override
  public ShoppingBasketManager getShoppingBasketManager() {
    return shoppingBasketManagerProvider.get();
  }

  @Override
  public SimpleNetworkContentHelper getSimpleNetworkContentHelper() {
    return simpleNetworkContentHelperProvider.get();
  }

  @Override
  public SimpleNetworkRequestHelper getSimpleNetworkRequestHelper() {
    return provideSimpleNetworkRequestHelperProvider.get();
  }

  @Override
  public SubcollectionAdapter getSubcollectionAdapter() {
    return subcollectionAdapterProvider.get();
  }

  /**
   * Factory created inline per call, matching the inline provider BaseOfferListFragment's injector
   * was given.
   */
  @Override
  public SwipeListViewFactory getSwipeListViewFactory() {
    return SwipeListViewFactory_Factory.create().get();
  }

  @Override
  public TaskStackBuilder getTaskStackBuilder() {
    return provideTaskStackBuilderProvider.get();
  }

  @Override
  public TestTargetHelper getTestTargetHelper() {
    return provideTestTargetHelperProvider.get();
  }

  /**
   * Scoped module instance; inject(TextLayoutHelper) is not applied to it here.
   */
  @Override
  public TextLayoutHelper getTextLayoutHelper() {
    return provideTextLayoutHelperProvider.get();
  }

  /**
   * Scoped; the only reader of provideTimeDelaySingletonProvider.
   */
  @Override
  public TimeDelaySingleton getTimeDelaySingleton() {
    return provideTimeDelaySingletonProvider.get();
  }

  /**
   * Each call builds a new controller and runs its members injector on it.
   */
  @Override
  public TurnOnBluetoothDialogController getTurnOnBluetoothDialogController() {
    return turnOnBluetoothDialogControllerProvider.get();
  }

  /**
   * Scoped: the same UALocationHelper held by the UrbanAirshipManager.
   */
  @Override
  public UALocationHelper getUALocationHelper() {
    return provideUALocationHelperProvider.get();
  }

  /**
   * Scoped: the same helper held by login, registration and the scanners.
   */
  @Override
  public UAPushHelper getUAPushHelper() {
    return provideUAPushHelperProvider.get();
  }

  @Override
  public UAirship getUAirship() {
    return provideUAirshipProvider.get();
  }

  @Override
  public UrbanAirshipManager getUrbanAirshipManager() {
    return provideUrbanAirshipManagerProvider.get();
  }

  @Override
  public UserImageHelper getUserImageHelper() {
    return userImageHelperProvider.get();
  }

  /**
   * Factory created inline on each call, like the ValidationHelper providers passed into the
   * fragment injectors.
   */
  @Override
  public ValidationHelper getValidationHelper() {
    return ValidationHelper_Factory.create().get();
  }

  /**
   * Collects the two modules before construction. Each build() call produces a new component with
   * its own scoped instances.
   */
  public static final class Builder {
    /**
     * Required; build() throws if it was never set.
     */
    private InjectionModule injectionModule;

    /**
     * Optional; build() fills it with a new SingletonModule when unset.
     */
    private SingletonModule singletonModule;

    /**
     * Private, so callers obtain a Builder only through DaggerInjectionComponent.builder().
     */
    private Builder() {
    }

    /**
     * Returns the InjectionComponent interface type. Calling it twice yields two components, so
     * scoped bindings such as the request queue exist once per component, not once per builder.
     */
    public InjectionComponent build() {
      // A missing injectionModule is a caller error reported at build time. Module factories read
      // builder.injectionModule directly and would otherwise receive null.
      if (injectionModule == null) {
        throw new IllegalStateException("injectionModule must be set");
      }
      // The default module is stored on the builder itself. A later build() on the same builder
      // reuses that module object while still creating new scoped instances.
      if (singletonModule == null) {
        this.singletonModule = new SingletonModule();
      }
      // Passes the builder itself; the constructor reads both module fields during the initialize
      // calls.
      return new DaggerInjectionComponent(this);
    }

    /**
     * Rejects null immediately and returns this, so calls can be chained before build().
     */
    public Builder injectionModule(InjectionModule injectionModule) {
      if (injectionModule == null) {
        throw new NullPointerException("injectionModule");
      }
      this.injectionModule = injectionModule;
      return this;
    }

    /**
     * Same null check and chaining as injectionModule. Setting it is optional because build()
     * supplies a default.
     */
    public Builder singletonModule(SingletonModule singletonModule) {
      if (singletonModule == null) {
        throw new NullPointerException("singletonModule");
      }
      this.singletonModule = singletonModule;
      return this;
    }
  }
}

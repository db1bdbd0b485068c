/*
 * Declares the app's Dagger 2 object graph: one @Singleton component built from InjectionModule,
 * whose generated implementation answers two kinds of calls. Getter-style provision methods hand
 * out parsers, adapters, managers, helpers, caches, Volley network objects and Android framework
 * objects. Each getter is resolved by its return type against the module's bindings. The void
 * inject overloads fill the @Inject fields and methods of objects the caller already created, such
 * as activities, fragments, dialogs, services, receivers, notification builders and push
 * launchers. Every getter and inject call is answered by one component instance and shares that
 * instance's scoped objects.
 */
package com.solvilix.bespoke.android.dagger.component;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.RequestFuture;
import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.module.InjectionModule;
import com.solvilix.bespoke.android.data.loader.CollectionListLoader;
import com.solvilix.bespoke.android.data.loader.OfferListLoader;
import com.solvilix.bespoke.android.data.loader.OfferLoader;
import com.solvilix.bespoke.android.data.loader.SavingsStatementLoader;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.BitmapLruCache;
import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.local.MixinCache;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.AppConfig;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.model.CreditCardList;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.InterestList;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.OfferLocation;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;
import com.solvilix.bespoke.android.data.model.PostalAddressList;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.Voucher;
import com.solvilix.bespoke.android.data.model.manager.AccountManager;
import com.solvilix.bespoke.android.data.model.manager.AppLaunchDialogManager;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.ClaimManager;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager;
import com.solvilix.bespoke.android.data.model.manager.CollectionTreeManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardAuthorizationManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardListManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardManager;
import com.solvilix.bespoke.android.data.model.manager.FacebookLinkManager;
import com.solvilix.bespoke.android.data.model.manager.InterestListManager;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.data.model.manager.MixinListManager;
import com.solvilix.bespoke.android.data.model.manager.MixinManager;
import com.solvilix.bespoke.android.data.model.manager.NearMeOfferListManager;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.data.model.manager.PurchaseStatusManager;
import com.solvilix.bespoke.android.data.model.manager.RedemptionUrlManager;
import com.solvilix.bespoke.android.data.model.manager.RegistrationManager;
import com.solvilix.bespoke.android.data.model.manager.SavedOfferManager;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.data.network.APIMaintenanceManager;
import com.solvilix.bespoke.android.data.network.AuthFailureManager;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.data.network.NetworkErrorHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.RequestFutureFactory;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper;
import com.solvilix.bespoke.android.data.network.SimpleNetworkRequestHelper;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.receiver.AerifyBroadcastReceiver;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferListNotificationBuilder;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.beacon.BeaconScanner;
import com.solvilix.bespoke.android.service.beacon.BeaconScanningService;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;
import com.solvilix.bespoke.android.service.location.LocationOfferListNotificationBuilder;
import com.solvilix.bespoke.android.service.location.LocationOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.location.LocationScanner;
import com.solvilix.bespoke.android.service.urbanairship.UrbanAirshipManager;
import com.solvilix.bespoke.android.service.urbanairship.location.LocationReceiver;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationFactory;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationReceiver;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationRegistrationDelegate;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BaseNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.GenericNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.NewOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.AbandonBasketLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.BaseLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.DeepLinkLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ExpiryBasketLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ExploreOffersLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.MyDetailsLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.MyInterestsLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.OfferDetailsLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ViewVoucherLauncher;
import com.solvilix.bespoke.android.ui.activity.AboutActivity;
import com.solvilix.bespoke.android.ui.activity.AddressActivity;
import com.solvilix.bespoke.android.ui.activity.AddressSelectorActivity;
import com.solvilix.bespoke.android.ui.activity.AuthHandlerActivity;
import com.solvilix.bespoke.android.ui.activity.AuthenticatedNotificationActivity;
import com.solvilix.bespoke.android.ui.activity.BeaconDebugActivity;
import com.solvilix.bespoke.android.ui.activity.BeaconOffersActivity;
import com.solvilix.bespoke.android.ui.activity.CheckoutActivity;
import com.solvilix.bespoke.android.ui.activity.ContactUsActivity;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;
import com.solvilix.bespoke.android.ui.activity.ForgotPasswordActivity;
import com.solvilix.bespoke.android.ui.activity.HelpActivity;
import com.solvilix.bespoke.android.ui.activity.LocationOffersActivity;
import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ManageCreditCardsActivity;
import com.solvilix.bespoke.android.ui.activity.MerchantTermsActivity;
import com.solvilix.bespoke.android.ui.activity.MyInterestsActivity;
import com.solvilix.bespoke.android.ui.activity.MyProfileActivity;
import com.solvilix.bespoke.android.ui.activity.OrderCompleteActivity;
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
import com.solvilix.bespoke.android.ui.activity.UpgradeMessageActivity;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity;
import com.solvilix.bespoke.android.ui.adapter.CheckoutShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.DrawerListAdapter;
import com.solvilix.bespoke.android.ui.adapter.GenericPagerAdapter;
import com.solvilix.bespoke.android.ui.adapter.InterestAdapter;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.PostalAddressDescriptorListAdapter;
import com.solvilix.bespoke.android.ui.adapter.PurchaseShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.RelatedOfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.SavingsStatementAdapter;
import com.solvilix.bespoke.android.ui.adapter.ShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.SubcollectionAdapter;
import com.solvilix.bespoke.android.ui.adapter.builders.MixinBannerBuilder;
import com.solvilix.bespoke.android.ui.adapter.builders.SavingsBannerBuilder;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews;
import com.solvilix.bespoke.android.ui.controller.DeepLinkController;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController;
import com.solvilix.bespoke.android.ui.dialog.AddressSourceDialog;
import com.solvilix.bespoke.android.ui.dialog.AppReviewDialog;
import com.solvilix.bespoke.android.ui.dialog.AppUpgradeDialog;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.dialog.ContactMerchantDialog;
import com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog;
import com.solvilix.bespoke.android.ui.dialog.IncentivesOptionsDialog;
import com.solvilix.bespoke.android.ui.dialog.ManualAddressDialog;
import com.solvilix.bespoke.android.ui.dialog.PaymentProgressDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialogV2;
import com.solvilix.bespoke.android.ui.dialog.SavingsValueDialog;
import com.solvilix.bespoke.android.ui.dialog.SelectFulfillmentOptionDialog;
import com.solvilix.bespoke.android.ui.dialog.SelectOfferVariantDialog;
import com.solvilix.bespoke.android.ui.dialog.TurnOnBluetoothDialog;
import com.solvilix.bespoke.android.ui.dialog.UALocationPromptDialog;
import com.solvilix.bespoke.android.ui.dialog.VerifyPasswordDialog;
import com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment;
import com.solvilix.bespoke.android.ui.fragment.AboutFragment;
import com.solvilix.bespoke.android.ui.fragment.AddressFragment;
import com.solvilix.bespoke.android.ui.fragment.AddressSelectorFragment;
import com.solvilix.bespoke.android.ui.fragment.BeaconDebugFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutAddressFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutDeliveryFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutLoginFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutOrderReviewFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutPaymentFragment;
import com.solvilix.bespoke.android.ui.fragment.ChooseCreditCardFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactEmailFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactPhoneFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactPostFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactUsFragment;
import com.solvilix.bespoke.android.ui.fragment.HelpFragment;
import com.solvilix.bespoke.android.ui.fragment.LogInOrRegisterFragment;
import com.solvilix.bespoke.android.ui.fragment.ManageCreditCardsFragment;
import com.solvilix.bespoke.android.ui.fragment.MyInterestsFragment;
import com.solvilix.bespoke.android.ui.fragment.NearMeFragment;
import com.solvilix.bespoke.android.ui.fragment.OfferFragment;
import com.solvilix.bespoke.android.ui.fragment.OffersFragment;
import com.solvilix.bespoke.android.ui.fragment.OrderCompleteFragment;
import com.solvilix.bespoke.android.ui.fragment.PaymentIdentificationFragment;
import com.solvilix.bespoke.android.ui.fragment.PaymentTimedOutFragment;
import com.solvilix.bespoke.android.ui.fragment.PhotoEditFragment;
import com.solvilix.bespoke.android.ui.fragment.ProfileFragment;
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
import com.solvilix.bespoke.android.ui.view.offer.BaseBannerView;
import com.solvilix.bespoke.android.ui.widget.OgoneWebViewClient;
import com.solvilix.bespoke.android.ui.widget.swipelistview.SwipeListViewFactory;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.TimeDelaySingleton;
import com.solvilix.bespoke.android.utility.helper.AutoCompleteHelper;
import com.solvilix.bespoke.android.utility.helper.ConfigHelper;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.solvilix.bespoke.android.utility.helper.DeliveryHelper;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;
import com.solvilix.bespoke.android.utility.helper.MapHelper;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;
import com.solvilix.bespoke.android.utility.helper.RulesHelper;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.ScreenSizeHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;
import com.solvilix.bespoke.android.utility.helper.TextAppearanceSpanCreator;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;
import com.solvilix.bespoke.android.utility.helper.TextileHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;
import com.urbanairship.UAirship;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {InjectionModule.class})
public interface InjectionComponent {
    // Dagger keys a binding on its type plus any qualifier annotation. Neither of these getters
    // carries a qualifier, so getContext and getApplicationContext resolve to the same Context
    // binding. The method name does not choose between an activity context and an application
    // context.
    Context getContext();
    Context getApplicationContext();

    // Activity and the activity-derived objects further down, such as FragmentManager, ActionBar,
    // LoaderManager and LayoutInflater, come from the same module as the app-wide objects. Which
    // Activity they reflect is decided inside InjectionModule, not by this interface.
    Activity getActivity();
    
    // Config and Handler are plain type keys. Every class that asks for an @Inject Handler
    // receives this one binding, so a Handler bound to a different Looper could only coexist
    // alongside it under a qualifier.
    Config getConfig();
    Handler getHandler();

    // FragmentManager is the support-library android.support.v4.app type. The framework
    // android.app.FragmentManager is a different key with no binding here, so injecting it would
    // fail at compile time.
    ContentResolver getContentResolver();
    FragmentManager getFragmentManager();

    LoadingListener getLoadingListener();
    BackEnabledListener getBackEnabledListener();

    // ActionBar is the appcompat v7 class and LoaderManager the support v4 class. Requests for the
    // framework android.app versions of either would find no binding.
    ActionBar getActionBar();
    LoaderManager getLoaderManager();

    // Each Parser is a nested class, so its key is the outer-plus-inner type such as
    // Purchase.Parser. The getter name plays no part in the lookup. That is how
    // getPurchaseCardParser yields the Purchase parser and getAddressListParser the
    // PostalAddressList parser.
    Purchase.Parser getPurchaseCardParser();
    Consumer.Parser getConsumerParser();
    Offer.Parser getOfferParser();
    OfferList.Parser getOfferListParser();
    ErrorObject.Parser getErrorObjectParser();
    CollectionList.Parser getCollectionListParser();
    AppConfig.Parser getAppConfigParser();
    PostalAddressList.Parser getAddressListParser();
    PostalAddressDescriptorList.Parser getAddressDescriptorListParser();
    ShoppingBasket.Parser getShoppingBasketParser();
    InterestList.Parser getInterestListParser();
    CreditCardList.Parser getCreditCardListParser();
    CreditCard.Parser getCreditCardParser();
    PostalAddress.Parser getPostalAddressParser();
    SavingsStatement.Parser getSavingsStatementParser();

    // Adapters are looked up by class alone. Each getter returns whatever the module binds for
    // that adapter type, and a fragment that injects the same adapter type receives the same
    // binding.
    PostalAddressDescriptorListAdapter getAddressListAdapter();
    SubcollectionAdapter getSubcollectionAdapter();
    OfferListAdapter getOfferListAdapter();
    // getSearchOfferListAdapter returns the RelatedOfferListAdapter binding. Callers must use this
    // name, since only the return type connects it to a binding.
    RelatedOfferListAdapter getSearchOfferListAdapter();
    // There is a single GenericPagerAdapter binding. Any other screen that injects a
    // GenericPagerAdapter receives what this getter returns, despite the getter's name.
    GenericPagerAdapter getWelcomePagerAdapter();
    CheckoutShoppingBasketAdapter getCheckoutBasketAdapter();
    PurchaseShoppingBasketAdapter getPurchaseShoppingBasketAdapter();
    ShoppingBasketAdapter getShoppingBasketAdapter();
    DrawerListAdapter getDrawerListAdapter();
    InterestAdapter getInterestAdapter();
    SavingsStatementAdapter getSavingsStatementAdapter();

    // Exposing managers as getters lets code that has no @Inject members pull them straight from
    // the component. Classes that Dagger builds receive the same bindings through their injected
    // fields.
    MixinListManager getMixinListManager();
    OfferListManager getOfferListManager();
    AppLaunchDialogManager getAppLaunchManager();
    BespokeLoginManager getLoginManager();
    RegistrationManager getRegistrationManager();
    CreditCardListManager getCreditCardListManager();
    PostalAddressDescriptorListManager getPostalAddressDescriptorListManager();
    PurchaseStatusManager getPurchaseStatusManager();
    ShoppingBasketManager getShoppingBasketManager();
    InterestListManager getInterestListManager();
    NearMeOfferListManager getNearMeOfferListManager();
    SavingsStatementManager getSavingsStatementManager();

    PostalAddressAddManager getAddressAddManager();
    MixinManager getMixinManager();
    CreditCardManager getCreditCardManager();
    CreditCardAuthorizationManager getCreditCardAuthorizationManager();
    FacebookLinkManager getFacebookLinkManager();
    // There is no get prefix on this method, and none is needed. Dagger ignores provision method
    // names, so callers only have to match the name as written.
    SavedOfferManager savedOfferManager();
    AccountManager getAccountManager();
    CollectionTreeManager getCollectionTreeManager();
    AuthFailureManager getAuthFailureManager();
    CollectionListManager getCollectionListManager();
    ClaimManager getClaimManager();
    RedemptionUrlManager getRedemptionUrlManager();

    // Consumer is both a parsed model, with Consumer.Parser above, and a directly provided object.
    // Whether repeated calls see one Consumer or a fresh one each time follows only from the scope
    // of its binding in the module.
    Consumer getConsumer();

    // If these cache and database bindings are @Singleton, every screen injected from this
    // component reads and writes the same instance. If they are unscoped, each injection point
    // gets its own instance.
    MixinCache getMixinCache();
    BitmapLruCache getBitmapLruCache();
    LocalContentHelper getLocalContentHelper();
    SharedPreferencesHelper getSharedPreferencesHelper();
    BespokeDatabase getBespokeDatabase();

    // getImageLoadHelper returns ImageHelper, and getScreenWidthHelper further down returns
    // ScreenSizeHelper. Only the return types tie these names to their bindings.
    ImageHelper getImageLoadHelper();
    ScreenSizeHelper getScreenWidthHelper();
    PhoneHelper getPhoneHelper();
    ShareHelper getShareHelper();
    FacebookHelper getFacebookHelper();
    SaveOfferHelper getSaveOfferHelper();
    AnimationHelper getAnimationHelper();
    AnimationHelperForOfferViews getAnimationHelperForOfferViews();
    AutoCompleteHelper getAutoCompleteHelper();
    ValidationHelper getValidationHelper();
    DateTimeHelper getDateTimeHelper();
    // TaskStackBuilder accumulates intents as they are added. With a scoped binding, every caller
    // appends to one shared stack; with an unscoped binding, each caller starts from an empty
    // builder.
    TaskStackBuilder getTaskStackBuilder();
    TextLayoutHelper getTextLayoutHelper();
    LocationHelper getLocationHelper();
    TestTargetHelper getTestTargetHelper();
    PlayStoreHelper getPlayStoreHelper();
    MapHelper getMapHelper();
    DeliveryHelper getDeliveryHelper();
    ConfigHelper getConfigHelper();
    RulesHelper getRulesHelper();
    UserImageHelper getUserImageHelper();
    // The class name does not make this object shared. Only a @Singleton binding, or a scoped
    // @Inject constructor, gives every caller the same TimeDelaySingleton.
    TimeDelaySingleton getTimeDelaySingleton();

    // getSavingsStatementTimelineBannerBuilder returns the SavingsBannerBuilder binding. An
    // instance made with new elsewhere gets its dependencies through the inject overload further
    // down instead.
    MixinBannerBuilder getMixinBannerBuilder();
    SavingsBannerBuilder getSavingsStatementTimelineBannerBuilder();

    ImageLoader getImageLoader();
    OfferAnalyticsHelper getOfferAnalyticsHelper();
    AnalyticsHelper getAnalyticsHelper();
    FacebookAnalyticsHelper getFacebookAnalyticsHelper();
    UAPushHelper getUAPushHelper();
    UALocationHelper getUALocationHelper();

    // RequestFuture<String> is keyed together with its type argument, so it satisfies only
    // requests for exactly RequestFuture<String>. A Volley RequestFuture acts as both listener and
    // error listener for one request, and its get() blocks until that request's response or error
    // is delivered.
    RequestQueue getRequestQueue();
    RequestFuture<String> getRequestFuture();
    RequestFutureFactory getRequestFutureFactory();
    // Each Activity-prefixed getter in this group returns the same type as its unprefixed partner,
    // with no qualifier on either. So each pair resolves to one binding: NetworkRequestHelper,
    // NetworkErrorHelper, NetworkContentHelper, APIMaintenanceManager, and AuthFailureManager with
    // getAuthFailureManager above. The prefix does not select an activity-bound variant.
    NetworkRequestHelper getActivityNetworkRequestHelper();
    NetworkRequestHelper getNetworkRequestHelper();
    SimpleNetworkRequestHelper getSimpleNetworkRequestHelper();
    NetworkErrorHelper getActivityNetworkErrorHelper();
    NetworkErrorHelper getNetworkErrorHelper();
    NetworkContentHelper getActivityNetworkContentHelper();
    NetworkContentHelper getNetworkContentHelper();
    SimpleNetworkContentHelper getSimpleNetworkContentHelper();
    AuthFailureManager getActivityAuthFailureManager();
    APIMaintenanceManager getActivityAPIMaintenanceManager();
    APIMaintenanceManager getAPIMaintenanceManager();
    // AuthHandlerActivity is a separate key from Activity. A binding for Activity does not satisfy
    // it, so this getter compiles only if the module binds this exact class.
    AuthHandlerActivity getActivityAuthHandler();
    Resources getResources();

    // UAirship is the Urban Airship SDK's entry object. The component only relays whatever
    // instance InjectionModule provides.
    UAirship getUAirship();

    BespokeOffersModel getModel();
    SwipeListViewFactory getSwipeListViewFactory();

    // Several controllers and managers here, including DialogController, DeepLinkController,
    // TurnOnBluetoothDialogController, BeaconServiceManager, EnableBeaconScanningManager and
    // UrbanAirshipManager, also have inject overloads below. The getter returns the module's
    // instance. The overload fills the members of an instance the caller passes in. Dagger never
    // members-injects an object returned from a @Provides method; it injects only objects built
    // through an @Inject constructor.
    DialogController getDialogController();
    BeaconServiceManager getBeaconServiceManager();
    DeepLinkController getDeepLinkController();
    OgoneWebViewClient getWebViewClient();
    TurnOnBluetoothDialogController getTurnOnBluetoothDialogController();
    EnableBeaconScanningManager getEnableBeaconScanningManager();
    UrbanAirshipManager getUrbanAirshipManager();
    // OfferList is both provided here and accepted by inject further down. The getter yields the
    // module's binding, while the overload fills an OfferList made elsewhere.
    OfferList getOfferList();
    LayoutInflater getLayoutInflater();

    // getCollectionLoader returns CollectionListLoader. Each loader is provided as an ordinary
    // object, and its scope decides whether two screens share one instance.
    OfferLoader getOfferLoader();
    OfferListLoader getOfferListLoader();
    CollectionListLoader getCollectionLoader();
    SavingsStatementLoader getSavingsStatementLoader();

    // Each inject overload fills the @Inject fields and methods declared on the parameter's class
    // and its superclasses, on an object the caller already created. Java picks the overload by
    // the argument's compile-time type. An object passed through a supertype reference therefore
    // gets only that supertype's members injected.
    void inject(BespokeOffersApplication application);
    // Injecting a model object changes the same instance in place and returns nothing. Calling
    // inject twice reassigns its @Inject fields, and unscoped bindings then replace the earlier
    // dependencies with new objects.
    void inject(OfferList offerList);
    void inject(CreditCard creditCard);
    void inject(OfferLocation offerLocation);
    void inject(Voucher voucher);
    // LogoutManager has no getter in this component. The component never builds one; it only fills
    // an instance that its caller creates.
    void inject(LogoutManager logoutManager);
    void inject(SavingsStatementManager savingsStatementManager);

    // Android instantiates services and broadcast receivers itself through their no-argument
    // constructors. They cannot take constructor injection, so their dependencies arrive only
    // through these overloads.
    void inject(BeaconScanningService beaconScanningService);
    void inject(BeaconServiceManager beaconServiceManager);
    void inject(AerifyBroadcastReceiver aerifyBroadcastReceiver);
    // Activities are likewise created by the framework. Their @Inject fields stay null until the
    // matching overload is called on the new instance.
    void inject(DeepLinkingRouterActivity deepLinkingRouterActivity);
    void inject(BeaconOffersActivity beaconActivity);
    void inject(BeaconDebugActivity beaconDebugActivity);
    void inject(BeaconDebugFragment beaconDebugFragment);
    void inject(LocationOffersActivity locationOffersActivity);

    void inject(EnableBeaconScanningManager enableBeaconScanningManager);
    // The scanners and notification builders have no getters here, so every instance is made by
    // its caller and then passed in to be filled.
    void inject(BeaconScanner beaconScanner);
    void inject(LocationScanner locationScanner);
    void inject(BeaconOfferNotificationBuilder beaconOfferNotificationBuilder);
    void inject(LocationOfferNotificationBuilder locationOfferNotificationBuilder);

    void inject(BeaconOfferListNotificationBuilder beaconOfferListNotificationBuilder);
    void inject(LocationOfferListNotificationBuilder locationOfferListNotificationBuilder);
    void inject(TurnOnBluetoothDialog turnOnBluetoothDialog);
    void inject(AppUpgradeDialog appUpgradeDialog);
    void inject(AppReviewDialog appReviewDialog);
    // The FragmentManager re-creates fragments with their no-argument constructor after
    // configuration changes or process death. Each new instance has empty @Inject fields until its
    // overload runs again.
    void inject(WelcomeAnimationFragment welcomeAnimationFragment);
    void inject(WelcomeFinishedFragment welcomeFinishedFragment);
    void inject(WelcomeIntroFragment welcomeIntroFragment);
    void inject(TurnOnBluetoothDialogController controller);
    void inject(DeepLinkController deepLinkController);
    // Every concrete class needs its own overload to have its own members injected. A class that
    // is not listed compiles only if it has a listed supertype, and it then receives only that
    // supertype's members.
    void inject(PostcodeLookupDialog postcodeLookupDialog);
    void inject(PostcodeLookupDialogV2 postcodeLookupDialog);
    void inject(WelcomeActivity welcomeActiivty);
    void inject(AddressSourceDialog addressSourceDialog);
    void inject(ManualAddressDialog manualAddressDialog);
    void inject(SelectOfferVariantDialog selectOfferVariantDialog);
    void inject(SelectFulfillmentOptionDialog selectFulfillmentOptionDialog);
    void inject(HelpFragment helpFragment);

    void inject(AboutFragment aboutFragment);
    void inject(ContactUsFragment contactUsFragment);

    void inject(ContactEmailFragment contactEmailFragment);
    void inject(ContactPhoneFragment contactPhoneFragment);
    void inject(ContactPostFragment contactPostFragment);
    void inject(HelpActivity helpActivity);
    void inject(AboutActivity aboutActivity);
    // Views are built by LayoutInflater or by new, never by Dagger. BaseBannerView therefore
    // receives its dependencies only through this call.
    void inject(BaseBannerView baseBannerView);
    void inject(YesNoPromptDialogFragment fragment);
    void inject(BespokeAlertDialog bespokeAlertDialog);
    void inject(ContactMerchantDialog contactMerchantDialog);
    void inject(CustomConfigDialog customConfigDialog);
    void inject(IncentivesOptionsDialog incentivesOptionsDialog);
    void inject(PaymentProgressDialog paymentProgressDialog);
    void inject(VerifyPasswordDialog verifyPasswordDialog);
    void inject(ContactUsActivity contactUsActivity);
    void inject(ShowOfferDetailsFragment fragment);
    void inject(CheckoutOrderReviewFragment checkoutOrderReviewFragment);
    void inject(CheckoutDeliveryFragment checkoutDeliveryFragment);
    void inject(CheckoutPaymentFragment checkoutPaymentFragment);
    void inject(CheckoutAddressFragment checkoutAddressFragment);
    void inject(CheckoutLoginFragment checkoutLoginFragment);
    void inject(SavingsValueDialog savingsValueDialog);
    void inject(AddressSelectorFragment addressSelectorFragment);
    void inject(AddressSelectorActivity addressActivity);
    void inject(AddressFragment addressFragment);
    void inject(AddressActivity addressActivity);
    void inject(ShowBeatMyPriceMobileWebFragment showBeatMyPriceMobileWebFragment);
    void inject(ShowAffiliateOfferDetailsFragment showAffiliateOfferDetailsFragment);
    void inject(LogInActivity logInActivity);

    void inject(LogInOrRegisterActivity logInOrRegisterActivity);
    void inject(RegisterActivity registerActivity);

    void inject(PaymentIdentificationActivity paymentIdentificationActivity);
    void inject(PaymentIdentificationFragment paymentIdentificationFragment);
    void inject(PaymentTimedOutActivity paymentTimedOutActivity);
    void inject(PaymentTimedOutFragment paymentTimedOutFragment);
    void inject(DialogController dialogController);
    void inject(MerchantTermsActivity merchantTermsActivity);

    void inject(LogInOrRegisterFragment logInOrRegisterFragment);
    void inject(OrderCompleteActivity orderCompleteActivity);
    void inject(OrderCompleteFragment orderCompleteFragment);
    void inject(ShowOfferActivity showOfferActivity);
    void inject(ShowOfferHeaderFragment showOfferHeaderFragment);
    void inject(ShowOfferRelatedFragment showOfferRelatedFragment);
    void inject(ShowOfferSmallPrintFragment showOfferSmallPrintFragment);
    void inject(ShowVoucherActivity showVoucherActivity);
    void inject(ShowVoucherFragment showVoucherFragment);

    void inject(SubcollectionFragment subcollectionFragment);
    void inject(UpgradeMessageActivity upgradeMessageActivity);
    void inject(ProfileFragment profileFragment);
    void inject(UserProfileFragment userProfileFragment);
    void inject(PhotoEditFragment photoEditFragment);
    void inject(MyProfileActivity myProfileActivity);
    void inject(MyInterestsActivity myInterestsActivity);
    void inject(MyInterestsFragment myInterestsFragment);
    // TextileHelper has no getter in this component, and neither does TextAppearanceSpanCreator
    // further down. Every instance is made by its caller and depends on this call for its @Inject
    // members.
    void inject(TextileHelper textileHelper);
    void inject(PhotoEditActivity photoEditActivity);
    void inject(UserProfileActivity userProfileActivity);

    void inject(SearchActivity searchActivity);
    void inject(SearchFragment searchFragment);

    void inject(ViewBasketActivity viewBasketActivity);
    void inject(ViewBasketFragment viewBasketFragment);

    void inject(ShowHtmlFragment showHtmlFragment);
    void inject(ShowHtmlActivity showHtmlActivity);
    void inject(AuthenticatedNotificationActivity authenticatedMainActivity);
    void inject(MainActivity mainActivity);

    void inject(CheckoutActivity checkoutActivity);
    void inject(OffersFragment welcomeFragment);

    void inject(ForgotPasswordActivity forgotPasswordActivity);
    void inject(OfferFragment offerFragment);

    void inject(NearMeFragment fragment);
    void inject(SavingsStatementFragment fragment);
    void inject(SavingsStatementActivity savingsStatementActivity);
    // SavingsStatementAdapter and SavingsBannerBuilder also appear as getters. Calling inject on
    // an instance the component already built through an @Inject constructor runs field injection
    // a second time. That leaves scoped dependencies unchanged but swaps in new objects for
    // unscoped ones.
    void inject(SavingsStatementAdapter savingsStatementAdapter);
    void inject(SavingsBannerBuilder savingsBannerBuilder);
    void inject(SavedOffersActivity savedOfferActivity);

    void inject(SavedOffersFragment savedOfferFragment);
    void inject(ManageCreditCardsFragment manageCreditCardsFragment);
    void inject(ManageCreditCardsActivity manageCreditCardsActivity);
    void inject(ChooseCreditCardFragment chooseCreditCardFragment);
    void inject(WelcomeAnimateScrollSelectFragment welcomeAnimateScrollSelectFragment);
    void inject(WelcomeAnimateSavedOffersFragment welcomeAnimateSavedOffersFragment);
    void inject(WelcomeAnimateSwipeFragment welcomeAnimateSwipeFragment);
    //utils
    void inject(SaveOfferHelper saveOfferHelper);
    void inject(TextAppearanceSpanCreator textAppearanceSpanCreator);
    void inject(TextLayoutHelper textLayoutHelper);

    // UrbanAirshipManager, UALocationHelper and UAPushHelper have both a getter and an overload
    // here. The overload is what fills an instance that was constructed outside the component.
    void inject(UrbanAirshipManager urbanAirshipManager);
    void inject(LocationReceiver locationReceiver);
    void inject(UALocationHelper ualh);
    void inject(UALocationPromptDialog uaLocationPromptDialog);
    void inject(NotificationFactory notificationFactory);
    void inject(NotificationReceiver notificationReceiver);
    void inject(NotificationRegistrationDelegate notificationRegistrationDelegate);
    void inject(UAPushHelper helper);
    // Dagger generates one members injector per declared parameter type. Passing an object typed
    // as BaseNotificationBuilder injects only the members declared on BaseNotificationBuilder and
    // its superclasses, even if the object's runtime class declares more @Inject fields.
    void inject(BaseNotificationBuilder baseNotificationBuilder);
    void inject(BuilderFactory cbf);
    void inject(GenericNotificationBuilder genericNotificationBuilder);
    void inject(NewOfferNotificationBuilder newOfferNotificationBuilder);
    void inject(AbandonBasketLauncher abandonBasketLauncher);
    // The same compile-time rule applies to launchers. A launcher passed through a BaseLauncher
    // reference gets only BaseLauncher's members, so callers must hold the concrete type to reach
    // its own overload.
    void inject(BaseLauncher baseLauncher);
    void inject(DeepLinkLauncher deepLinkLauncher);
    void inject(ExpiryBasketLauncher expiryBasketLauncher);
    void inject(MyDetailsLauncher myDetailsLauncher);
    void inject(MyInterestsLauncher myInterestsLauncher);
    void inject(ExploreOffersLauncher exploreOffersLauncher);

    // These last two launchers follow the same pattern. Each is created by its caller and filled
    // here by its exact declared type.
    void inject(OfferDetailsLauncher offerDetailsLauncher);
    void inject(ViewVoucherLauncher viewVoucherLauncher);
}

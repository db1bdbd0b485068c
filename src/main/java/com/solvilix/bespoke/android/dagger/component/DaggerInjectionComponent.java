package com.solvilix.bespoke.android.dagger.component;

import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.data.loader.OfferLoader;
import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.AppConfig;
import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.model.CreditCardList;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.InterestList;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.OfferLocation;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;
import com.solvilix.bespoke.android.data.model.PostalAddressList;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.manager.AccountManager;
import com.solvilix.bespoke.android.data.model.manager.AddCreditCardTask;
import com.solvilix.bespoke.android.data.model.manager.AppLaunchDialogManager;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.ClaimManager;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager;
import com.solvilix.bespoke.android.data.model.manager.ConsumerLoadManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardAuthorizationManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardListManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardManager;
import com.solvilix.bespoke.android.data.model.manager.DeepLinkManager;
import com.solvilix.bespoke.android.data.model.manager.FacebookLinkManager;
import com.solvilix.bespoke.android.data.model.manager.InterestListManager;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.data.model.manager.MixinListManager;
import com.solvilix.bespoke.android.data.model.manager.MixinManager;
import com.solvilix.bespoke.android.data.model.manager.NearMeOfferListManager;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager;
import com.solvilix.bespoke.android.data.model.manager.OgoneCreateAliasManager;
import com.solvilix.bespoke.android.data.model.manager.OgoneParamsManager;
import com.solvilix.bespoke.android.data.network.APIMaintenanceManager;
import com.solvilix.bespoke.android.data.network.AuthFailureManager;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.data.network.NetworkErrorHelper;
import com.solvilix.bespoke.android.receiver.AerifyBroadcastReceiver;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.beacon.BeaconScanner;
import com.solvilix.bespoke.android.service.beacon.BeaconScanningService;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;
import com.solvilix.bespoke.android.service.location.LocationOfferListNotificationBuilder;
import com.solvilix.bespoke.android.service.location.LocationOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.location.LocationScanner;
import com.solvilix.bespoke.android.service.urbanairship.location.LocationReceiver;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationReceiver;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationRegistrationDelegate;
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
import com.solvilix.bespoke.android.ui.activity.AboutActivity;
import com.solvilix.bespoke.android.ui.activity.AddressActivity;
import com.solvilix.bespoke.android.ui.activity.AddressSelectorActivity;
import com.solvilix.bespoke.android.ui.activity.AuthHandlerActivity;
import com.solvilix.bespoke.android.ui.activity.AuthenticatedNotificationActivity;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.ui.activity.BeaconDebugActivity;
import com.solvilix.bespoke.android.ui.activity.BeaconOffersActivity;
import com.solvilix.bespoke.android.ui.activity.CheckoutActivity;
import com.solvilix.bespoke.android.ui.activity.ContactUsActivity;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;
import com.solvilix.bespoke.android.ui.activity.FacebookActivity;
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
import com.solvilix.bespoke.android.ui.activity.NavDrawerActivity;
import com.solvilix.bespoke.android.ui.activity.OrderCompleteActivity;
import com.solvilix.bespoke.android.ui.adapter.CheckoutShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.DrawerListAdapter;
import com.solvilix.bespoke.android.ui.adapter.GenericPagerAdapter;
import com.solvilix.bespoke.android.ui.adapter.InterestAdapter;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.OfferVariantAdapter;
import com.solvilix.bespoke.android.ui.adapter.builders.MixinBannerBuilder;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews;
import com.solvilix.bespoke.android.ui.controller.DeepLinkController;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.AppReviewDialog;
import com.solvilix.bespoke.android.ui.dialog.AppUpgradeDialog;
import com.solvilix.bespoke.android.ui.dialog.ContactMerchantDialog;
import com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog;
import com.solvilix.bespoke.android.ui.error.manager.AddCreditCardErrorManager;
import com.solvilix.bespoke.android.ui.fragment.AboutFragment;
import com.solvilix.bespoke.android.ui.fragment.AddressFragment;
import com.solvilix.bespoke.android.ui.fragment.AddressSelectorFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseCheckoutFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseOfferListFragment;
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
import com.solvilix.bespoke.android.ui.view.offer.BaseBannerView;
import com.solvilix.bespoke.android.ui.widget.OgoneWebViewClient;
import com.solvilix.bespoke.android.utility.helper.ConfigHelper;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider or MembersInjector for each binding that InjectionComponent exposes. A
 * Provider hands out instances of its type through get(). A MembersInjector only fills the
 * injectable fields and methods of an object that already exists. Activities, fragments, services,
 * receivers, views and dialogs get their dependencies this way, because Android creates them and
 * not the graph.
 */
public final class DaggerInjectionComponent implements InjectionComponent {
    /**
     * Android creates the application object before this graph can be used, so it can only be
     * filled in place. It is never obtained from a Provider.
     */
    private MembersInjector<BespokeOffersApplication> bespokeOffersApplicationMembersInjector;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<NetworkContentHelper> networkContentHelperProvider;

    private Provider<APIMaintenanceManager> aPIMaintenanceManagerProvider;

    private Provider<AuthFailureManager> authFailureManagerProvider;

    /**
     * The numeric suffixes on the parserProvider fields follow neither type nor position.
     * parserProvider10 supplies the Purchase parser, while parserProvider1 supplies the
     * PostalAddressDescriptorList parser. Match these fields by their declared type, never by
     * suffix.
     */
    private Provider<ErrorObject.Parser> parserProvider;

    private Provider<Purchase.Parser> parserProvider10;

    private Provider<PostalAddress.Parser> parserProvider2;

    private Provider<PostalAddressList.Parser> parserProvider15;

    private Provider<PostalAddressDescriptorList.Parser> parserProvider1;

    private Provider<CreditCard.Parser> parserProvider12;

    private Provider<CreditCardList.Parser> parserProvider11;

    private Provider<NetworkErrorHelper> networkErrorHelperProvider;

    private Provider<AppConfig.Parser> parserProvider14;

    private Provider<ConfigHelper> configHelperProvider;

    private Provider<BespokeLoginManager> bespokeLoginManagerProvider;

    /**
     * A MembersInjector for a base type fills only the members visible from that type. Injecting a
     * subclass instance through this injector leaves fields declared on the subclass at their
     * defaults. Concrete activities such as MainActivity and CheckoutActivity use their own
     * injectors below.
     */
    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<DeepLinkingRouterActivity> deepLinkingRouterActivityMembersInjector;

    /**
     * OfferLocation is a model type, yet it is filled through an injector. An instance has to be
     * created elsewhere and passed through this injector before its injected fields can be relied
     * on.
     */
    private MembersInjector<OfferLocation> offerLocationMembersInjector;

    private Provider<OfferLoader> offerLoaderProvider;

    private MembersInjector<DeepLinkLauncher> deepLinkLauncherMembersInjector;

    private Provider<LocalContentHelper> localContentHelperProvider;

    /**
     * The same base-type rule applies here. Injecting a GenericNotificationBuilder or
     * NewOfferNotificationBuilder through this injector fills only the members declared on
     * BaseNotificationBuilder. Their own injectors follow.
     */
    private MembersInjector<BaseNotificationBuilder> baseNotificationBuilderMembersInjector;

    private MembersInjector<GenericNotificationBuilder> genericNotificationBuilderMembersInjector;

    private MembersInjector<NewOfferNotificationBuilder> newOfferNotificationBuilderMembersInjector;

    /**
     * LocationOfferNotificationBuilder is reachable two ways. Instances from the Provider just
     * below come from the graph. An instance created directly must go through this injector, or
     * its injected fields stay at their defaults.
     */
    private MembersInjector<LocationOfferNotificationBuilder> locationOfferNotificationBuilderMembersInjector;

    private Provider<LocationOfferNotificationBuilder> locationOfferNotificationBuilderProvider;

    /**
     * BeaconOfferNotificationBuilder is also reachable both ways; its injector is declared further
     * down.
     */
    private Provider<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderProvider;

    /**
     * BuilderFactory likewise has both a Provider and an injector, declared further down. The same
     * rule applies: only instances from the Provider or passed through the injector have their
     * dependencies set.
     */
    private Provider<BuilderFactory> builderFactoryProvider;

    private MembersInjector<ExploreOffersLauncher> exploreOffersLauncherMembersInjector;

    private MembersInjector<MyInterestsLauncher> myInterestsLauncherMembersInjector;

    private MembersInjector<MyDetailsLauncher> myDetailsLauncherMembersInjector;

    private MembersInjector<ExpiryBasketLauncher> expiryBasketLauncherMembersInjector;

    private MembersInjector<AbandonBasketLauncher> abandonBasketLauncherMembersInjector;

    private MembersInjector<OfferDetailsLauncher> offerDetailsLauncherMembersInjector;

    private MembersInjector<NotificationRegistrationDelegate> notificationRegistrationDelegateMembersInjector;

    private MembersInjector<NotificationReceiver> notificationReceiverMembersInjector;

    private MembersInjector<LocationReceiver> locationReceiverMembersInjector;

    private MembersInjector<AerifyBroadcastReceiver> aerifyBroadcastReceiverMembersInjector;

    private Provider<ImageHelper> imageHelperProvider;

    private Provider<DialogController> dialogControllerProvider;

    private MembersInjector<BaseBannerView> baseBannerViewMembersInjector;

    private Provider<AnimationHelper> animationHelperProvider;

    private Provider<AnimationHelperForOfferViews> animationHelperForOfferViewsProvider;

    private MembersInjector<AppUpgradeDialog> appUpgradeDialogMembersInjector;

    private MembersInjector<ContactMerchantDialog> contactMerchantDialogMembersInjector;

    private MembersInjector<AppReviewDialog> appReviewDialogMembersInjector;

    private MembersInjector<CustomConfigDialog> customConfigDialogMembersInjector;

    /**
     * CreditCard instances are filled in place through this injector. This is separate from
     * CreditCard.Parser, which comes from parserProvider12.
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

    private MembersInjector<OffersFragment> offersFragmentMembersInjector;

    /**
     * BaseFragment, BaseOfferListFragment and BaseCheckoutFragment injectors fill only the members
     * of those base types. Concrete fragments such as OffersFragment and
     * CheckoutOrderReviewFragment need their own injectors to get subclass fields.
     */
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    private MembersInjector<BaseOfferListFragment> baseOfferListFragmentMembersInjector;

    private MembersInjector<BaseCheckoutFragment> baseCheckoutFragmentMembersInjector;

    private MembersInjector<CheckoutOrderReviewFragment> checkoutOrderReviewFragmentMembersInjector;

    private Provider<CheckoutShoppingBasketAdapter> checkoutShoppingBasketAdapterProvider;

    private Provider<FacebookLinkManager> facebookLinkManagerProvider;

    private Provider<MixinListManager> mixinListManagerProvider;

    private Provider<MixinManager> mixinManagerProvider;

    /**
     * Injecting through the BaseLauncher injector fills only BaseLauncher members.
     * DeepLinkLauncher, OfferDetailsLauncher and the other launchers have dedicated injectors
     * above for their own fields.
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

    private MembersInjector<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderMembersInjector;

    private MembersInjector<BeaconOffersActivity> beaconOffersActivityMembersInjector;

    private MembersInjector<BeaconScanner> beaconScannerMembersInjector;

    private MembersInjector<BeaconScanningService> beaconScanningServiceMembersInjector;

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
     * LogoutManager has both an injector and a Provider. An instance built outside the graph must
     * pass through this injector before use.
     */
    private MembersInjector<LogoutManager> logoutManagerMembersInjector;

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
     * Consumers obtain offer lists by calling get() on this Provider. Whether repeated calls
     * return the same list is decided by its binding, not by this field.
     */
    private Provider<OfferList> offerListProvider;

    private Provider<OfferVariantAdapter> offerVariantAdapterProvider;

    /**
     * OgoneCreateAliasManager is reachable both ways. Instances made outside the graph need this
     * injector, while the Provider below hands out graph-built ones.
     */
    private MembersInjector<OgoneCreateAliasManager> ogoneCreateAliasManagerMembersInjector;

    private Provider<OgoneCreateAliasManager> ogoneCreateAliasManagerProvider;

    private Provider<OgoneParamsManager> ogoneParamsManagerProvider;

    private Provider<OgoneWebViewClient> ogoneWebViewClientProvider;

    private MembersInjector<OrderCompleteActivity> orderCompleteActivityMembersInjector;

    private MembersInjector<OrderCompleteFragment> orderCompleteFragmentMembersInjector;

    /**
     * This is the InterestList parser. Its place at the end, apart from the other parser fields,
     * is another case where suffix and position carry no meaning.
     */
    private Provider<InterestList.Parser> parserProvider13;

}

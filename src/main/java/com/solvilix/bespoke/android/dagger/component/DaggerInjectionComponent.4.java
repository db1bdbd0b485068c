package com.solvilix.bespoke.android.dagger.component;
import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.BespokeOffersApplication_MembersInjector;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideBeaconOfferListNotificationBuilderFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideLoadingListenerFactory;
import com.solvilix.bespoke.android.dagger.module.InjectionModule_ProvideOfferRequestHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideAutoCompleteHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideNewRelicAnalyticsHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideOfferAnalyticsHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideUALocationHelperFactory;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideUrbanAirshipManagerFactory;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.CollectionList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Consumer$Parser_Factory;
import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.model.CreditCard$Parser_Factory;
import com.solvilix.bespoke.android.data.model.CreditCardList;
import com.solvilix.bespoke.android.data.model.CreditCardList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.CreditCard_MembersInjector;
import com.solvilix.bespoke.android.data.model.MixinList;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.Offer$Parser_Factory;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.OfferList$Parser_Factory;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.Purchase$Parser_Factory;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasket$Parser_Factory;
import com.solvilix.bespoke.android.data.model.manager.AddCreditCardTask;
import com.solvilix.bespoke.android.data.model.manager.AddCreditCardTask_Factory;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.CreditCardListManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.CreditCardManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.DeepLinkManager;
import com.solvilix.bespoke.android.data.model.manager.DeepLinkManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.MixinListManager;
import com.solvilix.bespoke.android.data.model.manager.MixinListManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.OgoneCreateAliasManager;
import com.solvilix.bespoke.android.data.model.manager.OgoneCreateAliasManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.OgoneCreateAliasManager_MembersInjector;
import com.solvilix.bespoke.android.data.model.manager.OgoneParamsManager;
import com.solvilix.bespoke.android.data.model.manager.OgoneParamsManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.data.model.manager.PurchaseManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.PurchaseStatusManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.RegistrationManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager_Factory;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager_MembersInjector;
import com.solvilix.bespoke.android.data.model.manager.StoreAliasManager_Factory;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.data.network.NetworkErrorHelper;
import com.solvilix.bespoke.android.data.network.RequestFutureFactory_Factory;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper_Factory;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder_Factory;
import com.solvilix.bespoke.android.service.beacon.BeaconScanner;
import com.solvilix.bespoke.android.service.beacon.BeaconScanner_MembersInjector;
import com.solvilix.bespoke.android.service.beacon.BeaconScanningService;
import com.solvilix.bespoke.android.service.beacon.BeaconScanningService_MembersInjector;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager_Factory;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory_MembersInjector;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.BaseLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.DeepLinkLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ExpiryBasketLauncher;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.ui.activity.BeaconOffersActivity;
import com.solvilix.bespoke.android.ui.activity.ContactUsActivity;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity_MembersInjector;
import com.solvilix.bespoke.android.ui.activity.NavDrawerActivity;
import com.solvilix.bespoke.android.ui.adapter.CheckoutShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.CheckoutShoppingBasketAdapter_Factory;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DeepLinkController;
import com.solvilix.bespoke.android.ui.controller.DeepLinkController_Factory;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.ContactMerchantDialog;
import com.solvilix.bespoke.android.ui.dialog.ContactMerchantDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog;
import com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog_MembersInjector;
import com.solvilix.bespoke.android.ui.error.manager.AddCreditCardErrorManager;
import com.solvilix.bespoke.android.ui.error.manager.AddCreditCardErrorManager_Factory;
import com.solvilix.bespoke.android.ui.fragment.BaseCheckoutFragment;
import com.solvilix.bespoke.android.ui.fragment.BaseCheckoutFragment_MembersInjector;
import com.solvilix.bespoke.android.ui.fragment.BaseFragment;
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
import com.solvilix.bespoke.android.utility.helper.ConfigHelper;
import com.solvilix.bespoke.android.utility.helper.ConfigHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.PackageHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper_Factory;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * All bindings live in fields that are assigned once during initialization and read afterwards.
 * Providers wrapped in ScopedProvider hand out one instance per component. All other providers
 * produce a value on every get().
 */
public final class DaggerInjectionComponent implements InjectionComponent {
  private Provider<AddCreditCardErrorManager> addCreditCardErrorManagerProvider;
  private Provider<AddCreditCardTask> addCreditCardTaskProvider;
  private Provider<AnimationHelper> animationHelperProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<BaseCheckoutFragment> baseCheckoutFragmentMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private MembersInjector<BaseLauncher> baseLauncherMembersInjector;
  private MembersInjector<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderMembersInjector;
  private Provider<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderProvider;
  private MembersInjector<BeaconOffersActivity> beaconOffersActivityMembersInjector;
  private MembersInjector<BeaconScanner> beaconScannerMembersInjector;
  private MembersInjector<BeaconScanningService> beaconScanningServiceMembersInjector;
  private Provider<BespokeLoginManager> bespokeLoginManagerProvider;
  private MembersInjector<BespokeOffersApplication> bespokeOffersApplicationMembersInjector;
  private MembersInjector<BuilderFactory> builderFactoryMembersInjector;
  private MembersInjector<CheckoutAddressFragment> checkoutAddressFragmentMembersInjector;
  private MembersInjector<CheckoutDeliveryFragment> checkoutDeliveryFragmentMembersInjector;
  private MembersInjector<CheckoutLoginFragment> checkoutLoginFragmentMembersInjector;
  private MembersInjector<CheckoutOrderReviewFragment> checkoutOrderReviewFragmentMembersInjector;
  private MembersInjector<CheckoutPaymentFragment> checkoutPaymentFragmentMembersInjector;
  private Provider<CheckoutShoppingBasketAdapter> checkoutShoppingBasketAdapterProvider;
  private MembersInjector<ChooseCreditCardFragment> chooseCreditCardFragmentMembersInjector;
  private Provider<CollectionListManager> collectionListManagerProvider;
  private Provider<ConfigHelper> configHelperProvider;
  private MembersInjector<ContactEmailFragment> contactEmailFragmentMembersInjector;
  private MembersInjector<ContactMerchantDialog> contactMerchantDialogMembersInjector;
  private MembersInjector<ContactPhoneFragment> contactPhoneFragmentMembersInjector;
  private MembersInjector<ContactPostFragment> contactPostFragmentMembersInjector;
  private MembersInjector<ContactUsActivity> contactUsActivityMembersInjector;
  private MembersInjector<ContactUsFragment> contactUsFragmentMembersInjector;
  private Provider<CreditCardListManager> creditCardListManagerProvider;
  private Provider<CreditCardManager> creditCardManagerProvider;
  private MembersInjector<CreditCard> creditCardMembersInjector;
  private MembersInjector<CustomConfigDialog> customConfigDialogMembersInjector;
  private Provider<DeepLinkController> deepLinkControllerProvider;
  private MembersInjector<DeepLinkLauncher> deepLinkLauncherMembersInjector;
  private Provider<DeepLinkManager> deepLinkManagerProvider;
  private MembersInjector<DeepLinkingRouterActivity> deepLinkingRouterActivityMembersInjector;
  private Provider<DialogController> dialogControllerProvider;
  private Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider;
  private MembersInjector<ExpiryBasketLauncher> expiryBasketLauncherMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<MixinListManager> mixinListManagerProvider;
  private MembersInjector<NavDrawerActivity> navDrawerActivityMembersInjector;
  private Provider<NetworkContentHelper> networkContentHelperProvider;
  private Provider<NetworkErrorHelper> networkErrorHelperProvider;
  private MembersInjector<OgoneCreateAliasManager> ogoneCreateAliasManagerMembersInjector;
  private Provider<OgoneCreateAliasManager> ogoneCreateAliasManagerProvider;
  private Provider<OgoneParamsManager> ogoneParamsManagerProvider;
  /**
   * Each parserProviderN field holds the parser for a different model type. The numbers do not
   * follow the field or type order, so check the declared type before passing one to a new
   * binding.
   */
  private Provider<Purchase.Parser> parserProvider10;
  private Provider<CreditCardList.Parser> parserProvider11;
  private Provider<CreditCard.Parser> parserProvider12;
  private Provider<MixinList.Parser> parserProvider4;
  private Provider<CollectionList.Parser> parserProvider5;
  private Provider<OfferList.Parser> parserProvider6;
  private Provider<ShoppingBasket.Parser> parserProvider7;
  private Provider<Offer.Parser> parserProvider8;
  private Provider<Consumer.Parser> parserProvider9;
  private Provider<PhoneHelper> phoneHelperProvider;
  private Provider<PostalAddressAddManager> postalAddressAddManagerProvider;
  private Provider<PostalAddressDescriptorListManager> postalAddressDescriptorListManagerProvider;

  /**
   * Wires the providers and members injectors for the activities, fragments,
   * dialogs, services and managers built from the shared modules.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(Builder builder) {
    // Every factory and injector here keeps the Provider or MembersInjector reference it is given
    // at create time. A field that is still null when it is passed in stays null inside that
    // binding and fails only when the binding is first used. For that reason parserProvider4, and
    // every other field this method reads but does not assign, must already be set when
    // initialize1 runs.
    this.mixinListManagerProvider = MixinListManager_Factory.create(
            provideNetworkRequestHelperProvider,
            parserProvider4);
    // noOp() means the CollectionList parser has no field injection. An @Inject field added to the
    // parser would silently stay unset until this argument is replaced with a real injector. The
    // same holds for every other parser created with noOp() here.
    this.parserProvider5 = CollectionList$Parser_Factory.create(MembersInjectors.<CollectionList.Parser>noOp());
    this.collectionListManagerProvider = 
        CollectionListManager_Factory.create(provideContextProvider, provideNetworkRequestHelperProvider, parserProvider5, provideBespokeDatabaseProvider);
    // The NavDrawerActivity injector runs as the supertype step, so it must be assigned before
    // this line. This mixin and collection list managers are taken from the two fields set just
    // above.
    this.mainActivityMembersInjector = 
        MainActivity_MembersInjector.create(
            navDrawerActivityMembersInjector,
            provideLocationHelperProvider,
            providesBespokeOffersModelProvider,
            mixinListManagerProvider, 
            dialogControllerProvider, 
            collectionListManagerProvider);
    // BeaconOffersActivity is injected by MainActivity's injector unchanged. It gets exactly the
    // fields MainActivity and its supertypes declare. An @Inject field added to
    // BeaconOffersActivity itself would not be set by this binding.
    this.beaconOffersActivityMembersInjector = 
        MembersInjectors.delegatingTo(mainActivityMembersInjector);
    // DateTimeHelper_Factory.create() is called again at each use site. Each call yields a
    // separate factory, so no DateTimeHelper instance is shared between consumers through these
    // calls.
    this.beaconScannerMembersInjector =
        BeaconScanner_MembersInjector.create(
            MembersInjectors.<BeaconScanner>noOp(), DateTimeHelper_Factory.create());
    // The untyped noOp() calls here and at 252 and 351 rely on type inference. That is why the
    // method carries @SuppressWarnings("unchecked").
    this.simpleNetworkContentHelperProvider =
        SimpleNetworkContentHelper_Factory.create(
            MembersInjectors.noOp(),
            provideRequestQueueProvider, provideConfigProvider, RequestFutureFactory_Factory.create());
    this.parserProvider6 = OfferList$Parser_Factory.create(MembersInjectors.<OfferList.Parser>noOp());
    // beaconOfferNotificationBuilderMembersInjector is read here but not assigned in this method.
    // It must already hold a value, since the factory keeps this reference.
    this.beaconOfferNotificationBuilderProvider =
        BeaconOfferNotificationBuilder_Factory.create(
            beaconOfferNotificationBuilderMembersInjector, provideContextProvider);
    // The module instance comes from the Builder. The builder must have been given, or must have
    // created, an InjectionModule before the component is built. The same applies to
    // singletonModule in the scoped factories.
    this.provideBeaconOfferListNotificationBuilderProvider =
        InjectionModule_ProvideBeaconOfferListNotificationBuilderFactory.create(
            builder.injectionModule, provideContextProvider);
    // The scanning service takes the simple content helper and OfferList parser created just
    // above. Those two assignments must stay ahead of this one.
    this.beaconScanningServiceMembersInjector = 
        BeaconScanningService_MembersInjector.create(
            MembersInjectors.<BeaconScanningService>noOp(), provideConfigProvider, DateTimeHelper_Factory.create(), simpleNetworkContentHelperProvider, parserProvider6, provideAnalyticsHelperProvider, beaconOfferNotificationBuilderProvider, provideBeaconOfferListNotificationBuilderProvider, sharedPreferencesHelperProvider);
    // ScopedProvider keeps the first instance it creates and returns it on every later get(). The
    // location helper is therefore one object for the life of this component. It must be assigned
    // before the Urban Airship manager below captures it.
    this.provideUALocationHelperProvider = ScopedProvider.create(
        SingletonModule_ProvideUALocationHelperFactory.create(
            builder.singletonModule, provideContextProvider));
    // The Urban Airship manager is scoped as well. The application injector and anything else
    // asking for it receive the same instance, built with the single location helper above.
    this.provideUrbanAirshipManagerProvider = 
        ScopedProvider.create(SingletonModule_ProvideUrbanAirshipManagerFactory.create(
            builder.singletonModule,
            provideContextProvider,
            provideUAPushHelperProvider,
            provideUALocationHelperProvider,
            provideAnalyticsHelperProvider));
    this.enableBeaconScanningManagerProvider =
        EnableBeaconScanningManager_Factory.create(
            provideContextProvider,
            provideBeaconServiceManagerProvider,
            sharedPreferencesHelperProvider);
    // The application injector captures the beacon-scanning manager assigned just above and the
    // scoped Urban Airship manager. Both have to be set before this line.
    this.bespokeOffersApplicationMembersInjector =
        BespokeOffersApplication_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAnalyticsHelperProvider,
            sharedPreferencesHelperProvider,
            provideUrbanAirshipManagerProvider,
            provideConfigProvider,
            enableBeaconScanningManagerProvider, 
            provideBespokeDatabaseProvider);
    this.builderFactoryMembersInjector = 
        BuilderFactory_MembersInjector.create(
            MembersInjectors.<BuilderFactory>noOp(),  providesConsumerProvider);
    // This fragment chains to the plain BaseFragment injector, not the BaseCheckoutFragment one.
    // It only gets the dialog, animation, address and analytics bindings listed here.
    this.checkoutAddressFragmentMembersInjector =
        CheckoutAddressFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            dialogControllerProvider,
            animationHelperProvider,
            postalAddressDescriptorListManagerProvider,
            postalAddressAddManagerProvider,
            provideAnalyticsHelperProvider);
    // The base checkout injector must exist before the delivery, login, order-review and payment
    // fragment injectors are built. Each of them takes it as its supertype injector and would
    // otherwise capture null.
    this.baseCheckoutFragmentMembersInjector = 
        BaseCheckoutFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            providesBespokeOffersModelProvider,
            providesConsumerProvider,
            animationHelperProvider);
    // Scoped, so the delivery and payment fragments share one autocomplete helper.
    this.provideAutoCompleteHelperProvider = 
        ScopedProvider.create(SingletonModule_ProvideAutoCompleteHelperFactory.create(
            builder.singletonModule));
    this.checkoutDeliveryFragmentMembersInjector =
        CheckoutDeliveryFragment_MembersInjector.create(
            baseCheckoutFragmentMembersInjector,
            postalAddressDescriptorListManagerProvider,
            ValidationHelper_Factory.create(),
            provideAutoCompleteHelperProvider,
            provideAnalyticsHelperProvider);
    this.bespokeLoginManagerProvider =
        BespokeLoginManager_Factory.create(
            provideContextProvider,
            provideNetworkRequestHelperProvider,
            provideAnalyticsHelperProvider,
            provideUAPushHelperProvider,
            sharedPreferencesHelperProvider,
            provideBeaconServiceManagerProvider,
            providesConsumerProvider);
    this.provideOfferRequestHelperProvider =
        InjectionModule_ProvideOfferRequestHelperFactory.create(
            builder.injectionModule,
            provideRequestQueueProvider,
            provideConfigProvider,
            provideResourcesProvider,
            providesConsumerProvider,
            networkErrorHelperProvider);
    this.parserProvider7 = ShoppingBasket$Parser_Factory.create(MembersInjectors.<ShoppingBasket.Parser>noOp());
    this.parserProvider8 = Offer$Parser_Factory.create(MembersInjectors.<Offer.Parser>noOp());
    // The injector and the factory below take the same seven providers in the same order. The
    // factory builds the instance and then passes it through this injector. If one list changes,
    // change the other with it, or the constructor and the fields will disagree on their
    // dependencies.
    this.shoppingBasketManagerMembersInjector =
        ShoppingBasketManager_MembersInjector.create(
            providesBespokeOffersModelProvider,
            provideBespokeDatabaseProvider,
            provideNetworkRequestHelperProvider,
            provideOfferRequestHelperProvider,
            parserProvider7,
            parserProvider8,
            providesConsumerProvider);
    // This provider is not wrapped in ScopedProvider. The login and order-review fragments
    // therefore each get a separately constructed ShoppingBasketManager, not one shared basket
    // manager.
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
    // The same Consumer parser provider feeds both the registration manager and the deep-link
    // manager (455). Changing the parser's dependencies affects both.
    this.parserProvider9 = Consumer$Parser_Factory.create(MembersInjectors.<Consumer.Parser>noOp());
    this.registrationManagerProvider = 
        RegistrationManager_Factory.create(
            provideNetworkRequestHelperProvider,
            parserProvider9,
            provideUAPushHelperProvider,
            provideAnalyticsHelperProvider);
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
    this.checkoutShoppingBasketAdapterProvider =
        CheckoutShoppingBasketAdapter_Factory.create(
            MembersInjectors.<CheckoutShoppingBasketAdapter>noOp(),
            provideActivityProvider, providesBespokeOffersModelProvider, provideImageLoaderProvider);
    // Both the purchase manager and the purchase status manager below read the Purchase parser
    // provider. It is assigned first so neither captures null.
    this.parserProvider10 = Purchase$Parser_Factory.create(MembersInjectors.<Purchase.Parser>noOp());
    this.purchaseManagerProvider = PurchaseManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider10, TextFormatHelper_Factory.create());
    this.purchaseStatusManagerProvider =
        PurchaseStatusManager_Factory.create(MembersInjectors.noOp(),
            networkContentHelperProvider, parserProvider10);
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
    this.creditCardListManagerProvider = CreditCardListManager_Factory.create(provideContextProvider, provideNetworkRequestHelperProvider, parserProvider11);
    // One NewRelic analytics helper is shared by the Ogone alias manager's injector and the
    // payment fragment. It is built from the application provider, not from the activity.
    this.provideNewRelicAnalyticsHelperProvider =
        ScopedProvider.create(SingletonModule_ProvideNewRelicAnalyticsHelperFactory
            .create(builder.singletonModule, provideApplicationProvider));
    // The loading listener and the basket adapter (344) are built from the activity provider. They
    // depend on whichever activity that provider supplies when get() is called.
    this.provideLoadingListenerProvider = InjectionModule_ProvideLoadingListenerFactory.create(
            builder.injectionModule, provideActivityProvider);
    this.ogoneParamsManagerProvider = OgoneParamsManager_Factory.create(networkContentHelperProvider);
    // The alias manager receives the NewRelic helper through field injection and its content
    // helper through the constructor. This injector must be set before the factory on the next
    // line captures it.
    this.ogoneCreateAliasManagerMembersInjector =
        OgoneCreateAliasManager_MembersInjector.create(provideNewRelicAnalyticsHelperProvider);
    this.ogoneCreateAliasManagerProvider = OgoneCreateAliasManager_Factory.create(ogoneCreateAliasManagerMembersInjector, networkContentHelperProvider);
    this.parserProvider12 = CreditCard$Parser_Factory.create(MembersInjectors.<CreditCard.Parser>noOp());
    this.storeAliasManagerProvider = StoreAliasManager_Factory.create(networkContentHelperProvider, parserProvider12);
    // Each get() assembles a new task from fresh params, alias and store-alias managers. None of
    // these three providers is scoped.
    this.addCreditCardTaskProvider =
        AddCreditCardTask_Factory.create(
            MembersInjectors.<AddCreditCardTask>noOp(),
            ogoneParamsManagerProvider, ogoneCreateAliasManagerProvider, storeAliasManagerProvider,
            provideResourcesProvider);
    // The credit card manager depends on the task provider above. Each manager instance therefore
    // pulls its own AddCreditCardTask.
    this.creditCardManagerProvider = CreditCardManager_Factory.create(addCreditCardTaskProvider, provideNetworkRequestHelperProvider);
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
    this.addCreditCardErrorManagerProvider =
        AddCreditCardErrorManager_Factory.create(provideResourcesProvider, DateTimeHelper_Factory.create());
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
            MembersInjectors.<ContactMerchantDialog>noOp(),
            provideAnalyticsHelperProvider);
    // The phone helper takes only the context provider. A new one is created for each contact
    // phone fragment injection.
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
    // ContactUsActivity reuses the BaseActivity injector as is, so only BaseActivity's fields are
    // filled. A field declared on ContactUsActivity would stay unset here.
    this.contactUsActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);
    this.contactUsFragmentMembersInjector =
        ContactUsFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            providesConsumerProvider,
            provideContextProvider,
            provideAnalyticsHelperProvider);
    this.creditCardMembersInjector =
        CreditCard_MembersInjector.create(MembersInjectors.<CreditCard>noOp(),
            DateTimeHelper_Factory.create());
    // The config helper depends only on shared preferences, so it is independent of the activity
    // and context bindings.
    this.configHelperProvider = ConfigHelper_Factory.create(sharedPreferencesHelperProvider);
    this.customConfigDialogMembersInjector =
        CustomConfigDialog_MembersInjector.create(
            MembersInjectors.<CustomConfigDialog>noOp(),
            configHelperProvider);
    // DeepLinkLauncher and ExpiryBasketLauncher both share the BaseLauncher injector, so neither
    // can receive fields of its own through this component.
    this.deepLinkLauncherMembersInjector =
        MembersInjectors.delegatingTo(baseLauncherMembersInjector);
    this.deepLinkManagerProvider = DeepLinkManager_Factory.create(provideNetworkRequestHelperProvider, parserProvider9);
    // The offer analytics helper is scoped and combines the plain and Facebook analytics
    // providers. Deep-link handling through the controller below reuses that single instance.
    this.provideOfferAnalyticsHelperProvider =
        ScopedProvider.create(SingletonModule_ProvideOfferAnalyticsHelperFactory
                .create(builder.singletonModule, provideAnalyticsHelperProvider,
                    provideFacebookAnalyticsHelperProvider));
    // The deep-link manager must be assigned first, because the controller captures it here. The
    // router activity injector then captures the controller.
    this.deepLinkControllerProvider =
        DeepLinkController_Factory.create(
            provideActivityProvider,
            providesBespokeOffersModelProvider,
            deepLinkManagerProvider,
            provideOfferAnalyticsHelperProvider,
            provideNetworkRequestHelperProvider);
    this.deepLinkingRouterActivityMembersInjector =
        DeepLinkingRouterActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providesBespokeOffersModelProvider, PackageHelper_Factory.create(),
            deepLinkControllerProvider);
    this.expiryBasketLauncherMembersInjector =
        MembersInjectors.delegatingTo(baseLauncherMembersInjector);
  }
}

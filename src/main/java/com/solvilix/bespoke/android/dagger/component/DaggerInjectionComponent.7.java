package com.solvilix.bespoke.android.dagger.component;

import android.app.Activity;
import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.dagger.module.SingletonModule_ProvideTimeDelaySingletonFactory;
import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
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
import com.solvilix.bespoke.android.service.urbanairship.location.LocationReceiver;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BaseNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.GenericNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.AbandonBasketLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.BaseLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.DeepLinkLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ExpiryBasketLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.ExploreOffersLauncher;
import com.solvilix.bespoke.android.ui.activity.AboutActivity;
import com.solvilix.bespoke.android.ui.activity.AddressActivity;
import com.solvilix.bespoke.android.ui.activity.AddressSelectorActivity;
import com.solvilix.bespoke.android.ui.activity.AuthenticatedNotificationActivity;
import com.solvilix.bespoke.android.ui.activity.BeaconDebugActivity;
import com.solvilix.bespoke.android.ui.activity.BeaconOffersActivity;
import com.solvilix.bespoke.android.ui.activity.ContactUsActivity;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;
import com.solvilix.bespoke.android.ui.activity.ForgotPasswordActivity;
import com.solvilix.bespoke.android.ui.activity.HelpActivity;
import com.solvilix.bespoke.android.ui.activity.LocationOffersActivity;
import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ManageCreditCardsActivity;
import com.solvilix.bespoke.android.ui.controller.DeepLinkController;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController_Factory;
import com.solvilix.bespoke.android.ui.dialog.AddressSourceDialog;
import com.solvilix.bespoke.android.ui.dialog.AppReviewDialog;
import com.solvilix.bespoke.android.ui.dialog.AppUpgradeDialog;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.dialog.ContactMerchantDialog;
import com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog;
import com.solvilix.bespoke.android.ui.dialog.IncentivesOptionsDialog;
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
import com.solvilix.bespoke.android.ui.view.offer.BaseBannerView;
import com.solvilix.bespoke.android.utility.TimeDelaySingleton;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Component that fills the injected members of each listed type. Every inject overload passes its
 * argument to the injector held for that exact parameter type. Java picks the overload by the
 * argument's declared type, not its runtime class. The injector fields are not final and are set
 * during construction, so they must all be assigned before any inject method runs. Otherwise the
 * call throws NullPointerException.
 */
public final class DaggerInjectionComponent implements InjectionComponent {
  /**
   * One injector per type that has members to fill. Each is kept in a field so that every inject
   * call reuses the same injector rather than rebuilding it.
   */
  private MembersInjector<AbandonBasketLauncher> abandonBasketLauncherMembersInjector;
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;
  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;
  private MembersInjector<AddressActivity> addressActivityMembersInjector;
  private MembersInjector<AddressFragment> addressFragmentMembersInjector;
  private MembersInjector<AddressSelectorActivity> addressSelectorActivityMembersInjector;
  private MembersInjector<AddressSelectorFragment> addressSelectorFragmentMembersInjector;
  private MembersInjector<AerifyBroadcastReceiver> aerifyBroadcastReceiverMembersInjector;
  private MembersInjector<AppReviewDialog> appReviewDialogMembersInjector;
  private MembersInjector<AppUpgradeDialog> appUpgradeDialogMembersInjector;
  private MembersInjector<AuthenticatedNotificationActivity> authenticatedNotificationActivityMembersInjector;
  private MembersInjector<BaseBannerView> baseBannerViewMembersInjector;
  private MembersInjector<BaseLauncher> baseLauncherMembersInjector;
  private MembersInjector<BaseNotificationBuilder> baseNotificationBuilderMembersInjector;
  private MembersInjector<BeaconDebugActivity> beaconDebugActivityMembersInjector;
  private MembersInjector<BeaconDebugFragment> beaconDebugFragmentMembersInjector;
  private MembersInjector<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderMembersInjector;
  private MembersInjector<BeaconOffersActivity> beaconOffersActivityMembersInjector;
  private MembersInjector<BeaconScanner> beaconScannerMembersInjector;
  private MembersInjector<BeaconScanningService> beaconScanningServiceMembersInjector;
  private MembersInjector<BespokeOffersApplication> bespokeOffersApplicationMembersInjector;
  private MembersInjector<BuilderFactory> builderFactoryMembersInjector;
  private MembersInjector<CheckoutAddressFragment> checkoutAddressFragmentMembersInjector;
  private MembersInjector<CheckoutDeliveryFragment> checkoutDeliveryFragmentMembersInjector;
  private MembersInjector<CheckoutLoginFragment> checkoutLoginFragmentMembersInjector;
  private MembersInjector<CheckoutOrderReviewFragment> checkoutOrderReviewFragmentMembersInjector;
  private MembersInjector<CheckoutPaymentFragment> checkoutPaymentFragmentMembersInjector;
  private MembersInjector<ChooseCreditCardFragment> chooseCreditCardFragmentMembersInjector;
  private MembersInjector<ContactEmailFragment> contactEmailFragmentMembersInjector;
  private MembersInjector<ContactMerchantDialog> contactMerchantDialogMembersInjector;
  private MembersInjector<ContactPhoneFragment> contactPhoneFragmentMembersInjector;
  private MembersInjector<ContactPostFragment> contactPostFragmentMembersInjector;
  private MembersInjector<ContactUsActivity> contactUsActivityMembersInjector;
  private MembersInjector<ContactUsFragment> contactUsFragmentMembersInjector;
  private MembersInjector<CreditCard> creditCardMembersInjector;
  private MembersInjector<CustomConfigDialog> customConfigDialogMembersInjector;
  private MembersInjector<DeepLinkLauncher> deepLinkLauncherMembersInjector;
  private MembersInjector<DeepLinkingRouterActivity> deepLinkingRouterActivityMembersInjector;
  private MembersInjector<ExpiryBasketLauncher> expiryBasketLauncherMembersInjector;
  private MembersInjector<ExploreOffersLauncher> exploreOffersLauncherMembersInjector;
  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;
  private MembersInjector<GenericNotificationBuilder> genericNotificationBuilderMembersInjector;
  private MembersInjector<HelpActivity> helpActivityMembersInjector;
  private MembersInjector<HelpFragment> helpFragmentMembersInjector;
  private MembersInjector<LocationOfferNotificationBuilder> locationOfferNotificationBuilderMembersInjector;
  private MembersInjector<LocationOffersActivity> locationOffersActivityMembersInjector;
  private MembersInjector<LocationReceiver> locationReceiverMembersInjector;
  private MembersInjector<LocationScanner> locationScannerMembersInjector;
  private MembersInjector<LogInActivity> logInActivityMembersInjector;
  private MembersInjector<LogInOrRegisterActivity> logInOrRegisterActivityMembersInjector;
  /**
   * The dialog controller factory reads this provider when it is created. It therefore has to be
   * assigned before initialize4 runs, or the factory holds null.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Wrapped in a ScopedProvider, so every consumer of this provider shares one TimeDelaySingleton
   * for the life of this component.
   */
  private Provider<TimeDelaySingleton> provideTimeDelaySingletonProvider;
  /**
   * Passed into the controller factory in initialize4. It must be set before then, or controllers
   * built by the factory get their members injected through a null reference and fail.
   */
  private MembersInjector<TurnOnBluetoothDialogController> turnOnBluetoothDialogControllerMembersInjector;
  /**
   * Not scoped, so each get() builds a new TurnOnBluetoothDialogController and injects its
   * members.
   */
  private Provider<TurnOnBluetoothDialogController> turnOnBluetoothDialogControllerProvider;

  /**
   * The no-op injector does nothing, so the dialog is returned as passed. If this type later gains
   * injected fields, it needs a real injector here. Without one, those fields stay unset with no
   * error.
   */
  @Override
  public void inject(BespokeAlertDialog bespokeAlertDialog) {
    MembersInjectors.<BespokeAlertDialog>noOp().injectMembers(bespokeAlertDialog);
  }

  /**
   * No-op as well. Calling inject on a DialogController leaves it unchanged.
   */
  @Override
  public void inject(DialogController dialogController) {
    MembersInjectors.<DialogController>noOp().injectMembers(dialogController);
  }

  @Override
  public void inject(CustomConfigDialog customConfigDialog) {
    customConfigDialogMembersInjector.injectMembers(customConfigDialog);
  }

  @Override
  public void inject(IncentivesOptionsDialog incentivesOptionsDialog) {
    MembersInjectors.<IncentivesOptionsDialog>noOp().injectMembers(incentivesOptionsDialog);
  }

  /**
   * The factory itself is injected, so whatever it hands out can rely on the factory's injected
   * members being present first.
   */
  @Override
  public void inject(BuilderFactory builderFactory) {
    builderFactoryMembersInjector.injectMembers(builderFactory);
  }

  /**
   * Only the members visible on BaseNotificationBuilder are filled here. A subclass instance
   * passed through this overload does not get its own injected fields. Subclasses with their own
   * overload, such as GenericNotificationBuilder, should be passed with that declared type.
   */
  @Override
  public void inject(BaseNotificationBuilder baseNotificationBuilder) {
    baseNotificationBuilderMembersInjector.injectMembers(baseNotificationBuilder);
  }

  @Override
  public void inject(AbandonBasketLauncher abandonBasketLauncher) {
    abandonBasketLauncherMembersInjector.injectMembers(abandonBasketLauncher);
  }

  /**
   * Same rule as the notification builders. A DeepLinkLauncher held in a BaseLauncher variable
   * resolves to this overload, and its DeepLinkLauncher-specific fields stay unset. Callers should
   * use the concrete type so the matching overload is chosen.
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
    baseBannerViewMembersInjector.injectMembers(baseBannerView);
  }

  /**
   * A model object gets members injected too, so each CreditCard created outside the graph needs
   * this call before its injected fields are used.
   */
  @Override
  public void inject(CreditCard creditCard) {
    creditCardMembersInjector.injectMembers(creditCard);
  }

  /**
   * No-op. The manager is left exactly as passed.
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
   * The list notification builder gets a no-op while the single-offer beacon builder gets a real
   * injector. Moving a field between the two needs the injector choice updated as well.
   */
  @Override
  public void inject(BeaconOfferListNotificationBuilder beaconOfferListNotificationBuilder) {
    MembersInjectors.<BeaconOfferListNotificationBuilder>noOp().injectMembers(beaconOfferListNotificationBuilder);
  }

  /**
   * No-op. Nothing on the scanning manager is filled by this component.
   */
  @Override
  public void inject(EnableBeaconScanningManager enableBeaconScanningManager) {
    MembersInjectors.<EnableBeaconScanningManager>noOp().injectMembers(enableBeaconScanningManager);
  }

  @Override
  public void inject(LocationOfferNotificationBuilder locationOfferNotificationBuilder) {
    locationOfferNotificationBuilderMembersInjector.injectMembers(locationOfferNotificationBuilder);
  }

  /**
   * No-op, matching the beacon list builder above.
   */
  @Override
  public void inject(LocationOfferListNotificationBuilder locationOfferListNotificationBuilder) {
    MembersInjectors.<LocationOfferListNotificationBuilder>noOp().injectMembers(locationOfferListNotificationBuilder);
  }

  @Override
  public void inject(HelpFragment helpFragment) {
    helpFragmentMembersInjector.injectMembers(helpFragment);
  }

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

  @Override
  public void inject(BeaconDebugActivity beaconDebugActivity) {
    beaconDebugActivityMembersInjector.injectMembers(beaconDebugActivity);
  }

  @Override
  public void inject(ContactPostFragment contactPostFragment) {
    contactPostFragmentMembersInjector.injectMembers(contactPostFragment);
  }

  @Override
  public void inject(CheckoutPaymentFragment checkoutPaymentFragment) {
    checkoutPaymentFragmentMembersInjector.injectMembers(checkoutPaymentFragment);
  }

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

  @Override
  public void inject(CheckoutOrderReviewFragment checkoutOrderReviewFragment) {
    checkoutOrderReviewFragmentMembersInjector.injectMembers(checkoutOrderReviewFragment);
  }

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
   * The application object is injected through the same component as its activities. Any provider
   * the application's injector uses must therefore already exist when the application asks for
   * injection.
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

  @Override
  public void inject(LogoutManager logoutManager) {
    logoutManagerMembersInjector.injectMembers(logoutManager);
  }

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
   * No-op. The deep link controller is left unchanged; only DeepLinkLauncher and
   * DeepLinkingRouterActivity have real injectors here.
   */
  @Override
  public void inject(DeepLinkController deepLinkController) {
    MembersInjectors.<DeepLinkController>noOp().injectMembers(deepLinkController);
  }

  /**
   * No-op, so an AddressSourceDialog gets no injected fields from this component.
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
   * Final initialization step. It builds the two providers that depend on fields set earlier. Both
   * create calls capture the current field values, not the fields themselves. Running this before
   * the members injector and activity provider are assigned would freeze nulls into the factory.
   */
  private void initialize4(final Builder builder) {

    // builder.singletonModule must be non-null here, since the module's factory uses it to produce
    // the TimeDelaySingleton. The ScopedProvider caches the first value produced, so later get()
    // calls return that same instance. For example, two fragments asking on different screens both
    // see one object.
    this.provideTimeDelaySingletonProvider = ScopedProvider.create(SingletonModule_ProvideTimeDelaySingletonFactory.create(builder.singletonModule));
    // The factory uses both arguments on every get(). It constructs the controller, then applies
    // turnOnBluetoothDialogControllerMembersInjector to it, with provideActivityProvider supplying
    // the Activity. Swapping the order of these two lines is harmless, because neither provider
    // reads the other. Moving either line ahead of the assignments it depends on is not.
    this.turnOnBluetoothDialogControllerProvider = TurnOnBluetoothDialogController_Factory.create(turnOnBluetoothDialogControllerMembersInjector, provideActivityProvider);
  }

}

/*
 * Injects an OffersFragment. The BaseOfferListFragment injector runs first on the instance, then
 * eight fields are filled, each from its own Provider. The providers are fixed at construction and
 * each injectMembers call calls get() on every one, so whether objects are shared comes from the
 * providers' bindings. applicationLaunched builds an AppLaunchDialogManager from five of these
 * fields. The basket, beacon and test-campaign helpers serve its remaining steps, and
 * sharedPreferencesHelper also keeps the beacon open counter.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.AppConfig;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an OffersFragment; the BaseOfferListFragment part is delegated to
 * supertypeInjector.
 */
public final class OffersFragment_MembersInjector implements MembersInjector<OffersFragment> {
  /**
   * The supertype here is BaseOfferListFragment, not BaseFragment; its injector fills that class's
   * fields and whatever it chains to further up.
   */
  private final MembersInjector<BaseOfferListFragment> supertypeInjector;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider;
  private final Provider<ShoppingBasketManager> shoppingBasketManagerProvider;
  private final Provider<TestTargetHelper> testTargetHelperProvider;
  private final Provider<Config> configProvider;
  private final Provider<NetworkContentHelper> networkContentHelperProvider;
  private final Provider<AppConfig.Parser> appConfigParserProvider;
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public OffersFragment_MembersInjector(MembersInjector<BaseOfferListFragment> supertypeInjector,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider,
      Provider<ShoppingBasketManager> shoppingBasketManagerProvider,
      Provider<TestTargetHelper> testTargetHelperProvider,
      Provider<Config> configProvider,
      Provider<NetworkContentHelper> networkContentHelperProvider,
      Provider<AppConfig.Parser> appConfigParserProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    // Java assertions are off unless explicitly enabled, so a null provider usually passes here
    // and fails later at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert enableBeaconScanningManagerProvider != null;
    this.enableBeaconScanningManagerProvider = enableBeaconScanningManagerProvider;
    assert shoppingBasketManagerProvider != null;
    this.shoppingBasketManagerProvider = shoppingBasketManagerProvider;
    assert testTargetHelperProvider != null;
    this.testTargetHelperProvider = testTargetHelperProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert networkContentHelperProvider != null;
    this.networkContentHelperProvider = networkContentHelperProvider;
    assert appConfigParserProvider != null;
    this.appConfigParserProvider = appConfigParserProvider;
    assert dateTimeHelperProvider != null;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public void injectMembers(OffersFragment instance) {
    // Rejects null before the supertype injector runs, so nothing is half-filled on a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first; if a provider below throws, these stay set and the later
    // fields stay unset.
    supertypeInjector.injectMembers(instance);
    // One get() serves both uses of this helper in applicationLaunched: it is passed to
    // AppLaunchDialogManager and it updates the beacon open counter.
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.enableBeaconScanningManager = enableBeaconScanningManagerProvider.get();
    instance.shoppingBasketManager = shoppingBasketManagerProvider.get();
    instance.testTargetHelper = testTargetHelperProvider.get();
    // config, networkContentHelper, appConfigParser and dateTimeHelper are passed to each new
    // AppLaunchDialogManager that applicationLaunched creates.
    instance.config = configProvider.get();
    instance.networkContentHelper = networkContentHelperProvider.get();
    instance.appConfigParser = appConfigParserProvider.get();
    instance.dateTimeHelper = dateTimeHelperProvider.get();
  }

  public static MembersInjector<OffersFragment> create(MembersInjector<BaseOfferListFragment> supertypeInjector,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider,
      Provider<ShoppingBasketManager> shoppingBasketManagerProvider,
      Provider<TestTargetHelper> testTargetHelperProvider,
      Provider<Config> configProvider,
      Provider<NetworkContentHelper> networkContentHelperProvider,
      Provider<AppConfig.Parser> appConfigParserProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    // A plain forward to the constructor, with the arguments in field order.
    return new OffersFragment_MembersInjector(supertypeInjector, sharedPreferencesHelperProvider, enableBeaconScanningManagerProvider, shoppingBasketManagerProvider, testTargetHelperProvider, configProvider, networkContentHelperProvider, appConfigParserProvider, dateTimeHelperProvider);
  }
}

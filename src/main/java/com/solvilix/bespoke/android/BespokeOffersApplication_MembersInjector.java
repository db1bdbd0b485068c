/*
 * Sets the six @Inject fields of a BespokeOffersApplication from six providers, one get() each,
 * after the supertype injector has handled the fields declared higher up.
 * BespokeOffersApplication.onCreate reads these fields as soon as super.onCreate returns, so
 * injection must be complete inside InjectableApplication.onCreate. The providers are fixed at
 * construction and reused for every injectMembers call.
 */
package com.solvilix.bespoke.android;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;
import com.solvilix.bespoke.android.service.urbanairship.UrbanAirshipManager;
import com.solvilix.bespoke.android.utility.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of the BespokeOffersApplication; InjectableApplication has none, so
 * the component passes a no-op supertypeInjector.
 */
public final class BespokeOffersApplication_MembersInjector implements MembersInjector<BespokeOffersApplication> {
  /**
   * Runs before any field of the subclass is set, so the supertype's fields are in place first.
   */
  private final MembersInjector<InjectableApplication> supertypeInjector;
  /**
   * Whether each get() yields a new or a shared object depends on the binding behind the provider,
   * not on this class.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<UrbanAirshipManager> urbanAirshipManagerProvider;
  private final Provider<Config> configProvider;
  private final Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider;
  private final Provider<BespokeDatabase> databaseProvider;

  public BespokeOffersApplication_MembersInjector(MembersInjector<InjectableApplication> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UrbanAirshipManager> urbanAirshipManagerProvider,
      Provider<Config> configProvider,
      Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider,
      Provider<BespokeDatabase> databaseProvider) {
    // With assertions disabled, a null provider is stored anyway and fails only at the first
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert urbanAirshipManagerProvider != null;
    this.urbanAirshipManagerProvider = urbanAirshipManagerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert enableBeaconScanningManagerProvider != null;
    this.enableBeaconScanningManagerProvider = enableBeaconScanningManagerProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(BespokeOffersApplication instance) {
    // Checked before any provider is called, so a null instance creates no dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Fields are assigned in declaration order, so if a provider throws, the fields after it stay
    // null. Direct assignment works because the fields are protected and this class is in their
    // package.
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.urbanAirshipManager = urbanAirshipManagerProvider.get();
    instance.config = configProvider.get();
    instance.enableBeaconScanningManager = enableBeaconScanningManagerProvider.get();
    instance.database = databaseProvider.get();
  }

  /**
   * Static entry point that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<BespokeOffersApplication> create(
      MembersInjector<InjectableApplication> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UrbanAirshipManager> urbanAirshipManagerProvider,
      Provider<Config> configProvider,
      Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider,
      Provider<BespokeDatabase> databaseProvider) {
    return new BespokeOffersApplication_MembersInjector(
        supertypeInjector, analyticsHelperProvider, sharedPreferencesHelperProvider,
        urbanAirshipManagerProvider, configProvider, enableBeaconScanningManagerProvider,
        databaseProvider);
  }
}

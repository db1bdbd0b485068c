/*
 * Holds one Provider for each injectable field of BeaconScanningService, plus the injector for its
 * InjectableService superclass, all fixed at construction. Each injectMembers call runs the
 * superclass injector first, then takes one value from each of the eight providers and stores it
 * in the matching field. The injector keeps no per-service state, so one instance can inject any
 * number of services.
 */
package com.solvilix.bespoke.android.service.beacon;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper;
import com.solvilix.bespoke.android.service.InjectableService;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a BeaconScanningService after the InjectableService part. The
 * service is injected in onCreate, so every field is set before the first command or scan.
 */
public final class BeaconScanningService_MembersInjector implements MembersInjector<BeaconScanningService> {
  /**
   * Sets the fields declared on InjectableService, and runs before any subclass field is set.
   */
  private final MembersInjector<InjectableService> supertypeInjector;
  /**
   * There is one provider per field. The service receives whatever get() returns at injection
   * time: a scoped binding gives a shared object, and an unscoped one gives a fresh object.
   */
  private final Provider<Config> configProvider;
  private final Provider<DateTimeHelper> dateTimeHelperProvider;
  private final Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider;
  private final Provider<OfferList.Parser> offerListParserProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderProvider;
  private final Provider<BeaconOfferListNotificationBuilder> beaconOfferListNotificationBuilderProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public BeaconScanningService_MembersInjector(MembersInjector<InjectableService> supertypeInjector,
      Provider<Config> configProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider,
      Provider<OfferList.Parser> offerListParserProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderProvider,
      Provider<BeaconOfferListNotificationBuilder> beaconOfferListNotificationBuilderProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    // These checks run only when the JVM has assertions enabled. Without them, a null provider is
    // stored here, and the failure shows up instead as a NullPointerException when injectMembers
    // calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert dateTimeHelperProvider != null;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    assert simpleNetworkContentHelperProvider != null;
    this.simpleNetworkContentHelperProvider = simpleNetworkContentHelperProvider;
    assert offerListParserProvider != null;
    this.offerListParserProvider = offerListParserProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert beaconOfferNotificationBuilderProvider != null;
    this.beaconOfferNotificationBuilderProvider = beaconOfferNotificationBuilderProvider;
    assert beaconOfferListNotificationBuilderProvider != null;
    this.beaconOfferListNotificationBuilderProvider = beaconOfferListNotificationBuilderProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public void injectMembers(BeaconScanningService instance) {
    // A null service is rejected before any provider is asked for a value, so no dependency is
    // created for a call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are set first, so if the base injection throws, none of the eight
    // fields below is assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() is called again on every injectMembers call. Injecting the same service twice
    // overwrites these fields with whatever the providers return the second time.
    instance.config = configProvider.get();
    instance.dateTimeHelper = dateTimeHelperProvider.get();
    instance.simpleNetworkContentHelper = simpleNetworkContentHelperProvider.get();
    instance.offerListParser = offerListParserProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.beaconOfferNotificationBuilder = beaconOfferNotificationBuilderProvider.get();
    instance.beaconOfferListNotificationBuilder = beaconOfferListNotificationBuilderProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
  }

  /**
   * A static factory that takes the constructor's argument order. It returns the MembersInjector
   * interface, so callers do not depend on this class.
   */
  public static MembersInjector<BeaconScanningService> create(MembersInjector<InjectableService> supertypeInjector,
      Provider<Config> configProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider,
      Provider<OfferList.Parser> offerListParserProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BeaconOfferNotificationBuilder> beaconOfferNotificationBuilderProvider,
      Provider<BeaconOfferListNotificationBuilder> beaconOfferListNotificationBuilderProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new BeaconScanningService_MembersInjector(supertypeInjector, configProvider, dateTimeHelperProvider, simpleNetworkContentHelperProvider, offerListParserProvider, analyticsHelperProvider, beaconOfferNotificationBuilderProvider, beaconOfferListNotificationBuilderProvider, sharedPreferencesHelperProvider);
  }
}

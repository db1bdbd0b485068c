/*
 * Performs field injection for LocationScanner under Dagger's MembersInjector contract. The
 * constructor, reached through create, stores a supertype injector plus one Provider per @Inject
 * field of LocationScanner. injectMembers first runs the supertype injector for Injectable's
 * members, then assigns each field from its provider. Because get() is called on every
 * injectMembers call, whether two scanners share an instance depends on how each provider is
 * scoped.
 */
package com.solvilix.bespoke.android.service.location;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationScanner_MembersInjector implements MembersInjector<LocationScanner> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<UAPushHelper> pushHelperProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<Offer.Parser> offerParserProvider;
  private final Provider<OfferList.Parser> parserProvider;
  private final Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider;
  private final Provider<LocationOfferNotificationBuilder>
      locationOfferNotificationBuilderProvider;
  private final Provider<LocationOfferListNotificationBuilder>
      locationOfferListNotificationBuilderProvider;
  public LocationScanner_MembersInjector(MembersInjector<Injectable> supertypeInjector,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<Consumer> consumerProvider,
      Provider<Offer.Parser> offerParserProvider,
      Provider<OfferList.Parser> parserProvider,
      Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider,
      Provider<LocationOfferNotificationBuilder> locationOfferNotificationBuilderProvider,
      Provider<LocationOfferListNotificationBuilder> locationOfferListNotificationBuilderProvider) {  
    // assert checks only when the JVM runs with assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert pushHelperProvider != null;
    this.pushHelperProvider = pushHelperProvider;  
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;  
    assert offerParserProvider != null;
    this.offerParserProvider = offerParserProvider;  
    assert parserProvider != null;
    this.parserProvider = parserProvider;  
    assert simpleNetworkContentHelperProvider != null;
    this.simpleNetworkContentHelperProvider = simpleNetworkContentHelperProvider;  
    assert locationOfferNotificationBuilderProvider != null;
    this.locationOfferNotificationBuilderProvider = locationOfferNotificationBuilderProvider;  
    assert locationOfferListNotificationBuilderProvider != null;
    this.locationOfferListNotificationBuilderProvider =
        locationOfferListNotificationBuilderProvider;
  }

  @Override
  public void injectMembers(LocationScanner instance) {
    // Fails fast with a descriptive message instead of the bare NullPointerException the supertype
    // injector or first field assignment would raise.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so Injectable's fields are set before any
    // LocationScanner field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.pushHelper = pushHelperProvider.get();
    instance.consumer = consumerProvider.get();
    instance.offerParser = offerParserProvider.get();
    instance.parser = parserProvider.get();
    instance.simpleNetworkContentHelper = simpleNetworkContentHelperProvider.get();
    instance.locationOfferNotificationBuilder = locationOfferNotificationBuilderProvider.get();
    instance.locationOfferListNotificationBuilder =
        locationOfferListNotificationBuilderProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor, so the same non-null
   * assertions apply to every provider passed here.
   */
  public static MembersInjector<LocationScanner> create(
      MembersInjector<Injectable> supertypeInjector,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<Consumer> consumerProvider,
      Provider<Offer.Parser> offerParserProvider,
      Provider<OfferList.Parser> parserProvider,
      Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider,
      Provider<LocationOfferNotificationBuilder> locationOfferNotificationBuilderProvider,
      Provider<LocationOfferListNotificationBuilder> locationOfferListNotificationBuilderProvider) {  
    return new LocationScanner_MembersInjector(
        supertypeInjector,
        pushHelperProvider,
        consumerProvider,
        offerParserProvider,
        parserProvider,
        simpleNetworkContentHelperProvider,
        locationOfferNotificationBuilderProvider,
        locationOfferListNotificationBuilderProvider);
  }
}

/*
 * Fills the injected fields of a BeaconOfferNotificationBuilder. injectMembers first hands the
 * instance to the injector for its Injectable supertype, then sets the model, image helper and
 * request queue fields from their providers. The constructor and the static create method only
 * store the four collaborators, so all of them must be supplied before any injection.
 */
package com.solvilix.bespoke.android.service.beacon;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeaconOfferNotificationBuilder_MembersInjector implements MembersInjector<BeaconOfferNotificationBuilder> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<ImageHelper> imageHelperProvider;
  private final Provider<RequestQueue> requestQueueProvider;

  public BeaconOfferNotificationBuilder_MembersInjector(MembersInjector<Injectable> supertypeInjector, Provider<BespokeOffersModel> modelProvider, Provider<ImageHelper> imageHelperProvider, Provider<RequestQueue> requestQueueProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null provider shows
    // up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert imageHelperProvider != null;
    this.imageHelperProvider = imageHelperProvider;
    assert requestQueueProvider != null;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public void injectMembers(BeaconOfferNotificationBuilder instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are filled before this class's own fields, so anything the Injectable base
    // sets is already in place when the three fields below are assigned.
    supertypeInjector.injectMembers(instance);
    instance.model = modelProvider.get();
    instance.imageHelper = imageHelperProvider.get();
    instance.requestQueue = requestQueueProvider.get();  
  }

  public static MembersInjector<BeaconOfferNotificationBuilder> create(MembersInjector<Injectable> supertypeInjector, Provider<BespokeOffersModel> modelProvider, Provider<ImageHelper> imageHelperProvider, Provider<RequestQueue> requestQueueProvider) {  
      return new BeaconOfferNotificationBuilder_MembersInjector(supertypeInjector, modelProvider, imageHelperProvider, requestQueueProvider);
  }
}

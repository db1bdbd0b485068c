/*
 * Dagger members injector for NewOfferNotificationBuilder. One injectMembers call first runs the
 * injector for the BaseNotificationBuilder members. It then sets the model, imageHelper and
 * requestQueue fields from their providers. Those fields are package-private, which the language
 * allows to be assigned only from this same package.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.builders;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOfferNotificationBuilder_MembersInjector implements MembersInjector<NewOfferNotificationBuilder> {
  private final MembersInjector<BaseNotificationBuilder> supertypeInjector;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<ImageHelper> imageHelperProvider;
  private final Provider<RequestQueue> requestQueueProvider;

  /**
   * The asserts check the providers only when assertions are enabled at runtime.
   */
  public NewOfferNotificationBuilder_MembersInjector(MembersInjector<BaseNotificationBuilder> supertypeInjector, Provider<BespokeOffersModel> modelProvider, Provider<ImageHelper> imageHelperProvider, Provider<RequestQueue> requestQueueProvider) {  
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
  public void injectMembers(NewOfferNotificationBuilder instance) {  
    // A null instance is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so they are ready before this subclass's own fields.
    supertypeInjector.injectMembers(instance);
    instance.model = modelProvider.get();
    instance.imageHelper = imageHelperProvider.get();
    instance.requestQueue = requestQueueProvider.get();
  }

  public static MembersInjector<NewOfferNotificationBuilder> create(MembersInjector<BaseNotificationBuilder> supertypeInjector, Provider<BespokeOffersModel> modelProvider, Provider<ImageHelper> imageHelperProvider, Provider<RequestQueue> requestQueueProvider) {  
      return new NewOfferNotificationBuilder_MembersInjector(supertypeInjector, modelProvider, imageHelperProvider, requestQueueProvider);
  }
}

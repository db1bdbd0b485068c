/*
 * Fills LocationOffersActivity's injected fields. injectMembers runs the MainActivity injector for
 * the inherited members, then sets the push helper and the consumer from their providers.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationOffersActivity_MembersInjector implements MembersInjector<LocationOffersActivity> {
  private final MembersInjector<MainActivity> supertypeInjector;
  private final Provider<UAPushHelper> pushHelperProvider;
  private final Provider<Consumer> consumerProvider;

  /**
   * The asserts reject null providers only when assertions are enabled.
   */
  public LocationOffersActivity_MembersInjector(MembersInjector<MainActivity> supertypeInjector, Provider<UAPushHelper> pushHelperProvider, Provider<Consumer> consumerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert pushHelperProvider != null;
    this.pushHelperProvider = pushHelperProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
  }

  @Override
  public void injectMembers(LocationOffersActivity instance) {
    // A null activity fails at once with an explicit message instead of failing inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's fields. A fresh get() is taken from each
    // provider on every call.
    supertypeInjector.injectMembers(instance);
    instance.pushHelper = pushHelperProvider.get();
    instance.consumer = consumerProvider.get();
  }

  public static MembersInjector<LocationOffersActivity> create(MembersInjector<MainActivity> supertypeInjector, Provider<UAPushHelper> pushHelperProvider, Provider<Consumer> consumerProvider) {  
      return new LocationOffersActivity_MembersInjector(supertypeInjector, pushHelperProvider, consumerProvider);
  }
}

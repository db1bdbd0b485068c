/*
 * Fills the dependency fields of a MainActivity. injectMembers first hands the instance to the
 * NavDrawerActivity injector, so inherited fields are set before the five MainActivity fields, and
 * then takes one value from each stored Provider. The static create method and the constructor
 * build the same object. The providers are held for the injector's lifetime and asked again on
 * every injectMembers call, so whether repeated calls give the same objects depends on each
 * provider.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager;
import com.solvilix.bespoke.android.data.model.manager.MixinListManager;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<NavDrawerActivity> supertypeInjector;
  private final Provider<LocationHelper> locationHelperProvider;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<MixinListManager> mixinListManagerProvider;
  private final Provider<DialogController> dialogControllerProvider;
  private final Provider<CollectionListManager> collectionListManagerProvider;

  public MainActivity_MembersInjector(
      MembersInjector<NavDrawerActivity> supertypeInjector,
      Provider<LocationHelper> locationHelperProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<MixinListManager> mixinListManagerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<CollectionListManager> collectionListManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later, as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert mixinListManagerProvider != null;
    this.mixinListManagerProvider = mixinListManagerProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
    assert collectionListManagerProvider != null;
    this.collectionListManagerProvider = collectionListManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target is rejected before any injector or provider is used, so no value is fetched
    // and then thrown away.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first. The MainActivity fields below are then assigned in this
    // fixed order, with one get() per provider.
    supertypeInjector.injectMembers(instance);
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.mixinListManager = mixinListManagerProvider.get();
    instance.dialogController = dialogControllerProvider.get();
    instance.collectionListManager = collectionListManagerProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor with the same six arguments.
   */
  public static MembersInjector<MainActivity> create(
      MembersInjector<NavDrawerActivity> supertypeInjector,
      Provider<LocationHelper> locationHelperProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<MixinListManager> mixinListManagerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<CollectionListManager> collectionListManagerProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, locationHelperProvider, modelProvider, mixinListManagerProvider, dialogControllerProvider, collectionListManagerProvider);
  }
}

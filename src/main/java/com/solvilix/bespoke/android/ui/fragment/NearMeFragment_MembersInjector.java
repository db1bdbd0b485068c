/*
 * Fills the fifteen injected fields of a NearMeFragment, each from its own Provider, after first
 * running the BaseFragment injector on the same instance. The providers are fixed at construction,
 * through create or the constructor, and reused for every fragment injected. Each injectMembers
 * call calls get() on every provider again, so whether objects are shared between fragments
 * depends on each provider's binding. The fields are assigned directly, so in NearMeFragment they
 * must not be private.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.NearMeOfferListManager;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.helper.MapHelper;
import com.solvilix.bespoke.android.utility.helper.RulesHelper;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a NearMeFragment; the BaseFragment part is delegated to
 * supertypeInjector.
 */
public final class NearMeFragment_MembersInjector implements MembersInjector<NearMeFragment> {
  /**
   * Runs before the subclass assignments, so BaseFragment's fields are filled first.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  /**
   * There is one provider per injected field. Every provider type differs, so passing constructor
   * or create arguments in the wrong order fails to compile.
   */
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<LocationHelper> locationHelperProvider;
  private final Provider<NearMeOfferListManager> offerListManagerProvider;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<LoadingListener> loadingListenerProvider;
  private final Provider<OfferListAdapter> adapterProvider;
  private final Provider<RulesHelper> rulesHelperProvider;
  private final Provider<MapHelper> mapHelperProvider;
  private final Provider<AnimationHelper> animationHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider;
  private final Provider<SaveOfferHelper> saveOfferHelperProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<ShareHelper> shareHelperProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public NearMeFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<NearMeOfferListManager> offerListManagerProvider,
      Provider<ActionBar> actionBarProvider,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<OfferListAdapter> adapterProvider,
      Provider<RulesHelper> rulesHelperProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider,
      Provider<SaveOfferHelper> saveOfferHelperProvider,
      Provider<Consumer> consumerProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<DialogController> dialogControllerProvider) {
    // These asserts only run when assertions are enabled, so a null provider otherwise shows up
    // later as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;
    assert offerListManagerProvider != null;
    this.offerListManagerProvider = offerListManagerProvider;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
    assert loadingListenerProvider != null;
    this.loadingListenerProvider = loadingListenerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert rulesHelperProvider != null;
    this.rulesHelperProvider = rulesHelperProvider;
    assert mapHelperProvider != null;
    this.mapHelperProvider = mapHelperProvider;
    assert animationHelperProvider != null;
    this.animationHelperProvider = animationHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert offerAnalyticsHelperProvider != null;
    this.offerAnalyticsHelperProvider = offerAnalyticsHelperProvider;
    assert saveOfferHelperProvider != null;
    this.saveOfferHelperProvider = saveOfferHelperProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert shareHelperProvider != null;
    this.shareHelperProvider = shareHelperProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(NearMeFragment instance) {
    // A null fragment fails here with a clear message, before any provider or the supertype
    // injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider below throws, the BaseFragment fields stay set and the fields after the
    // failing one stay unset.
    supertypeInjector.injectMembers(instance);
    // get() may build a new object or return a shared one, depending on the binding behind the
    // provider.
    instance.model = modelProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.offerListManager = offerListManagerProvider.get();
    instance.actionBar = actionBarProvider.get();
    instance.loadingListener = loadingListenerProvider.get();
    instance.adapter = adapterProvider.get();
    instance.rulesHelper = rulesHelperProvider.get();
    instance.mapHelper = mapHelperProvider.get();
    instance.animationHelper = animationHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.offerAnalyticsHelper = offerAnalyticsHelperProvider.get();
    instance.saveOfferHelper = saveOfferHelperProvider.get();
    instance.consumer = consumerProvider.get();
    instance.shareHelper = shareHelperProvider.get();
    // Once this line runs, the fragment holds one value from each of the fifteen providers.
    instance.dialogController = dialogControllerProvider.get();
  }

  /**
   * A static factory that only forwards its arguments, in field order, to the constructor.
   */
  public static MembersInjector<NearMeFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<NearMeOfferListManager> offerListManagerProvider,
      Provider<ActionBar> actionBarProvider,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<OfferListAdapter> adapterProvider,
      Provider<RulesHelper> rulesHelperProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider,
      Provider<SaveOfferHelper> saveOfferHelperProvider,
      Provider<Consumer> consumerProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<DialogController> dialogControllerProvider) {
    return new NearMeFragment_MembersInjector(
        supertypeInjector, modelProvider, locationHelperProvider, offerListManagerProvider,
        actionBarProvider, loadingListenerProvider, adapterProvider, rulesHelperProvider,
        mapHelperProvider, animationHelperProvider, analyticsHelperProvider,
        offerAnalyticsHelperProvider, saveOfferHelperProvider, consumerProvider,
        shareHelperProvider, dialogControllerProvider);
  }
}

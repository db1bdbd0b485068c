/*
 * Fills the injected fields of a ShowOfferRelatedFragment. The constructor keeps the OfferFragment
 * injector and six providers. injectMembers runs that supertype injector first, then sets model,
 * offerListManager, offerAnalyticsHelper, loadingListener, animationHelper and analyticsHelper
 * from one get() each. create is the static form of the constructor with the same seven parameters
 * in the same order.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowOfferRelatedFragment_MembersInjector
    implements MembersInjector<ShowOfferRelatedFragment> {
  /**
   * Covers the fields declared on OfferFragment and its supertypes, which this class does not set
   * itself.
   */
  private final MembersInjector<OfferFragment> supertypeInjector;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<OfferListManager> offerListManagerProvider;
  private final Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider;
  private final Provider<LoadingListener> loadingListenerProvider;
  private final Provider<AnimationHelper> animationHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ShowOfferRelatedFragment_MembersInjector(
      MembersInjector<OfferFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<OfferListManager> offerListManagerProvider,
      Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {  
    // Enforced only with Java assertions on; otherwise a null provider is kept and fails with a
    // NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert modelProvider != null;
    this.modelProvider = modelProvider;  
    assert offerListManagerProvider != null;
    this.offerListManagerProvider = offerListManagerProvider;  
    assert offerAnalyticsHelperProvider != null;
    this.offerAnalyticsHelperProvider = offerAnalyticsHelperProvider;  
    assert loadingListenerProvider != null;
    this.loadingListenerProvider = loadingListenerProvider;  
    assert animationHelperProvider != null;
    this.animationHelperProvider = animationHelperProvider;  
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(ShowOfferRelatedFragment instance) {
    // A null target is rejected before the supertype injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Goes first so the OfferFragment fields are in place before the subclass fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.model = modelProvider.get();
    // The fragment sets itself as the loading callback of this OfferListManager in onStart.
    // Whether each fragment gets its own instance depends on this provider's scope.
    instance.offerListManager = offerListManagerProvider.get();
    instance.offerAnalyticsHelper = offerAnalyticsHelperProvider.get();
    instance.loadingListener = loadingListenerProvider.get();
    instance.animationHelper = animationHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<ShowOfferRelatedFragment> create(
      MembersInjector<OfferFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<OfferListManager> offerListManagerProvider,
      Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {  
    return new ShowOfferRelatedFragment_MembersInjector(
        supertypeInjector,
        modelProvider,
        offerListManagerProvider,
        offerAnalyticsHelperProvider,
        loadingListenerProvider,
        animationHelperProvider,
        analyticsHelperProvider);
  }
}

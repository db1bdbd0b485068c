/*
 * Fills the @Inject fields of a ShowVoucherFragment. The constructor keeps one Provider for each
 * field, plus the injector for BaseFragment. injectMembers runs that supertype injector first and
 * then sets each field from its provider's get(). create is a static factory that only passes its
 * arguments to the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.res.Resources;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.utility.helper.DeliveryHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowVoucherFragment_MembersInjector implements MembersInjector<ShowVoucherFragment> {
  /**
   * Runs before this class's own assignments, so the fields declared in BaseFragment are set
   * first.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Resources> resourcesProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;
  private final Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider;
  private final Provider<ShareHelper> shareHelperProvider;
  private final Provider<DeliveryHelper> deliveryHelperProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public ShowVoucherFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<DialogController> dialogControllerProvider) {  
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored here and the NullPointerException comes later, from its get() in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert offerAnalyticsHelperProvider != null;
    this.offerAnalyticsHelperProvider = offerAnalyticsHelperProvider;
    assert shareHelperProvider != null;
    this.shareHelperProvider = shareHelperProvider;
    assert deliveryHelperProvider != null;
    this.deliveryHelperProvider = deliveryHelperProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(ShowVoucherFragment instance) {
    // A null fragment is rejected at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection; whether each fragment receives a new object or a
    // shared one is up to the provider.
    instance.resources = resourcesProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.networkRequestHelper = networkRequestHelperProvider.get();
    instance.offerAnalyticsHelper = offerAnalyticsHelperProvider.get();
    instance.shareHelper = shareHelperProvider.get();
    instance.deliveryHelper = deliveryHelperProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  public static MembersInjector<ShowVoucherFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<DialogController> dialogControllerProvider) {  
      // Arguments are passed through unchanged, in the same order as the constructor's parameters.
      return new ShowVoucherFragment_MembersInjector(supertypeInjector, resourcesProvider, analyticsHelperProvider, networkRequestHelperProvider, offerAnalyticsHelperProvider, shareHelperProvider, deliveryHelperProvider, dialogControllerProvider);
  }
}

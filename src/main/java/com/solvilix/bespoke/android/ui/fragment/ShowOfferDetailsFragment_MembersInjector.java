/*
 * Fills the injected fields of a ShowOfferDetailsFragment. The constructor stores the
 * OfferFragment injector and seven providers. injectMembers hands the instance to that supertype
 * injector first, so the fields declared on OfferFragment and above are filled, and then sets
 * screenWidthHelper, testFormatHelper, phoneHelper, analyticsHelper, dialogController,
 * locationHelper and networkRequestHelper from one get() call each. create builds the same
 * injector as the constructor, with the arguments in the same order.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper;
import com.solvilix.bespoke.android.utility.helper.ScreenSizeHelper;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowOfferDetailsFragment_MembersInjector
    implements MembersInjector<ShowOfferDetailsFragment> {
  /**
   * Handles every field declared on OfferFragment and its supertypes; this class never sets those
   * itself.
   */
  private final MembersInjector<OfferFragment> supertypeInjector;
  /**
   * Provider names follow the target field names (screenWidthHelper, testFormatHelper), not the
   * types they supply. Renaming one side means renaming the matching field on the fragment.
   */
  private final Provider<ScreenSizeHelper> screenWidthHelperProvider;
  private final Provider<TextFormatHelper> testFormatHelperProvider;
  private final Provider<PhoneHelper> phoneHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<DialogController> dialogControllerProvider;
  private final Provider<LocationHelper> locationHelperProvider;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  /**
   * All seven providers have different type arguments, so a caller that swaps two of them fails to
   * compile rather than wiring a field to the wrong helper.
   */
  public ShowOfferDetailsFragment_MembersInjector(
      MembersInjector<OfferFragment> supertypeInjector,
      Provider<ScreenSizeHelper> screenWidthHelperProvider,
      Provider<TextFormatHelper> testFormatHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {  
    // These checks run only with Java assertions enabled; with them off, a null provider is stored
    // and fails later with a NullPointerException when injectMembers calls get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert screenWidthHelperProvider != null;
    this.screenWidthHelperProvider = screenWidthHelperProvider;  
    assert testFormatHelperProvider != null;
    this.testFormatHelperProvider = testFormatHelperProvider;  
    assert phoneHelperProvider != null;
    this.phoneHelperProvider = phoneHelperProvider;  
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;  
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;  
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;  
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
  }

  @Override
  public void injectMembers(ShowOfferDetailsFragment instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields come first, so the OfferFragment part of the instance is already filled
    // when the assignments below run.
    supertypeInjector.injectMembers(instance);
    // Each get() is a separate call per injection. For example, injecting two fragments calls
    // phoneHelperProvider.get() twice, and whether both receive one PhoneHelper is up to that
    // provider's scope.
    instance.screenWidthHelper = screenWidthHelperProvider.get();
    instance.testFormatHelper = testFormatHelperProvider.get();
    instance.phoneHelper = phoneHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.dialogController = dialogControllerProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.networkRequestHelper = networkRequestHelperProvider.get();
  }

  /**
   * Static counterpart of the constructor, with the same eight parameters in the same order.
   */
  public static MembersInjector<ShowOfferDetailsFragment> create(
      MembersInjector<OfferFragment> supertypeInjector,
      Provider<ScreenSizeHelper> screenWidthHelperProvider,
      Provider<TextFormatHelper> testFormatHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {  
    return new ShowOfferDetailsFragment_MembersInjector(
        supertypeInjector,
        screenWidthHelperProvider,
        testFormatHelperProvider,
        phoneHelperProvider,
        analyticsHelperProvider,
        dialogControllerProvider,
        locationHelperProvider,
        networkRequestHelperProvider);
  }
}

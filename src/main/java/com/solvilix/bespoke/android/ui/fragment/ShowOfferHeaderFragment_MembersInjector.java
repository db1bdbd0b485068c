/*
 * Fills the injected fields of a ShowOfferHeaderFragment. injectMembers first passes the instance
 * to the OfferFragment injector. It then sets formatter, imageLoader, locationHelper and
 * analyticsHelper from one get() call each on the providers kept by the constructor. create is a
 * static form of the constructor with the same parameters.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowOfferHeaderFragment_MembersInjector
    implements MembersInjector<ShowOfferHeaderFragment> {
  private final MembersInjector<OfferFragment> supertypeInjector;
  private final Provider<TextFormatHelper> formatterProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<LocationHelper> locationHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Callers follow this parameter order, not the fragment's field order, where locationHelper is
   * declared first. The four type arguments differ, so a swapped pair fails to compile.
   */
  public ShowOfferHeaderFragment_MembersInjector(
      MembersInjector<OfferFragment> supertypeInjector,
      Provider<TextFormatHelper> formatterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {  
    // Checked only when Java assertions are on; otherwise a null provider surfaces as a
    // NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;  
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;  
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;  
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(ShowOfferHeaderFragment instance) {
    // A null target throws before anything is injected, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The OfferFragment fields are filled before the four fields below.
    supertypeInjector.injectMembers(instance);
    instance.formatter = formatterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<ShowOfferHeaderFragment> create(
      MembersInjector<OfferFragment> supertypeInjector,
      Provider<TextFormatHelper> formatterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {  
    return new ShowOfferHeaderFragment_MembersInjector(
        supertypeInjector,
        formatterProvider,
        imageLoaderProvider,
        locationHelperProvider,
        analyticsHelperProvider);
  }
}

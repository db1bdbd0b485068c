/*
 * Fills the fragment's three injected fields for Dagger. injectMembers first runs the BaseFragment
 * injector on the instance, then assigns the analytics helper, model and text layout helper from
 * their providers. create builds an injector from the four dependencies, which the constructor
 * keeps.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowOfferSmallPrintFragment_MembersInjector
    implements MembersInjector<ShowOfferSmallPrintFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<TextLayoutHelper> textLayoutHelperProvider;

  public ShowOfferSmallPrintFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<TextLayoutHelper> textLayoutHelperProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null dependency is
    // stored here and fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert textLayoutHelperProvider != null;
    this.textLayoutHelperProvider = textLayoutHelperProvider;
  }

  @Override
  public void injectMembers(ShowOfferSmallPrintFragment instance) {
    // A null instance fails at once with a message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseFragment's own fields are set before this class's fields.
    // Each provider's get is called again on every injection.
    supertypeInjector.injectMembers(instance);
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.model = modelProvider.get();
    instance.textLayoutHelper = textLayoutHelperProvider.get();
  }

  public static MembersInjector<ShowOfferSmallPrintFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<TextLayoutHelper> textLayoutHelperProvider) {

    return new ShowOfferSmallPrintFragment_MembersInjector(
        supertypeInjector, analyticsHelperProvider, modelProvider, textLayoutHelperProvider);
  }
}

/*
 * Injects a HelpFragment by first running the BaseFragment injector on the instance and then
 * setting analyticsHelper from its provider; create is a static factory taking the same arguments
 * as the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public HelpFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These asserts check the arguments only when assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // A null instance is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<HelpFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new HelpFragment_MembersInjector(supertypeInjector, analyticsHelperProvider);
  }
}

/*
 * Injects a LogInOrRegisterFragment. The BaseFragment injector runs on the instance first. Then
 * analyticsHelper is taken from its provider and assigned to the protected field, which this class
 * can reach because it sits in the same package.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInOrRegisterFragment_MembersInjector implements MembersInjector<LogInOrRegisterFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public LogInOrRegisterFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These assertions guard the constructor arguments only when they are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(LogInOrRegisterFragment instance) {
    // A null target throws NullPointerException at once, before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<LogInOrRegisterFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new LogInOrRegisterFragment_MembersInjector(supertypeInjector, analyticsHelperProvider);
  }
}

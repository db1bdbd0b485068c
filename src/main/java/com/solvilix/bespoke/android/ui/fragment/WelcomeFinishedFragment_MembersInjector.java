/*
 * Fills a WelcomeFinishedFragment's injectable fields from a base-class injector and three
 * providers. create builds the injector. injectMembers then runs the BaseFragment injector first,
 * so base-class fields are set before these three. It calls get() on each provider again on every
 * injection, so whether two fragments share an instance depends on how each provider is scoped.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a WelcomeFinishedFragment; the BaseFragment part is delegated to
 * supertypeInjector.
 */
public final class WelcomeFinishedFragment_MembersInjector implements MembersInjector<WelcomeFinishedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public WelcomeFinishedFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<Activity> activityProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Checked only when assertions are on; otherwise a null provider fails later inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(WelcomeFinishedFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must run first so BaseFragment's members are ready before the subclass fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.activity = activityProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  /**
   * Static factory that does the same as the constructor, for the component to call.
   */
  public static MembersInjector<WelcomeFinishedFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<Activity> activityProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new WelcomeFinishedFragment_MembersInjector(supertypeInjector, activityProvider, sharedPreferencesHelperProvider, analyticsHelperProvider);
  }
}

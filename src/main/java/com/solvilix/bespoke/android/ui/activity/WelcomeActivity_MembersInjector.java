/*
 * Fills WelcomeActivity's injected fields from one Provider per field, after first letting the
 * BaseActivity injector fill the inherited members. create and the constructor take the supertype
 * injector and seven providers and keep them. injectMembers then calls get on each provider and
 * writes the result straight into the activity. It sits in the activity's package because several
 * target fields are package-private, so no reflection is needed.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.ui.adapter.GenericPagerAdapter;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Injects members declared in BaseActivity; it runs before any field of this class is set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GenericPagerAdapter> pagerAdapterProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<UAPushHelper> pushHelperProvider;
  private final Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider;
  private final Provider<BespokeDatabase> databaseProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public WelcomeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GenericPagerAdapter> pagerAdapterProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider,
      Provider<BespokeDatabase> databaseProvider,
      Provider<DialogController> dialogControllerProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise a null provider passes
    // here and fails later with a NullPointerException when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert pushHelperProvider != null;
    this.pushHelperProvider = pushHelperProvider;
    assert facebookAnalyticsProvider != null;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null target fails fast with an explicit message instead of an error inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so inherited members are set before the subclass fields. Each get may
    // return a new or a shared instance, depending on how that provider is scoped.
    supertypeInjector.injectMembers(instance);
    instance.pagerAdapter = pagerAdapterProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.pushHelper = pushHelperProvider.get();
    instance.facebookAnalytics = facebookAnalyticsProvider.get();
    instance.database = databaseProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, taking its arguments in the same order.
   */
  public static MembersInjector<WelcomeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GenericPagerAdapter> pagerAdapterProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider,
      Provider<BespokeDatabase> databaseProvider,
      Provider<DialogController> dialogControllerProvider) {  
    return new WelcomeActivity_MembersInjector(supertypeInjector, pagerAdapterProvider, sharedPreferencesHelperProvider, analyticsHelperProvider, pushHelperProvider, facebookAnalyticsProvider, databaseProvider, dialogControllerProvider);
  }
}

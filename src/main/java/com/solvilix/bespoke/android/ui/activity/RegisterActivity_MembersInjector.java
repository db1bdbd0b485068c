/*
 * Fills the seven fields that RegisterActivity declares for injection, after the FacebookActivity
 * injector has set the inherited ones. The constructor takes that supertype injector plus one
 * provider per field, and create only forwards to it. injectMembers rejects a null target, runs
 * the supertype step, then calls each provider once and writes the result directly into its field.
 * That direct write from another class is why those fields are protected and not private.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.RegistrationManager;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final MembersInjector<FacebookActivity> supertypeInjector;
  private final Provider<Consumer> consumerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider;
  private final Provider<RegistrationManager> registrationManagerProvider;
  private final Provider<UAPushHelper> pushHelperProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  public RegisterActivity_MembersInjector(
      MembersInjector<FacebookActivity> supertypeInjector,
      Provider<Consumer> consumerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {
    // Assert checks fire only with assertions enabled, so in a normal run a null provider is
    // stored and shows up as a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert facebookAnalyticsProvider != null;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    assert registrationManagerProvider != null;
    this.registrationManagerProvider = registrationManagerProvider;
    assert pushHelperProvider != null;
    this.pushHelperProvider = pushHelperProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The explicit null check gives a clear message before the supertype injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, so facebookHelper and the other base members are set before
    // this class's own; the seven assignments below do not read one another.
    supertypeInjector.injectMembers(instance);
    // Each get() runs once per injection, so a recreated activity receives whatever the binding
    // yields at that time, either a shared object or a new one.
    instance.consumer = consumerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.facebookAnalytics = facebookAnalyticsProvider.get();
    instance.registrationManager = registrationManagerProvider.get();
    instance.pushHelper = pushHelperProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.networkRequestHelper = networkRequestHelperProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(
      MembersInjector<FacebookActivity> supertypeInjector,
      Provider<Consumer> consumerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider) {  
      // Forwards to the constructor with the arguments in the same order; it adds no other
      // behaviour.
      return new RegisterActivity_MembersInjector(supertypeInjector, consumerProvider, analyticsHelperProvider, facebookAnalyticsProvider, registrationManagerProvider, pushHelperProvider, sharedPreferencesHelperProvider, networkRequestHelperProvider);
  }
}

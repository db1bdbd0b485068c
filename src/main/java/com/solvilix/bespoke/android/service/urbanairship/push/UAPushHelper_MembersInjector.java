/*
 * Injects a UAPushHelper through the Injectable supertype injector and then five provider-backed
 * fields: builderFactory, sharedPreferencesHelper, consumer, analyticsHelper and pushManager.
 * initializePush, the settings switches and the channel registration methods read these fields, so
 * they must be set before any of those calls.
 */
package com.solvilix.bespoke.android.service.urbanairship.push;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory;
import com.urbanairship.push.PushManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a UAPushHelper. Getting the PushManager takes the push channel
 * off if it is not flying yet (InjectionModule.providePushManager).
 */
public final class UAPushHelper_MembersInjector implements MembersInjector<UAPushHelper> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<BuilderFactory> builderFactoryProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<PushManager> pushManagerProvider;

  public UAPushHelper_MembersInjector(MembersInjector<Injectable> supertypeInjector,
      Provider<BuilderFactory> builderFactoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<Consumer> consumerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PushManager> pushManagerProvider) {
    // The asserts run only when assertions are enabled. With them off, a null provider fails at
    // its get() in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert builderFactoryProvider != null;
    this.builderFactoryProvider = builderFactoryProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert pushManagerProvider != null;
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public void injectMembers(UAPushHelper instance) {
    // Rejects a null helper before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // builderFactory is handed to the NotificationFactory that initializePush installs on the
    // PushManager.
    instance.builderFactory = builderFactoryProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    // updateDeviceTokenIfChanged tests consumer for null before using it; the other fields are
    // used without such a check.
    instance.consumer = consumerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // This is fetched last, so if this get() throws, the four fields before it are already set and
    // pushManager stays unset.
    instance.pushManager = pushManagerProvider.get();
  }

  /**
   * Static factory returning a new injector over the given providers.
   */
  public static MembersInjector<UAPushHelper> create(MembersInjector<Injectable> supertypeInjector,
      Provider<BuilderFactory> builderFactoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<Consumer> consumerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PushManager> pushManagerProvider) {
    return new UAPushHelper_MembersInjector(supertypeInjector, builderFactoryProvider, sharedPreferencesHelperProvider, consumerProvider, analyticsHelperProvider, pushManagerProvider);
  }
}

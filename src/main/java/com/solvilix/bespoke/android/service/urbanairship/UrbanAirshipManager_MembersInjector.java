/*
 * Holds one Provider for each of the four injectable fields of UrbanAirshipManager, plus the
 * injector for its Injectable superclass. injectMembers runs the superclass injector, then sets
 * analyticsHelper, sharedPreferencesHelper, uaPushHelper and uaLocationHelper from their
 * providers. This overwrites the values that the manager's constructor already stored in three of
 * those fields.
 */
package com.solvilix.bespoke.android.service.urbanairship;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an UrbanAirshipManager; the helpers are the scoped single
 * instances that the module also passes to its constructor.
 */
public final class UrbanAirshipManager_MembersInjector implements MembersInjector<UrbanAirshipManager> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  /**
   * sharedPreferencesHelper is the one field the constructor leaves unset. initializeUrbanAirship
   * reads preferences through it, so injection must run before that method is called.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<UAPushHelper> uaPushHelperProvider;
  private final Provider<UALocationHelper> uaLocationHelperProvider;

  public UrbanAirshipManager_MembersInjector(MembersInjector<Injectable> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UAPushHelper> uaPushHelperProvider,
      Provider<UALocationHelper> uaLocationHelperProvider) {
    // With assertions off, a null provider is kept here and fails with a NullPointerException when
    // injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert uaPushHelperProvider != null;
    this.uaPushHelperProvider = uaPushHelperProvider;
    assert uaLocationHelperProvider != null;
    this.uaLocationHelperProvider = uaLocationHelperProvider;
  }

  @Override
  public void injectMembers(UrbanAirshipManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injectable's own fields are set first. The four assignments below then replace any earlier
    // value, including the constructor's arguments.
    supertypeInjector.injectMembers(instance);
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.uaPushHelper = uaPushHelperProvider.get();
    instance.uaLocationHelper = uaLocationHelperProvider.get();
  }

  /**
   * Takes the same argument order as the constructor and returns the interface type, so callers
   * hold only a MembersInjector.
   */
  public static MembersInjector<UrbanAirshipManager> create(MembersInjector<Injectable> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UAPushHelper> uaPushHelperProvider,
      Provider<UALocationHelper> uaLocationHelperProvider) {
    return new UrbanAirshipManager_MembersInjector(supertypeInjector, analyticsHelperProvider, sharedPreferencesHelperProvider, uaPushHelperProvider, uaLocationHelperProvider);
  }
}

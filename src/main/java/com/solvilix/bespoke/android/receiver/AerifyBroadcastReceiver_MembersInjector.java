/*
 * Dagger members injector for AerifyBroadcastReceiver. It first runs the injector for
 * InjectableBroadcastReceiver on the instance and then sets the receiver's analyticsHelper field
 * from its provider. Instances come from create or the constructor, and both take the two
 * collaborators.
 */
package com.solvilix.bespoke.android.receiver;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.service.InjectableBroadcastReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AerifyBroadcastReceiver_MembersInjector implements MembersInjector<AerifyBroadcastReceiver> {
  private final MembersInjector<InjectableBroadcastReceiver> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AerifyBroadcastReceiver_MembersInjector(
      MembersInjector<InjectableBroadcastReceiver> supertypeInjector, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise null collaborators
    // are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(AerifyBroadcastReceiver instance) {
    // A null receiver fails fast with a message instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's field, matching the order of the class
    // hierarchy.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider for a value; whether that value is shared depends on the
    // provider's binding.
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  /**
   * Static factory that simply forwards both arguments to the constructor.
   */
  public static MembersInjector<AerifyBroadcastReceiver> create(
      MembersInjector<InjectableBroadcastReceiver> supertypeInjector, Provider<AnalyticsHelper> analyticsHelperProvider) {  
      return new AerifyBroadcastReceiver_MembersInjector(supertypeInjector, analyticsHelperProvider);
  }
}

/*
 * Fills the injectable fields of a LogoutManager from one provider per field. Each injectMembers
 * call reads every provider again and assigns the result directly to the protected field, which
 * works because this class is in the same package as LogoutManager. LogoutManager_Factory relies
 * on this to finish each instance after its empty constructor.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutManager_MembersInjector implements MembersInjector<LogoutManager> {
  private final Provider<FacebookHelper> facebookHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferenceHelperProvider;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;
  private final Provider<BeaconServiceManager> beaconServiceManagerProvider;
  private final Provider<UserImageHelper> userImageHelperProvider;
  private final Provider<BespokeDatabase> databaseProvider;
  private final Provider<BespokeOffersModel> modelProvider;

  public LogoutManager_MembersInjector(
      Provider<FacebookHelper> facebookHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferenceHelperProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<BeaconServiceManager> beaconServiceManagerProvider,
      Provider<UserImageHelper> userImageHelperProvider,
      Provider<BespokeDatabase> databaseProvider,
      Provider<BespokeOffersModel> modelProvider) {
    // The assert checks run only when assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException at the first injectMembers call.
    assert facebookHelperProvider != null;
    this.facebookHelperProvider = facebookHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert sharedPreferenceHelperProvider != null;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert beaconServiceManagerProvider != null;
    this.beaconServiceManagerProvider = beaconServiceManagerProvider;
    assert userImageHelperProvider != null;
    this.userImageHelperProvider = userImageHelperProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(LogoutManager instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns on this call, with nothing cached here, so
    // injecting twice can give different objects unless a provider returns the same one.
    instance.facebookHelper = facebookHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.sharedPreferenceHelper = sharedPreferenceHelperProvider.get();
    instance.networkRequestHelper = networkRequestHelperProvider.get();
    // There is no null check, so a provider yielding null leaves beaconServiceManager null, which
    // logout tolerates.
    instance.beaconServiceManager = beaconServiceManagerProvider.get();
    instance.userImageHelper = userImageHelperProvider.get();
    instance.database = databaseProvider.get();
    instance.model = modelProvider.get();
  }

  /**
   * Only wraps the providers; the argument order must match the constructor's parameter order.
   */
  public static MembersInjector<LogoutManager> create(
      Provider<FacebookHelper> facebookHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferenceHelperProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<BeaconServiceManager> beaconServiceManagerProvider,
      Provider<UserImageHelper> userImageHelperProvider,
      Provider<BespokeDatabase> databaseProvider,
      Provider<BespokeOffersModel> modelProvider) {  
    return new LogoutManager_MembersInjector(
      facebookHelperProvider, 
      analyticsHelperProvider, 
      sharedPreferenceHelperProvider, 
      networkRequestHelperProvider, 
      beaconServiceManagerProvider, 
      userImageHelperProvider, 
      databaseProvider, 
      modelProvider);
  }
}

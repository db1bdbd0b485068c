/*
 * Dagger factory for AppLaunchDialogManager. Each get() fetches a Config, NetworkContentHelper,
 * AppConfig.Parser, DateTimeHelper and SharedPreferencesHelper from their providers, constructs
 * the manager with them in that order, then applies the members injector before returning. The six
 * arguments are captured once in the constructor and reused for every get(); create simply wraps
 * them in a new factory.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.AppConfig;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLaunchDialogManager_Factory implements Factory<AppLaunchDialogManager> {
  private final MembersInjector<AppLaunchDialogManager> membersInjector;
  private final Provider<Config> configProvider;
  private final Provider<NetworkContentHelper> networkContentHelperProvider;
  private final Provider<AppConfig.Parser> parserProvider;
  private final Provider<DateTimeHelper> dateTimeHelperProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public AppLaunchDialogManager_Factory(MembersInjector<AppLaunchDialogManager> membersInjector, Provider<Config> configProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<AppConfig.Parser> parserProvider, Provider<DateTimeHelper> dateTimeHelperProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {  
    // Null checks here run only with assertions enabled, so a missing provider normally shows up
    // later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert networkContentHelperProvider != null;
    this.networkContentHelperProvider = networkContentHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert dateTimeHelperProvider != null;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public AppLaunchDialogManager get() {  
    // Argument order must match the AppLaunchDialogManager constructor parameters; each call
    // produces a new manager rather than reusing one.
    AppLaunchDialogManager instance = new AppLaunchDialogManager(configProvider.get(), networkContentHelperProvider.get(), parserProvider.get(), dateTimeHelperProvider.get(), sharedPreferencesHelperProvider.get());
    // Field and method injection happens only after construction, so the manager's constructor
    // cannot rely on injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AppLaunchDialogManager> create(MembersInjector<AppLaunchDialogManager> membersInjector, Provider<Config> configProvider, Provider<NetworkContentHelper> networkContentHelperProvider, Provider<AppConfig.Parser> parserProvider, Provider<DateTimeHelper> dateTimeHelperProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {  
    return new AppLaunchDialogManager_Factory(membersInjector, configProvider, networkContentHelperProvider, parserProvider, dateTimeHelperProvider, sharedPreferencesHelperProvider);
  }
}

/*
 * Fills AppUpgradeDialog's injected fields from providers after first running the base dialog
 * fragment's own injector. create and the constructor take the same four dependencies, and
 * injectMembers reads one value from each field provider per call.
 */
package com.solvilix.bespoke.android.ui.dialog;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpgradeDialog_MembersInjector implements MembersInjector<AppUpgradeDialog> {
  /**
   * Handles fields declared on BaseDialogFragment, so that base-class injection runs before the
   * subclass fields are set.
   */
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<PlayStoreHelper> playStoreHelperProvider;

  public AppUpgradeDialog_MembersInjector(MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PlayStoreHelper> playStoreHelperProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert playStoreHelperProvider != null;
    this.playStoreHelperProvider = playStoreHelperProvider;
  }

  /**
   * Rejects a null target up front, then sets the base-class fields before the three subclass
   * fields; each provider is asked for a value on every call.
   */
  @Override public void injectMembers(AppUpgradeDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.playStoreHelper = playStoreHelperProvider.get();
  }

  /**
   * Static factory with the same parameters as the constructor, returning it typed as the generic
   * MembersInjector interface.
   */
  public static MembersInjector<AppUpgradeDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PlayStoreHelper> playStoreHelperProvider) {  
    return new AppUpgradeDialog_MembersInjector(supertypeInjector, sharedPreferencesHelperProvider, analyticsHelperProvider, playStoreHelperProvider);
  }
}

/*
 * Fills the injected fields of an AppReviewDialog for Dagger. It keeps an injector for
 * BaseDialogFragment plus one provider each for the analytics, preferences and Play Store helpers.
 * injectMembers applies the supertype injector first and then assigns the three fields directly,
 * which works because all three are accessible within this package.
 */
package com.solvilix.bespoke.android.ui.dialog;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppReviewDialog_MembersInjector implements MembersInjector<AppReviewDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<PlayStoreHelper> playStoreHelperProvider;

  public AppReviewDialog_MembersInjector(MembersInjector<BaseDialogFragment> supertypeInjector, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<PlayStoreHelper> playStoreHelperProvider) {  
    // These asserts are evaluated only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert playStoreHelperProvider != null;
    this.playStoreHelperProvider = playStoreHelperProvider;
  }

  @Override
  public void injectMembers(AppReviewDialog instance) {  
    // A null dialog is rejected with NullPointerException before any injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseDialogFragment's injection runs first, so fields declared there are set before this
    // class's own.
    supertypeInjector.injectMembers(instance);
    // Each provider's get is called once per injected dialog; whether instances are shared between
    // dialogs depends on the providers.
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.playStoreHelper = playStoreHelperProvider.get();
  }

  public static MembersInjector<AppReviewDialog> create(MembersInjector<BaseDialogFragment> supertypeInjector, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<PlayStoreHelper> playStoreHelperProvider) {  
    return new AppReviewDialog_MembersInjector(supertypeInjector, analyticsHelperProvider, sharedPreferencesHelperProvider, playStoreHelperProvider);
  }
}

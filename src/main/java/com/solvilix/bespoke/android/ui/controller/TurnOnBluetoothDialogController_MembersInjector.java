/*
 * Fills the injected fields of a TurnOnBluetoothDialogController for Dagger. It holds one provider
 * per field plus an injector for the Injectable supertype. injectMembers runs the supertype
 * injector first, then assigns the fragment manager, preferences helper and analytics helper from
 * their providers. The factory in this package calls injectMembers on each controller it
 * constructs.
 */
package com.solvilix.bespoke.android.ui.controller;

import android.support.v4.app.FragmentManager;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TurnOnBluetoothDialogController_MembersInjector implements MembersInjector<TurnOnBluetoothDialogController> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public TurnOnBluetoothDialogController_MembersInjector(MembersInjector<Injectable> supertypeInjector, Provider<FragmentManager> fragmentManagerProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    // The null checks here run only when assertions are enabled in the JVM.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(TurnOnBluetoothDialogController instance) {  
    // A null instance is rejected with NullPointerException before any injector or provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own, so the Injectable part is set up
    // first.
    supertypeInjector.injectMembers(instance);
    // Each provider's get is called on every injection; whether instances are shared between
    // controllers depends on the providers.
    instance.fragmentManager = fragmentManagerProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<TurnOnBluetoothDialogController> create(MembersInjector<Injectable> supertypeInjector, Provider<FragmentManager> fragmentManagerProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    return new TurnOnBluetoothDialogController_MembersInjector(supertypeInjector, fragmentManagerProvider, sharedPreferencesHelperProvider, analyticsHelperProvider);
  }
}

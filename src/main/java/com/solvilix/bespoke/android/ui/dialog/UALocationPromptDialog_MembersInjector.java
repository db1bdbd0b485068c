/*
 * Prepares a UALocationPromptDialog in two steps: injectMembers first lets the BaseDialogFragment
 * injector handle the same instance, then stores a value taken from the provider for the beacon
 * scanning manager; create is a static route to the constructor.
 */
package com.solvilix.bespoke.android.ui.dialog;

import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable field of a UALocationPromptDialog; the BaseDialogFragment part is delegated to
 * supertypeInjector.
 */
public final class UALocationPromptDialog_MembersInjector implements MembersInjector<UALocationPromptDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider;

  public UALocationPromptDialog_MembersInjector(MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider) {
    // These null checks hold only when the JVM runs with assertions on; otherwise a null argument
    // is stored and fails on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert enableBeaconScanningManagerProvider != null;
    this.enableBeaconScanningManagerProvider = enableBeaconScanningManagerProvider;
  }

  @Override
  public void injectMembers(UALocationPromptDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call, so whether two dialogs get the same manager
    // depends on how that provider is scoped.
    instance.enableBeaconScanningManager = enableBeaconScanningManagerProvider.get();
  }

  public static MembersInjector<UALocationPromptDialog> create(MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider) {
    return new UALocationPromptDialog_MembersInjector(supertypeInjector, enableBeaconScanningManagerProvider);
  }
}

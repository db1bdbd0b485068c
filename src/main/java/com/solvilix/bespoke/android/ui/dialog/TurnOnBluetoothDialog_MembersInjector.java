/*
 * Dagger members injector for TurnOnBluetoothDialog: create builds it from a supertype injector
 * and a provider, and injectMembers fills the BaseDialogFragment part first, then the beacon
 * scanning manager field.
 */
package com.solvilix.bespoke.android.ui.dialog;

import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the beacon scanning manager of a TurnOnBluetoothDialog; the BaseDialogFragment part is
 * delegated to supertypeInjector.
 */
public final class TurnOnBluetoothDialog_MembersInjector implements MembersInjector<TurnOnBluetoothDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider;

  public TurnOnBluetoothDialog_MembersInjector(MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null argument shows up
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert enableBeaconScanningManagerProvider != null;
    this.enableBeaconScanningManagerProvider = enableBeaconScanningManagerProvider;
  }

  @Override
  public void injectMembers(TurnOnBluetoothDialog instance) {
    // A null instance is rejected before either step runs, so nothing is injected partly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields come first, so the dialog's own field is set on an already filled base.
    supertypeInjector.injectMembers(instance);
    // The provider's binding decides whether each injection gets the same manager.
    instance.enableBeaconScanningManager = enableBeaconScanningManagerProvider.get();
  }

  public static MembersInjector<TurnOnBluetoothDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<EnableBeaconScanningManager> enableBeaconScanningManagerProvider) {
    return new TurnOnBluetoothDialog_MembersInjector(
        supertypeInjector, enableBeaconScanningManagerProvider);
  }
}

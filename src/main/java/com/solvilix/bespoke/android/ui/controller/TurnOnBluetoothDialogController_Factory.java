/*
 * Builds TurnOnBluetoothDialogController instances for Dagger. The constructor's Activity comes
 * from a provider, and a members injector then fills the injected fields.
 */
package com.solvilix.bespoke.android.ui.controller;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurnOnBluetoothDialogController_Factory implements Factory<TurnOnBluetoothDialogController> {
  private final MembersInjector<TurnOnBluetoothDialogController> membersInjector;
  private final Provider<Activity> activityProvider;

  public TurnOnBluetoothDialogController_Factory(MembersInjector<TurnOnBluetoothDialogController> membersInjector, Provider<Activity> activityProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public TurnOnBluetoothDialogController get() {  
    // Construction comes first and member injection second, because the fields are set on the
    // already created instance. activityProvider.get() is called on every get, and each call
    // returns a new controller.
    TurnOnBluetoothDialogController instance = new TurnOnBluetoothDialogController(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TurnOnBluetoothDialogController> create(MembersInjector<TurnOnBluetoothDialogController> membersInjector, Provider<Activity> activityProvider) {  
    return new TurnOnBluetoothDialogController_Factory(membersInjector, activityProvider);
  }
}

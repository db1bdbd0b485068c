/*
 * Supplies DialogController instances to Dagger by asking the activity and fragment manager
 * providers for a value on each get() and building a controller from the pair.
 */
package com.solvilix.bespoke.android.ui.controller;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogController_Factory implements Factory<DialogController> {
  private final Provider<Activity> activityProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public DialogController_Factory(
      Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider) {
    // These null checks run only when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public DialogController get() {
    // Nothing is cached, so two get() calls yield two controllers, which may share the same
    // activity and fragment manager if the providers return the same ones.
    return new DialogController(activityProvider.get(), fragmentManagerProvider.get());
  }

  public static Factory<DialogController> create(
      Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider) {
    return new DialogController_Factory(activityProvider, fragmentManagerProvider);
  }
}

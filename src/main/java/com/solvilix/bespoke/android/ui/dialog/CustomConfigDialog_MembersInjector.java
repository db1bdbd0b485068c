/*
 * Fills a CustomConfigDialog's injected fields. injectMembers first runs the injector for
 * BaseDialogFragment, then takes a ConfigHelper from the provider and stores it in configHelper. A
 * null instance throws NullPointerException, and create is a factory around the constructor.
 */
package com.solvilix.bespoke.android.ui.dialog;

import com.solvilix.bespoke.android.utility.helper.ConfigHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomConfigDialog_MembersInjector implements MembersInjector<CustomConfigDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<ConfigHelper> configHelperProvider;

  public CustomConfigDialog_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<ConfigHelper> configHelperProvider) {
    // These asserts check anything only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert configHelperProvider != null;
    this.configHelperProvider = configHelperProvider;
  }

  @Override
  public void injectMembers(CustomConfigDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() anew on each injection; whether that yields a shared ConfigHelper depends on the
    // provider.
    instance.configHelper = configHelperProvider.get();
  }

  public static MembersInjector<CustomConfigDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<ConfigHelper> configHelperProvider) {
    return new CustomConfigDialog_MembersInjector(supertypeInjector, configHelperProvider);
  }
}

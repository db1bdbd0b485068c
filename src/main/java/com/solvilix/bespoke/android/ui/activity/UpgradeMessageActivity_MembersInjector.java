/*
 * Fills UpgradeMessageActivity's injected fields. The BaseActivity injector runs first for
 * inherited fields, then playStoreHelper is assigned from its provider. Instances are built
 * through the static create factory, which only calls the constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeMessageActivity_MembersInjector implements MembersInjector<UpgradeMessageActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PlayStoreHelper> playStoreHelperProvider;

  public UpgradeMessageActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PlayStoreHelper> playStoreHelperProvider) {  
    // These asserts check only when JVM assertions are enabled; otherwise null arguments are
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert playStoreHelperProvider != null;
    this.playStoreHelperProvider = playStoreHelperProvider;
  }

  @Override
  public void injectMembers(UpgradeMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether each activity receives the same helper depends
    // on the provider's scope.
    instance.playStoreHelper = playStoreHelperProvider.get();
  }

  public static MembersInjector<UpgradeMessageActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PlayStoreHelper> playStoreHelperProvider) {  
      return new UpgradeMessageActivity_MembersInjector(supertypeInjector, playStoreHelperProvider);
  }
}

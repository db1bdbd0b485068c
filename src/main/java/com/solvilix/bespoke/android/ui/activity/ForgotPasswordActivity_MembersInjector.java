/*
 * Fills ForgotPasswordActivity's injected fields. injectMembers first runs the BaseActivity
 * injector for the inherited fields, then takes a NetworkRequestHelper from its provider.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  public ForgotPasswordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<NetworkRequestHelper> networkRequestHelperProvider) {  
    // These asserts check for null only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so inherited members are set before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    // A fresh get() is made on each call, so whether instances are shared depends on the
    // provider's scope.
    instance.networkRequestHelper = networkRequestHelperProvider.get();
  }

  public static MembersInjector<ForgotPasswordActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<NetworkRequestHelper> networkRequestHelperProvider) {  
      return new ForgotPasswordActivity_MembersInjector(supertypeInjector, networkRequestHelperProvider);
  }
}

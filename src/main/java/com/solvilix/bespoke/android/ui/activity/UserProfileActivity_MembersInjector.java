/*
 * Fills UserProfileActivity's injected fields. The FacebookActivity injector runs first for
 * inherited fields, then accountManager and dialogController are assigned from their providers.
 * The static create factory takes the same three arguments in the same order and just calls the
 * constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.data.model.manager.AccountManager;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final MembersInjector<FacebookActivity> supertypeInjector;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public UserProfileActivity_MembersInjector(MembersInjector<FacebookActivity> supertypeInjector,
      Provider<AccountManager> accountManagerProvider,
      Provider<DialogController> dialogControllerProvider) {  
    // These asserts check only when JVM assertions are enabled; otherwise null providers are
    // stored and would fail later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // A null instance is rejected before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then this class's two fields, each from a fresh get()
    // call.
    supertypeInjector.injectMembers(instance);
    instance.accountManager = accountManagerProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  public static MembersInjector<UserProfileActivity> create(MembersInjector<FacebookActivity> supertypeInjector, Provider<AccountManager> accountManagerProvider, Provider<DialogController> dialogControllerProvider) {  
      return new UserProfileActivity_MembersInjector(supertypeInjector, accountManagerProvider, dialogControllerProvider);
  }
}

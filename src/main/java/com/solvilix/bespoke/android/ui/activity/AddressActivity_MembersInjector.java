/*
 * Injects AddressActivity fields: injectMembers first hands the instance to the BaseActivity
 * injector so inherited fields are filled, then assigns dialogController from its provider. The
 * constructor asserts that both collaborators are non-null, which only takes effect when Java
 * assertions are enabled, and create is a static factory that just calls the constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DialogController> dialogControllerProvider;

  public AddressActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<DialogController> dialogControllerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // A null target fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.dialogController = dialogControllerProvider.get();
  }

  public static MembersInjector<AddressActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<DialogController> dialogControllerProvider) {
    return new AddressActivity_MembersInjector(supertypeInjector, dialogControllerProvider);
  }
}

/*
 * Injects AuthHandlerActivity: injectMembers first applies the AppCompatActivity injector, then
 * sets logoutManager and dialogController from their providers, in that order. The constructor
 * stores the three collaborators and asserts each is non-null, checks that only run when Java
 * assertions are enabled. create is a static factory that just calls the constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthHandlerActivity_MembersInjector implements MembersInjector<AuthHandlerActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<LogoutManager> logoutManagerProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public AuthHandlerActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector, 
      Provider<LogoutManager> logoutManagerProvider, 
      Provider<DialogController> dialogControllerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert logoutManagerProvider != null;
    this.logoutManagerProvider = logoutManagerProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(AuthHandlerActivity instance) {
    // A null target throws NullPointerException at once, so no provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first so inherited members are set before the subclass fields.
    supertypeInjector.injectMembers(instance);
    instance.logoutManager = logoutManagerProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  public static MembersInjector<AuthHandlerActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector, 
      Provider<LogoutManager> logoutManagerProvider, 
      Provider<DialogController> dialogControllerProvider) {
    return new AuthHandlerActivity_MembersInjector(supertypeInjector, logoutManagerProvider, dialogControllerProvider);
  }
}

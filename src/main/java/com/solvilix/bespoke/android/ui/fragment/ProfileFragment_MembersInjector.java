/*
 * Fills a ProfileFragment's injected fields from Dagger providers. The constructor, or the static
 * create that forwards to it, takes one provider per field plus the injector for BaseFragment.
 * injectMembers first runs that supertype injector, then assigns each field from its provider's
 * get. Adding or removing an injected field in the fragment has to be matched here in the field
 * list, the constructor, create and injectMembers alike.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v7.app.ActionBar;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Runs first in injectMembers, so the fields BaseFragment declares are set before this class's
   * own.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  /**
   * Each provider decides whether get hands back a shared object or a new one; this class calls
   * get once per field on every injection.
   */
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<FacebookHelper> facebookHelperProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<UserImageHelper> userImageHelperProvider;
  private final Provider<LogoutManager> logoutManagerProvider;
  private final Provider<SavingsStatementManager> savingsStatementManagerProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public ProfileFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<Consumer> consumerProvider,
      Provider<ActionBar> actionBarProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacebookHelper> facebookHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserImageHelper> userImageHelperProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<SavingsStatementManager> savingsStatementManagerProvider,
      Provider<DialogController> dialogControllerProvider) {  
    // These checks only take effect when the JVM runs with assertions enabled. With them off, a
    // null provider is stored and only surfaces as a NullPointerException at its first get.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert facebookHelperProvider != null;
    this.facebookHelperProvider = facebookHelperProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert userImageHelperProvider != null;
    this.userImageHelperProvider = userImageHelperProvider;
    assert logoutManagerProvider != null;
    this.logoutManagerProvider = logoutManagerProvider;
    assert savingsStatementManagerProvider != null;
    this.savingsStatementManagerProvider = savingsStatementManagerProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment is rejected before any provider is called, so no get runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call reassigns all ten fields after the supertype step, replacing any values from an
    // earlier injection.
    supertypeInjector.injectMembers(instance);
    instance.model = modelProvider.get();
    instance.consumer = consumerProvider.get();
    instance.actionBar = actionBarProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.facebookHelper = facebookHelperProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.userImageHelper = userImageHelperProvider.get();
    instance.logoutManager = logoutManagerProvider.get();
    instance.savingsStatementManager = savingsStatementManagerProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply calls it, so the two
   * parameter lists must change together.
   */
  public static MembersInjector<ProfileFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<Consumer> consumerProvider,
      Provider<ActionBar> actionBarProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacebookHelper> facebookHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserImageHelper> userImageHelperProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<SavingsStatementManager> savingsStatementManagerProvider,
      Provider<DialogController> dialogControllerProvider) {  
      return new ProfileFragment_MembersInjector(supertypeInjector, modelProvider, consumerProvider, actionBarProvider, analyticsHelperProvider, facebookHelperProvider, imageLoaderProvider, userImageHelperProvider, logoutManagerProvider, savingsStatementManagerProvider, dialogControllerProvider);
  }
}

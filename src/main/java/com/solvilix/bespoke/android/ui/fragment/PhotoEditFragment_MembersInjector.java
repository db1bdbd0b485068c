/*
 * Fills the injectable fields of a PhotoEditFragment from Dagger providers. The constructor keeps
 * the BaseFragment injector and three providers. injectMembers runs the BaseFragment injector
 * first, then assigns userImageHelper, analyticsHelper and dialogController from their providers.
 * Those fields are protected on the fragment, which this same-package class can write directly.
 * create only forwards its arguments to the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoEditFragment_MembersInjector implements MembersInjector<PhotoEditFragment> {
  /**
   * Fills the fields BaseFragment declares, so the superclass state is in place before this
   * fragment's own fields are set.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserImageHelper> userImageHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<DialogController> dialogControllerProvider;

  /**
   * The asserts only run with assertions enabled. Otherwise a null provider is stored silently and
   * fails when injectMembers calls get() on it.
   */
  public PhotoEditFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<UserImageHelper> userImageHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<DialogController> dialogControllerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userImageHelperProvider != null;
    this.userImageHelperProvider = userImageHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(PhotoEditFragment instance) {  
    // A null fragment is rejected before any injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() is made for each injected fragment. Whether instances are shared across
    // fragments depends on the provider's scope.
    instance.userImageHelper = userImageHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  /**
   * Static factory taking the same four arguments, in the same order, as the constructor.
   */
  public static MembersInjector<PhotoEditFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<UserImageHelper> userImageHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<DialogController> dialogControllerProvider) {  
      return new PhotoEditFragment_MembersInjector(supertypeInjector, userImageHelperProvider, analyticsHelperProvider, dialogControllerProvider);
  }
}

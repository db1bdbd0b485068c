/*
 * Dagger MembersInjector that fills BaseActivity's @Inject fields from the providers it is given.
 * injectMembers first lets the AuthHandlerActivity injector fill the superclass fields, then
 * assigns each of this class's fields by calling its provider's get. The AnimationHelper field is
 * the exception: it receives a DoubleCheckLazy wrapper, so its instance is obtained only on the
 * first get and then reused. The static create method builds instances by passing its arguments to
 * the constructor unchanged.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.utility.Config;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AuthHandlerActivity> supertypeInjector;
  private final Provider<Consumer> consumerProvider;
  private final Provider<AnimationHelper> animationHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Config> configProvider;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<DialogController> dialogControllerProvider;
  private final Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider;
  private final Provider<ActionBar> actionBarProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AuthHandlerActivity> supertypeInjector,
      Provider<Consumer> consumerProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Config> configProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider,
      Provider<ActionBar> actionBarProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null provider shows
    // up later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;  
    assert animationHelperProvider != null;
    this.animationHelperProvider = animationHelperProvider;  
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;  
    assert configProvider != null;
    this.configProvider = configProvider;  
    assert modelProvider != null;
    this.modelProvider = modelProvider;  
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;  
    assert facebookAnalyticsHelperProvider != null;
    this.facebookAnalyticsHelperProvider = facebookAnalyticsHelperProvider;  
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Unlike the constructor's asserts, this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.consumer = consumerProvider.get();
    // Wrapping the provider delays creating AnimationHelper until animationHelper.get() is called,
    // and later calls return the same instance.
    instance.animationHelper = DoubleCheckLazy.create(animationHelperProvider);
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.config = configProvider.get();
    instance.model = modelProvider.get();
    instance.dialogController = dialogControllerProvider.get();
    instance.facebookAnalyticsHelper = facebookAnalyticsHelperProvider.get();
    instance.actionBar = actionBarProvider.get();
  }

  /**
   * Static factory; its argument order must match the constructor's.
   */
  public static MembersInjector<BaseActivity> create(
      MembersInjector<AuthHandlerActivity> supertypeInjector,
      Provider<Consumer> consumerProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Config> configProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider,
      Provider<ActionBar> actionBarProvider) {  
    return new BaseActivity_MembersInjector(
        supertypeInjector, 
        consumerProvider, 
        animationHelperProvider, 
        analyticsHelperProvider, 
        configProvider, 
        modelProvider, 
        dialogControllerProvider, 
        facebookAnalyticsHelperProvider, 
        actionBarProvider);
  }
}

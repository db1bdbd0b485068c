/*
 * Fills the five injected fields of a NavDrawerActivity after running the BaseActivity injector on
 * it, so the base class fields are set first. MainActivity's injector takes a NavDrawerActivity
 * injector as its supertype, so along the chain the base runs before each subclass. Values come
 * from providers held since construction, with one get() each per injectMembers call, assigned in
 * order: analytics, image helper, image loader, savings manager, then action bar. create builds
 * the same object as the constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.ActionBar;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavDrawerActivity_MembersInjector implements MembersInjector<NavDrawerActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<UserImageHelper> userImageHelperProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<SavingsStatementManager> savingsStatementManagerProvider;
  private final Provider<ActionBar> actionBarProvider;

  public NavDrawerActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserImageHelper> userImageHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SavingsStatementManager> savingsStatementManagerProvider,
      Provider<ActionBar> actionBarProvider) {
    // Asserts are checked only when assertions are enabled. Otherwise a null provider is stored
    // here and fails at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert userImageHelperProvider != null;
    this.userImageHelperProvider = userImageHelperProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert savingsStatementManagerProvider != null;
    this.savingsStatementManagerProvider = savingsStatementManagerProvider;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
  }

  @Override
  public void injectMembers(NavDrawerActivity instance) {
    // Fails fast on a null activity, before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before these five, and none of the five assignments below reads
    // them.
    supertypeInjector.injectMembers(instance);
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.userImageHelper = userImageHelperProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.savingsStatementManager = savingsStatementManagerProvider.get();
    instance.actionBar = actionBarProvider.get();
  }

  /**
   * Static shortcut that passes all six arguments to the constructor.
   */
  public static MembersInjector<NavDrawerActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserImageHelper> userImageHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SavingsStatementManager> savingsStatementManagerProvider,
      Provider<ActionBar> actionBarProvider) {
    return new NavDrawerActivity_MembersInjector(supertypeInjector, analyticsHelperProvider, userImageHelperProvider, imageLoaderProvider, savingsStatementManagerProvider, actionBarProvider);
  }
}

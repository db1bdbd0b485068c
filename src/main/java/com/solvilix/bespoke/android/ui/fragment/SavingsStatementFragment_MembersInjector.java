/*
 * Fills each injected field of a SavingsStatementFragment from providers. injectMembers first
 * hands the instance to the RefreshListFragment injector for the inherited fields. It then asks
 * each provider for a value and assigns it straight to the matching field. That direct assignment
 * works because those fields are not private and this class is in the fragment's package. The
 * constructor and create only store the supertype injector and the providers; nothing is fetched
 * until injectMembers runs.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v4.app.LoaderManager;
import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.loader.SavingsStatementLoader;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.ui.adapter.SavingsStatementAdapter;
import com.solvilix.bespoke.android.ui.adapter.builders.SavingsBannerBuilder;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavingsStatementFragment_MembersInjector implements MembersInjector<SavingsStatementFragment> {
  /**
   * Fills the fields declared by RefreshListFragment and runs before this class's own assignments.
   */
  private final MembersInjector<RefreshListFragment<SavingsStatement>> supertypeInjector;
  /**
   * One provider per injected fragment field. get() is called again on every injectMembers call,
   * so whether instances are shared depends on each provider's binding scope.
   */
  private final Provider<SavingsStatementLoader> savingsStatementLoaderProvider;
  private final Provider<SavingsBannerBuilder> timelineBannerBuilderProvider;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<LoaderManager> loaderManagerProvider;
  private final Provider<SavingsStatementAdapter> adapterProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<SavingsStatementManager> savingsStatementManagerProvider;
  private final Provider<BespokeDatabase> bespokeDatabaseProvider;
  private final Provider<AnimationHelper> animationHelperProvider;
  private final Provider<DialogController> dialogControllerProvider;
  private final Provider<Consumer> consumerProvider;

  public SavingsStatementFragment_MembersInjector(
      MembersInjector<RefreshListFragment<SavingsStatement>> supertypeInjector,
      Provider<SavingsStatementLoader> savingsStatementLoaderProvider,
      Provider<SavingsBannerBuilder> timelineBannerBuilderProvider,
      Provider<ActionBar> actionBarProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<SavingsStatementAdapter> adapterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<SavingsStatementManager> savingsStatementManagerProvider,
      Provider<BespokeDatabase> bespokeDatabaseProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<Consumer> consumerProvider) {
    // These asserts check only when the runtime has assertions enabled. Otherwise a null provider
    // or supertype injector shows up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert savingsStatementLoaderProvider != null;
    this.savingsStatementLoaderProvider = savingsStatementLoaderProvider;
    assert timelineBannerBuilderProvider != null;
    this.timelineBannerBuilderProvider = timelineBannerBuilderProvider;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
    assert loaderManagerProvider != null;
    this.loaderManagerProvider = loaderManagerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert savingsStatementManagerProvider != null;
    this.savingsStatementManagerProvider = savingsStatementManagerProvider;
    assert bespokeDatabaseProvider != null;
    this.bespokeDatabaseProvider = bespokeDatabaseProvider;
    assert animationHelperProvider != null;
    this.animationHelperProvider = animationHelperProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
  }

  @Override
  public void injectMembers(SavingsStatementFragment instance) {
    // A null instance fails fast with a NullPointerException before the supertype injector or any
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so inherited fields are set before the fragment's own.
    // Each provider below is asked for a value once per call.
    supertypeInjector.injectMembers(instance);
    instance.savingsStatementLoader = savingsStatementLoaderProvider.get();
    instance.timelineBannerBuilder = timelineBannerBuilderProvider.get();
    instance.actionBar = actionBarProvider.get();
    instance.loaderManager = loaderManagerProvider.get();
    instance.adapter = adapterProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.model = modelProvider.get();
    instance.savingsStatementManager = savingsStatementManagerProvider.get();
    instance.bespokeDatabase = bespokeDatabaseProvider.get();
    instance.animationHelper = animationHelperProvider.get();
    instance.dialogController = dialogControllerProvider.get();
    instance.consumer = consumerProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor with these arguments in this
   * order.
   */
  public static MembersInjector<SavingsStatementFragment> create(
      MembersInjector<RefreshListFragment<SavingsStatement>> supertypeInjector,
      Provider<SavingsStatementLoader> savingsStatementLoaderProvider,
      Provider<SavingsBannerBuilder> timelineBannerBuilderProvider,
      Provider<ActionBar> actionBarProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<SavingsStatementAdapter> adapterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BespokeOffersModel> modelProvider,
      Provider<SavingsStatementManager> savingsStatementManagerProvider,
      Provider<BespokeDatabase> bespokeDatabaseProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<Consumer> consumerProvider) {
    return new SavingsStatementFragment_MembersInjector(
        supertypeInjector, savingsStatementLoaderProvider, timelineBannerBuilderProvider, actionBarProvider, loaderManagerProvider, adapterProvider, analyticsHelperProvider, modelProvider, savingsStatementManagerProvider, bespokeDatabaseProvider, animationHelperProvider, dialogControllerProvider, consumerProvider);
  }
}

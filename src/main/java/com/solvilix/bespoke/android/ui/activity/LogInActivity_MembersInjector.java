/*
 * Fills the injected fields of a LogInActivity from a set of providers. The parent class's
 * injector runs first, then each field declared here gets a value from its own provider. create
 * builds an instance from the same arguments the constructor takes: one injector for the parent
 * type and one provider per field.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fields are written directly, so every target field in LogInActivity must remain non-private and
 * reachable from this package.
 */
public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  /**
   * Sets the fields declared in FacebookActivity, which this class does not assign itself.
   */
  private final MembersInjector<FacebookActivity> supertypeInjector;
  private final Provider<BespokeLoginManager> loginManagerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<LoadingListener> loadingListenerProvider;
  private final Provider<BeaconServiceManager> beaconServiceManagerProvider;
  private final Provider<ShoppingBasketManager> shoppingBasketManagerProvider;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public LogInActivity_MembersInjector(MembersInjector<FacebookActivity> supertypeInjector, Provider<BespokeLoginManager> loginManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<LoadingListener> loadingListenerProvider, Provider<BeaconServiceManager> beaconServiceManagerProvider, Provider<ShoppingBasketManager> shoppingBasketManagerProvider, Provider<BespokeOffersModel> modelProvider, Provider<DialogController> dialogControllerProvider) {
    // These checks only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, on its first use in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert loadingListenerProvider != null;
    this.loadingListenerProvider = loadingListenerProvider;
    assert beaconServiceManagerProvider != null;
    this.beaconServiceManagerProvider = beaconServiceManagerProvider;
    assert shoppingBasketManagerProvider != null;
    this.shoppingBasketManagerProvider = shoppingBasketManagerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(LogInActivity instance) {
    // A null target is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, then the activity's own fields one by one. An exception from
    // any provider leaves the fields after it unset.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get afresh, so whether two activities share one manager depends on the
    // provider, not on this class.
    instance.loginManager = loginManagerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.loadingListener = loadingListenerProvider.get();
    instance.beaconServiceManager = beaconServiceManagerProvider.get();
    instance.shoppingBasketManager = shoppingBasketManagerProvider.get();
    instance.model = modelProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<LogInActivity> create(MembersInjector<FacebookActivity> supertypeInjector, Provider<BespokeLoginManager> loginManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<LoadingListener> loadingListenerProvider, Provider<BeaconServiceManager> beaconServiceManagerProvider, Provider<ShoppingBasketManager> shoppingBasketManagerProvider, Provider<BespokeOffersModel> modelProvider, Provider<DialogController> dialogControllerProvider) {
    return new LogInActivity_MembersInjector(supertypeInjector, loginManagerProvider, analyticsHelperProvider, sharedPreferencesHelperProvider, loadingListenerProvider, beaconServiceManagerProvider, shoppingBasketManagerProvider, modelProvider, dialogControllerProvider);
  }
}

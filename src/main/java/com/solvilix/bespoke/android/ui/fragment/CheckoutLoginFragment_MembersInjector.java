/*
 * Fills the dependencies a CheckoutLoginFragment adds from ten providers fixed at construction.
 * injectMembers rejects a null target and hands the fragment to the BaseCheckoutFragment injector.
 * It then calls get() once on each provider and writes each result straight into the matching
 * field, in declaration order. The injector holds no per-fragment state, so one instance can fill
 * many fragments. create only forwards its arguments to the constructor in the same order.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.RegistrationManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a CheckoutLoginFragment; the BaseCheckoutFragment part is
 * delegated to supertypeInjector.
 */
public final class CheckoutLoginFragment_MembersInjector implements MembersInjector<CheckoutLoginFragment> {
  /**
   * Covers whatever BaseCheckoutFragment declares for injection, so this class only lists the
   * fields CheckoutLoginFragment adds.
   */
  private final MembersInjector<BaseCheckoutFragment> supertypeInjector;
  /**
   * Each provider is asked again on every injectMembers call; whether two fragments get the same
   * object or separate ones is decided by how that provider is bound, not here.
   */
  private final Provider<BespokeLoginManager> loginManagerProvider;
  private final Provider<ShoppingBasketManager> shoppingBasketManagerProvider;
  private final Provider<DialogController> dialogControllerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<FacebookHelper> facebookHelperProvider;
  private final Provider<ValidationHelper> validationHelperProvider;
  private final Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider;
  private final Provider<RegistrationManager> registrationManagerProvider;
  private final Provider<UAPushHelper> pushHelperProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * Only stores the arguments; no provider is asked for anything until injectMembers runs, so
   * building the injector creates none of the dependencies.
   */
  public CheckoutLoginFragment_MembersInjector(MembersInjector<BaseCheckoutFragment> supertypeInjector,
      Provider<BespokeLoginManager> loginManagerProvider,
      Provider<ShoppingBasketManager> shoppingBasketManagerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacebookHelper> facebookHelperProvider,
      Provider<ValidationHelper> validationHelperProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    // These asserts only run when assertions are enabled, so a null provider otherwise shows up
    // later as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert shoppingBasketManagerProvider != null;
    this.shoppingBasketManagerProvider = shoppingBasketManagerProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert facebookHelperProvider != null;
    this.facebookHelperProvider = facebookHelperProvider;
    assert validationHelperProvider != null;
    this.validationHelperProvider = validationHelperProvider;
    assert facebookAnalyticsProvider != null;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    assert registrationManagerProvider != null;
    this.registrationManagerProvider = registrationManagerProvider;
    assert pushHelperProvider != null;
    this.pushHelperProvider = pushHelperProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public void injectMembers(CheckoutLoginFragment instance) {
    // Checked before anything else, so a null target fails with this message before the base
    // injector or any provider is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so inherited fields are already set when the subclass fields are written, and
    // any provider calls the base injector makes happen before the ten below.
    supertypeInjector.injectMembers(instance);
    // The assignments reach the fields directly, so each must stay non-private and visible from
    // this package, and renaming one in CheckoutLoginFragment means changing its line here. If a
    // get() throws, fields written above it stay set and those below stay unwritten.
    instance.loginManager = loginManagerProvider.get();
    instance.shoppingBasketManager = shoppingBasketManagerProvider.get();
    instance.dialogController = dialogControllerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.facebookHelper = facebookHelperProvider.get();
    instance.validationHelper = validationHelperProvider.get();
    instance.facebookAnalytics = facebookAnalyticsProvider.get();
    instance.registrationManager = registrationManagerProvider.get();
    instance.pushHelper = pushHelperProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
  }

  /**
   * Same result as the constructor; every parameter type differs, so two providers passed in
   * swapped places do not compile.
   */
  public static MembersInjector<CheckoutLoginFragment> create(
      MembersInjector<BaseCheckoutFragment> supertypeInjector,
      Provider<BespokeLoginManager> loginManagerProvider,
      Provider<ShoppingBasketManager> shoppingBasketManagerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacebookHelper> facebookHelperProvider,
      Provider<ValidationHelper> validationHelperProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new CheckoutLoginFragment_MembersInjector(
        supertypeInjector, loginManagerProvider, shoppingBasketManagerProvider,
        dialogControllerProvider, analyticsHelperProvider, facebookHelperProvider,
        validationHelperProvider, facebookAnalyticsProvider, registrationManagerProvider,
        pushHelperProvider, sharedPreferencesHelperProvider);
  }
}

/*
 * Fills the dependencies a CheckoutOrderReviewFragment adds from ten providers fixed at
 * construction. injectMembers rejects a null target, hands the fragment to the
 * BaseCheckoutFragment injector, then writes one value per field in declaration order. Nine fields
 * get the result of a get() call made during injection. The tenth gets a provider, so that
 * dependency is built later, whenever the fragment asks for it. create only forwards its arguments
 * to the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.manager.PurchaseManager;
import com.solvilix.bespoke.android.data.model.manager.PurchaseStatusManager;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.ui.adapter.CheckoutShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a CheckoutOrderReviewFragment; the BaseCheckoutFragment part is
 * delegated to supertypeInjector. purchaseStatusManagerInjector is a Provider field, so it receives
 * the provider itself and the fragment asks it for a new PurchaseStatusManager when it needs one.
 */
public final class CheckoutOrderReviewFragment_MembersInjector implements MembersInjector<CheckoutOrderReviewFragment> {
  /**
   * Covers whatever BaseCheckoutFragment declares for injection; only the fields
   * CheckoutOrderReviewFragment adds are listed here.
   */
  private final MembersInjector<BaseCheckoutFragment> supertypeInjector;
  private final Provider<BespokeDatabase> databaseProvider;
  private final Provider<AnimationHelper> animationHelperProvider;
  private final Provider<CheckoutShoppingBasketAdapter> adapterProvider;
  private final Provider<ShoppingBasketManager> shoppingBasketManagerProvider;
  private final Provider<PurchaseManager> purchaseManagerProvider;
  /**
   * Stored like the rest but handed on unchanged in injectMembers, so the fragment holds this same
   * provider object.
   */
  private final Provider<PurchaseStatusManager> purchaseStatusManagerInjectorProvider;
  private final Provider<SavingsStatementManager> savingsStatementManagerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;
  private final Provider<DialogController> dialogControllerProvider;

  /**
   * Only stores the arguments; no provider is asked for anything until injectMembers runs.
   */
  public CheckoutOrderReviewFragment_MembersInjector(MembersInjector<BaseCheckoutFragment> supertypeInjector,
      Provider<BespokeDatabase> databaseProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<CheckoutShoppingBasketAdapter> adapterProvider,
      Provider<ShoppingBasketManager> shoppingBasketManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<PurchaseStatusManager> purchaseStatusManagerInjectorProvider,
      Provider<SavingsStatementManager> savingsStatementManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<DialogController> dialogControllerProvider) {
    // These asserts only run when assertions are enabled, so a null provider otherwise shows up
    // later as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert animationHelperProvider != null;
    this.animationHelperProvider = animationHelperProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert shoppingBasketManagerProvider != null;
    this.shoppingBasketManagerProvider = shoppingBasketManagerProvider;
    assert purchaseManagerProvider != null;
    this.purchaseManagerProvider = purchaseManagerProvider;
    assert purchaseStatusManagerInjectorProvider != null;
    this.purchaseStatusManagerInjectorProvider = purchaseStatusManagerInjectorProvider;
    assert savingsStatementManagerProvider != null;
    this.savingsStatementManagerProvider = savingsStatementManagerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert purchaseAnalyticsHelperProvider != null;
    this.purchaseAnalyticsHelperProvider = purchaseAnalyticsHelperProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(CheckoutOrderReviewFragment instance) {
    // Checked before anything else, so a null target fails with this message before the base
    // injector or any provider is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so inherited fields are set before the ones below are written.
    supertypeInjector.injectMembers(instance);
    // Each field is written directly, so it must stay non-private and visible from this package;
    // renaming one in CheckoutOrderReviewFragment means changing its line here. A get() that
    // throws leaves the fields above it set and those below unwritten.
    instance.database = databaseProvider.get();
    instance.animationHelper = animationHelperProvider.get();
    // adapter is fetched again on every injectMembers call, so whether two fragments share one
    // CheckoutShoppingBasketAdapter depends on how its provider is bound.
    instance.adapter = adapterProvider.get();
    instance.shoppingBasketManager = shoppingBasketManagerProvider.get();
    instance.purchaseManager = purchaseManagerProvider.get();
    // No get() here: no PurchaseStatusManager is created during injection. Each get() the fragment
    // makes later goes to this same provider, whose binding decides whether the results are new
    // objects or one shared one. Changing the fragment field to a plain PurchaseStatusManager
    // would require a get() on this line.
    instance.purchaseStatusManagerInjector = purchaseStatusManagerInjectorProvider;
    instance.savingsStatementManager = savingsStatementManagerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.purchaseAnalyticsHelper = purchaseAnalyticsHelperProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  /**
   * Same result as the constructor; the parameter types all differ, so two providers passed in
   * swapped places do not compile.
   */
  public static MembersInjector<CheckoutOrderReviewFragment> create(
      MembersInjector<BaseCheckoutFragment> supertypeInjector,
      Provider<BespokeDatabase> databaseProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<CheckoutShoppingBasketAdapter> adapterProvider,
      Provider<ShoppingBasketManager> shoppingBasketManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<PurchaseStatusManager> purchaseStatusManagerInjectorProvider,
      Provider<SavingsStatementManager> savingsStatementManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<DialogController> dialogControllerProvider) {
    return new CheckoutOrderReviewFragment_MembersInjector(
        supertypeInjector, databaseProvider, animationHelperProvider, adapterProvider,
        shoppingBasketManagerProvider, purchaseManagerProvider,
        purchaseStatusManagerInjectorProvider, savingsStatementManagerProvider,
        analyticsHelperProvider, purchaseAnalyticsHelperProvider, dialogControllerProvider);
  }
}

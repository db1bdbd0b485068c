/*
 * Fills the dependencies a ChooseCreditCardFragment adds from nine providers fixed at
 * construction. injectMembers rejects a null target and hands the fragment to a BaseFragment
 * injector rather than a BaseCheckoutFragment one. It then calls get() once on each provider and
 * writes each result straight into the matching field, in declaration order. create only forwards
 * its arguments to the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.CreditCardListManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardManager;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.error.manager.AddCreditCardErrorManager;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a ChooseCreditCardFragment; the BaseFragment part is delegated to
 * supertypeInjector.
 */
public final class ChooseCreditCardFragment_MembersInjector implements MembersInjector<ChooseCreditCardFragment> {
  /**
   * Covers whatever BaseFragment declares for injection; only the fields ChooseCreditCardFragment
   * adds are listed below.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  /**
   * Each provider is asked again on every injectMembers call; its binding decides whether
   * fragments share one object or get separate ones.
   */
  private final Provider<CreditCardListManager> creditCardListManagerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;
  private final Provider<LoadingListener> loadingListenerProvider;
  private final Provider<CreditCardManager> creditCardManagerProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<AddCreditCardErrorManager> errorManagerProvider;
  private final Provider<DialogController> dialogControllerProvider;
  private final Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider;

  /**
   * Only stores the arguments; no provider is asked for anything until injectMembers runs, so
   * building the injector creates none of the dependencies.
   */
  public ChooseCreditCardFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<CreditCardListManager> creditCardListManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<CreditCardManager> creditCardManagerProvider,
      Provider<Consumer> consumerProvider,
      Provider<AddCreditCardErrorManager> errorManagerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider) {
    // These asserts only run when assertions are enabled, so a null provider otherwise shows up
    // later as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert creditCardListManagerProvider != null;
    this.creditCardListManagerProvider = creditCardListManagerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert purchaseAnalyticsHelperProvider != null;
    this.purchaseAnalyticsHelperProvider = purchaseAnalyticsHelperProvider;
    assert loadingListenerProvider != null;
    this.loadingListenerProvider = loadingListenerProvider;
    assert creditCardManagerProvider != null;
    this.creditCardManagerProvider = creditCardManagerProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert errorManagerProvider != null;
    this.errorManagerProvider = errorManagerProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
    assert facebookAnalyticsHelperProvider != null;
    this.facebookAnalyticsHelperProvider = facebookAnalyticsHelperProvider;
  }

  @Override
  public void injectMembers(ChooseCreditCardFragment instance) {
    // Checked before anything else, so a null target fails with this message before the base
    // injector or any provider is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so inherited fields are set before the nine below are written.
    supertypeInjector.injectMembers(instance);
    // Each field is written directly, so it must stay non-private and visible from this package;
    // renaming one in ChooseCreditCardFragment means changing its line here.
    instance.creditCardListManager = creditCardListManagerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.purchaseAnalyticsHelper = purchaseAnalyticsHelperProvider.get();
    instance.loadingListener = loadingListenerProvider.get();
    instance.creditCardManager = creditCardManagerProvider.get();
    instance.consumer = consumerProvider.get();
    // If a get() throws, the fields above it stay set and those below stay unwritten; for example
    // a failure in errorManagerProvider leaves errorManager, dialogController and
    // facebookAnalyticsHelper unwritten.
    instance.errorManager = errorManagerProvider.get();
    instance.dialogController = dialogControllerProvider.get();
    instance.facebookAnalyticsHelper = facebookAnalyticsHelperProvider.get();
  }

  /**
   * Same result as the constructor; the parameter types all differ, so two providers passed in
   * swapped places do not compile.
   */
  public static MembersInjector<ChooseCreditCardFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CreditCardListManager> creditCardListManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<CreditCardManager> creditCardManagerProvider,
      Provider<Consumer> consumerProvider,
      Provider<AddCreditCardErrorManager> errorManagerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider) {
    return new ChooseCreditCardFragment_MembersInjector(
        supertypeInjector, creditCardListManagerProvider, analyticsHelperProvider,
        purchaseAnalyticsHelperProvider, loadingListenerProvider, creditCardManagerProvider,
        consumerProvider, errorManagerProvider, dialogControllerProvider,
        facebookAnalyticsHelperProvider);
  }
}

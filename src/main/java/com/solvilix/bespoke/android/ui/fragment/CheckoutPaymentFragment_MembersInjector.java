/*
 * Fills the dependencies a CheckoutPaymentFragment adds from twelve providers fixed at
 * construction. injectMembers rejects a null target and hands the fragment to the
 * BaseCheckoutFragment injector. It then calls get() once on each provider and writes each result
 * straight into the matching field, in declaration order. The injector holds no per-fragment
 * state, so one instance can fill many fragments. create only forwards its arguments to the
 * constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.NewRelicAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.CreditCardListManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.helper.AutoCompleteHelper;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a CheckoutPaymentFragment; the BaseCheckoutFragment part is
 * delegated to supertypeInjector.
 */
public final class CheckoutPaymentFragment_MembersInjector implements MembersInjector<CheckoutPaymentFragment> {
  /**
   * Covers whatever BaseCheckoutFragment declares for injection, leaving this class only the
   * fields CheckoutPaymentFragment adds.
   */
  private final MembersInjector<BaseCheckoutFragment> supertypeInjector;
  /**
   * Every provider below is asked again on each injectMembers call; whether separate fragments
   * receive one shared object or separate ones is settled by the provider's binding.
   */
  private final Provider<CreditCardListManager> creditCardListManagerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<NewRelicAnalyticsHelper> newRelicAnalyticsHelperProvider;
  private final Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;
  private final Provider<LoadingListener> loadingListenerProvider;
  private final Provider<CreditCardManager> creditCardManagerProvider;
  /**
   * A data model type is supplied the same way as the helpers: the field keeps the object returned
   * at injection time, and a different object offered later by the provider does not replace it
   * unless injection runs again.
   */
  private final Provider<Consumer> consumerProvider;
  private final Provider<DialogController> dialogControllerProvider;
  private final Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider;
  private final Provider<DateTimeHelper> dateTimeHelperProvider;
  private final Provider<AutoCompleteHelper> autoCompleteHelperProvider;
  private final Provider<PostalAddressDescriptorListManager> addressListManagerProvider;

  /**
   * Only stores the arguments; no provider is asked for anything until injectMembers runs.
   */
  public CheckoutPaymentFragment_MembersInjector(MembersInjector<BaseCheckoutFragment> supertypeInjector,
      Provider<CreditCardListManager> creditCardListManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NewRelicAnalyticsHelper> newRelicAnalyticsHelperProvider,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<CreditCardManager> creditCardManagerProvider,
      Provider<Consumer> consumerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<AutoCompleteHelper> autoCompleteHelperProvider,
      Provider<PostalAddressDescriptorListManager> addressListManagerProvider) {
    // These asserts only run when assertions are enabled, so a null provider otherwise shows up
    // later as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert creditCardListManagerProvider != null;
    this.creditCardListManagerProvider = creditCardListManagerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert newRelicAnalyticsHelperProvider != null;
    this.newRelicAnalyticsHelperProvider = newRelicAnalyticsHelperProvider;
    assert purchaseAnalyticsHelperProvider != null;
    this.purchaseAnalyticsHelperProvider = purchaseAnalyticsHelperProvider;
    assert loadingListenerProvider != null;
    this.loadingListenerProvider = loadingListenerProvider;
    assert creditCardManagerProvider != null;
    this.creditCardManagerProvider = creditCardManagerProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
    assert facebookAnalyticsHelperProvider != null;
    this.facebookAnalyticsHelperProvider = facebookAnalyticsHelperProvider;
    assert dateTimeHelperProvider != null;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    assert autoCompleteHelperProvider != null;
    this.autoCompleteHelperProvider = autoCompleteHelperProvider;
    assert addressListManagerProvider != null;
    this.addressListManagerProvider = addressListManagerProvider;
  }

  @Override
  public void injectMembers(CheckoutPaymentFragment instance) {
    // Checked before anything else, so a null target fails with this message before the base
    // injector or any provider is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so inherited fields are already set when the twelve fields below are written.
    supertypeInjector.injectMembers(instance);
    // Each field is written directly, so it must stay non-private and visible from this package;
    // renaming one in CheckoutPaymentFragment means changing its line here.
    instance.creditCardListManager = creditCardListManagerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.newRelicAnalyticsHelper = newRelicAnalyticsHelperProvider.get();
    instance.purchaseAnalyticsHelper = purchaseAnalyticsHelperProvider.get();
    instance.loadingListener = loadingListenerProvider.get();
    instance.creditCardManager = creditCardManagerProvider.get();
    // If a get() throws, the fields above it stay set and those below stay unwritten; for example
    // a failure here leaves consumer and the five fields after it unwritten.
    instance.consumer = consumerProvider.get();
    instance.dialogController = dialogControllerProvider.get();
    instance.facebookAnalyticsHelper = facebookAnalyticsHelperProvider.get();
    instance.dateTimeHelper = dateTimeHelperProvider.get();
    instance.autoCompleteHelper = autoCompleteHelperProvider.get();
    // addressListManager is the field name in use, filled from the
    // PostalAddressDescriptorListManager provider.
    instance.addressListManager = addressListManagerProvider.get();
  }

  /**
   * Same result as the constructor; the parameter types all differ, so two providers passed in
   * swapped places do not compile.
   */
  public static MembersInjector<CheckoutPaymentFragment> create(
      MembersInjector<BaseCheckoutFragment> supertypeInjector,
      Provider<CreditCardListManager> creditCardListManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NewRelicAnalyticsHelper> newRelicAnalyticsHelperProvider,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<CreditCardManager> creditCardManagerProvider,
      Provider<Consumer> consumerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<FacebookAnalyticsHelper> facebookAnalyticsHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<AutoCompleteHelper> autoCompleteHelperProvider,
      Provider<PostalAddressDescriptorListManager> addressListManagerProvider) {
    return new CheckoutPaymentFragment_MembersInjector(
        supertypeInjector, creditCardListManagerProvider, analyticsHelperProvider,
        newRelicAnalyticsHelperProvider, purchaseAnalyticsHelperProvider, loadingListenerProvider,
        creditCardManagerProvider, consumerProvider, dialogControllerProvider,
        facebookAnalyticsHelperProvider, dateTimeHelperProvider, autoCompleteHelperProvider,
        addressListManagerProvider);
  }
}

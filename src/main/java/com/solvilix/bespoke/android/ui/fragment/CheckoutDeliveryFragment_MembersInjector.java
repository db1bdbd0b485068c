/*
 * Fills the four injected fields of the delivery checkout fragment from providers, after first
 * running its base class's injector so inherited fields are set too. The providers are fixed at
 * construction and each is asked for a value on every injectMembers call. Whether each call yields
 * a new object depends on the provider. create is a static shortcut to the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.utility.helper.AutoCompleteHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutDeliveryFragment_MembersInjector implements MembersInjector<CheckoutDeliveryFragment> {
  private final MembersInjector<BaseCheckoutFragment> supertypeInjector;
  private final Provider<PostalAddressDescriptorListManager> addressListManagerProvider;
  private final Provider<ValidationHelper> validationHelperProvider;
  private final Provider<AutoCompleteHelper> autoCompleteHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public CheckoutDeliveryFragment_MembersInjector(MembersInjector<BaseCheckoutFragment> supertypeInjector, Provider<PostalAddressDescriptorListManager> addressListManagerProvider, Provider<ValidationHelper> validationHelperProvider, Provider<AutoCompleteHelper> autoCompleteHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    // These checks run only when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert addressListManagerProvider != null;
    this.addressListManagerProvider = addressListManagerProvider;
    assert validationHelperProvider != null;
    this.validationHelperProvider = validationHelperProvider;
    assert autoCompleteHelperProvider != null;
    this.autoCompleteHelperProvider = autoCompleteHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(CheckoutDeliveryFragment instance) {
    // A null instance is rejected with a NullPointerException before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, so this class's four fields are assigned last.
    supertypeInjector.injectMembers(instance);
    instance.addressListManager = addressListManagerProvider.get();
    instance.validationHelper = validationHelperProvider.get();
    instance.autoCompleteHelper = autoCompleteHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<CheckoutDeliveryFragment> create(MembersInjector<BaseCheckoutFragment> supertypeInjector, Provider<PostalAddressDescriptorListManager> addressListManagerProvider, Provider<ValidationHelper> validationHelperProvider, Provider<AutoCompleteHelper> autoCompleteHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
      return new CheckoutDeliveryFragment_MembersInjector(supertypeInjector, addressListManagerProvider, validationHelperProvider, autoCompleteHelperProvider, analyticsHelperProvider);
  }
}

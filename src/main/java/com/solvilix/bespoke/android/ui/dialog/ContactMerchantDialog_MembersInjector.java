/*
 * Injects ContactMerchantDialog's analytics helper after running the injector for
 * BaseDialogFragment's own fields. create and the constructor both take those two dependencies.
 */
package com.solvilix.bespoke.android.ui.dialog;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactMerchantDialog_MembersInjector implements MembersInjector<ContactMerchantDialog> {
  /**
   * Covers the fields declared on BaseDialogFragment, which are injected before the subclass
   * field.
   */
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ContactMerchantDialog_MembersInjector(MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Rejects a null target before any injection takes place.
   */
  @Override public void injectMembers(ContactMerchantDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the analytics helper is fetched from its provider on
    // each call.
    supertypeInjector.injectMembers(instance);
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  /**
   * Static factory that wraps the constructor and returns the generic MembersInjector type.
   */
  public static MembersInjector<ContactMerchantDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider) {  
    return new ContactMerchantDialog_MembersInjector(supertypeInjector, analyticsHelperProvider);
  }
}

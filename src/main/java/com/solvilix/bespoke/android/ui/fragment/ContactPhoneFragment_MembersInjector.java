/*
 * Fills ContactPhoneFragment's injected fields: the constructor stores the BaseFragment injector
 * and two providers, asserting each is non-null when assertions are on. injectMembers rejects a
 * null target, injects the base class fields, then assigns analyticsHelper and phoneHelper from
 * their providers. create wraps the constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactPhoneFragment_MembersInjector implements MembersInjector<ContactPhoneFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<PhoneHelper> phoneHelperProvider;

  public ContactPhoneFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<PhoneHelper> phoneHelperProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert phoneHelperProvider != null;
    this.phoneHelperProvider = phoneHelperProvider;
  }

  @Override
  public void injectMembers(ContactPhoneFragment instance) {
    // Checked before any injection, so a null target never reaches the providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.analyticsHelper = analyticsHelperProvider.get();
    // Each call takes a fresh get() from the provider; whether that returns a shared instance
    // depends on the provider's scope.
    instance.phoneHelper = phoneHelperProvider.get();
  }

  public static MembersInjector<ContactPhoneFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<PhoneHelper> phoneHelperProvider) {  
      return new ContactPhoneFragment_MembersInjector(supertypeInjector, analyticsHelperProvider, phoneHelperProvider);
  }
}

/*
 * Fills a SavingsStatementActivity's injected fields in two steps: first the fields declared on
 * BaseActivity, through the supertype injector, then analyticsHelper from its provider. create is
 * a static factory that does the same as the constructor.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavingsStatementActivity_MembersInjector implements MembersInjector<SavingsStatementActivity>{
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SavingsStatementActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    // These checks run only when assertions are enabled for the runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(SavingsStatementActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether activities share one helper depends on how
    // the provider is bound.
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<SavingsStatementActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    return new SavingsStatementActivity_MembersInjector(supertypeInjector, analyticsHelperProvider);
  }
}

/*
 * Fills the injectable fields of a ContactUsFragment from Dagger providers. The BaseFragment
 * fields are set first through the supertype injector. Then consumer, context and analyticsHelper
 * are each fetched from their own provider and assigned directly. The static create factory and
 * the constructor take the same four arguments in the same order.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Context;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Consumer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Consumer> consumerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ContactUsFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<Consumer> consumerProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These asserts run only when Java assertions are enabled; with them off, a null provider is
    // stored and fails later at its get() call inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(ContactUsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass fields, so the BaseFragment part of the
    // instance is filled first.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether instances are shared between fragments
    // depends on each provider's scope.
    instance.consumer = consumerProvider.get();
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<ContactUsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Consumer> consumerProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ContactUsFragment_MembersInjector(
        supertypeInjector, consumerProvider, contextProvider, analyticsHelperProvider);
  }
}

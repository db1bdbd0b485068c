/*
 * Fills a BaseFragment's injected members. injectMembers rejects a null target, runs the supertype
 * injector for the InjectableFragment fields first, and then assigns backEnabledListener with a
 * fresh get() from its provider on each call. create only wraps the constructor, and the asserts
 * check the two dependencies only when assertions are enabled.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.ui.listener.BackEnabledListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<InjectableFragment> supertypeInjector;
  private final Provider<BackEnabledListener> backEnabledListenerProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<InjectableFragment> supertypeInjector,
      Provider<BackEnabledListener> backEnabledListenerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert backEnabledListenerProvider != null;
    this.backEnabledListenerProvider = backEnabledListenerProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.backEnabledListener = backEnabledListenerProvider.get();
  }

  public static MembersInjector<BaseFragment> create(
      MembersInjector<InjectableFragment> supertypeInjector,
      Provider<BackEnabledListener> backEnabledListenerProvider) {
    return new BaseFragment_MembersInjector(supertypeInjector, backEnabledListenerProvider);
  }
}

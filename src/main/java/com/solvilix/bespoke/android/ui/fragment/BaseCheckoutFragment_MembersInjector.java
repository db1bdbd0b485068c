/*
 * Fills BaseCheckoutFragment's injected model, consumer and animationHelper from Dagger providers.
 * The injector for BaseFragment's fields runs first, then each provider's get() result is
 * assigned. The constructor asserts every argument is non-null, which is checked only when
 * assertions are enabled, and create is a static factory over the same arguments.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCheckoutFragment_MembersInjector implements MembersInjector<BaseCheckoutFragment> {

  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<BespokeOffersModel> modelProvider;

  private final Provider<Consumer> consumerProvider;

  private final Provider<AnimationHelper> animationHelperProvider;

  public BaseCheckoutFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider, Provider<Consumer> consumerProvider,
      Provider<AnimationHelper> animationHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert animationHelperProvider != null;
    this.animationHelperProvider = animationHelperProvider;
  }

  @Override
  public void injectMembers(BaseCheckoutFragment instance) {
    // A null instance fails here with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.model = modelProvider.get();
    instance.consumer = consumerProvider.get();
    // animationHelper must be injected before hideDetail or showDetail run, because both use it
    // without a null check.
    instance.animationHelper = animationHelperProvider.get();
  }

  public static MembersInjector<BaseCheckoutFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<BespokeOffersModel> modelProvider,
      Provider<Consumer> consumerProvider, Provider<AnimationHelper> animationHelperProvider) {
    return new BaseCheckoutFragment_MembersInjector(supertypeInjector, modelProvider,
        consumerProvider, animationHelperProvider);
  }
}

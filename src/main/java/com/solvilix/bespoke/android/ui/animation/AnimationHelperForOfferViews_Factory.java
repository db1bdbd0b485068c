/*
 * Dagger factory that builds a new AnimationHelperForOfferViews on each get() call, using the
 * Context from the provider, and then runs members injection on it before returning it. create is
 * a static shortcut for the constructor. The null checks are asserts, so they run only when
 * assertions are enabled.
 */
package com.solvilix.bespoke.android.ui.animation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimationHelperForOfferViews_Factory implements Factory<AnimationHelperForOfferViews> {
  private final MembersInjector<AnimationHelperForOfferViews> membersInjector;
  private final Provider<Context> contextProvider;

  public AnimationHelperForOfferViews_Factory(
      MembersInjector<AnimationHelperForOfferViews> membersInjector,
      Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnimationHelperForOfferViews get() {  
    // The constructor must run first, because field injection needs an existing instance to fill.
    AnimationHelperForOfferViews instance = new AnimationHelperForOfferViews(
        contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  }

  public static Factory<AnimationHelperForOfferViews> create(
      MembersInjector<AnimationHelperForOfferViews> membersInjector,
      Provider<Context> contextProvider) {  
    return new AnimationHelperForOfferViews_Factory(membersInjector, contextProvider);
  }
}

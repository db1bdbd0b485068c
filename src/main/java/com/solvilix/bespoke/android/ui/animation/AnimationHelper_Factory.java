/*
 * Dagger factory that returns a new AnimationHelper on each get() call, using the Context its
 * provider supplies, with no members injection step. create is a static shortcut for the
 * constructor, and the null check runs only when assertions are enabled.
 */
package com.solvilix.bespoke.android.ui.animation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimationHelper_Factory implements Factory<AnimationHelper> {
  private final Provider<Context> contextProvider;

  public AnimationHelper_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnimationHelper get() {  
    return new AnimationHelper(
        contextProvider.get());  }

  public static Factory<AnimationHelper> create(Provider<Context> contextProvider) {  
    return new AnimationHelper_Factory(contextProvider);
  }
}

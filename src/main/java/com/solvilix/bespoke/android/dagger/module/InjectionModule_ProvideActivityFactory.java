package com.solvilix.bespoke.android.dagger.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Hands out the module's context as an Activity on every get(). The module casts, so a
 * non-Activity context fails here with ClassCastException.
 */
public final class InjectionModule_ProvideActivityFactory implements Factory<Activity> {
  private final InjectionModule module;
  
  public InjectionModule_ProvideActivityFactory(InjectionModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public Activity get() {  
    Activity provided = module.provideActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<Activity> create(InjectionModule module) {  
    return new InjectionModule_ProvideActivityFactory(module);
  }
}

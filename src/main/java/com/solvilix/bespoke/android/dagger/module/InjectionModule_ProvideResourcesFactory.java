/*
 * Dagger factory that asks the module for Resources on each get() and keeps nothing between calls.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.res.Resources;

import dagger.internal.Factory;

/**
 * Reads the Resources of the module's context on each get().
 */
public final class InjectionModule_ProvideResourcesFactory implements Factory<Resources> {
  private final InjectionModule module;
  
  public InjectionModule_ProvideResourcesFactory(InjectionModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Resources get() {  
    // An injection that points the module at an activity gets that activity's Resources. A
    // top-level injection gets the application's.
    Resources provided = module.provideResources();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Resources> create(InjectionModule module) {  
    return new InjectionModule_ProvideResourcesFactory(module);
  }
}

/*
 * Dagger factory that returns the module's UAirship on each get() and takes no other dependency.
 */
package com.solvilix.bespoke.android.dagger.module;

import com.urbanairship.UAirship;

import dagger.internal.Factory;

/**
 * Returns the shared UAirship instance on each get(). Nothing is cached here.
 */
public final class InjectionModule_ProvideUAirshipFactory implements Factory<UAirship> {
  private final InjectionModule module;
  
  public InjectionModule_ProvideUAirshipFactory(InjectionModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public UAirship get() {  
    // The instance is fetched from the module on each call rather than held here. A factory
    // created early still returns whatever instance the module gives at get() time.
    UAirship provided = module.provideUAirship();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UAirship> create(InjectionModule module) {  
    return new InjectionModule_ProvideUAirshipFactory(module);
  }
}

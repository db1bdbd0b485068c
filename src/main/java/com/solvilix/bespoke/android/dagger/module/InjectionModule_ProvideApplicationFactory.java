package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Returns the application the module was given. Nothing is created, so every get() yields the
 * same object.
 */
public final class InjectionModule_ProvideApplicationFactory implements Factory<Application> {
  private final InjectionModule module;
  
  public InjectionModule_ProvideApplicationFactory(InjectionModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public Application get() {  
    Application provided = module.provideApplication();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<Application> create(InjectionModule module) {  
    return new InjectionModule_ProvideApplicationFactory(module);
  }
}

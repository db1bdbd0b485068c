/*
 * Factory behind the BespokeOffersModel binding: each get() asks the application provider for the
 * application and passes it to the module's providesBespokeOffersModel, returning that result.
 */
package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the model held by the application on each get(). The module creates it on the first
 * call, so every caller shares one model.
 */
public final class InjectionModule_ProvidesBespokeOffersModelFactory implements Factory<BespokeOffersModel> {
  private final InjectionModule module;
  private final Provider<BespokeOffersApplication> applicationProvider;
  
  public InjectionModule_ProvidesBespokeOffersModelFactory(InjectionModule module, Provider<BespokeOffersApplication> applicationProvider) {  
    // These asserts only check when assertions are enabled; otherwise a null module or provider is
    // stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override 
  public BespokeOffersModel get() {  
    BespokeOffersModel provided = module.providesBespokeOffersModel(applicationProvider.get());
    // A null from the module method becomes an immediate NullPointerException, so no injection
    // site ever receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BespokeOffersModel> create(InjectionModule module, Provider<BespokeOffersApplication> applicationProvider) {  
    return new InjectionModule_ProvidesBespokeOffersModelFactory(module, applicationProvider);
  }
}

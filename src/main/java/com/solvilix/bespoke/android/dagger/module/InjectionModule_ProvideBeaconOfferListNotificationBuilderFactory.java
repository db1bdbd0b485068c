/*
 * Adapts the module's notification builder binding to Dagger's Factory interface. The module and
 * context provider are fixed at construction, but the context they yield may change between calls.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;

import com.solvilix.bespoke.android.service.beacon.BeaconOfferListNotificationBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BeaconOfferListNotificationBuilder for the current context on every get().
 */
public final class InjectionModule_ProvideBeaconOfferListNotificationBuilderFactory implements Factory<BeaconOfferListNotificationBuilder> {
  private final InjectionModule module;
  /**
   * Read on every get() rather than stored, so a builder made after InjectionModule.setContext
   * uses the new context.
   */
  private final Provider<Context> contextProvider;
  
  public InjectionModule_ProvideBeaconOfferListNotificationBuilderFactory(InjectionModule module, Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public BeaconOfferListNotificationBuilder get() {  
    BeaconOfferListNotificationBuilder provided = module.provideBeaconOfferListNotificationBuilder(contextProvider.get());
    // Fails fast with NullPointerException if the module returns null, since the binding is not
    // @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<BeaconOfferListNotificationBuilder> create(InjectionModule module, Provider<Context> contextProvider) {  
    // Same as calling the constructor; a null argument is caught only when assertions are enabled.
    return new InjectionModule_ProvideBeaconOfferListNotificationBuilderFactory(module, contextProvider);
  }
}

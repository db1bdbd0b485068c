/*
 * Connects SingletonModule.provideDeliveryHelper to the Factory interface: each get() takes the
 * current Application from applicationProvider, asks the module for a DeliveryHelper and returns
 * it. A null from the module becomes a NullPointerException.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;

import com.solvilix.bespoke.android.utility.helper.DeliveryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeliveryHelper for the application on each get(). The component keeps only the first
 * one.
 */
public final class SingletonModule_ProvideDeliveryHelperFactory implements Factory<DeliveryHelper> {
  private final SingletonModule module;

  /**
   * Kept as a Provider, not an Application, so resolving the Application waits until get() is
   * called.
   */
  private final Provider<Application> applicationProvider;

  public SingletonModule_ProvideDeliveryHelperFactory(
      SingletonModule module,
      Provider<Application> applicationProvider) {
    // These asserts run only with assertions enabled.
    assert module != null;
    // Both fields are final, so the module and provider bound here stay fixed for the factory's
    // lifetime.
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeliveryHelper get() {
    DeliveryHelper deliveryHelper = module.provideDeliveryHelper(applicationProvider.get());
    if (deliveryHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return deliveryHelper;
  }

  public static Factory<DeliveryHelper> create(
      SingletonModule module,
      Provider<Application> applicationProvider) {
    return new SingletonModule_ProvideDeliveryHelperFactory(module, applicationProvider);
  }
}

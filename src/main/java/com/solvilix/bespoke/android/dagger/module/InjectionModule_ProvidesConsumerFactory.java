/*
 * Builds a Consumer for Dagger by fetching a BespokeOffersModel and a BespokeDatabase from their
 * providers and passing both to InjectionModule.providesConsumer. It keeps no cached result, so
 * each get call returns whatever the module method produces from fresh provider lookups.
 */
package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectionModule_ProvidesConsumerFactory implements Factory<Consumer> {
  private final InjectionModule module;

  private final Provider<BespokeOffersModel> modelProvider;

  private final Provider<BespokeDatabase> databaseProvider;

  public InjectionModule_ProvidesConsumerFactory(
      InjectionModule module,
      Provider<BespokeOffersModel> modelProvider,
      Provider<BespokeDatabase> databaseProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored and
    // surfaces later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Consumer get() {
    // Arguments are evaluated left to right, so the model provider is queried before the database
    // provider.
    Consumer consumer =
        module.providesConsumer(modelProvider.get(), databaseProvider.get());
    if (consumer == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return consumer;
  }

  public static Factory<Consumer> create(
      InjectionModule module,
      Provider<BespokeOffersModel> modelProvider,
      Provider<BespokeDatabase> databaseProvider) {
    return new InjectionModule_ProvidesConsumerFactory(module, modelProvider, databaseProvider);
  }
}

/*
 * Produces the BespokeDatabase for Dagger: get asks the Application and DateTimeHelper providers
 * for their values and passes them, in that order, to SingletonModule.provideBespokeDatabase,
 * which calls BespokeDatabase.newInstance. Nothing is cached in this class, so each get reaches
 * the module method again.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonModule_ProvideBespokeDatabaseFactory implements Factory<BespokeDatabase> {
  private final SingletonModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public SingletonModule_ProvideBespokeDatabaseFactory(
      SingletonModule module,
      Provider<Application> applicationProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dateTimeHelperProvider != null;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public BespokeDatabase get() {
    // If either provider throws, the exception propagates and provideBespokeDatabase is never
    // called.
    BespokeDatabase bespokeDatabase =
        module.provideBespokeDatabase(applicationProvider.get(), dateTimeHelperProvider.get());
    if (bespokeDatabase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return bespokeDatabase;
  }

  /**
   * Returns the factory typed as Factory<BespokeDatabase>, hiding the concrete class from callers.
   */
  public static Factory<BespokeDatabase> create(
      SingletonModule module,
      Provider<Application> applicationProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new SingletonModule_ProvideBespokeDatabaseFactory(module, applicationProvider, dateTimeHelperProvider);
  }
}

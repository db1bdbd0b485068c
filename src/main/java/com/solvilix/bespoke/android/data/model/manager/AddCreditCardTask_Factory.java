/*
 * Dagger factory for AddCreditCardTask. get() obtains four dependencies from their providers and
 * passes them to the constructor. It then runs the members injector on the new instance before
 * returning it, so field-injected members are set after construction and the task is fully wired
 * only once get() returns. create wraps all five arguments in a new factory.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCreditCardTask_Factory implements Factory<AddCreditCardTask> {
  private final MembersInjector<AddCreditCardTask> membersInjector;
  private final Provider<OgoneParamsManager> ogoneParamsManagerProvider;
  private final Provider<OgoneCreateAliasManager> ogoneCreateAliasManagerProvider;
  private final Provider<StoreAliasManager> storeAliasManagerProvider;
  private final Provider<Resources> resourcesProvider;

  public AddCreditCardTask_Factory(MembersInjector<AddCreditCardTask> membersInjector, Provider<OgoneParamsManager> ogoneParamsManagerProvider, Provider<OgoneCreateAliasManager> ogoneCreateAliasManagerProvider, Provider<StoreAliasManager> storeAliasManagerProvider, Provider<Resources> resourcesProvider) {  
    // These assertions fire only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ogoneParamsManagerProvider != null;
    this.ogoneParamsManagerProvider = ogoneParamsManagerProvider;
    assert ogoneCreateAliasManagerProvider != null;
    this.ogoneCreateAliasManagerProvider = ogoneCreateAliasManagerProvider;
    assert storeAliasManagerProvider != null;
    this.storeAliasManagerProvider = storeAliasManagerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AddCreditCardTask get() {  
    // Each get() calls every provider again, so whether instances are shared depends on those
    // providers' scopes.
    AddCreditCardTask instance = new AddCreditCardTask(ogoneParamsManagerProvider.get(), ogoneCreateAliasManagerProvider.get(), storeAliasManagerProvider.get(), resourcesProvider.get());
    // Runs after the constructor, so any field injected here is still unset while the constructor
    // body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddCreditCardTask> create(MembersInjector<AddCreditCardTask> membersInjector, Provider<OgoneParamsManager> ogoneParamsManagerProvider, Provider<OgoneCreateAliasManager> ogoneCreateAliasManagerProvider, Provider<StoreAliasManager> storeAliasManagerProvider, Provider<Resources> resourcesProvider) {  
    return new AddCreditCardTask_Factory(membersInjector, ogoneParamsManagerProvider, ogoneCreateAliasManagerProvider, storeAliasManagerProvider, resourcesProvider);
  }
}

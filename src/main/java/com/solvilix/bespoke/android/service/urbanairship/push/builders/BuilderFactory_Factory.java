/*
 * Dagger factory that constructs a BuilderFactory with the Context from its provider and then runs
 * the members injector, so consumer is set before get() returns.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.builders;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuilderFactory_Factory implements Factory<BuilderFactory> {
  private final MembersInjector<BuilderFactory> membersInjector;
  private final Provider<Context> contextProvider;

  public BuilderFactory_Factory(MembersInjector<BuilderFactory> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BuilderFactory get() {  
    // Every get() call creates a new instance; nothing is cached here.
    BuilderFactory instance = new BuilderFactory(contextProvider.get());
    // Injection must follow construction, because the fields exist only on a built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BuilderFactory> create(MembersInjector<BuilderFactory> membersInjector, Provider<Context> contextProvider) {  
      return new BuilderFactory_Factory(membersInjector, contextProvider);
  }
}

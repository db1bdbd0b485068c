/*
 * Dagger members injector for BuilderFactory. It runs the Injectable supertype injector and then
 * sets the consumer field from its provider.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.builders;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.data.model.Consumer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuilderFactory_MembersInjector implements MembersInjector<BuilderFactory> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<Consumer> consumerProvider;

  /**
   * The asserts only take effect when assertions are enabled at runtime.
   */
  public BuilderFactory_MembersInjector(MembersInjector<Injectable> supertypeInjector, Provider<Consumer> consumerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
  }

  @Override
  public void injectMembers(BuilderFactory instance) {  
    // A null instance fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members come first, then this class's single field.
    supertypeInjector.injectMembers(instance);
    instance.consumer = consumerProvider.get();
  }

  public static MembersInjector<BuilderFactory> create(MembersInjector<Injectable> supertypeInjector, Provider<Consumer> consumerProvider) {  
      return new BuilderFactory_MembersInjector(supertypeInjector, consumerProvider);
  }
}

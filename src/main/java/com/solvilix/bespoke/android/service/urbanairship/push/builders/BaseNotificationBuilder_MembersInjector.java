/*
 * Dagger members injector for BaseNotificationBuilder. It holds one provider per injected field
 * plus the injector for the Injectable supertype. injectMembers runs the supertype injector first,
 * then assigns contentHelper, consumer and resources from its providers.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.builders;

import android.content.res.Resources;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNotificationBuilder_MembersInjector implements MembersInjector<BaseNotificationBuilder> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<NetworkContentHelper> contentHelperProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<Resources> resourcesProvider;

  /**
   * These asserts only run when the JVM has assertions enabled; otherwise a null argument is
   * stored and fails later in injectMembers.
   */
  public BaseNotificationBuilder_MembersInjector(MembersInjector<Injectable> supertypeInjector, Provider<NetworkContentHelper> contentHelperProvider, Provider<Consumer> consumerProvider, Provider<Resources> resourcesProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contentHelperProvider != null;
    this.contentHelperProvider = contentHelperProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(BaseNotificationBuilder instance) {  
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injectable's members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks every provider once. Whether the same object comes back each time depends on
    // the provider, not on this class.
    instance.contentHelper = contentHelperProvider.get();
    instance.consumer = consumerProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Static factory that only wraps the constructor, with the same non-null expectations.
   */
  public static MembersInjector<BaseNotificationBuilder> create(MembersInjector<Injectable> supertypeInjector, Provider<NetworkContentHelper> contentHelperProvider, Provider<Consumer> consumerProvider, Provider<Resources> resourcesProvider) {  
      return new BaseNotificationBuilder_MembersInjector(supertypeInjector, contentHelperProvider, consumerProvider, resourcesProvider);
  }
}

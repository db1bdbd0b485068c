/*
 * Injects a NotificationRegistrationDelegate: the Injectable supertype injector runs, then
 * uaPushHelper, consumer, simpleNetworkRequestHelper and config are set from their providers. Each
 * injectMembers call asks every provider again, so what a delegate receives depends on how each
 * binding is scoped.
 */
package com.solvilix.bespoke.android.service.urbanairship.push;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.SimpleNetworkRequestHelper;
import com.solvilix.bespoke.android.utility.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a NotificationRegistrationDelegate. The request helper is
 * unscoped, so each delegate gets a helper of its own.
 */
public final class NotificationRegistrationDelegate_MembersInjector implements MembersInjector<NotificationRegistrationDelegate> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<UAPushHelper> uaPushHelperProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<SimpleNetworkRequestHelper> simpleNetworkRequestHelperProvider;
  private final Provider<Config> configProvider;

  public NotificationRegistrationDelegate_MembersInjector(MembersInjector<Injectable> supertypeInjector,
      Provider<UAPushHelper> uaPushHelperProvider,
      Provider<Consumer> consumerProvider,
      Provider<SimpleNetworkRequestHelper> simpleNetworkRequestHelperProvider,
      Provider<Config> configProvider) {
    // Each assert checks a provider only when assertions are enabled. No other null check is made
    // on the providers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert uaPushHelperProvider != null;
    this.uaPushHelperProvider = uaPushHelperProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert simpleNetworkRequestHelperProvider != null;
    this.simpleNetworkRequestHelperProvider = simpleNetworkRequestHelperProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  /**
   * Throws NullPointerException on a null delegate before touching any provider. Otherwise it
   * fills the supertype fields, then the four subclass fields in order.
   */
  @Override
  public void injectMembers(NotificationRegistrationDelegate instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs before the subclass fields, so Injectable's own members are set first.
    supertypeInjector.injectMembers(instance);
    instance.uaPushHelper = uaPushHelperProvider.get();
    instance.consumer = consumerProvider.get();
    // registerDevice later sets its own listener and access token on this helper before posting.
    instance.simpleNetworkRequestHelper = simpleNetworkRequestHelperProvider.get();
    instance.config = configProvider.get();
  }

  /**
   * Static factory; each call builds a separate injector over the given providers.
   */
  public static MembersInjector<NotificationRegistrationDelegate> create(MembersInjector<Injectable> supertypeInjector,
      Provider<UAPushHelper> uaPushHelperProvider,
      Provider<Consumer> consumerProvider,
      Provider<SimpleNetworkRequestHelper> simpleNetworkRequestHelperProvider,
      Provider<Config> configProvider) {
    return new NotificationRegistrationDelegate_MembersInjector(supertypeInjector, uaPushHelperProvider, consumerProvider, simpleNetworkRequestHelperProvider, configProvider);
  }
}

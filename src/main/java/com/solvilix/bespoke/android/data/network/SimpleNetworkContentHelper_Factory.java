/*
 * Builds SimpleNetworkContentHelper for the dependency injection graph. Each get call takes a
 * fresh value from the queue, config and request-future providers, passes them to the constructor,
 * then runs the members injector on the new instance. The asserts reject null collaborators only
 * when assertions are enabled; otherwise a null shows up later as a NullPointerException inside
 * get.
 */
package com.solvilix.bespoke.android.data.network;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.utility.Config;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleNetworkContentHelper_Factory implements Factory<SimpleNetworkContentHelper> {
  private final MembersInjector<SimpleNetworkContentHelper> membersInjector;
  private final Provider<RequestQueue> queueProvider;
  private final Provider<Config> configProvider;
  private final Provider<RequestFutureFactory> requestFutureFactoryProvider;

  public SimpleNetworkContentHelper_Factory(
      MembersInjector<SimpleNetworkContentHelper> membersInjector,
      Provider<RequestQueue> queueProvider,
      Provider<Config> configProvider,
      Provider<RequestFutureFactory> requestFutureFactoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert queueProvider != null;
    this.queueProvider = queueProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert requestFutureFactoryProvider != null;
    this.requestFutureFactoryProvider = requestFutureFactoryProvider;
  }

  @Override
  public SimpleNetworkContentHelper get() {
    // The constructor runs first and injectMembers second, so injected fields are not yet set
    // while the constructor body runs.
    SimpleNetworkContentHelper instance =
        new SimpleNetworkContentHelper(
            queueProvider.get(), configProvider.get(), requestFutureFactoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Each call wraps the given injector and providers in a new factory, unlike the enum singleton
   * used for RequestFutureFactory.
   */
  public static Factory<SimpleNetworkContentHelper> create(
      MembersInjector<SimpleNetworkContentHelper> membersInjector,
      Provider<RequestQueue> queueProvider,
      Provider<Config> configProvider,
      Provider<RequestFutureFactory> requestFutureFactoryProvider) {  
    return new SimpleNetworkContentHelper_Factory(
        membersInjector, queueProvider, configProvider, requestFutureFactoryProvider);
  }
}

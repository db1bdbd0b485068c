/*
 * A Dagger Factory for NetworkContentHelper. Each get() pulls a fresh value from each of five
 * providers and calls the six-argument constructor, which takes no LoadingListener. It then runs
 * the members injector on the new instance. Whether the instances share their dependencies depends
 * on how each provider is scoped.
 */
package com.solvilix.bespoke.android.data.network;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.utility.Config;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkContentHelper_Factory implements Factory<NetworkContentHelper> {
  private final MembersInjector<NetworkContentHelper> membersInjector;
  private final Provider<RequestQueue> queueProvider;
  private final Provider<Config> configProvider;
  private final Provider<RequestFutureFactory> requestFutureFactoryProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<NetworkErrorHelper> networkErrorHelperProvider;
  private final Provider<ErrorObject.Parser> errorParserProvider;

  public NetworkContentHelper_Factory(MembersInjector<NetworkContentHelper> membersInjector,
      Provider<RequestQueue> queueProvider,
      Provider<Config> configProvider,
      Provider<RequestFutureFactory> requestFutureFactoryProvider,
      Provider<Consumer> consumerProvider,
      Provider<NetworkErrorHelper> networkErrorHelperProvider,
      Provider<ErrorObject.Parser> errorParserProvider) {  
    // These asserts run only when assertions are enabled, as with the JVM -ea flag. Without them,
    // null arguments are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert queueProvider != null;
    this.queueProvider = queueProvider;  
    assert configProvider != null;
    this.configProvider = configProvider;  
    assert requestFutureFactoryProvider != null;
    this.requestFutureFactoryProvider = requestFutureFactoryProvider;  
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;  
    assert networkErrorHelperProvider != null;
    this.networkErrorHelperProvider = networkErrorHelperProvider;  
    assert errorParserProvider != null;
    this.errorParserProvider = errorParserProvider;  
  }

  @Override
  public NetworkContentHelper get() {  
    // Every provider is called on each get(), so each call returns a new NetworkContentHelper.
    NetworkContentHelper instance = new NetworkContentHelper(queueProvider.get(), configProvider.get(), requestFutureFactoryProvider.get(), consumerProvider.get(), networkErrorHelperProvider.get(), errorParserProvider.get());
    // Members injection runs after the constructor has set its fields.
    membersInjector.injectMembers(instance);
    return instance;
  }
  
  /**
   * Returns the same object as the constructor but typed as Factory, for callers that depend only
   * on that interface.
   */
  public static Factory<NetworkContentHelper> create(MembersInjector<NetworkContentHelper> membersInjector, Provider<RequestQueue> queueProvider, Provider<Config> configProvider, Provider<RequestFutureFactory> requestFutureFactoryProvider, Provider<Consumer> consumerProvider, Provider<NetworkErrorHelper> networkErrorHelperProvider, Provider<ErrorObject.Parser> errorParserProvider) {  
    return new NetworkContentHelper_Factory(membersInjector, queueProvider, configProvider, requestFutureFactoryProvider, consumerProvider, networkErrorHelperProvider, errorParserProvider);
  }
}

/*
 * Adapts InjectionModule.provideNetworkRequestHelper to Dagger's Factory. Alongside the module it
 * holds one Provider per parameter: queue, config, resources, consumer and error helper. get()
 * resolves all five, hands them to the module and turns a null result into a NullPointerException.
 * No instance is kept between calls, so each request gets a new helper.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.res.Resources;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkErrorHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.utility.Config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectionModule_ProvideNetworkRequestHelperFactory implements Factory<NetworkRequestHelper> {
  private final InjectionModule module;
  private final Provider<RequestQueue> queueProvider;
  private final Provider<Config> configProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<NetworkErrorHelper> networkErrorHelperProvider;
  
  /**
   * The null checks here run only with assertions enabled; without them, a missing provider fails
   * on the first get() instead.
   */
  public InjectionModule_ProvideNetworkRequestHelperFactory(InjectionModule module, Provider<RequestQueue> queueProvider, Provider<Config> configProvider, Provider<Resources> resourcesProvider, Provider<Consumer> consumerProvider, Provider<NetworkErrorHelper> networkErrorHelperProvider) {  
    assert module != null;
    this.module = module;
    assert queueProvider != null;
    this.queueProvider = queueProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert networkErrorHelperProvider != null;
    this.networkErrorHelperProvider = networkErrorHelperProvider;
  }

  @Override 
  public NetworkRequestHelper get() {  
    // Java evaluates these arguments left to right, so the queue provider runs first and the
    // error-helper provider runs last; for example, the Consumer is loaded before the
    // NetworkErrorHelper is requested.
    NetworkRequestHelper provided = module.provideNetworkRequestHelper(queueProvider.get(), configProvider.get(), resourcesProvider.get(), consumerProvider.get(), networkErrorHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the factory exactly as the constructor does and returns it typed as
   * Factory<NetworkRequestHelper>.
   */
  public static Factory<NetworkRequestHelper> create(InjectionModule module, Provider<RequestQueue> queueProvider, Provider<Config> configProvider, Provider<Resources> resourcesProvider, Provider<Consumer> consumerProvider, Provider<NetworkErrorHelper> networkErrorHelperProvider) {  
    return new InjectionModule_ProvideNetworkRequestHelperFactory(module, queueProvider, configProvider, resourcesProvider, consumerProvider, networkErrorHelperProvider);
  }
}

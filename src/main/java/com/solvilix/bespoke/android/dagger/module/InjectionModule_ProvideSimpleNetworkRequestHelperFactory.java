/*
 * Wraps InjectionModule.provideSimpleNetworkRequestHelper as a Factory that needs only a
 * RequestQueue provider and a Config provider. Each get() resolves both, asks the module for a new
 * helper and throws NullPointerException if the module returns null.
 */
package com.solvilix.bespoke.android.dagger.module;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.data.network.SimpleNetworkRequestHelper;
import com.solvilix.bespoke.android.utility.Config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectionModule_ProvideSimpleNetworkRequestHelperFactory implements Factory<SimpleNetworkRequestHelper> {
  private final InjectionModule module;
  private final Provider<RequestQueue> queueProvider;
  private final Provider<Config> configProvider;
  
  /**
   * These null checks take effect only when the runtime has assertions enabled.
   */
  public InjectionModule_ProvideSimpleNetworkRequestHelperFactory(InjectionModule module, Provider<RequestQueue> queueProvider, Provider<Config> configProvider) {  
    assert module != null;
    this.module = module;
    assert queueProvider != null;
    this.queueProvider = queueProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override 
  public SimpleNetworkRequestHelper get() {  
    SimpleNetworkRequestHelper provided = module.provideSimpleNetworkRequestHelper(queueProvider.get(), configProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Does the same as the constructor, typed as Factory<SimpleNetworkRequestHelper>.
   */
  public static Factory<SimpleNetworkRequestHelper> create(InjectionModule module, Provider<RequestQueue> queueProvider, Provider<Config> configProvider) {  
    return new InjectionModule_ProvideSimpleNetworkRequestHelperFactory(module, queueProvider, configProvider);
  }
}

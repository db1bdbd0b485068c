/*
 * Fills a BaseLauncher's injected fields from Dagger providers. The static create method builds an
 * injector from one supertype injector and four providers. injectMembers first lets the Injectable
 * injector set the parent's members, then takes one value from each provider for consumer,
 * contentHelper, model and taskStackBuilder. Whether a provider hands back a shared object or a
 * new one depends on its binding, not on this class.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.support.v4.app.TaskStackBuilder;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLauncher_MembersInjector
    implements MembersInjector<BaseLauncher> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<Consumer> consumerProvider;
  private final Provider<NetworkContentHelper> contentHelperProvider;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<TaskStackBuilder> taskStackBuilderProvider;
  
  public BaseLauncher_MembersInjector(MembersInjector<Injectable> supertypeInjector, Provider<Consumer> consumerProvider, Provider<NetworkContentHelper> contentHelperProvider, Provider<BespokeOffersModel> modelProvider, Provider<TaskStackBuilder> taskStackBuilderProvider) {
    
    // These asserts run only when assertions are enabled; otherwise a null argument is stored as
    // is and shows up as a NullPointerException when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert contentHelperProvider != null;
    this.contentHelperProvider = contentHelperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert taskStackBuilderProvider != null;
    this.taskStackBuilderProvider = taskStackBuilderProvider;
  }
  
  @Override
  public void injectMembers(BaseLauncher instance) {
    // Checked before any provider or the supertype injector is called, so nothing is fetched for a
    // null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are injected first, before the four fields declared on BaseLauncher.
    supertypeInjector.injectMembers(instance);
    instance.consumer = consumerProvider.get();
    instance.contentHelper = contentHelperProvider.get();
    instance.model = modelProvider.get();
    instance.taskStackBuilder = taskStackBuilderProvider.get();
  }
  
  public static MembersInjector<BaseLauncher> create(MembersInjector<Injectable> supertypeInjector, Provider<Consumer> consumerProvider, Provider<NetworkContentHelper> contentHelperProvider, Provider<BespokeOffersModel> modelProvider, Provider<TaskStackBuilder> taskStackBuilderProvider) {
    return new BaseLauncher_MembersInjector(supertypeInjector, consumerProvider, contentHelperProvider, modelProvider, taskStackBuilderProvider);
  }
}

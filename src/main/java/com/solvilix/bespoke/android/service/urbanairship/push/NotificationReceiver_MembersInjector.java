/*
 * Injects a NotificationReceiver: the InjectableBaseIntentBroadcastReceiver fields go first, then
 * uaPushHelper, consumer and localBroadcastManager, each taken from its provider at injection
 * time. The providers are fixed when the injector is built, and create is the factory that builds
 * it.
 */
package com.solvilix.bespoke.android.service.urbanairship.push;

import android.support.v4.content.LocalBroadcastManager;

import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.service.InjectableBaseIntentBroadcastReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a NotificationReceiver before the base receiver dispatches the
 * broadcast to its callbacks.
 */
public final class NotificationReceiver_MembersInjector implements MembersInjector<NotificationReceiver> {
  private final MembersInjector<InjectableBaseIntentBroadcastReceiver> supertypeInjector;
  private final Provider<UAPushHelper> uaPushHelperProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * Apart from the asserts, which run only when assertions are enabled, the providers are stored
   * unchecked. A null provider then fails as a NullPointerException on the first injection.
   */
  public NotificationReceiver_MembersInjector(MembersInjector<InjectableBaseIntentBroadcastReceiver> supertypeInjector,
      Provider<UAPushHelper> uaPushHelperProvider,
      Provider<Consumer> consumerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert uaPushHelperProvider != null;
    this.uaPushHelperProvider = uaPushHelperProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert localBroadcastManagerProvider != null;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public void injectMembers(NotificationReceiver instance) {
    // A null receiver fails here, before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The fields are assigned in this order. If a provider throws, the fields after it keep their
    // previous values, which are null on a fresh receiver. They are written directly, so they must
    // stay visible to this package.
    instance.uaPushHelper = uaPushHelperProvider.get();
    instance.consumer = consumerProvider.get();
    instance.localBroadcastManager = localBroadcastManagerProvider.get();
  }

  public static MembersInjector<NotificationReceiver> create(MembersInjector<InjectableBaseIntentBroadcastReceiver> supertypeInjector,
      Provider<UAPushHelper> uaPushHelperProvider,
      Provider<Consumer> consumerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new NotificationReceiver_MembersInjector(supertypeInjector, uaPushHelperProvider, consumerProvider, localBroadcastManagerProvider);
  }
}

/*
 * Builds RegistrationManager instances for Dagger from four providers: a network request helper, a
 * Consumer.Parser, a push helper and an analytics helper. The providers are stored once, at
 * construction. Each get() call pulls a value from every provider and passes them, in a fixed
 * order, to the RegistrationManager constructor. The factory keeps no manager between calls, so
 * every get() returns a new instance.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationManager_Factory implements Factory<RegistrationManager> {
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  private final Provider<Consumer.Parser> consumerParserProvider;

  private final Provider<UAPushHelper> pushHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public RegistrationManager_Factory(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<Consumer.Parser> consumerParserProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These checks are Java asserts and run only when the JVM has assertions enabled. Otherwise a
    // null provider is stored without complaint and fails with a NullPointerException only when
    // get() calls it.
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert consumerParserProvider != null;
    this.consumerParserProvider = consumerParserProvider;
    assert pushHelperProvider != null;
    this.pushHelperProvider = pushHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public RegistrationManager get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor
    // parameter order. If any provider throws, the exception propagates and no manager is created.
    return new RegistrationManager(
        networkRequestHelperProvider.get(),
        consumerParserProvider.get(),
        pushHelperProvider.get(),
        analyticsHelperProvider.get());
  }

  public static Factory<RegistrationManager> create(
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<Consumer.Parser> consumerParserProvider,
      Provider<UAPushHelper> pushHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RegistrationManager_Factory(
        networkRequestHelperProvider,
        consumerParserProvider,
        pushHelperProvider,
        analyticsHelperProvider);
  }
}

/*
 * Supplies TestTargetHelper instances to Dagger by resolving an AnalyticsHelper and a Config and
 * passing them to SingletonModule.provideTestTargetHelper. Every get repeats both provider lookups
 * and the module call; the class keeps nothing between calls.
 */
package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonModule_ProvideTestTargetHelperFactory implements Factory<TestTargetHelper> {
  private final SingletonModule module;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Config> configProvider;

  public SingletonModule_ProvideTestTargetHelperFactory(
      SingletonModule module,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Config> configProvider) {
    // Java assertions check these references only when enabled; a null provider otherwise reaches
    // get and fails there.
    assert module != null;
    this.module = module;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public TestTargetHelper get() {
    // The analytics provider is called first, then the config provider, matching the parameter
    // order of provideTestTargetHelper.
    TestTargetHelper testTargetHelper =
        module.provideTestTargetHelper(analyticsHelperProvider.get(), configProvider.get());
    if (testTargetHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return testTargetHelper;
  }

  /**
   * Static creation route that returns the same object the constructor would, typed as
   * Factory<TestTargetHelper>.
   */
  public static Factory<TestTargetHelper> create(
      SingletonModule module,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Config> configProvider) {
    return new SingletonModule_ProvideTestTargetHelperFactory(module, analyticsHelperProvider,
        configProvider);
  }
}

/*
 * Gives a VerifyPasswordDialog its login manager, consumer and analytics helper from three
 * providers, after the BaseDialogFragment injector has run on the same instance. create forwards
 * to the constructor, whose asserts check each argument only when assertions are enabled.
 */
package com.solvilix.bespoke.android.ui.dialog;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a VerifyPasswordDialog; the BaseDialogFragment part is delegated to
 * supertypeInjector.
 */
public final class VerifyPasswordDialog_MembersInjector implements MembersInjector<VerifyPasswordDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<BespokeLoginManager> loginManagerProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public VerifyPasswordDialog_MembersInjector(MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<BespokeLoginManager> loginManagerProvider,
      Provider<Consumer> consumerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(VerifyPasswordDialog instance) {
    if (instance == null) {
      // A null instance is refused before anything is injected, with a NullPointerException that
      // names the cause.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so the base class's part is in place before this class's own
    // fields are set.
    supertypeInjector.injectMembers(instance);
    // The three fields are set in declaration order, each from a fresh get() on its provider. The
    // dialog reads consumer in onCreateDialog and loginManager in verify, so injection has to
    // happen before either runs.
    instance.loginManager = loginManagerProvider.get();
    instance.consumer = consumerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<VerifyPasswordDialog> create(MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<BespokeLoginManager> loginManagerProvider,
      Provider<Consumer> consumerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new VerifyPasswordDialog_MembersInjector(supertypeInjector, loginManagerProvider, consumerProvider, analyticsHelperProvider);
  }
}

/*
 * Injects a MyInterestsFragment. After the BaseFragment injector runs on the instance, the
 * adapter, interest list manager, loading listener, analytics helper and dialog controller fields
 * are each assigned from their own provider. The constructor and the static create factory take
 * the six arguments in the same order, with the supertype injector first. Each field is set from
 * its own provider, independent of the others.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.manager.InterestListManager;
import com.solvilix.bespoke.android.ui.adapter.InterestAdapter;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInterestsFragment_MembersInjector implements MembersInjector<MyInterestsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<InterestAdapter> adapterProvider;
  private final Provider<InterestListManager> interestListManagerProvider;
  private final Provider<LoadingListener> loadingListenerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public MyInterestsFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<InterestAdapter> adapterProvider,
      Provider<InterestListManager> interestListManagerProvider,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DialogController> dialogControllerProvider) {
    // The null checks are Java asserts, so they are skipped unless assertions are enabled, and a
    // null provider would then surface at its first get() call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert interestListManagerProvider != null;
    this.interestListManagerProvider = interestListManagerProvider;
    assert loadingListenerProvider != null;
    this.loadingListenerProvider = loadingListenerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(MyInterestsFragment instance) {
    // A null fragment throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first so the BaseFragment fields are set before the subclass
    // fields.
    supertypeInjector.injectMembers(instance);
    // The fields are assigned directly, so they must be non-private and visible from this package.
    instance.adapter = adapterProvider.get();
    instance.interestListManager = interestListManagerProvider.get();
    instance.loadingListener = loadingListenerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  public static MembersInjector<MyInterestsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InterestAdapter> adapterProvider,
      Provider<InterestListManager> interestListManagerProvider,
      Provider<LoadingListener> loadingListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DialogController> dialogControllerProvider) {
    return new MyInterestsFragment_MembersInjector(
        supertypeInjector, adapterProvider, interestListManagerProvider, loadingListenerProvider, analyticsHelperProvider, dialogControllerProvider);
  }
}

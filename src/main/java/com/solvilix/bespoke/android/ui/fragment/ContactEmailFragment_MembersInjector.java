/*
 * Fills ContactEmailFragment's six @Inject fields from Dagger providers. The constructor stores
 * the BaseFragment injector and one provider for each dependency. injectMembers first runs the
 * supertype injector and then assigns each field from its provider's get(), so the provider's
 * scope decides whether an instance is shared or new. create is a static factory that calls the
 * constructor.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactEmailFragment_MembersInjector implements MembersInjector<ContactEmailFragment> {
  /**
   * Injects the fields declared on BaseFragment.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Consumer> consumerProvider;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;
  private final Provider<ValidationHelper> validationHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<LoadingListener> loadingListenerProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public ContactEmailFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<Consumer> consumerProvider, Provider<NetworkRequestHelper> networkRequestHelperProvider, Provider<ValidationHelper> validationHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<LoadingListener> loadingListenerProvider, Provider<DialogController> dialogControllerProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider fails later, at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert validationHelperProvider != null;
    this.validationHelperProvider = validationHelperProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert loadingListenerProvider != null;
    this.loadingListenerProvider = loadingListenerProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(ContactEmailFragment instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are set first, and the six subclass fields follow.
    supertypeInjector.injectMembers(instance);
    instance.consumer = consumerProvider.get();
    instance.networkRequestHelper = networkRequestHelperProvider.get();
    instance.validationHelper = validationHelperProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.loadingListener = loadingListenerProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  /**
   * Takes the same arguments as the constructor, in the same order.
   */
  public static MembersInjector<ContactEmailFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<Consumer> consumerProvider, Provider<NetworkRequestHelper> networkRequestHelperProvider, Provider<ValidationHelper> validationHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<LoadingListener> loadingListenerProvider, Provider<DialogController> dialogControllerProvider) {  
      return new ContactEmailFragment_MembersInjector(supertypeInjector, consumerProvider, networkRequestHelperProvider, validationHelperProvider, analyticsHelperProvider, loadingListenerProvider, dialogControllerProvider);
  }
}

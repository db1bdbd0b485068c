/*
 * Fills the injectable fields of a UserProfileFragment through Dagger's MembersInjector contract.
 * The constructor, or the static create factory, receives one injector for the BaseFragment
 * supertype plus one Provider per field and keeps them all. Each injectMembers call first lets the
 * supertype injector fill the inherited fields, then asks each Provider in turn for a value and
 * writes it straight into the fragment's matching field. Nothing is cached between calls, so
 * whether two fragments share an object depends only on what each Provider returns.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.ContentResolver;
import android.support.v7.app.ActionBar;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.ConsumerLoadManager;
import com.solvilix.bespoke.android.data.model.manager.FacebookLinkManager;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its state is only final references set in the constructor, so one instance can be reused to
 * inject many fragments.
 */
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  /**
   * Injector for the fields declared on BaseFragment; it runs before any field of this class is
   * assigned.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  /**
   * Each Provider below feeds exactly one fragment field of the same type and is asked for a value
   * once per injectMembers call.
   */
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<ContentResolver> contentResolverProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<FacebookLinkManager> facebookLinkManagerProvider;
  private final Provider<BespokeLoginManager> loginManagerProvider;
  private final Provider<ValidationHelper> validationHelperProvider;
  private final Provider<UAPushHelper> pushHelperProvider;
  private final Provider<UserImageHelper> userImageHelperProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<LoadingListener> loadingListenerProvider;
  private final Provider<ConsumerLoadManager> consumerLoadManagerProvider;
  private final Provider<BeaconServiceManager> beaconServiceManagerProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<DialogController> dialogControllerProvider;

  public UserProfileFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<ActionBar> actionBarProvider, Provider<Consumer> consumerProvider, Provider<ContentResolver> contentResolverProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<FacebookLinkManager> facebookLinkManagerProvider, Provider<BespokeLoginManager> loginManagerProvider, Provider<ValidationHelper> validationHelperProvider, Provider<UAPushHelper> pushHelperProvider, Provider<UserImageHelper> userImageHelperProvider, Provider<ImageLoader> imageLoaderProvider, Provider<LoadingListener> loadingListenerProvider, Provider<ConsumerLoadManager> consumerLoadManagerProvider, Provider<BeaconServiceManager> beaconServiceManagerProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<DialogController> dialogControllerProvider) {  
    // These null checks run only when JVM assertions are enabled; without them a null Provider is
    // stored and only fails, with a NullPointerException, when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert actionBarProvider != null;
    this.actionBarProvider = actionBarProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert facebookLinkManagerProvider != null;
    this.facebookLinkManagerProvider = facebookLinkManagerProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert validationHelperProvider != null;
    this.validationHelperProvider = validationHelperProvider;
    assert pushHelperProvider != null;
    this.pushHelperProvider = pushHelperProvider;
    assert userImageHelperProvider != null;
    this.userImageHelperProvider = userImageHelperProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert loadingListenerProvider != null;
    this.loadingListenerProvider = loadingListenerProvider;
    assert consumerLoadManagerProvider != null;
    this.consumerLoadManagerProvider = consumerLoadManagerProvider;
    assert beaconServiceManagerProvider != null;
    this.beaconServiceManagerProvider = beaconServiceManagerProvider;
    assert sharedPreferencesHelperProvider != null;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    assert dialogControllerProvider != null;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Rejects a null target up front with a clear message, before the supertype injector or any
    // Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields come first so that inherited dependencies are already in place when this
    // class's own fields are written.
    supertypeInjector.injectMembers(instance);
    // Fields are assigned directly, so they must stay visible from this package; if any Provider
    // throws, the fields assigned before it stay set and the rest stay unset.
    instance.actionBar = actionBarProvider.get();
    instance.consumer = consumerProvider.get();
    instance.contentResolver = contentResolverProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.facebookLinkManager = facebookLinkManagerProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.validationHelper = validationHelperProvider.get();
    instance.pushHelper = pushHelperProvider.get();
    instance.userImageHelper = userImageHelperProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.loadingListener = loadingListenerProvider.get();
    instance.consumerLoadManager = consumerLoadManagerProvider.get();
    instance.beaconServiceManager = beaconServiceManagerProvider.get();
    instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
    instance.dialogController = dialogControllerProvider.get();
  }

  /**
   * Static factory that forwards its arguments, in the same order, to the constructor and returns
   * the new injector typed as MembersInjector<UserProfileFragment>.
   */
  public static MembersInjector<UserProfileFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<ActionBar> actionBarProvider, Provider<Consumer> consumerProvider, Provider<ContentResolver> contentResolverProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<FacebookLinkManager> facebookLinkManagerProvider, Provider<BespokeLoginManager> loginManagerProvider, Provider<ValidationHelper> validationHelperProvider, Provider<UAPushHelper> pushHelperProvider, Provider<UserImageHelper> userImageHelperProvider, Provider<ImageLoader> imageLoaderProvider, Provider<LoadingListener> loadingListenerProvider, Provider<ConsumerLoadManager> consumerLoadManagerProvider, Provider<BeaconServiceManager> beaconServiceManagerProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<DialogController> dialogControllerProvider) {  
      return new UserProfileFragment_MembersInjector(supertypeInjector, actionBarProvider, consumerProvider, contentResolverProvider, analyticsHelperProvider, facebookLinkManagerProvider, loginManagerProvider, validationHelperProvider, pushHelperProvider, userImageHelperProvider, imageLoaderProvider, loadingListenerProvider, consumerLoadManagerProvider, beaconServiceManagerProvider, sharedPreferencesHelperProvider, dialogControllerProvider);
  }
}

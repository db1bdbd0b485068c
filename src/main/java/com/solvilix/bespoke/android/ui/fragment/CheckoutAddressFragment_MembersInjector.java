/*
 * Fills a CheckoutAddressFragment's injected fields. The constructor keeps one Provider per
 * dependency plus an injector for BaseFragment, and injectMembers runs the base injector first,
 * then assigns each field from its provider. create is a static factory taking the same six
 * arguments as the constructor. An instance holds only providers and no fragment state, so it can
 * be reused for many fragments.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutAddressFragment_MembersInjector implements MembersInjector<CheckoutAddressFragment> {
    /**
     * Handles the BaseFragment fields, so this injector itself covers only the five fields
     * declared in CheckoutAddressFragment.
     */
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<DialogController> dialogControllerProvider;
    private final Provider<AnimationHelper> animationHelperProvider;
    private final Provider<PostalAddressDescriptorListManager> addressListManagerProvider;
    private final Provider<PostalAddressAddManager> postalAddressAddManagerProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public CheckoutAddressFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
                                                   Provider<DialogController> dialogControllerProvider,
                                                   Provider<AnimationHelper> animationHelperProvider,
                                                   Provider<PostalAddressDescriptorListManager> addressListManagerProvider,
                                                   Provider<PostalAddressAddManager> postalAddressAddManagerProvider,
                                                   Provider<AnalyticsHelper> analyticsHelperProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, at injection time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert dialogControllerProvider != null;
        this.dialogControllerProvider = dialogControllerProvider;
        assert animationHelperProvider != null;
        this.animationHelperProvider = animationHelperProvider;
        assert addressListManagerProvider != null;
        this.addressListManagerProvider = addressListManagerProvider;
        assert postalAddressAddManagerProvider != null;
        this.postalAddressAddManagerProvider = postalAddressAddManagerProvider;
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public void injectMembers(CheckoutAddressFragment instance) {
        if (instance == null) {
            // Fails fast with a clear message instead of a later NullPointerException from a field
            // assignment.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class members are filled first, so anything BaseFragment gets injected is in place
        // before this class's fields are set.
        supertypeInjector.injectMembers(instance);
        // get() is called on every injection; whether a fragment receives a shared or a fresh
        // object depends on each provider's scope.
        instance.dialogController = dialogControllerProvider.get();
        instance.animationHelper = animationHelperProvider.get();
        instance.addressListManager = addressListManagerProvider.get();
        instance.postalAddressAddManager = postalAddressAddManagerProvider.get();
        instance.analyticsHelper = analyticsHelperProvider.get();
    }

    /**
     * Argument order matches the constructor, which create calls directly.
     */
    public static MembersInjector<CheckoutAddressFragment> create(MembersInjector<BaseFragment> supertypeInjector,
                                                                  Provider<DialogController> dialogControllerProvider,
                                                                  Provider<AnimationHelper> animationHelperProvider,
                                                                  Provider<PostalAddressDescriptorListManager> addressListManagerProvider,
                                                                  Provider<PostalAddressAddManager> postalAddressAddManagerProvider,
                                                                  Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new CheckoutAddressFragment_MembersInjector(supertypeInjector, dialogControllerProvider, animationHelperProvider,
                                                addressListManagerProvider, postalAddressAddManagerProvider,
                                                analyticsHelperProvider);
    }
}

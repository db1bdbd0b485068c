/*
 * Dagger members injector for FacebookActivity. It runs the BaseActivity injector for the
 * inherited fields, then sets `facebookHelper` from its provider, and the CheckoutActivity
 * injector uses it as its supertype injector.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.utility.helper.FacebookHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookActivity_MembersInjector implements MembersInjector<FacebookActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<FacebookHelper> facebookHelperProvider;

    public FacebookActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<FacebookHelper> facebookHelperProvider) {
        // The null checks apply only when JVM assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert facebookHelperProvider != null;
        this.facebookHelperProvider = facebookHelperProvider;
    }

    @Override
    public void injectMembers(FacebookActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are injected before `facebookHelper`.
        supertypeInjector.injectMembers(instance);
        instance.facebookHelper = facebookHelperProvider.get();
    }

    public static MembersInjector<FacebookActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<FacebookHelper> facebookHelperProvider) {
        return new FacebookActivity_MembersInjector(supertypeInjector, facebookHelperProvider);
    }
}

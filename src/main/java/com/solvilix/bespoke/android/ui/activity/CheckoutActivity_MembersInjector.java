/*
 * Dagger members injector for CheckoutActivity. It first runs the FacebookActivity injector for
 * the inherited fields, then sets `consumer`, `actionBar` and `model` from their providers.
 * Instances are built through `create`.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
    private final MembersInjector<FacebookActivity> supertypeInjector;
    private final Provider<Consumer> consumerProvider;
    private final Provider<ActionBar> actionBarProvider;
    private final Provider<BespokeOffersModel> modelProvider;

    public CheckoutActivity_MembersInjector(
            MembersInjector<FacebookActivity> supertypeInjector,
            Provider<Consumer> consumerProvider,
            Provider<ActionBar> actionBarProvider,
            Provider<BespokeOffersModel> modelProvider) {
        // These null checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later in `injectMembers`.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert consumerProvider != null;
        this.consumerProvider = consumerProvider;
        assert actionBarProvider != null;
        this.actionBarProvider = actionBarProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(CheckoutActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs the supertype injector first so the inherited fields are set before this class's
        // own fields.
        supertypeInjector.injectMembers(instance);
        // Each `get()` asks the provider; whether a fresh or shared instance comes back depends on
        // the binding's scope.
        instance.consumer = consumerProvider.get();
        instance.actionBar = actionBarProvider.get();
        instance.model = modelProvider.get();
    }

    public static MembersInjector<CheckoutActivity> create(
            MembersInjector<FacebookActivity> supertypeInjector,
            Provider<Consumer> consumerProvider,
            Provider<ActionBar> actionBarProvider,
            Provider<BespokeOffersModel> modelProvider) {
        return new CheckoutActivity_MembersInjector(
                supertypeInjector, consumerProvider, actionBarProvider, modelProvider);
    }
}

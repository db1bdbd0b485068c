/*
 * Injects a BeaconDebugFragment. After rejecting null and running the BaseFragment injector, it
 * sets beaconServiceManager and then actionBar from their providers. The constructor and the
 * create factory only store the supertype injector and the two providers, so one instance can
 * serve many fragments.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeaconDebugFragment_MembersInjector implements MembersInjector<BeaconDebugFragment> {
    private final MembersInjector<BaseFragment>      supertypeInjector;
    private final Provider<BeaconServiceManager>     beaconServiceManagerProvider;
    private final Provider<android.support.v7.app.ActionBar> actionBarProvider;

    public BeaconDebugFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
                                               Provider<BeaconServiceManager> beaconServiceManagerProvider,
                                               Provider<android.support.v7.app.ActionBar> actionBarProvider) {
        // These assertions take effect only when enabled at runtime. Without them, a null provider
        // is stored and fails later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert beaconServiceManagerProvider != null;
        this.beaconServiceManagerProvider = beaconServiceManagerProvider;
        assert actionBarProvider != null;
        this.actionBarProvider = actionBarProvider;
    }

    @Override
    public void injectMembers(BeaconDebugFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseFragment's fields are filled first. The two direct field writes that follow require
        // the target fields to be visible from this package.
        supertypeInjector.injectMembers(instance);
        instance.beaconServiceManager = beaconServiceManagerProvider.get();
        instance.actionBar = actionBarProvider.get();
    }

    public static MembersInjector<BeaconDebugFragment> create(MembersInjector<BaseFragment> supertypeInjector,
                                                              Provider<BeaconServiceManager> beaconServiceManagerProvider,
                                                              Provider<android.support.v7.app.ActionBar> actionBarProvider) {
        return new BeaconDebugFragment_MembersInjector(supertypeInjector,
                                                   beaconServiceManagerProvider,
                                                   actionBarProvider);
    }
}

/*
 * Dagger factory that builds an EnableBeaconScanningManager from three providers. The constructor
 * keeps the providers, and each get() call takes a current value from each one and creates a new
 * manager. Any reuse or scoping therefore comes from the providers, not from this class.
 */
package com.solvilix.bespoke.android.service.beacon;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableBeaconScanningManager_Factory implements Factory<EnableBeaconScanningManager> {
    private final Provider<Context> contextProvider;
    private final Provider<BeaconServiceManager> beaconServiceManagerProvider;
    private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    public EnableBeaconScanningManager_Factory(Provider<Context> contextProvider, Provider<BeaconServiceManager> beaconServiceManagerProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
        // These null checks are Java assertions and run only when assertions are enabled;
        // otherwise a null provider fails later, in get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert beaconServiceManagerProvider != null;
        this.beaconServiceManagerProvider = beaconServiceManagerProvider;
        assert sharedPreferencesHelperProvider != null;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    }

    @Override
    public EnableBeaconScanningManager get() {
        // Provider values are read on every call, in constructor-argument order.
        return new EnableBeaconScanningManager(
                contextProvider.get(), beaconServiceManagerProvider.get(), sharedPreferencesHelperProvider.get());
    }

    /**
     * Static entry point that returns the factory typed as Factory.
     */
    public static Factory<EnableBeaconScanningManager> create(Provider<Context> contextProvider, Provider<BeaconServiceManager> beaconServiceManagerProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
        return new EnableBeaconScanningManager_Factory(contextProvider, beaconServiceManagerProvider, sharedPreferencesHelperProvider);
    }
}

/*
 * Dagger members injector for DeepLinkingRouterActivity. It runs the BaseActivity injector for the
 * inherited fields, then sets `model`, `packageHelper` and `deepLinkController`, each from its own
 * provider. The constructor checks the providers with assertions, and `injectMembers` rejects a
 * null target with a NullPointerException.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.ui.controller.DeepLinkController;
import com.solvilix.bespoke.android.utility.helper.PackageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkingRouterActivity_MembersInjector implements MembersInjector<DeepLinkingRouterActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<BespokeOffersModel> modelProvider;
    private final Provider<PackageHelper> packageHelperProvider;
    private final Provider<DeepLinkController> deepLinkControllerProvider;

    public DeepLinkingRouterActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<BespokeOffersModel> modelProvider,
            Provider<PackageHelper> packageHelperProvider,
            Provider<DeepLinkController> deepLinkControllerProvider) {
        // These checks run only when JVM assertions are enabled; with assertions off, a null
        // provider is kept and fails on first use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert packageHelperProvider != null;
        this.packageHelperProvider = packageHelperProvider;
        assert deepLinkControllerProvider != null;
        this.deepLinkControllerProvider = deepLinkControllerProvider;
    }

    @Override
    public void injectMembers(DeepLinkingRouterActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields go first so the subclass fields are set on an instance whose base part
        // is already injected.
        supertypeInjector.injectMembers(instance);
        // What `get()` returns, a new or a shared object, depends on the binding's scope.
        instance.model = modelProvider.get();
        instance.packageHelper = packageHelperProvider.get();
        instance.deepLinkController = deepLinkControllerProvider.get();
    }

    /**
     * Static factory that only forwards to the constructor.
     */
    public static MembersInjector<DeepLinkingRouterActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<BespokeOffersModel> modelProvider,
            Provider<PackageHelper> packageHelperProvider,
            Provider<DeepLinkController> deepLinkControllerProvider) {
        return new DeepLinkingRouterActivity_MembersInjector(
                supertypeInjector, modelProvider, packageHelperProvider, deepLinkControllerProvider);
    }
}

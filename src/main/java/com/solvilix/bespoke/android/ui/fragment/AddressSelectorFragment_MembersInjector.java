/*
 * Fills the @Inject fields of an AddressSelectorFragment from Dagger providers. The constructor
 * takes an injector for the fields declared on BaseFragment plus one Provider for each field, and
 * asserts each argument is non-null. injectMembers runs the supertype injector first, then calls
 * get() on every provider and assigns the result to the matching package-visible field. create is
 * a static factory that takes the same arguments.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.ui.adapter.PostalAddressDescriptorListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSelectorFragment_MembersInjector implements MembersInjector<AddressSelectorFragment> {

    /**
     * Fills the fields declared on BaseFragment before this class assigns its own.
     */
    private final MembersInjector<BaseFragment> supertypeInjector;

    private final Provider<Consumer> consumerProvider;

    private final Provider<PostalAddressDescriptorListManager> postalAddressDescriptorListManagerProvider;

    private final Provider<PostalAddressDescriptorListAdapter> adapterProvider;

    private final Provider<PostalAddressAddManager> postalAddressAddManagerProvider;

    private final Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    private final Provider<BespokeOffersModel> modelProvider;

    public AddressSelectorFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<Consumer> consumerProvider,
            Provider<PostalAddressDescriptorListManager> postalAddressDescriptorListManagerProvider, Provider<PostalAddressDescriptorListAdapter> adapterProvider, Provider<PostalAddressAddManager> postalAddressAddManagerProvider,
            Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<BespokeOffersModel> modelProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and only fails later, when injectMembers calls get() on it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert consumerProvider != null;
        this.consumerProvider = consumerProvider;
        assert postalAddressDescriptorListManagerProvider != null;
        this.postalAddressDescriptorListManagerProvider = postalAddressDescriptorListManagerProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert postalAddressAddManagerProvider != null;
        this.postalAddressAddManagerProvider = postalAddressAddManagerProvider;
        assert purchaseAnalyticsHelperProvider != null;
        this.purchaseAnalyticsHelperProvider = purchaseAnalyticsHelperProvider;
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(AddressSelectorFragment instance) {
        // A null instance is rejected with an explicit message before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Running the supertype injector first means BaseFragment's fields are set before the
        // subclass fields.
        supertypeInjector.injectMembers(instance);
        // The injector caches nothing; whether each get() returns a new object or a shared one
        // depends on how the binding is scoped in Dagger.
        instance.consumer = consumerProvider.get();
        instance.postalAddressDescriptorListManager = postalAddressDescriptorListManagerProvider.get();
        instance.adapter = adapterProvider.get();
        instance.postalAddressAddManager = postalAddressAddManagerProvider.get();
        instance.purchaseAnalyticsHelper = purchaseAnalyticsHelperProvider.get();
        instance.analyticsHelper = analyticsHelperProvider.get();
        // The fragment reads model in onStart to obtain the shopping basket, so injection must
        // complete before the fragment starts.
        instance.model = modelProvider.get();
    }

    public static MembersInjector<AddressSelectorFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<Consumer> consumerProvider,
            Provider<PostalAddressDescriptorListManager> postalAddressDescriptorListManagerProvider, Provider<PostalAddressDescriptorListAdapter> adapterProvider, Provider<PostalAddressAddManager> postalAddressAddManagerProvider,
            Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<BespokeOffersModel> modelProvider) {
        return new AddressSelectorFragment_MembersInjector(supertypeInjector, consumerProvider, postalAddressDescriptorListManagerProvider, adapterProvider, postalAddressAddManagerProvider, purchaseAnalyticsHelperProvider, analyticsHelperProvider, modelProvider);
    }
}

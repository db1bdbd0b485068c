/*
 * Dagger members injector for ShowVoucherActivity. injectMembers first delegates to the
 * BaseActivity injector, then sets analyticsHelper and model from their providers. create and the
 * constructor are equivalent ways to build it.
 */
package com.solvilix.bespoke.android.ui.activity;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowVoucherActivity_MembersInjector implements MembersInjector<ShowVoucherActivity> {
	private final MembersInjector<BaseActivity> supertypeInjector;
	private final Provider<AnalyticsHelper> analyticsHelperProvider;
	private final Provider<BespokeOffersModel> modelProvider;

	public ShowVoucherActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AnalyticsHelper> analyticsHelperProvider,
			Provider<BespokeOffersModel> modelProvider) {
		// These asserts run only with Java assertions enabled. Otherwise a null provider is stored
		// and fails later inside injectMembers.
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert analyticsHelperProvider != null;
		this.analyticsHelperProvider = analyticsHelperProvider;
		assert modelProvider != null;
		this.modelProvider = modelProvider;
	}

	@Override
	public void injectMembers(ShowVoucherActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base fields come first; if this call throws, analyticsHelper and model stay unset.
		supertypeInjector.injectMembers(instance);
		instance.analyticsHelper = analyticsHelperProvider.get();
		instance.model = modelProvider.get();
	}

	public static MembersInjector<ShowVoucherActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AnalyticsHelper> analyticsHelperProvider,
			Provider<BespokeOffersModel> modelProvider) {
		return new ShowVoucherActivity_MembersInjector(supertypeInjector, analyticsHelperProvider, modelProvider);
	}
}

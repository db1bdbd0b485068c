/*
 * Dagger members injector that fills the injected fields of ShowOfferActivity. The constructor, or
 * the static create factory, stores a BaseActivity injector plus one Provider per dependency.
 * injectMembers later runs the BaseActivity injector first, then assigns each subclass field from
 * its provider. The injector holds only providers and no per-activity state, so one instance can
 * serve any number of activities. Whether each get() hands back a shared object or a fresh one is
 * decided by the providers, not here.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;

import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.data.loader.OfferLoader;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.ClaimManager;
import com.solvilix.bespoke.android.data.model.manager.RedemptionUrlManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.data.network.OfferRequestHelper;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;
import com.solvilix.bespoke.android.utility.helper.RulesHelper;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowOfferActivity_MembersInjector implements MembersInjector<ShowOfferActivity> {
	/**
	 * Injector for the fields declared on BaseActivity; ShowOfferActivity's own fields are handled
	 * by the providers below.
	 */
	private final MembersInjector<BaseActivity> supertypeInjector;
	/**
	 * One Provider per injected field of ShowOfferActivity. Each is queried again on every
	 * injectMembers call, so two activities share an object only if the provider returns the same
	 * one.
	 */
	private final Provider<AnimationHelperForOfferViews> animationHelperForOfferViewsProvider;
	private final Provider<UAPushHelper> pushHelperProvider;
	private final Provider<Consumer> consumerProvider;
	private final Provider<ShareHelper> shareHelperProvider;
	private final Provider<FragmentManager> fragmentManagerProvider;
	private final Provider<RedemptionUrlManager> redemptionUrlManagerProvider;
	private final Provider<ClaimManager> claimManagerProvider;
	private final Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider;
	private final Provider<SaveOfferHelper> saveOfferHelperProvider;
	private final Provider<LocationHelper> locationHelperProvider;
	private final Provider<RulesHelper> rulesHelperProvider;
	private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
	private final Provider<ShoppingBasketManager> shoppingBasketManagerProvider;
	private final Provider<BespokeOffersModel> modelProvider;
	private final Provider<LoaderManager> loaderManagerProvider;
	/**
	 * Unlike the other providers, this one is handed to the activity itself rather than resolved
	 * during injection.
	 */
	private final Provider<OfferLoader> offerLoaderProvider;
	private final Provider<TestTargetHelper> testTargetHelperProvider;
	private final Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;
	private final Provider<DialogController> dialogControllerProvider;
	private final Provider<ImageHelper> imageHelperProvider;
	private final Provider<OfferRequestHelper> offerNetworkRequestHelperProvider;

	/**
	 * Takes the supertype injector and twenty-one providers in a fixed order that create repeats.
	 * The asserts run only when Java assertions are enabled; with them off, a null argument is
	 * stored and surfaces later as a NullPointerException inside injectMembers.
	 */
	public ShowOfferActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AnimationHelperForOfferViews> animationHelperForOfferViewsProvider,
			Provider<UAPushHelper> pushHelperProvider, Provider<Consumer> consumerProvider, Provider<ShareHelper> shareHelperProvider,
			Provider<FragmentManager> fragmentManagerProvider, Provider<RedemptionUrlManager> redemptionUrlManagerProvider, Provider<ClaimManager> claimManagerProvider,
			Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider, Provider<SaveOfferHelper> saveOfferHelperProvider, Provider<LocationHelper> locationHelperProvider,
			Provider<RulesHelper> rulesHelperProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
			Provider<ShoppingBasketManager> shoppingBasketManagerProvider, Provider<BespokeOffersModel> modelProvider, Provider<LoaderManager> loaderManagerProvider,
			Provider<OfferLoader> offerLoaderProvider, Provider<TestTargetHelper> testTargetHelperProvider,
			Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
			Provider<DialogController> dialogControllerProvider, Provider<ImageHelper> imageHelperProvider, Provider<OfferRequestHelper> offerNetworkRequestHelperProvider) {
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert animationHelperForOfferViewsProvider != null;
		this.animationHelperForOfferViewsProvider = animationHelperForOfferViewsProvider;
		assert pushHelperProvider != null;
		this.pushHelperProvider = pushHelperProvider;
		assert consumerProvider != null;
		this.consumerProvider = consumerProvider;
		assert shareHelperProvider != null;
		this.shareHelperProvider = shareHelperProvider;
		assert fragmentManagerProvider != null;
		this.fragmentManagerProvider = fragmentManagerProvider;
		assert redemptionUrlManagerProvider != null;
		this.redemptionUrlManagerProvider = redemptionUrlManagerProvider;
		assert claimManagerProvider != null;
		this.claimManagerProvider = claimManagerProvider;
		assert offerAnalyticsHelperProvider != null;
		this.offerAnalyticsHelperProvider = offerAnalyticsHelperProvider;
		assert saveOfferHelperProvider != null;
		this.saveOfferHelperProvider = saveOfferHelperProvider;
		assert locationHelperProvider != null;
		this.locationHelperProvider = locationHelperProvider;
		assert rulesHelperProvider != null;
		this.rulesHelperProvider = rulesHelperProvider;
		assert sharedPreferencesHelperProvider != null;
		this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
		assert shoppingBasketManagerProvider != null;
		this.shoppingBasketManagerProvider = shoppingBasketManagerProvider;
		assert modelProvider != null;
		this.modelProvider = modelProvider;
		assert loaderManagerProvider != null;
		this.loaderManagerProvider = loaderManagerProvider;
		assert offerLoaderProvider != null;
		this.offerLoaderProvider = offerLoaderProvider;
		assert testTargetHelperProvider != null;
		this.testTargetHelperProvider = testTargetHelperProvider;
		assert purchaseAnalyticsHelperProvider != null;
		this.purchaseAnalyticsHelperProvider = purchaseAnalyticsHelperProvider;
		assert dialogControllerProvider != null;
		this.dialogControllerProvider = dialogControllerProvider;
		assert imageHelperProvider != null;
		this.imageHelperProvider = imageHelperProvider;
		assert offerNetworkRequestHelperProvider != null;
		this.offerNetworkRequestHelperProvider = offerNetworkRequestHelperProvider;
	}

	/**
	 * Must be called on the activity before it touches any injected field. A null activity is
	 * rejected up front, before any provider is queried.
	 */
	@Override
	public void injectMembers(ShowOfferActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base fields are filled before the subclass fields. If this call throws, none of the
		// assignments below happen.
		supertypeInjector.injectMembers(instance);
		// Each get() is called once per injection, in this order. A provider that throws stops the
		// sequence and leaves every later field unset.
		instance.animationHelperForOfferViews = animationHelperForOfferViewsProvider.get();
		instance.pushHelper = pushHelperProvider.get();
		instance.consumer = consumerProvider.get();
		instance.shareHelper = shareHelperProvider.get();
		instance.fragmentManager = fragmentManagerProvider.get();
		instance.redemptionUrlManager = redemptionUrlManagerProvider.get();
		instance.claimManager = claimManagerProvider.get();
		instance.offerAnalyticsHelper = offerAnalyticsHelperProvider.get();
		instance.saveOfferHelper = saveOfferHelperProvider.get();
		instance.locationHelper = locationHelperProvider.get();
		instance.rulesHelper = rulesHelperProvider.get();
		instance.sharedPreferencesHelper = sharedPreferencesHelperProvider.get();
		instance.shoppingBasketManager = shoppingBasketManagerProvider.get();
		instance.model = modelProvider.get();
		instance.loaderManager = loaderManagerProvider.get();
		// The activity receives the provider itself, not an OfferLoader, so every get() the
		// activity later makes on it asks the provider again at that moment.
		instance.offerLoader = offerLoaderProvider;
		instance.testTargetHelper = testTargetHelperProvider.get();
		instance.purchaseAnalyticsHelper = purchaseAnalyticsHelperProvider.get();
		instance.dialogController = dialogControllerProvider.get();
		instance.imageHelper = imageHelperProvider.get();
		instance.offerNetworkRequestHelper = offerNetworkRequestHelperProvider.get();
	}

	/**
	 * Static factory equivalent to the constructor, taking the same arguments in the same order.
	 * It adds no caching and returns a new injector on each call.
	 */
	public static MembersInjector<ShowOfferActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AnimationHelperForOfferViews> animationHelperForOfferViewsProvider,
			Provider<UAPushHelper> pushHelperProvider, Provider<Consumer> consumerProvider, Provider<ShareHelper> shareHelperProvider,
			Provider<FragmentManager> fragmentManagerProvider, Provider<RedemptionUrlManager> redemptionUrlManagerProvider, Provider<ClaimManager> claimManagerProvider,
			Provider<OfferAnalyticsHelper> offerAnalyticsHelperProvider, Provider<SaveOfferHelper> saveOfferHelperProvider, Provider<LocationHelper> locationHelperProvider,
			Provider<RulesHelper> rulesHelperProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
			Provider<ShoppingBasketManager> shoppingBasketManagerProvider, Provider<BespokeOffersModel> modelProvider, Provider<LoaderManager> loaderManagerProvider,
			Provider<OfferLoader> offerLoaderProvider, Provider<TestTargetHelper> testTargetHelperProvider,
			Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
			Provider<DialogController> dialogControllerProvider, Provider<ImageHelper> imageHelperProvider, Provider<OfferRequestHelper> offerNetworkRequestHelperProvider) {
		return new ShowOfferActivity_MembersInjector(supertypeInjector, animationHelperForOfferViewsProvider, pushHelperProvider, consumerProvider, shareHelperProvider,
				fragmentManagerProvider, redemptionUrlManagerProvider, claimManagerProvider, offerAnalyticsHelperProvider, saveOfferHelperProvider, locationHelperProvider,
				rulesHelperProvider, sharedPreferencesHelperProvider, shoppingBasketManagerProvider, modelProvider, loaderManagerProvider, offerLoaderProvider, testTargetHelperProvider,
				purchaseAnalyticsHelperProvider, dialogControllerProvider, imageHelperProvider, offerNetworkRequestHelperProvider);
	}
}

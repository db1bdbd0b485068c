/*
 * Fills the injectable fields of a SelectOfferVariantDialog. The BaseDialogFragment injector runs
 * first. Then the model, variant adapter, analytics helper and LoaderManager are each resolved
 * once from their providers and assigned. The OfferLoader field is different: it receives the
 * Provider itself, not an instance. This lets the dialog create a new loader each time the
 * LoaderManager asks for one. All six collaborators are given to the constructor and kept in final
 * fields.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.support.v4.app.LoaderManager;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.loader.OfferLoader;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.ui.adapter.OfferVariantAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectOfferVariantDialog_MembersInjector implements MembersInjector<SelectOfferVariantDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<BespokeOffersModel> modelProvider;
  private final Provider<OfferVariantAdapter> adapterProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<LoaderManager> loaderManagerProvider;
  private final Provider<OfferLoader> offerLoaderProvider;

  public SelectOfferVariantDialog_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<OfferVariantAdapter> adapterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<OfferLoader> offerLoaderProvider) {
    // These checks work only when assertions are enabled. Otherwise a null provider is not
    // detected until injectMembers or a later get() uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert loaderManagerProvider != null;
    this.loaderManagerProvider = loaderManagerProvider;
    assert offerLoaderProvider != null;
    this.offerLoaderProvider = offerLoaderProvider;
  }

  @Override
  public void injectMembers(SelectOfferVariantDialog instance) {
    // A null target is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before the dialog's own fields.
    supertypeInjector.injectMembers(instance);
    // Each of these four fields gets one resolved instance for each injection.
    instance.model = modelProvider.get();
    instance.adapter = adapterProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.loaderManager = loaderManagerProvider.get();
    // The Provider object itself is stored, not a value from get(). The dialog calls it later in
    // onCreateLoader, so each loader creation can receive its own OfferLoader.
    instance.offerLoader = offerLoaderProvider;
  }

  /**
   * This static factory only delegates to the constructor and keeps the same argument order.
   */
  public static MembersInjector<SelectOfferVariantDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<OfferVariantAdapter> adapterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<OfferLoader> offerLoaderProvider) {
    return new SelectOfferVariantDialog_MembersInjector(
        supertypeInjector,
        modelProvider,
        adapterProvider,
        analyticsHelperProvider,
        loaderManagerProvider,
        offerLoaderProvider);
  }
}

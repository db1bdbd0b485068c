/*
 * Injects an OfferFragment in two steps: the BaseFragment injector runs on the instance, then the
 * text-format helper and the model are filled from their providers. The providers are kept for the
 * injector's lifetime and queried again on every injectMembers call.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an OfferFragment; the BaseFragment part is delegated to
 * supertypeInjector. The offer detail fragments chain on this injector.
 */
public final class OfferFragment_MembersInjector implements MembersInjector<OfferFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TextFormatHelper> textFormatHelperProvider;
  private final Provider<BespokeOffersModel> modelProvider;

  public OfferFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<TextFormatHelper> textFormatHelperProvider,
      Provider<BespokeOffersModel> modelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert textFormatHelperProvider != null;
    this.textFormatHelperProvider = textFormatHelperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(OfferFragment instance) {
    // A null fragment is rejected before any provider is queried, so no fields are touched on a
    // bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.textFormatHelper = textFormatHelperProvider.get();
    // OfferFragment.onCreate reads the offer through this model, so the model must be set before
    // onCreate runs.
    instance.model = modelProvider.get();
  }

  public static MembersInjector<OfferFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<TextFormatHelper> textFormatHelperProvider,
      Provider<BespokeOffersModel> modelProvider) {
    return new OfferFragment_MembersInjector(supertypeInjector, textFormatHelperProvider, modelProvider);
  }
}

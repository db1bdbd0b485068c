/*
 * Creates one OfferListManager per get call from six providers. Five of them are resolved on get,
 * while the loader provider itself is handed over, because the manager asks it for a new
 * OfferListLoader each time the LoaderManager creates a loader.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.support.v4.app.LoaderManager;

import com.solvilix.bespoke.android.data.loader.OfferListLoader;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.utility.helper.RulesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferListManager_Factory implements Factory<OfferListManager> {
  private final Provider<OfferListLoader> offerLoaderProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<OfferList.Parser> parserProvider;

  private final Provider<OfferList> offerListProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<RulesHelper> rulesHelperProvider;

  public OfferListManager_Factory(
      Provider<OfferListLoader> offerLoaderProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<OfferList.Parser> parserProvider,
      Provider<OfferList> offerListProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<RulesHelper> rulesHelperProvider) {
    // Each check is a Java assertion and runs only when assertions are enabled.
    assert offerLoaderProvider != null;
    this.offerLoaderProvider = offerLoaderProvider;
    assert loaderManagerProvider != null;
    this.loaderManagerProvider = loaderManagerProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert offerListProvider != null;
    this.offerListProvider = offerListProvider;
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;
    assert rulesHelperProvider != null;
    this.rulesHelperProvider = rulesHelperProvider;
  }

  @Override
  public OfferListManager get() {
    // The OfferList resolved here becomes the manager's list, and every loaded page is merged into
    // it.
    return new OfferListManager(
        offerLoaderProvider,
        loaderManagerProvider.get(),
        parserProvider.get(),
        offerListProvider.get(),
        locationHelperProvider.get(),
        rulesHelperProvider.get());
  }

  public static Factory<OfferListManager> create(
      Provider<OfferListLoader> offerLoaderProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<OfferList.Parser> parserProvider,
      Provider<OfferList> offerListProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<RulesHelper> rulesHelperProvider) {
    return new OfferListManager_Factory(
        offerLoaderProvider, loaderManagerProvider, parserProvider, offerListProvider, locationHelperProvider, rulesHelperProvider);
  }
}

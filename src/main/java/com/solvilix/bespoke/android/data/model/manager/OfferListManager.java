/*
 * Drives paged loading of offers through the support LoaderManager under loader id 3 and merges
 * every page into one shared OfferList. The public actions change that list or the current
 * collection and then restart the loader, and onCreateLoader builds a loader for the list's next
 * page and the collection's URL. Before each fresh page is appended, every offer gets yellow flag
 * content from the rules helper, using a location when one can be obtained. The
 * LoadingCallbackListener is then told whether it received first data or a further page, and
 * whether the list has ended.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.solvilix.bespoke.android.data.error.LoadError;
import com.solvilix.bespoke.android.data.loader.BaseLoader;
import com.solvilix.bespoke.android.data.loader.OfferListLoader;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.listener.LoadingCallbackListener;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.location.LocationUpdateListener;
import com.solvilix.bespoke.android.utility.helper.RulesHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public class OfferListManager implements LoaderManager.LoaderCallbacks<OfferList>, BaseLoader.FailureListener {

    protected OfferList offerList;
    protected Provider<OfferListLoader> offerLoaderProvider;
    protected OfferList.Parser parser;
    protected LoaderManager loaderManager;

    protected LoadingCallbackListener<OfferList> listener;
    /**
     * When non-null, its URL is set on each new loader; when null, the loader keeps whatever URL
     * it already has.
     */
    protected CollectionItem collectionItem;

    protected LocationHelper locationHelper;
    protected RulesHelper rulesHelper;

    @Inject
    public OfferListManager(Provider<OfferListLoader> offerLoaderProvider, LoaderManager loaderManager,
                            OfferList.Parser parser, OfferList offerList, LocationHelper locationHelper,
                            RulesHelper rulesHelper) {
        this.offerLoaderProvider = offerLoaderProvider;
        this.loaderManager = loaderManager;
        this.parser = parser;
        this.offerList = offerList;
        this.locationHelper = locationHelper;
        this.rulesHelper = rulesHelper;
    }

    /**
     * Leaves every dependency null; the loading methods dereference these protected fields, so
     * they must be assigned before use.
     */
    public OfferListManager() {
        offerLoaderProvider = null;
        loaderManager = null;
        parser = null;
        offerList = null;
        locationHelper = null;
        rulesHelper = null;
    }
    @Override
    public void onLoadFinished(Loader<OfferList> loader, OfferList data) {
        // Only data the loader still marks as fresh is processed, and marking it stale afterwards
        // stops a later delivery of the same result from being added a second time.
        BaseLoader<OfferList> offerLoader = (BaseLoader<OfferList>) loader;
        if (offerLoader.dataIsFresh()) {
            manageLoadedData(data);
        }
        offerLoader.markDataAsStale();
    }

    @Override
    public Loader<OfferList> onCreateLoader(int id, Bundle args) {
        OfferListLoader offerListLoader = createNewListLoader();
        offerListLoader.setFailureListener(OfferListManager.this);
        // The page to fetch comes from the list's own next-page value, so a restart after a page
        // has been appended asks for the following page.
        int page = offerList.getNextPage();
        offerListLoader.setPage(page);
        return offerListLoader;
    }

    protected OfferListLoader createNewListLoader() {
        OfferListLoader offerListLoader = offerLoaderProvider.get();
        if (collectionItem != null) {
            String url = collectionItem.getUrl();
            offerListLoader.setUrl(url);
        }
        return offerListLoader;
    }

    /**
     * When location is enabled, the page is only appended once a location arrives or is reported
     * unavailable; otherwise it is appended at once with a null location.
     */
    protected void manageLoadedData(final OfferList newPage) {
        if (locationHelper.isLocationEnabled()) {
           locationHelper.requestLocationUpdate(new LocationUpdateListener() {
               @Override
               public void onLocationAvailable(Location location, boolean isImmediate) {
                   updateOffersAndAddPage(newPage, location);
               }

               @Override
               public void onLocationUnavailable() {
                   updateOffersAndAddPage(newPage, null);
               }

               @Override
               public boolean isReadyForUpdate() {
                   // Updates are refused only for an Activity that is finishing or a Fragment that
                   // is no longer added; any other listener, including null, accepts.
                   return listener instanceof Activity ? !((Activity) listener).isFinishing()
                           : listener instanceof Fragment ? ((Fragment) listener).isAdded() : true;
               }
           });
        } else {
            updateOffersAndAddPage(newPage, null);
        }
    }

    private void updateOffersAndAddPage(OfferList newPage, Location location) {
        setOfferYellowFlagContent(newPage, location);
        offerList.addPage(newPage);
        sendCallback();
        if (offerList.finishedLoading() && listener != null) {
            listener.onEndOfListReached();
        }
    }

    private void setOfferYellowFlagContent(OfferList newPage, Location location) {
        for (Offer offer : newPage.getOffers()) {
            offer.setYellowFlagContent(rulesHelper.buildOfferYellowFlagContent(offer, location));
        }
    }

    private void sendCallback() {
        // The counter is read after addPage, so a value of 2 triggers onNewPageAdded, while a
        // value of 1 sends the whole list through onFreshDataLoaded.
        boolean firstPageAlreadyLoaded = offerList.getPage() > 1;
        if (listener != null) {
            if (firstPageAlreadyLoaded) {
                listener.onNewPageAdded();
            } else {
                listener.onFreshDataLoaded(offerList);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<OfferList> loader) {
        // no-op
    }

    public void loadNewCollection(CollectionItem collectionItem) {
        offerList.clear(true);
        this.collectionItem = collectionItem;
        restartLoader();
    }

    public void loadAllOffers() {
        // Destroying the loader first forces initLoader to create a new one, because initLoader
        // alone would reuse an existing loader with this id.
        loaderManager.destroyLoader(3);
        loaderManager.initLoader(3, null, this);
    }

    public void reloadAllOffers(boolean clearOfferCache) {
        offerList.clear(clearOfferCache);
        collectionItem = null;
        restartLoader();
    }

    public void clearOffersAfterNextReload() {
        offerList.setAsRefreshing();
    }

    public void loadNextPage() {
        restartLoader();
    }

    public void reload() {
        // Once clearOffersAfterNextReload has marked the list as refreshing, the clear is skipped
        // here and only the loader restarts.
        if (!offerList.isRefreshing()) {
            offerList.clear(true);
        }
        restartLoader();
    }

    protected void restartLoader() {
        loaderManager.destroyLoader(3);
        loaderManager.restartLoader(3, null, this);
    }

    public void setLoadingCallbackListener(LoadingCallbackListener listener) {
        this.listener = listener;
    }

    public boolean allOffersDownloaded() {
        return offerList.finishedLoading();
    }

    public CollectionItem getCollectionItem() {
        return collectionItem;
    }

    public int getPage() {
        return offerList.getPage();
    }

    @Override
    public void onLoadFailed(LoadError error) {
        listener.onLoadFailed();
    }

    @Override
    public void onNoContentFound() {
        listener.onNoContentFound();
    }

    public boolean isEmpty() {
        return offerList.getCurrentCount() <= 0;
    }

    public void setBaseCollection(CollectionItem baseCollectionItem) {
        this.collectionItem = baseCollectionItem;
    }

    public boolean hasRelatedOffers() {
        return offerList.getRelatedOffers() != null;
    }

}

/*
 * Shows a paged, swipeable list of offers, backed by an OfferListManager and an OfferListAdapter,
 * starting from a base collection chosen by each subclass. onActivityCreated adds a fading overlay
 * to the window and starts the first load. The manager then calls back onFreshDataLoaded,
 * onNewPageAdded, onLoadFailed, onNoContentFound or onEndOfListReached, which update the adapter
 * and the refresh state kept by RefreshListFragment. Selecting an offer animates into
 * ShowOfferActivity, and onActivityResult merges saved or removed offers sent back by any child
 * activity into the adapter's list. Save, share and mixin banner actions go through helper
 * objects, and the swiped row is closed after a delay.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.MixinCache;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Mixin;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager;
import com.solvilix.bespoke.android.data.model.manager.MixinManager;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.SavedOffersActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.builders.MixinBannerBuilder;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews;
import com.solvilix.bespoke.android.ui.animation.AnimatorListener;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.listener.OfferListScrollListener;
import com.solvilix.bespoke.android.ui.widget.swipelistview.SwipeListView;
import com.solvilix.bespoke.android.ui.widget.swipelistview.SwipeListViewFactory;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Subclasses must supply getBaseCollection, which decides what the first load fetches. The
 * fragment is also the adapter's listener, the mixin banner callback target and the save helper's
 * listener.
 */
public abstract class BaseOfferListFragment extends RefreshListFragment<OfferList> implements MixinBannerBuilder.Listener, OfferListAdapter.Listener, SaveOfferHelper.Listener {

    private static final String TAG = BaseOfferListFragment.class.getSimpleName();
    /**
     * Intent extra holding the UUIDs of offers removed while a child activity was open;
     * updateOffers reads it.
     */
    public static final String REMOVED_OFFERS_KEY = "removed_offers_key";
    /**
     * Delay before a swiped row is animated closed after a share, save or remove.
     */
    private static final long SWIPE_DELAY = 500l; // 1/2 a second

    @Inject
    protected BespokeOffersModel model;
    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected OfferAnalyticsHelper offerAnalyticsHelper;
    @Inject
    protected SwipeListViewFactory swipeListViewFactory;
    @Inject
    protected OfferListAdapter adapter;
    @Inject
    protected OfferListManager offerListManager;
    @Inject
    protected CollectionListManager collectionListManager;
    @Inject
    protected SaveOfferHelper saveOfferHelper;
    @Inject
    protected ShareHelper shareHelper;
    @Inject
    protected ImageLoader imageLoader;
    @Inject
    protected AnimationHelperForOfferViews animationHelperForOfferViews;
    @Inject
    protected NetworkRequestHelper networkRequestHelper;
    @Inject
    protected MixinManager mixinManager;
    @Inject
    public MixinBannerBuilder mixinBannerBuilder;
    @Inject
    protected Consumer consumer;
    @Inject
    protected BespokeDatabase database;
    /**
     * setupAnimationViews sets this and the overlay; the overlay is added to this decor view so it
     * can cover the whole screen.
     */
    public ViewGroup decorView;
    public View whiteWallOfFading;
    public Offer selectedOffer;
    public View selectedOfferView;
    /**
     * This class only reads this field: when it is non-null on resume, onResume runs the return
     * transition from offer detail.
     */
    public View offerViewToAnimate;
    public int selectedOfferLocationY;
    private OfferListScrollListener scrollListener = new OfferListScrollListener(this,offerListManager);

    protected LoadingFailedListener loadingFailedListener;
    /**
     * Set when an offer is tapped and cleared only when the REQUEST_OFFER_DETAILS result arrives,
     * so a second tap cannot open another detail screen.
     */
    private boolean offerSelected;
    /**
     * Created and registered in setupAdapter on each start and removed in onStop, so this fragment
     * leaves at most one observer on the adapter across start and stop cycles.
     */
    private DataSetObserver emptyListObserver;
    /**
     * Request code for the detail activity; onActivityResult matches it to allow selection again.
     */
    private static final int REQUEST_OFFER_DETAILS = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds the adapter, its listeners and the scroll listener each time the fragment
        // starts, which pairs with the observer removal in onStop.
        setupAdapter();
    }

    @Override
    public void onStop() {
        // Unregistering here keeps a stopped fragment from reacting to adapter invalidation.
        if (emptyListObserver != null) {
            adapter.unregisterDataSetObserver(emptyListObserver);
            emptyListObserver = null;
        }
        super.onStop();
    }

    protected void setupAdapter() {
        adapter.setMixinBannerBuilder(mixinBannerBuilder, this);
        adapter.setMixinCache(model.getMixinCache());
        // Only onInvalidated is overridden, so the empty state is shown when the adapter is
        // invalidated while empty, not on an ordinary notifyDataSetChanged.
        emptyListObserver = new DataSetObserver() {
            @Override
            public void onInvalidated() {
                super.onInvalidated();
                if (adapter.isEmpty()) {
                    setRefreshVisibility(RefreshStatus.EMPTY);
                }
            }
        };
        adapter.registerDataSetObserver(emptyListObserver);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading indicator the host may still be showing.
        if (loadingListener != null) {
            loadingListener.configureLoadingView(LoadingListener.Type.NONE);
        }
        if (offerViewToAnimate != null) {
            animateOnResume();
        }
    }

    @Override
    protected View createLoadFailureView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.partial_load_failure, container, false);
    }

    @Override
    protected View createEmptyListView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.partial_empty_offer_list, container, false);
    }

    public void setCollection(CollectionItem collectionItem) {
        // Puts the list into its loading state before the manager starts on the new collection, so
        // the old offers are not scrollable while it loads.
        resetListToLoadingState();
        getOfferListManager().loadNewCollection(collectionItem);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subclass's base collection is read first. The save helper's state is restored from
        // the bundle, and the overlay is set up before the first load begins.
        CollectionItem baseCollectionItem = getBaseCollection();
        saveOfferHelper.pullFromSavedInstanceState(savedInstanceState);
        setupAnimationViews();
        loadInitialCollection(baseCollectionItem);
    }

    protected void loadInitialCollection(CollectionItem baseCollectionItem) {
        // This fragment is registered as the manager's callback before the base collection is set
        // and the load starts, so the results reach the data callbacks below.
        setRefreshVisibility(RefreshListFragment.RefreshStatus.LOADING);
        offerListManager.setLoadingCallbackListener(this);
        offerListManager.setBaseCollection(baseCollectionItem);
        offerListManager.loadAllOffers();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The manager's current collection is kept in the model, along with the save helper's
        // state, when the fragment saves its state.
        model.setCurrentCollectionItem(offerListManager.getCollectionItem());
        saveOfferHelper.saveToInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean listIsEmpty() {
        return offerListManager.isEmpty();
    }

    @Override
    protected void onRefreshStarted() {
        // Asks the manager to drop its existing offers once the next reload completes, then starts
        // that reload.
        offerListManager.clearOffersAfterNextReload();
        offerListManager.reload();
    }

    @Override
    protected void onLoadNextPage() {
        int nextPage = offerListManager.getPage() + 1;
        // The adapter's loading flag is cleared again by onNewPageAdded, onEndOfListReached or
        // onLoadFailed.
        adapter.setLoading(true);
        offerListManager.loadNextPage();
    }

    @Override
    public void onOfferSelected(final int position) {
        // Taps after the first are ignored until the detail activity returns. The offer is looked
        // up in the adapter by its list position.
        if (!offerSelected) {
            offerSelected = true;
            Offer offer = adapter.getOfferAt(position);
            openOfferDetailsActivity(offer, position);
        }
    }

    @Override
    public void onMixinViewCreated(Mixin mixin) {

    }

    @Override
    public void onShareOfferClicked(int position) {
        processShareOfferAction(position);
    }

    @Override
    public void onSaveOfferClicked(int position) {
        // Taps are ignored while a save or unsave is running.
        if (!saveOfferHelper.isCurrentlyUpdating()) {
            // Registered each time so that the result comes back to onOfferSaved, onOfferRemoved
            // or onSaveOfferHelperFailure on this fragment.
            saveOfferHelper.setListener(this);
            saveOfferHelper.toggleSavedStatus(getChildFragmentManager(), adapter.getOfferAt(position), position);
        }
    }

    // SaveOfferHelper.Listener implementation
    @Override
    public void onOfferSaved(Offer offer, int position) {
        // Redraws the row to show the new saved state before the swiped row is closed.
        adapter.notifyDataSetChanged();
        closeSwipeView(position);
    }

    @Override
    public void onOfferRemoved(Offer offer, int position) {
        adapter.notifyDataSetChanged();
        closeSwipeView(position);
    }

    @Override
    public void onSaveOfferHelperFailure(Offer offer, int position) {
        // On failure the list is not redrawn; only the swiped row is closed.
        closeSwipeView(position);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh takes the same path as onRefreshStarted.
        onRefreshStarted();
    }

    private void animateOnResume() {
        animationHelperForOfferViews.transitionFromOfferDetail(this);
    }

    public void setupAnimationViews() {
        // Builds a full-screen overlay in brand colour with alpha 0 and adds it above the window's
        // whole layout, where it stays invisible until its alpha is raised. Each call adds another
        // overlay.
        decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        whiteWallOfFading = new View(getActivity());
        whiteWallOfFading.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        whiteWallOfFading.setBackgroundColor(getResources().getColor(R.color.brand_color_5));
        whiteWallOfFading.setAlpha(0f);
        decorView.addView(whiteWallOfFading);
    }

    private void openOfferDetailsActivity(Offer offer, int position) {
        final Intent intent = new Intent(getActivity(), ShowOfferActivity.class);
        model.saveOfferToIntent(intent,offer);

        // The detail activity starts only when the exit animation ends, and only if the fragment
        // is still attached. The fadein/nofade pair then replaces the default activity transition.
        animationHelperForOfferViews.transitionToOfferDetail(this, offer, position, new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(isAdded()) {
                    startActivityForResult(intent, REQUEST_OFFER_DETAILS);
                    getActivity().overridePendingTransition(R.anim.fadein, R.anim.nofade);
                }
            }
        });
    }

    /**
     * Maps an adapter position to its on-screen child, with header rows taken off. For example,
     * with first visible position 5, one header and 4 children, first=4 and last=7. Position 6
     * gives child index 2, while position 8 gives null and logs a warning.
     */
    public View getViewAt(int position, ListView listView) {
        View view;
        final int firstListItemPosition = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (position < firstListItemPosition || position > lastListItemPosition) {
            view = null;
            Log.w("AnimationHelper", "Unable to get view for desired position, because it's not being displayed on screen.");
        } else {
            final int childIndex = position - firstListItemPosition;
            view = listView.getChildAt(childIndex);
        }

        return view;
    }

    @Override
    public void onMixinActionClicked(MixinBannerBuilder.MixinAction action, final Mixin mixin, final int position) {

        // Only the saved offer reminder mixin is acted on, matched without regard to case; other
        // types are ignored.
        if (mixin.getType().equalsIgnoreCase("saved_offer_reminder_mixin")) {
            processSavedOfferReminderMixin(action, mixin, position);
        }
    }

    protected void processSavedOfferReminderMixin(MixinBannerBuilder.MixinAction action, Mixin mixin, int position) {
        switch (action) {
            case MIXIN_YES:
                startActivityForMixin(mixin);
                break;
            case MIXIN_NO:
                // Removes the mixin from the cache and from storage, then hands the adapter the
                // cache again and redraws it so the banner disappears.
                deleteMixin("saved_offer_reminder_mixin");
                adapter.setMixinCache(model.getMixinCache());
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void deleteMixin(String mixinType) {
        MixinCache mixinCache = model.getMixinCache();
        Mixin mixinToDismiss = mixinCache.getMixinList().findMixinByType(mixinType);
        // Nothing happens if no cached mixin has that type.
        if (mixinToDismiss != null) {
            mixinCache.getMixinList().removeMixin(mixinToDismiss);
            mixinManager.deleteMixin(mixinToDismiss);
        }
    }

    private void startActivityForMixin(Mixin mixin) {
        if(mixin.getType().equalsIgnoreCase("saved_offer_reminder_mixin")){
            launchSavedOffersActivity();
        }
    }

    protected void processShareOfferAction(int position) {
        Offer offer = adapter.getOfferAt(position);
        // Sharing does not wait for the share flow to finish; the row closes after SWIPE_DELAY.
        shareHelper.shareOfferFromBrowsing(consumer,getActivity(), offer);
        closeSwipeListViewAfterDelay(position, SWIPE_DELAY);
    }

    private void closeSwipeListViewAfterDelay(final int position, final long delay) {
        // The no-argument Handler is bound to the calling thread's looper. The runnable calls
        // getList() only when the delay has passed.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // TODO: Fix below cast if list from this fragment is ever a non-swipe list
                ((SwipeListView) getList()).closeAnimate(position);
            }
        }, delay);
    }

    private void openSwipeListViewAfterDelay(final int position, final long delay) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // TODO: Fix below cast if list from this fragment is ever a non-swipe list
                ((SwipeListView) getList()).openAnimate(position);
            }
        }, delay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Offers sent back by any child activity are merged first, whatever the request code or
        // result; updateOffers accepts null data.
        updateOffers(data);
        switch(requestCode) {
            case REQUEST_OFFER_DETAILS:
                // Allows offer selection again and rebuilds the options menu.
                offerSelected = false;
                getActivity().invalidateOptionsMenu();
                break;
            case SaveOfferHelper.REQUEST_LOGIN:
                // A successful login resumes the save or unsave toggle that needed it; other
                // results do nothing here.
                if (resultCode == Activity.RESULT_OK) {
                    saveOfferHelper.continueToggleOperation(getChildFragmentManager());
                }
                break;
        }
    }

    public void launchSavedOffersActivity() {
        // Request code 0 matches neither case in onActivityResult, so on return only the offer
        // changes are merged.
        startActivityForResult(new Intent(getActivity(), SavedOffersActivity.class), 0);
    }

    private void showTopLevelCategoryScroller(CollectionList baseList) {
        createCategoryScroller(baseList);
        showCategoryScroller(true);
    }

    protected void onDataLoadedNoScroller(OfferList offerList) {
        // Same as onFreshDataLoaded, except the category scroller is always hidden.
        initFreshData(offerList);
        loadCategoryScroller(false);
    }

    private void loadCategoryScroller(boolean pageRequiresScroller) {
        // The current collection's own sub-list is used when there is one. Otherwise the top-level
        // list is read from the database. If none is stored, the offers are cleared and reloaded
        // and the list is fetched, and the scroller is shown from the callback. A database error
        // is only logged, and the scroller is left as it was.
        if (pageRequiresScroller) {
            if (offerListManager.getCollectionItem() != null && offerListManager.getCollectionItem().getCollectionList() != null) {
                createCategoryScroller(offerListManager.getCollectionItem().getCollectionList());
                showCategoryScroller(true);
            } else {
                try {
                    CollectionList list = CollectionList.load(database);

                    // If the top level list hasn't been loaded yet, it will be null - load it
                    if (null == list) {
                        clearCollections();
                        collectionListManager.setListener(new CollectionListManager.Listener() {
                            @Override
                            public void onCollectionListLoaded(CollectionList baseList) {
                                showTopLevelCategoryScroller(baseList);
                            }
                        });
                        collectionListManager.loadCollectionList();
                    } else {
                        showTopLevelCategoryScroller(list);
                    }
                } catch (SQLException e) {
                    Log.e(TAG, "Unable to populate top-level category scroller:" + e.getMessage());
                }
            }
        } else {
            showCategoryScroller(false);
        }
    }

    private void initFreshData(OfferList offerList) {
        super.onFreshDataLoaded(offerList);
        // A new scroll listener is built each time fresh data arrives and is attached along with
        // the adapter, replacing the one detached by resetListToLoadingState.
        scrollListener = new OfferListScrollListener(this,offerListManager);
        getList().setAdapter(adapter);
        adapter.setLoading(false);
        adapter.setNewOfferList(offerList);
        getList().setOnScrollListener(scrollListener);
        // The action bar title is set only when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            getMainActivity().setActionBarTitle(offerList.getTitle());
        }
    }

    @Override
    public void onFreshDataLoaded(OfferList offerList) {
        initFreshData(offerList);
        // Home page offer lists get the category scroller; all other lists hide it.
        loadCategoryScroller(offerList.isHomePageOffers());
    }

    @Override
    public void onNewPageAdded() {
        super.onNewPageAdded();
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        adapter.notifyDataSetChanged();
        RefreshStatus refreshStatus;
        // If offers are already shown, they stay and the status is REFRESH_ERROR, and the listener
        // is told the cached list could not be updated. With nothing loaded, the status is a full
        // ERROR.
        if (!offerListManager.isEmpty()) {
            refreshStatus = RefreshStatus.REFRESH_ERROR;
            if (loadingFailedListener != null) {
                loadingFailedListener.onCachedListUpdateFailed();
            }
        } else {
            refreshStatus = RefreshStatus.ERROR;
        }

        adapter.setLoading(false);
        setRefreshVisibility(refreshStatus);
    }

    @Override
    public void onNoContentFound() {
        super.onNoContentFound();
        adapter.notifyDataSetChanged();
        // As in onLoadFailed, the listener hears about this only when offers are already shown.
        if (!offerListManager.isEmpty() && loadingFailedListener != null) {
            loadingFailedListener.onCachedListUpdateFailed();
        }
    }

    public SearchResultsListener getSearchResultsListener() {
        return searchResultsListener;
    }

    public void setSearchResultsListener(SearchResultsListener searchResultsListener) {
        this.searchResultsListener = searchResultsListener;
    }

    @Override
    public void onEndOfListReached() {
        super.onEndOfListReached();
        // No more pages will come, so the loading row is removed.
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailureFillerViewClicked() {
        // The failure view retries with a plain reload, after showing the loading state.
        resetListToLoadingState();
        offerListManager.reload();
    }

    protected void resetListToLoadingState() {
        setRefreshVisibility(RefreshStatus.LOADING);
        // Until initFreshData attaches a new listener, scroll events no longer reach an
        // OfferListScrollListener.
        getList().setOnScrollListener(null);
        adapter.notifyDataSetChanged();
    }

    /**
     * The collection that loadInitialCollection hands to the manager as its base.
     */
    protected abstract CollectionItem getBaseCollection();

    public void clearCollections(){
        // Also clears the model's current collection and asks the manager to reload all offers.
        resetListToLoadingState();
        model.setCurrentCollectionItem(null);
        getOfferListManager().reloadAllOffers(true);
    }

    /**
     * Callbacks for search outcomes, held in searchResultsListener and exposed through its getter
     * and setter.
     */
    public interface SearchResultsListener {

        void onSearchResultsFound();

        void onNoSearchResultsFound();
    }

    /**
     * Told when a load fails or finds no content while offers are already shown.
     */
    public interface LoadingFailedListener {

        void onCachedListUpdateFailed();
    }

    protected SearchResultsListener searchResultsListener;

    /**
     * Entries under "unsaved_offers_key" replace every offer in the list whose UUID matches,
     * ignoring case. Removed entries stop at the first match: SavedOffersFragment deletes that
     * row, while other lists replace it. For example, with list [A,B,C] and removed [B], the saved
     * list becomes [A,C] and a browse list keeps three rows with B's new copy. The adapter is
     * redrawn only if something matched.
     */
    private void updateOffers(Intent data) {
        ArrayList<String> uuids = null;
        ArrayList<String> removedUuids = null;
        boolean isDataSetChanged = false;

        if (data != null) {
            uuids = data.getStringArrayListExtra("unsaved_offers_key");
            removedUuids = data.getStringArrayListExtra(REMOVED_OFFERS_KEY);
        }

        ArrayList<Offer> updatedOfferItems;
        ArrayList<Offer> removedOffersItems;

        if (uuids != null) {
            updatedOfferItems = model.getOffersList(uuids);
            OfferList offerList = adapter.getOfferList();
            for (Offer updatedOfferItem : updatedOfferItems) {
                for (int i=0; i<offerList.getOffers().size(); i++) {
                    if (updatedOfferItem.getUUID().equalsIgnoreCase(offerList.getOffer(i).getUUID())) {
                        isDataSetChanged = true;
                        offerList.setOffer(i, updatedOfferItem);
                    }
                }
            }
        }

        if (removedUuids != null) {
            removedOffersItems = model.getOffersList(removedUuids);
            OfferList offerList = adapter.getOfferList();
            for (Offer removedItem : removedOffersItems) {
                for (int i=0; i<offerList.getOffers().size(); i++) {
                    if (removedItem.getUUID().equalsIgnoreCase(offerList.getOffer(i).getUUID())) {
                        isDataSetChanged = true;
                        if(this instanceof SavedOffersFragment)
                            offerList.remove(i);
                        else
                            offerList.setOffer(i, removedItem);
                        break;
                    }
                }
            }
        }

        if (isDataSetChanged) {
            adapter.notifyDataSetChanged();
        }
    }

    private void closeSwipeView(final int position) {
        // On SavedOffersFragment the swiped row is left as it is.
        if (!(this instanceof SavedOffersFragment)) {
            closeSwipeListViewAfterDelay(position, SWIPE_DELAY);
        }
    }

    public void setLoadingFailedListener(LoadingFailedListener loadingFailedListener) {
        // Notified by onLoadFailed and onNoContentFound only when offers are already loaded.
        this.loadingFailedListener = loadingFailedListener;
    }

    public OfferListAdapter getAdapter() {
        return adapter;
    }

    protected OfferListManager getOfferListManager() {
        return offerListManager;
    }
}

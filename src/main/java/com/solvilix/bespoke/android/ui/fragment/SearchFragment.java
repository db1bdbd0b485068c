/*
 * Shows offer search results on top of BaseOfferListFragment, with the injected
 * RelatedOfferListAdapter as the list adapter. The query comes from the "query" argument when the
 * view is created, or later from searchFor. searchFor replaces the list's collection with a
 * SearchCollection for that query and sends a search analytics event. When fresh data arrives, a
 * list holding only related offers counts as no results: a dialog is posted to the main thread and
 * a search with zero results is tracked. Otherwise the real result count is tracked.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.SearchCollection;
import com.solvilix.bespoke.android.ui.adapter.RelatedOfferListAdapter;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import javax.inject.Inject;

/**
 * Fragment for displaying offer search results.
 */
public class SearchFragment extends BaseOfferListFragment implements BaseOfferListFragment.SearchResultsListener {

    private static final String NO_SEARCH_RESULTS_DIALOG_TAG = "no_search_results_dialog";

    @Inject
    protected ActionBar actionBar;
    @Inject
    protected DialogController dialogController;
    @Inject
    protected RelatedOfferListAdapter searchAdapter;

    private String searchQuery;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected void setupAdapter() {
        // The injected search adapter replaces the base adapter, and the fragment registers itself
        // as its listener before the adapter is attached to the list.
        this.adapter = searchAdapter;
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);

        setSearchResultsListener(this);
        // With no arguments bundle, the query is the empty string rather than null.
        searchQuery = getArguments() != null ? getArguments().getString("query") : "";

        return rootView;
    }

    @Override
    protected View createEmptyListView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.partial_empty_search_offer_list, container, false);
    }

    public void searchFor(String query) {
        searchQuery = query;
        newSearch();
    }

    private void newSearch() {
        // The collection is reset for every new query, whether or not the current list has offers.
        setCollection(getBaseCollection());

        offerAnalyticsHelper.sendSearchEvent(searchQuery);
    }

    /**
     * Gets base collection.
     *
     * @return SearchCollection object with query string.
     */
    @Override
    protected CollectionItem getBaseCollection() {
        SearchCollection baseCollection = new SearchCollection(searchQuery);

        return baseCollection;
    }

    @Override
    public void onFreshDataLoaded(OfferList offerList) {
        // Data that arrives after the fragment is detached is ignored.
        if (isAdded()) {
            super.onDataLoadedNoScroller(offerList);
            if (searchAdapter.isOnlyRelatedOffers()) {
                onNoSearchResultsFound();
            } else {
                analyticsHelper.trackStateSearch(searchQuery, offerList.getOffers().size());
            }
        }
    }

    @Override
    public void onNoSearchResultsFound() {
        // The dialog is posted as a message to a main-looper handler, so it shows on the main
        // thread after the current message, whichever thread calls this method. The message code 1
        // is never read.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                dialogController.showAlertDialog(R.string.no_search_results_dialog_title, R.string.no_search_results_dialog_body);
            }
        };

        handler.sendEmptyMessage(1);
        analyticsHelper.trackStateSearch(searchQuery, 0);
    }

    @Override
    public void onSearchResultsFound() {
        // No action required
    }

    /**
     * Handler subclass that only takes a looper; the anonymous subclass in onNoSearchResultsFound
     * supplies handleMessage.
     */
    public static class Handler extends android.os.Handler {
        public Handler(Looper looper) {
            super(looper);
        }
    }
}

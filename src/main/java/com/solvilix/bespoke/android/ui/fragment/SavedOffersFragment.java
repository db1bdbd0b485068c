/*
 * Shows the saved offers as a swipeable list, lets the user unsave them, and reports the unsaved
 * offers' UUIDs to the activity that opened it. onCreateView extends the parent layout with a
 * saved-offers filler, restores the running UUID list and enables the options menu. onOfferRemoved
 * grows that list and drops the row. sendUnsavedOffersToCallingActivity turns the list into an
 * activity result and finishes the activity. The list survives recreation through
 * onSaveInstanceState.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.SavedOffersCollection;
import com.solvilix.bespoke.android.ui.widget.swipelistview.SwipeListView;

import java.util.ArrayList;

import javax.inject.Inject;

public class SavedOffersFragment extends BaseOfferListFragment {
    public static final String UPDATED_OFFERS_KEY = "unsaved_offers_key";

    @Inject
    protected ActionBar actionBar;

    /**
     * Holds the UUIDs of offers removed on this screen. It is kept across recreation under
     * UPDATED_OFFERS_KEY and decides the result code on exit.
     */
    private ArrayList<String> updatedOffers;

    private View noSavedOffersView;


    @Override
    public void inject(InjectionComponent injectionComponent) {

        // Resolves to the component's SavedOffersFragment overload, which fills actionBar as well
        // as the inherited fields.
        injectionComponent.inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.saved_offers, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        noSavedOffersView = inflater.inflate(R.layout.no_saved_offers_failure, container, false);

        // Added after super.onCreateView so that emptyListFrame is already bound. It sits in that
        // frame next to the view from createEmptyListView.
        emptyListFrame.addView(noSavedOffersView);

        pullUpdatedOffers(savedInstanceState);

        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the
        // saved_offers menu would not appear.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on every start, not only at creation, so the title is reapplied each time the
        // fragment becomes visible again.
        setActionBarTitle();
    }

    private void pullUpdatedOffers(Bundle savedInstanceState) {
        // If we have a saved instance state, pull out the updated offers
        if (savedInstanceState != null) {
            // onSaveInstanceState always writes this key, so a restored state brings the list
            // back. A fresh screen starts with an empty list instead.
            updatedOffers = savedInstanceState.getStringArrayList(UPDATED_OFFERS_KEY);
        } else {
            updatedOffers = new ArrayList<String>(0);
        }
    }

    private void setActionBarTitle() {
        actionBar.setTitle(R.string.title_fragment_saved_offers);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putStringArrayList(UPDATED_OFFERS_KEY, updatedOffers);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected CollectionItem getBaseCollection() {
        SavedOffersCollection savedOffersCollection = new SavedOffersCollection();
        // Side effect: every call makes a new SavedOffersCollection the model's current collection
        // item.
        model.setCurrentCollectionItem(savedOffersCollection);

        return savedOffersCollection;
    }

    @Override
    public void onFreshDataLoaded(OfferList freshData) {
        // Uses the parent's onDataLoadedNoScroller in place of RefreshListFragment's default
        // fresh-data handling.
        super.onDataLoadedNoScroller(freshData);
    }

    @Override
    protected View createEmptyListView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.partial_empty_saved_offer_list, container, false);
    }

    /**
     * An offer unsaved here leaves the list, and the calling activity hears of it on the way back
     * and reads it from the model.
     */
    @Override
    public void onOfferRemoved(Offer offer, int position) {
        model.saveOffer(offer);
        // The UUID is recorded for sendUnsavedOffersToCallingActivity. It is an ArrayList, so
        // removing the same offer again adds its UUID a second time. getList() must be a
        // SwipeListView, or the cast on the next line throws ClassCastException.
        updatedOffers.add(offer.getUUID());
        ((SwipeListView) getList()).closeAnimate(position);
        // The row's swipe is closed just before this with the same position, so position must
        // still index that row in the adapter.
        adapter.remove(position);
    }

    /**
     * Ends the hosting activity, calling setResult before finish so the result reaches the caller.
     * Example: two unsaved offers give RESULT_OK with both UUIDs under UPDATED_OFFERS_KEY; none
     * gives RESULT_CANCELED with no data.
     */
    public void sendUnsavedOffersToCallingActivity() {
        // If we have unsaved offers, pass back to the calling activity
        if (updatedOffers.size() != 0) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(UPDATED_OFFERS_KEY, updatedOffers);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
        } else {
            // We haven't an removed any offers, so dont pass any results back
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
        getActivity().finish();
    }
}

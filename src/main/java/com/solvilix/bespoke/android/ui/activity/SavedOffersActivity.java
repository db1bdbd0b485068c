/*
 * Shows saved offers in a fragment placed into R.id.content_frame of the base layout, and answers
 * that fragment's callbacks. onCreate makes the fragment, registers this activity for load
 * failures and swaps the fragment in. displayCollection later passes a collection to the fragment
 * and uses its name as the title. A failed cached-list update opens a load-failure dialog, and the
 * back key is handed entirely to the fragment.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.fragment.BaseOfferListFragment;
import com.solvilix.bespoke.android.ui.fragment.SavedOffersFragment;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;

import javax.inject.Inject;

/**
 * This contains the saved offers fragment, allowing user to view their saved offers.
 */
public class SavedOffersActivity extends BaseActivity
        implements LoadingListener, BaseOfferListFragment.LoadingFailedListener {


    private static final String LOAD_FAILURE_DIALOG_TAG = "failure_dialog";

    /**
     * Set in onCreate; displayCollection and onBackPressed assume that it is not null.
     */
    protected SavedOffersFragment savedOffersFragment;

    @Inject
    protected ActionBar actionBar;

    @Inject
    protected DialogController dialogController;


    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Call the superclass onCreate()
        super.onCreate(savedInstanceState);
        // BaseActivity drops the saved fragments, so every creation, recreation included, adds a
        // new fragment.
        savedOffersFragment = new SavedOffersFragment();
        // The listener is set before the transaction is committed, so the fragment has it from its
        // first load.
        savedOffersFragment.setLoadingFailedListener(this);
        setContentFragment(savedOffersFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsHelper.trackState("android:product:saved");
    }

    public void displayCollection(CollectionItem collectionItem) {
        savedOffersFragment.setCollection(collectionItem);
        // The collection has already reached the fragment when this line reads its name, so a null
        // collectionItem throws only after the fragment was updated.
        actionBar.setTitle(collectionItem.getName());
    }

    @Override
    public void onCachedListUpdateFailed() {
        dialogController.showLoadFailureDialog();
    }

    /**
     * Replace the content frame with the given fragment.
     * 
     * @param fragment the new content fragment to display.
     */
    protected void setContentFragment(Fragment fragment) {
        setFragment(R.id.content_frame, fragment);
    }

    private void setFragment(int layoutId, Fragment fragment) {
        // commit() is carried out asynchronously, so the fragment is not yet attached when
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(layoutId, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open unless the fragment
        // finishes it.
        savedOffersFragment.sendUnsavedOffersToCallingActivity() ;
    }

}

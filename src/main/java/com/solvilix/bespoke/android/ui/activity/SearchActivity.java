package com.solvilix.bespoke.android.ui.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.fragment.BaseOfferListFragment;
import com.solvilix.bespoke.android.ui.fragment.SearchFragment;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;

import java.util.Locale;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements LoadingListener, BaseOfferListFragment.LoadingFailedListener {

    /**
     * Tag for the load failure dialog fragment.
     */
    private static final String LOAD_FAILURE_DIALOG_TAG = "failure_dialog";

    @Inject
    protected ActionBar actionBar;

    private String query;

    // Offers loading-related fields
    private boolean isLoadFailureDialogRequired = false;

    /**
     * The collection item current when the activity was started, restored to the model when the
     * activity stops.
     */
    private CollectionItem savedCollectionItem;

    @Inject
    protected DialogController dialogController;

    protected SearchFragment searchFragment;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        query = parseQueryString(getIntent());
        if (query == null) {
            actionBar.setTitle("Search results");
        }
        else {
            actionBar.setTitle(String.format(Locale.UK, "Search results: %s", query));
        }

        // BaseActivity drops the saved fragments, so the fragment is added on every creation.
        searchFragment = new SearchFragment();
        searchFragment.setArguments(getIntent().getExtras());
        searchFragment.setLoadingFailedListener(this);
        setContentFragment(searchFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (searchFragment != null) {
            searchFragment.searchFor(parseQueryString(intent));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        savedCollectionItem = model.getCurrentCollectionItem();
    }

    @Override
    protected void onStop() {
        super.onStop();
        model.setCurrentCollectionItem(savedCollectionItem);
    }

    private String parseQueryString(Intent intent) {
        String query = null;
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
        }
        return query;
    }

    @Override
    public void onCachedListUpdateFailed() {
        isLoadFailureDialogRequired = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        if (isLoadFailureDialogRequired) {
            isLoadFailureDialogRequired = false;
            dialogController.showLoadFailureDialog();
        }
    }

    /**
     * Gets the fragment currently displayed in the content frame.
     *
     * @return The content fragment.
     */
    public Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Sets the content fragment which is displayed within the R.id.content_frame view.
     *
     * @param fragment The fragment instance to display.
     */
    protected void setContentFragment(Fragment fragment) {
        setFragment(R.id.content_frame, fragment);
    }

    /**
     * Set the fragment currently displayed in the frame specified.
     *
     * @param frameId The id of the view
     * @param fragment The fragment instance to display.
     */
    private void setFragment(int frameId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(frameId, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = false;
        switch (item.getItemId()) {
            case R.id.action_settings:
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }
}

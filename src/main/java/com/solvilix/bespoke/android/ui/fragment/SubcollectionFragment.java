/*
 * Shows the children of a named collection as a two-column staggered grid, with a search action in
 * the options menu. The static factory stores the collection name and a categories-root flag in
 * the arguments. Dependencies arrive through inject, and views are bound in onCreateView. onStart
 * builds the grid when the host activity implements CollectionDisplayListener; otherwise it hides
 * the list and shows an error text. createGrid reads the arguments back, loads the root collection
 * from the database and hands its children to the injected adapter.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.ui.adapter.SubcollectionAdapter;
import com.solvilix.bespoke.android.ui.listener.CollectionDisplayListener;

import javax.inject.Inject;

public class SubcollectionFragment extends BaseFragment {

    /**
     * Argument keys written by instance and read back in createGrid, so both places must use the
     * same constants.
     */
    private static final String KEY_COLLECTION_NAME = "collectionName";
    private static final String KEY_CATEGORIES_ROOT = "categoriesRoot";
    /**
     * Span count for the staggered grid, whose items flow vertically across two columns.
     */
    private static final int NUM_GRID_COLUMNS = 2;

    @Inject
    protected ActionBar actionBar;
    @Inject
    protected ImageLoader imageLoader;
    @Inject
    protected SubcollectionAdapter subcollectionAdapter;
    @Inject
    protected BespokeDatabase database;

    @Bind(R.id.layout_and_collection_recycler_view)
    protected RecyclerView recyclerViewCollection;
    @Bind(R.id.txt_and_bad_parent)
    protected TextView txtBadParent;

    /**
     * Set in onStart only when the host activity implements the listener; createGrid runs only in
     * that case.
     */
    private CollectionDisplayListener collectionDisplayListener;
    private View rootView;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @param collectionRootName The name of the collection that will form the root of the tree used in the display
     * @param isCategoriesRoot   When true, the collection is treated as the categories root
     *
     * @return SubcollectionFragment instance
     */
    public static SubcollectionFragment instance(String collectionRootName, boolean isCategoriesRoot) {
        Bundle args = new Bundle();
        args.putString(KEY_COLLECTION_NAME, collectionRootName);
        args.putBoolean(KEY_CATEGORIES_ROOT, isCategoriesRoot);

        SubcollectionFragment subcollectionFragment = new SubcollectionFragment();
        subcollectionFragment.setArguments(args);

        return subcollectionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_subcollection, container, false);
        // Binding must follow inflation, because it fills recyclerViewCollection and txtBadParent,
        // which onStart uses.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The grid needs the host as a listener; without one, the error text replaces the list.
        if (getActivity() instanceof CollectionDisplayListener) {
            this.collectionDisplayListener = (CollectionDisplayListener) getActivity();
            createGrid();
        } else {
            recyclerViewCollection.setVisibility(View.GONE);
            txtBadParent.setVisibility(View.VISIBLE);
        }

        // Enables onCreateOptionsMenu, which adds the search item to the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.subcollection, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        // getActionView returns null when the item has no action view, so searchable info is only
        // attached when a SearchView exists.
        if (null != searchView) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
    }

    private void createGrid() {
        // Use this setting to improve performance if you know that changes in content do not
        // change the child layout size in the RecyclerView
        recyclerViewCollection.setHasFixedSize(true);

        // The number of Columns for the grid view
        StaggeredGridLayoutManager mLayoutManager = new
                StaggeredGridLayoutManager(NUM_GRID_COLUMNS, StaggeredGridLayoutManager.VERTICAL);

        recyclerViewCollection.setLayoutManager(mLayoutManager);

        // The root is looked up by the name stored in the arguments; its foreign children become
        // the grid items in both branches below.
        CollectionItem rootCollection =
                new CollectionItem().findByName(getArguments().getString(KEY_COLLECTION_NAME), database);

        // For the categories root, the adapter also receives this fragment, and the listener is
        // taken again from the activity. For any other collection, the action bar shows the
        // collection name, and only the stored listener is passed.
        if (getArguments().getBoolean(KEY_CATEGORIES_ROOT)) {
            CollectionDisplayListener rootCollectionDisplayListener = null;
            if (getActivity() instanceof CollectionDisplayListener) {
                rootCollectionDisplayListener = (CollectionDisplayListener) getActivity();
            }
            subcollectionAdapter.setCollectionItems(
                    imageLoader,
                    rootCollection.getForeignChildren(),
                    rootCollectionDisplayListener,
                    this);
        } else {
            actionBar.setTitle(rootCollection.getName());

            subcollectionAdapter.setCollectionItemsWithListener(
                    imageLoader,
                    rootCollection.getForeignChildren(),
                    collectionDisplayListener);
        }

        // The adapter is attached last, after the layout manager and the item list are set.
        recyclerViewCollection.setAdapter(subcollectionAdapter);
    }
}

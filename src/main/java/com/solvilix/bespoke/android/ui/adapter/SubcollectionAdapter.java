/*
 * Feeds a RecyclerView grid of CollectionItems, binding the item at each position to a
 * SubcollectionViewHolder built with the adapter's image loader and listener. One of the two
 * setters must run before the grid is shown, because they supply the image loader and the listener
 * that each holder receives. With setCollectionItems, every displayCollection call from a holder
 * goes through gotoSubcollection. That method either opens a new subcollection screen or passes
 * the item on to the caller's listener. With setCollectionItemsWithListener, holder calls go
 * straight to the caller's listener.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.ui.adapter.viewholders.SubcollectionViewHolder;
import com.solvilix.bespoke.android.ui.fragment.SubcollectionFragment;
import com.solvilix.bespoke.android.ui.listener.CollectionDisplayListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 *  Holds a collection of CollectionItems shown in a grid.  CollectionItems MUST
 *  be assigned through this class's setters before being passed to any ViewHolder.
 */
public class SubcollectionAdapter extends RecyclerView.Adapter<SubcollectionViewHolder> {
    private static final String TAG = "SubcollectionAdapter";

    /**
     * Listener handed to each ViewHolder when it is created. It is either the routing wrapper
     * built by setCollectionItems or the caller's own listener from
     * setCollectionItemsWithListener.
     */
    private CollectionDisplayListener collectionDisplayListener;
    /**
     * Starts empty, so getItemCount returns 0 before any setter runs. Both setters keep the
     * caller's list by reference and notify nothing, so rows change only when the RecyclerView is
     * notified.
     */
    private List<CollectionItem> collectionItems = new ArrayList<>();
    private ImageLoader imageLoader;
    /**
     * Set only by setCollectionItems, and it receives only items without foreign children.
     * setCollectionItemsWithListener leaves it as it was.
     */
    private CollectionDisplayListener rootCollectionDisplayListener;

    @Inject
    public SubcollectionAdapter() {}

    /**
     * Assigns the collection item list to the one passed in to allow direct assignment through this wrapper class.
     * @param collectionItems list of collection items, all of the same type.
     * @param parentFragment fragment whose FragmentManager is used to open subcollections with foreign children.
     */

    public void setCollectionItems(ImageLoader imageLoader, List<CollectionItem> collectionItems,
                                   final CollectionDisplayListener collectionDisplayListener, final Fragment parentFragment) {
        this.imageLoader = imageLoader;
        this.collectionItems = collectionItems;
        this.rootCollectionDisplayListener = collectionDisplayListener;
        // The wrapper ignores the caller's listener and routes every call through
        // gotoSubcollection. The caller's listener is therefore reached only for items without
        // foreign children.
        this.collectionDisplayListener = new CollectionDisplayListener() {
            @Override
            public void displayCollection(CollectionItem collectionItem) {
                gotoSubcollection(parentFragment, collectionItem);
            }
        };
    }

    public void setCollectionItemsWithListener(ImageLoader imageLoader, List<CollectionItem> collectionItems,
                                               CollectionDisplayListener collectionDisplayListener) {
        this.imageLoader = imageLoader;
        this.collectionItems = collectionItems;
        this.collectionDisplayListener = collectionDisplayListener;
    }

    @Override
    public SubcollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout of each item in the grid
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partial_category_grid_item, null);
        // The image loader and listener are captured at this point, so holders created before a
        // later setter call keep the earlier values.
        SubcollectionViewHolder subcollectionViewHolder = new SubcollectionViewHolder(layoutView, imageLoader, collectionDisplayListener);
        return subcollectionViewHolder;
    }

    @Override
    public void onBindViewHolder(SubcollectionViewHolder holder, int position) {
        // Position must be below getItemCount, because the list is indexed with no bounds
        // handling.
        CollectionItem collectionItem = collectionItems.get(position);
        holder.setFields(collectionItem);
    }

    @Override
    public int getItemCount() {
        return collectionItems.size();
    }

    private void gotoSubcollection(Fragment parentFragment, CollectionItem collectionItem) {
        // An item with foreign children opens a new SubcollectionFragment named after the item, in
        // place of the content frame, through the parent fragment's FragmentManager. The root
        // listener is not called in that case.
        if (collectionItem.hasForeignChildren()) {
            SubcollectionFragment subcollectionFragment = SubcollectionFragment.instance(collectionItem.getName(), false);
            FragmentTransaction ft = parentFragment.getFragmentManager().beginTransaction();
            ft.replace(R.id.content_fragment_frame, subcollectionFragment);
            ft.commit();
        } else if (rootCollectionDisplayListener != null) {
            rootCollectionDisplayListener.displayCollection(collectionItem);
        } else {
            // Reached when setCollectionItems was given a null listener; the item is dropped after
            // logging.
            Log.e(TAG, "No CollectionDisplayListener assigned for CollectionItem with no foreign children");
        }
    }
}

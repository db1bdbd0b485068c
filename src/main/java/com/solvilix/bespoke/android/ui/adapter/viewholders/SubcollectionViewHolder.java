/*
 * Shows one subcollection row in a RecyclerView. The constructor keeps the image loader and
 * listener and binds the views. setFields shows the item's name and loads its hero image. A click
 * on the row passes the item last given to setFields to the listener, so setFields must run before
 * any click reaches gotoCollection.
 */
package com.solvilix.bespoke.android.ui.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.ui.listener.CollectionDisplayListener;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

public class SubcollectionViewHolder
        extends RecyclerView.ViewHolder {


    @Bind(R.id.txt_and_category)
    protected TextView txtCategory;
    @Bind(R.id.image_view)
    protected ImageView imgCategory;

    protected ImageLoader imageLoader;
    private CollectionDisplayListener collectionDisplayListener;
    private CollectionItem collectionItem;

    public SubcollectionViewHolder(View itemView, ImageLoader imageLoader,
                                   CollectionDisplayListener collectionDisplayListener) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.collectionDisplayListener = collectionDisplayListener;
        ButterKnife.bind(this, itemView);
    }

    public void setFields(CollectionItem collectionItem) {
        // Kept so a click reports whichever item this reused holder shows now.
        this.collectionItem = collectionItem;
        txtCategory.setText(collectionItem.getName());

        ImageHelper imageHelper = new ImageHelper(imgCategory, imageLoader);
        imageHelper.loadImage(collectionItem.getHeroImageUrl(), null);
    }

    @OnClick(R.id.layout_and_collection_item)
    public void gotoCollection() {
        collectionDisplayListener.displayCollection(collectionItem);
    }
}

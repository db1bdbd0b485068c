package com.solvilix.bespoke.android.data.loader;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

public class CollectionListLoader extends SingleUpdateLoader {

    /**
     * The loader ID must be unique, it is used by the support library to
     * locate cached data.
     */
    public static final int ID = 1;

    /**
     * Constructor
     *
     * @param context Application context
     */
    public CollectionListLoader(Context context, LocalContentHelper localContentHelper, NetworkContentHelper networkContentHelper, CollectionList.Parser parser) {
        super(context, localContentHelper, networkContentHelper, parser);
        // With both sources enabled, SingleUpdateLoader reads local data first. It goes to the
        // network only when the local read throws InvalidDataException.
        enableLocalContentRetrieval(CollectionItem.URI);
        enableNetworkContentRetrieval("/mobile-api/v3/offer_collections");
    }

    @Override
    protected void loadContent() {
        // Adds nothing to the inherited local-then-network order.
        super.loadContent();
    }
}

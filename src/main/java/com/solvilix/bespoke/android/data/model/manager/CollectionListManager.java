/*
 * Loads the offer collection list, preferring the copy stored in BespokeDatabase and fetching from
 * the network only when none loads. A cached list goes to the listener at once. A fetched list is
 * first saved to the database and then handed to the listener, so a later load can be served from
 * storage. The manager registers itself as the request helper's listener in the constructor.
 * onFailedRequest does nothing, so a failed fetch produces no callback at all.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.sql.SQLException;
import java.util.HashMap;

import javax.inject.Inject;

public class CollectionListManager implements BaseNetworkRequestHelper.NetworkRequestListener<CollectionList, ErrorObject> {

    // *************************
    // *      ATTRIBUTES       *
    // *************************
    private NetworkRequestHelper networkRequestHelper;

    private Listener listener;

    private Context context;

    private BespokeDatabase database;

    private CollectionList.Parser parser;

    // *************************
    // *     CONSTRUCTORS      *
    // *************************

    @Inject
    public CollectionListManager(Context context, NetworkRequestHelper networkRequestHelper, CollectionList.Parser parser, final BespokeDatabase database) {
        this.context = context;
        this.networkRequestHelper = networkRequestHelper;
        this.parser = parser;
        this.networkRequestHelper.setListener(this);
        this.database = database;
    }

    // *************************
    // *    PUBLIC METHODS     *
    // *************************
    public void loadCollectionList() {
        // The list starts as null and the SQLException is swallowed, so a database error is
        // treated the same as an empty cache and leads to the network request.
        CollectionList list = null;
        try {
            list = CollectionList.load(database);
        } catch (SQLException e) {
        }
        // Fall back to the network when nothing is cached locally
        if (list == null) {
            // The null cast selects the HashMap overload. The injected parser turns the response
            // into the CollectionList passed to onSuccessfulRequest.
            networkRequestHelper.getRequest("/mobile-api/v3/offer_collections", (HashMap<String, String>) null, CollectionList.class, parser);
        } else {
            informListener(list);
        }
    }

    // *************************
    // *   NETWORK CALLBACKS   *
    // *************************

    @Override
    public void onSuccessfulRequest(final CollectionList responseObject) {
        try {
            // The fetched list is saved before the listener is told about it, so later
            // loadCollectionList calls can read it from the database.
            responseObject.save(database);
        } catch (SQLException e) {
            // A failed save is only printed; the fetched list is still delivered on the next line.
            e.printStackTrace();
        }
        informListener(responseObject);
    }

    @Override
    public void onFailedRequest(final ErrorObject errorObject) {
    }

    // *************************
    // *    LISTENER SETTERS   *
    // *************************

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The listener is optional, and results are dropped if none has been set.
     */
    private void informListener(final CollectionList collectionList) {
        if (listener != null) {
            listener.onCollectionListLoaded(collectionList);
        }
    }

    // ****************************
    // *   INNER TYPES AND ENUMS  *
    // ****************************

    public interface Listener {

        public void onCollectionListLoaded(final CollectionList collectionList);
    }
}

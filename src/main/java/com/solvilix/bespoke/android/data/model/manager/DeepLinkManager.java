/*
 * Resolves an incoming deep link by sending its path to the lookup endpoint. The parsed
 * DeepLinkLookup, or the error, goes to a DeepLinkManagerListener. The manager registers itself as
 * the NetworkRequestHelper's listener both at construction and before each lookup. The
 * DeepLinkManagerListener must be set before a response arrives.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.net.Uri;

import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.DeepLinkLookup;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class DeepLinkManager implements BaseNetworkRequestHelper.NetworkRequestListener<DeepLinkLookup, ErrorObject> {

    private NetworkRequestHelper requestHelper;
    private Consumer.Parser parser;
    private DeepLinkManagerListener listener;

    public interface DeepLinkManagerListener {
        void onDeepLinkLookupSuccess(DeepLinkLookup deepLinkLookup);

        void onDeepLinkLookupFailure(ErrorObject errorObject);
    }

    @Inject
    public DeepLinkManager(NetworkRequestHelper requestHelper, Consumer.Parser parser) {
        this.requestHelper = requestHelper;
        this.parser = parser;
        this.requestHelper.setListener(this);
    }

    public void lookup(Uri deeplink) {
        // Only the link's path goes into the q parameter, so scheme, host and query are dropped;
        // Uri.Builder encodes it, e.g. path /offers/7 gives
        // /mobile-api/v3/lookup_uri.json?q=%2Foffers%2F7.
        Uri deepLinkEndpoint = Uri.parse("/mobile-api/v3/lookup_uri.json")
                .buildUpon().appendQueryParameter("q", deeplink.getPath())
                .build();
        // Setting the listener again keeps the response routed to this manager even if the
        // helper's listener was changed after construction.
        requestHelper.setListener(this);
        requestHelper.getRequest(deepLinkEndpoint.toString(), new HashMap<String, String>(),
                DeepLinkLookup.class, new DeepLinkLookup.Parser());
    }

    public void setListener(DeepLinkManagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccessfulRequest(DeepLinkLookup response) {
        listener.onDeepLinkLookupSuccess(response);
    }

    @Override
    public void onFailedRequest(ErrorObject error) {
        listener.onDeepLinkLookupFailure(error);
    }
}

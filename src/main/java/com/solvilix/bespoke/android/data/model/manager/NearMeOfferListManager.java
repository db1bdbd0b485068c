/*
 * Requests offers around a device location and hands the parsed OfferList or the error to a
 * registered listener. getNearMeOffers puts the coordinates, radius and page size into the query
 * string and issues a GET through the request helper. The helper calls back into this manager
 * because the constructor registered it, and cancelRequest asks that same helper to cancel.
 * Results that arrive with no listener set are dropped.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.location.Location;
import android.net.Uri;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class NearMeOfferListManager implements BaseNetworkRequestHelper.NetworkRequestListener<OfferList, ErrorObject> {

    private Listener listener;
    private NetworkRequestHelper networkRequestHelper;
    private OfferList.Parser parser;

    @Inject
    public NearMeOfferListManager(NetworkRequestHelper networkRequestHelper, OfferList.Parser parser) {
        this.networkRequestHelper = networkRequestHelper;
        this.parser = parser;
        networkRequestHelper.setListener(this);
    }

    public void getNearMeOffers(Location location, int radius, int pageSize) {
        String url = "/mobile-api/v3/offers.json";
        // Each value is converted to text before it is appended; latitude 51.5, longitude -0.12,
        // radius 5 and page size 20 give
        // "/mobile-api/v3/offers.json?latitude=51.5&longitude=-0.12&distance=5&page_size=20".
        String finalUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("latitude", Double.toString(location.getLatitude()))
                .appendQueryParameter("longitude", Double.toString(location.getLongitude()))
                .appendQueryParameter("distance", Integer.toString(radius))
                .appendQueryParameter("page_size", Integer.toString(pageSize))
                .build().toString();
        // The query is already in the URL, so no parameter map is passed, and the cast fixes which
        // getRequest overload receives the null.
        networkRequestHelper.getRequest(finalUrl, (HashMap<String, String>)null, OfferList.class, parser);
    }

    @Override
    public void onSuccessfulRequest(OfferList object) {
        if(listener != null){
           listener.onOfferListSuccess(object);
        }
    }

    @Override
    public void onFailedRequest(ErrorObject message) {
        if(listener != null){
            listener.onOfferListError(message);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void cancelRequest() {
        networkRequestHelper.cancelRequest();
    }

    public interface Listener {
        void onOfferListSuccess(OfferList offerList);

        void onOfferListError(ErrorObject message);
    }
}

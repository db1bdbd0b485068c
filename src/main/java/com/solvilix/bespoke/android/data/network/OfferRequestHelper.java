/*
 * Sets up the base helper so that replies are parsed into Offer objects by Offer.Parser. Because
 * clazz is Offer, onResponse sends every reply through parser rather than the String or JSONObject
 * branches.
 */
package com.solvilix.bespoke.android.data.network;

import android.content.res.Resources;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.Config;

import java.util.HashMap;

/**
 * Makes offer requests, parsing the responses into {@link Offer}s.
 *
 */

public class OfferRequestHelper extends NetworkRequestHelper {

    public OfferRequestHelper(RequestQueue queue, Config config, Resources resources, Consumer consumer,
            NetworkErrorHelper networkErrorHelper, LoadingListener loadingListener,
            NetworkRequestListener listener) {

        super(queue, config, resources, consumer, networkErrorHelper, loadingListener, listener);

        // parser and clazz must both be set after super and before any request, because onResponse
        // reads them.
        this.parser = new Offer.Parser();

        this.clazz = Offer.class;
    }

    /**
     * Passes the url and params unchanged to processRequest as a GET.
     */
    public void getRequest(String url, HashMap<String, String> params) {
        // 0 is Volley's GET method
        processRequest(url, params, 0);
    }
}

/*
 * Drives a purchase's card identification step through two requests. getAuthorizationFrame fetches
 * the identification response as a raw string. postAuthorizationUpdate sends data back with a PUT
 * and parses the reply into a Purchase. Before each request the manager sets a fresh handler as
 * the request helper's listener, so each response is routed to the handler matching that request,
 * and both handlers forward to the single CreditCardAuthorizationListener. The url field is
 * scratch state, written by a build method just before each request.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class CreditCardAuthorizationManager {

    // *************************
    // *     PRIVATE FIELDS    *
    // *************************

    private CreditCardAuthorizationListener listener;

    private final NetworkRequestHelper requestHelper;

    /**
     * Overwritten by each build method and read by the request that immediately follows it.
     */
    private String url;

    // *************************
    // *     CONSTRUCTORS      *
    // *************************

    @Inject
    public CreditCardAuthorizationManager(final NetworkRequestHelper requestHelper) {
        this.requestHelper = requestHelper;
    }

    // *************************
    // *      PUBLIC API       *
    // *************************

    public void setListener(final CreditCardAuthorizationListener creditCardAuthorizationListener) {
        this.listener = creditCardAuthorizationListener;
    }

    public void getAuthorizationFrame(final Purchase purchase) {
        // This must run first, because the request on the next lines reads the url it sets. For a
        // purchase with uuid "abc", the path becomes
        // "/mobile-api/v3/basket_purchases/abc/identification".
        buildGetFrameUrl(purchase);
        // The handler is set before the request is sent, so the response is delivered to
        // GetFrameListener.
        requestHelper.setListener(new GetFrameListener());
        requestHelper.getStringRequest(url, new HashMap<String, String>());
    }

    private void buildGetFrameUrl(final Purchase purchase) {
        final String purchaseUuid = purchase.getUuid();
        url = String.format(Locale.US, "/mobile-api/v3/basket_purchases/%s/identification", purchaseUuid);
    }

    public void postAuthorizationUpdate(final Purchase purchase, final HashMap<String, String> data) {
        // This rebuilds url with the update path, replacing any path left from an earlier
        // getAuthorizationFrame call.
        buildPostUpdateUrl(purchase);
        requestHelper.setListener(new PostUpdateListener());
        // The caller's data map is sent with the PUT, and Purchase.Parser turns the reply into the
        // Purchase given to PostUpdateListener.
        requestHelper.putRequest(url, data, Purchase.class, new Purchase.Parser());
    }

    private void buildPostUpdateUrl(final Purchase purchase) {
        final String purchaseUuid = purchase.getUuid();
        url = String.format(Locale.US, "/mobile-api/v3/basket_purchases/%s/three_d_secure.json", purchaseUuid);
    }

    // *************************************
    // *   INNER TYPES, INTERFACES AND ENUMS
    // *************************************

    public interface CreditCardAuthorizationListener {

        void onGetFrameSucceeded(final String data);

        void onGetFrameFailed(final ErrorObject errorObject);

        void onPostUpdateSucceeded(final Purchase purchase);

        void onPostUpdatedFailed(final ErrorObject errorObject);
    }

    // *************************
    // *        HANDLERS       *
    // *************************

    private class GetFrameListener implements BaseNetworkRequestHelper.NetworkRequestListener<String, ErrorObject> {

        /**
         * The handlers call the outer listener directly, so setListener must be called before a
         * request is started.
         */
        @Override
        public void onSuccessfulRequest(final String response) {
            listener.onGetFrameSucceeded(response);
        }

        @Override
        public void onFailedRequest(final ErrorObject errorObject) {
            listener.onGetFrameFailed(errorObject);
        }
    }

    /**
     * Handles the reply to the PUT update, passing the parsed Purchase or the ErrorObject to the
     * outer listener.
     */
    private class PostUpdateListener implements BaseNetworkRequestHelper.NetworkRequestListener<Purchase, ErrorObject> {

        @Override
        public void onSuccessfulRequest(final Purchase purchase) {
            listener.onPostUpdateSucceeded(purchase);
        }

        @Override
        public void onFailedRequest(final ErrorObject errorObject) {
            listener.onPostUpdatedFailed(errorObject);
        }
    }
}

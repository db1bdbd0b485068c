package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;

import com.solvilix.bespoke.android.data.model.CreditCardList;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads the payment card list from the server each time it is asked, with no local copy, and
 * forwards either the list or the error message to the listener.
 */
public class CreditCardListManager implements BaseNetworkRequestHelper.NetworkRequestListener<CreditCardList, ErrorObject> {
    // *************************
    // *      ATTRIBUTES       *
    // *************************

    private Context context;

    private Listener listener;

    private NetworkRequestHelper networkRequestHelper;

    private CreditCardList.Parser parser;

    // *************************
    // *     CONSTRUCTORS      *
    // *************************

    @Inject
    public CreditCardListManager(final Context context, final NetworkRequestHelper networkRequestHelper, final CreditCardList.Parser parser) {
        this.context = context;
        this.networkRequestHelper = networkRequestHelper;
        this.parser = parser;
        // Registered before any request is made, so responses to loadCreditCardList reach the
        // callbacks below.
        this.networkRequestHelper.setListener(this);
    }

    // *************************
    // *    PUBLIC METHODS     *
    // *************************

    public void loadCreditCardList() {
        // Capacity 0: no query parameters are sent, but an empty map is passed rather than null.
        final HashMap<String, String> params = new HashMap<>(0);
        networkRequestHelper.getRequest("/mobile-api/v3/payment_cards.json", params, CreditCardList.class, parser);
    }

    // *************************
    // *   NETWORK CALLBACKS   *
    // *************************

    /**
     * Triggered when a Credit Card list is successfully loaded. Passes the list to the listener.
     *
     * @param responseObject The credit card list loaded.
     */
    @Override
    public void onSuccessfulRequest(final CreditCardList responseObject) {
        // setListener must have been called first, because the listener is used without a null
        // check.
        listener.creditCardListLoadSuccessful(responseObject);
    }

    /**
     * Triggered when loading the Credit Card list fails.
     * Passes the error message to the listener.
     *
     * @param errorObject The error returned by the request.
     */
    @Override
    public void onFailedRequest(final ErrorObject errorObject) {
        // Only the message text is forwarded to the listener.
        listener.creditCardListLoadFailed(errorObject.getMessage());
    }

    // *************************
    // *    LISTENER SETTERS   *
    // *************************

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    // ****************************
    // *   INNER TYPES AND ENUMS  *
    // ****************************

    public interface Listener {

        void creditCardListLoadSuccessful(final CreditCardList creditCardList);

        void creditCardListLoadFailed(final String errorMessage);
    }
}

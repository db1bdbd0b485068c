/*
 * Claims an offer over the network and reports the outcome to one listener. The constructor
 * registers the manager with the injected NetworkRequestHelper. claimOffer then posts to the
 * offer's claim URL, and the helper answers through onSuccessfulRequest with a parsed Voucher or
 * onFailedRequest with an ErrorObject. setListener has to be called before any response arrives,
 * because both callbacks call the listener directly.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.Voucher;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class ClaimManager implements BaseNetworkRequestHelper.NetworkRequestListener<Voucher, ErrorObject> {

    // *************************
    // *      ATTRIBUTES       *
    // *************************

    private NetworkRequestHelper networkRequestHelper;

    private ClaimManagerListener listener;

    // *************************
    // *     CONSTRUCTORS      *
    // *************************

    @Inject
    public ClaimManager(NetworkRequestHelper networkRequestHelper) {
        this.networkRequestHelper = networkRequestHelper;
        // Registration happens once, here, so every response this helper delivers reaches this
        // manager's callbacks.
        this.networkRequestHelper.setListener(this);
    }

    // *************************
    // *      PUBLIC API       *
    // *************************

    public void claimOffer(Offer offer) {
        // The cast picks the postRequest overload that takes a HashMap, and null passes no
        // parameter map. Voucher.Parser turns the response into the Voucher given to
        // onSuccessfulRequest.
        networkRequestHelper.postRequest(offer.buildClaimUrl(), (HashMap<String, String>) null, Voucher.class, new Voucher.Parser());
    }

    // *************************
    // *   NETWORK CALLBACKS   *
    // *************************

    @Override
    public void onSuccessfulRequest(final Voucher responseObject) {
        listener.claimSucceeded(responseObject);
    }

    @Override
    public void onFailedRequest(final ErrorObject errorObject) {
        // Only the error's message text reaches the listener, not the ErrorObject itself.
        listener.claimFailed(errorObject.getMessage());
    }

    // *************************
    // *    LISTENER SETTERS   *
    // *************************

    public void setListener(ClaimManagerListener listener) {
        this.listener = listener;
    }

    // ****************************
    // *   INNER TYPES AND ENUMS  *
    // ****************************

    public interface ClaimManagerListener {

        public void claimSucceeded(Voucher voucher);

        public void claimFailed(String error);
    }
}

/*
 * Links or unlinks the user's Facebook account on the server and reports the updated Consumer to a
 * FacebookLinkListener. link and unlink share one endpoint and record in isLinkRequest which kind
 * of request was sent. onSuccessfulRequest reads that flag to pick the callback, so only one
 * request should be in flight at a time.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.facebook.AccessToken;

import java.util.HashMap;

import javax.inject.Inject;

public class FacebookLinkManager implements BaseNetworkRequestHelper.NetworkRequestListener<Consumer, ErrorObject> {

    public interface FacebookLinkListener {
        void onLinkSuccessful(Consumer consumer);

        void onLinkUpdateFailed(String errorMessage);

        void onUnlinkSuccessful(Consumer consumer);
    }

    private NetworkRequestHelper networkRequestHelper;
    private FacebookLinkListener listener;
    private final Consumer consumer;
    /**
     * True after link() and false after unlink(); it decides which success callback a response
     * goes to.
     */
    private boolean isLinkRequest;

    @Inject
    public FacebookLinkManager(NetworkRequestHelper networkRequestHelper, Consumer consumer) {
        this.networkRequestHelper = networkRequestHelper;
        this.consumer = consumer;
        networkRequestHelper.setListener(this);
    }

    public void link() {
        isLinkRequest = true;
        HashMap<String, String> params = new HashMap<String, String>(1);
        // A current Facebook access token must exist, because its token string is read without a
        // null check.
        params.put("facebook_access_token", AccessToken.getCurrentAccessToken().getToken());
        networkRequestHelper.postRequest("/mobile-api/v3/facebook.json", params,
                Consumer.class, new Consumer.Parser());
    }

    public void unlink() {
        // When the consumer is not connected, nothing is sent and the listener hears nothing.
        if (consumer.isConnectedToFacebook()) {
            isLinkRequest = false;
            networkRequestHelper.deleteRequest("/mobile-api/v3/facebook.json",
                    new HashMap<String, String>(), Consumer.class, new Consumer.Parser());
        }
    }

    @Override
    public void onSuccessfulRequest(Consumer responseObject) {
        if (isLinkRequest) {
            listener.onLinkSuccessful(responseObject);
        } else {
            listener.onUnlinkSuccessful(responseObject);
        }
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        // Failures of both link and unlink end up here and are reported only by the error's
        // message.
        listener.onLinkUpdateFailed(errorObject.getMessage());
    }

    public void setListener(FacebookLinkListener listener) {
        this.listener = listener;
    }

}

/*
 * Gives the base content helper headers that carry a stored access token under the Authorization
 * key, and leaves them empty when no token has been set.
 */
package com.solvilix.bespoke.android.data.network;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.utility.Config;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Content helper for simple network requests that sends the mobile API access token, when set, as the
 * Authorization header.
 * 
 */
public class SimpleNetworkContentHelper extends BaseNetworkContentHelper {

    /**
     * Null until the setter is called; setting it back to null drops the header the next time
     * createHeaders runs.
     */
    private String mobileApiAccessToken;

    @Inject
    public SimpleNetworkContentHelper(RequestQueue queue, Config config, RequestFutureFactory requestFutureFactory) {
        super(queue, config, requestFutureFactory);
    }

    public void setMobileApiAccessToken(String mobileApiAccessToken) {
        this.mobileApiAccessToken = mobileApiAccessToken;
    }

    @Override
    protected void createHeaders() {
        // Without a token, headers is an empty map rather than null.
        if (mobileApiAccessToken != null) {
            headers = new HashMap<>(1);
            headers.put("Authorization", mobileApiAccessToken);
        } else {
            headers = new HashMap<>(0);
        }
    }
}

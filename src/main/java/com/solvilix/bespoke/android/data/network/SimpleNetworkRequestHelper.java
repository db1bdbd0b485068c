package com.solvilix.bespoke.android.data.network;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.utility.Config;

import java.util.HashMap;

/**
 * Request helper for simple network requests that sends the mobile API access token, when set, as the
 * Authorization header.
 * 
 */
public class SimpleNetworkRequestHelper extends BaseNetworkRequestHelper {

    private String mobileApiAccessToken;

    public SimpleNetworkRequestHelper(RequestQueue queue, Config config, NetworkRequestListener listener) {
        super(queue, config, listener);
    }

    public void setMobileApiAccessToken(String mobileApiAccessToken) {
        this.mobileApiAccessToken = mobileApiAccessToken;
    }

    /**
     * Same rule as SimpleNetworkContentHelper: the raw token is the Authorization value, and with
     * no token the request carries no headers.
     */
    @Override
    protected void createHeaders() {
        if (mobileApiAccessToken != null) {
            headers = new HashMap<String, String>(1);
            headers.put("Authorization", mobileApiAccessToken);

        } else {
            headers = new HashMap<String, String>(0);
        }
    }
}

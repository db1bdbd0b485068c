package com.selbevo.customevent;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Builds the HTTP client the events are posted with. HTTPS goes through the client's default SSL
 * socket factory, so certificates and host names are checked as usual.
 */
class CustomSSLSocketFactory {

    /**
     * Limits for connecting and for each read, so a stalled server cannot hold an event task.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    private CustomSSLSocketFactory() {
    }

    /**
     * A new client on every call; events are rare, so no connection is kept between posts.
     */
    static DefaultHttpClient getDefaultHttpClient() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MILLIS);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT_MILLIS);
        return new DefaultHttpClient(params);
    }
}

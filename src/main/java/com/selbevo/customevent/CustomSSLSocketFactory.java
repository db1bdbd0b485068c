package com.selbevo.customevent;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.DefaultHttpRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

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
     * A new client on every call; events are rare, so no connection is kept between posts. The
     * system property host.NAME, where set, names the server (scheme, host and port) that stands
     * in for the events host NAME, such as a recording server on this machine.
     */
    static DefaultHttpClient getDefaultHttpClient() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MILLIS);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT_MILLIS);
        DefaultHttpClient client = new DefaultHttpClient(params);
        client.setRoutePlanner(new DefaultHttpRoutePlanner(client.getConnectionManager().getSchemeRegistry()) {
            @Override
            public HttpRoute determineRoute(HttpHost target, HttpRequest request, HttpContext context)
                    throws HttpException {
                String replacement = System.getProperty("host." + target.getHostName());
                return replacement == null ? super.determineRoute(target, request, context)
                        : new HttpRoute(HttpHost.create(replacement));
            }
        });
        return client;
    }
}

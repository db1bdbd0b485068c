// Stand-in for the forked Volley's com.android.volley.VolleyError: a failed request, with the HTTP
// answer when there was one (getResponseStatusCode, getResponseString).
package com.android.volley;

import java.io.UnsupportedEncodingException;

public class VolleyError extends Exception {

    /** Null when no HTTP answer arrived (timeout, no connection). */
    public final NetworkResponse networkResponse;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        super(response != null ? "HTTP " + response.statusCode : null);
        networkResponse = response;
    }

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    /** The HTTP status of the answer, or 0 when none arrived. */
    public int getResponseStatusCode() {
        return networkResponse != null ? networkResponse.statusCode : 0;
    }

    /** The answer's body decoded with its charset (UTF-8 if none is named), or null without one. */
    public String getResponseString() {
        if (networkResponse == null) {
            return null;
        }
        try {
            return new String(networkResponse.data, networkResponse.getCharset("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return new String(networkResponse.data);
        }
    }
}

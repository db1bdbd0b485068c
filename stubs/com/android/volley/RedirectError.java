// Stand-in for the forked Volley's com.android.volley.RedirectError: a redirect answer (e.g. 302)
// that the request chose not to follow, with the parameters of its Location target.
package com.android.volley;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;

public class RedirectError extends VolleyError {

    /** Keeps the redirect answer of the error it wraps. */
    public RedirectError(VolleyError error) {
        super(error != null ? error.networkResponse : null);
        if (error != null) {
            initCause(error);
        }
    }

    /** The Location header of the redirect, or null. */
    public String getLocation() {
        return networkResponse != null ? networkResponse.headers.get("Location") : null;
    }

    /**
     * The query parameters of the Location target named in keys. Keys the target lacks are left
     * out; a missing Location gives an empty map.
     */
    public HashMap<String, String> getParameters(List<String> keys) {
        HashMap<String, String> values = new HashMap<>();
        String location = getLocation();
        if (location == null || keys == null) {
            return values;
        }
        Uri uri = Uri.parse(location);
        for (String key : keys) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                values.put(key, value);
            }
        }
        return values;
    }
}

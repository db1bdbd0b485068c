package com.solvilix.bespoke.android.data.network;

import com.android.volley.toolbox.RequestFuture;

import javax.inject.Inject;

/**
 * Factory class used for creating {@link com.android.volley.toolbox.RequestFuture}s
 */
public class RequestFutureFactory {

    @Inject
    public RequestFutureFactory() {
    }

    /**
     * Creates a {@link com.android.volley.toolbox.RequestFuture}
     *
     * @return the request future
     */
    @SuppressWarnings("unchecked")
    public RequestFuture createRequestFuture() {
        // Returns a new raw-typed future on each call; callers cast it to the result type, hence
        // the suppressed warning.
        return RequestFuture.newFuture();
    }
}

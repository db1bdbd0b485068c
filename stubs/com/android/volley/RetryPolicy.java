// Stand-in for Volley's com.android.volley.RetryPolicy: the timeout of each attempt and whether a
// failed attempt is tried again.
package com.android.volley;

public interface RetryPolicy {

    int getCurrentTimeout();

    int getCurrentRetryCount();

    /** Prepares the next attempt, or rethrows the error when no attempt is left. */
    void retry(VolleyError error) throws VolleyError;
}

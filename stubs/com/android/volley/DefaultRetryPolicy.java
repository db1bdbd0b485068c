// Stand-in for Volley's com.android.volley.DefaultRetryPolicy: a first timeout, a number of
// retries, and a multiplier that lengthens the timeout after each failed attempt.
package com.android.volley;

public class DefaultRetryPolicy implements RetryPolicy {

    public static final int DEFAULT_TIMEOUT_MS = 2500;
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    private final int initialTimeoutMs;
    private final int maxNumRetries;
    private final float backoffMultiplier;
    private int currentTimeoutMs;
    private int currentRetryCount;

    public DefaultRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    /**
     * E.g. (1000, 2, 1f): attempts with 1000, 2000 and 4000 ms timeouts, the next timeout being
     * the last plus the last times the multiplier.
     */
    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
        this.currentTimeoutMs = initialTimeoutMs;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        currentRetryCount++;
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        if (currentRetryCount > maxNumRetries) {
            throw error;
        }
    }

    /**
     * A policy with the same settings and no attempts used. The callers share one policy between
     * their requests, so each request runs on its own copy.
     */
    DefaultRetryPolicy fresh() {
        return new DefaultRetryPolicy(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}

// Stand-in for the forked Volley's com.android.volley.RedirectException: what a RequestFuture
// throws from get() when its request ended in a RedirectError. It is an ExecutionException whose
// cause is the RedirectError, so code waiting on the future sees it like any other failure.
package com.android.volley;

import java.util.concurrent.ExecutionException;

public class RedirectException extends ExecutionException {

    private final RedirectError redirectError;

    public RedirectException(RedirectError redirectError) {
        super(redirectError);
        this.redirectError = redirectError;
    }

    public RedirectError getRedirectError() {
        return redirectError;
    }
}

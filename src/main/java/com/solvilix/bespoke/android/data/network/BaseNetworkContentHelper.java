/*
 * Runs blocking HTTP requests through a Volley RequestQueue and returns the body either as a
 * string or as a model built by a caller-supplied ModelParser. getContent and postContent both go
 * through requestStringContent, which builds a MobileAPIStringRequest reading its headers, params
 * and redirect flag from this object, queues it and waits on a RequestFuture. Subclasses plug in
 * through createHeaders, showLoadingInProgress and handleExecutionException. The future and
 * request fields are overwritten by every call, so they always refer to the latest request.
 */
package com.solvilix.bespoke.android.data.network;

import android.net.Uri;
import android.os.Looper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RedirectError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.solvilix.bespoke.android.data.model.ModelParser;
import com.solvilix.bespoke.android.data.model.SerializableModel;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.Logcat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BaseNetworkContentHelper {

    private static final String TAG = BaseNetworkContentHelper.class.getSimpleName();

    protected static final int TIMEOUT_IN_MINUTES = 1;
    /**
     * Per-attempt socket timeout in milliseconds: with 0 retries and a 1.0 multiplier a request
     * gets a single 25-second attempt, while TIMEOUT_IN_MINUTES separately caps the caller's wait
     * on the future.
     */
    protected static final int DEFAULT_TIMEOUT = 25000;
    protected static final int DEFAULT_RETRIES = 0;
    protected static final float DEFAULT_MULTIPLIER = 1.0f;

    protected final RequestQueue queue;
    protected RequestFuture<String> future;
    protected Config config;
    protected final RequestFutureFactory requestFutureFactory;
    protected HashMap<String, String> headers;
    protected HashMap<String, String> params;
    protected Request request;
    protected boolean shouldFollowRedirects = true;
    protected DefaultRetryPolicy timeout;

    public BaseNetworkContentHelper(RequestQueue queue, Config config, RequestFutureFactory requestFutureFactory) {
        this.queue = queue;
        this.config = config;
        this.requestFutureFactory = requestFutureFactory;
        this.params = new HashMap<>();
        initialiseDefaultTimeoutPolicy();
    }

    private void initialiseDefaultTimeoutPolicy() {
        timeout = new DefaultRetryPolicy(DEFAULT_TIMEOUT, DEFAULT_RETRIES, DEFAULT_MULTIPLIER);
    }

    public SerializableModel getContent(String urlOrPath, ModelParser parser) throws TimeoutException, ExecutionException {
        String data = requestStringContent(Request.Method.GET, urlOrPath);
        return parser.parse(data);
    }

    public SerializableModel postContent(String urlOrPath, ModelParser parser) throws TimeoutException, ExecutionException {
        String data = requestStringContent(Request.Method.POST, urlOrPath);
        return parser.parse(data);
    }

    public String requestStringContent(int method, String urlOrPath) throws TimeoutException, ExecutionException {
        // future.get would block the UI thread for up to a minute, so a call on the main looper
        // fails fast with a RuntimeException instead.
        if (runningOnMainThread()) {
            throw new RuntimeException("Synchronous network operations are not permitted on the UI thread");
        }
        // Headers must be in place before queueing, since the request reads the headers field only
        // when Volley asks for them.
        createHeaders();
        // A new future for each call; it serves as both success and error listener, so get()
        // yields either the body or an ExecutionException.
        future = requestFutureFactory.createRequestFuture();
        String url = createUrlString(urlOrPath);
        request = new MobileAPIStringRequest(method, url, future, future);
        addTimeoutToRequest();
        queue.add(request);
        showLoadingInProgress(true);
        String responseContent;
        try {
            responseContent = future.get(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            // Restores the interrupt flag cleared by the catch, then reports the interruption as a
            // TimeoutException, the same type a wait past one minute raises.
            Thread.currentThread().interrupt();
            throw new TimeoutException("Server timeout");
        } catch (ExecutionException e) {
            handleExecutionException(e);
            throw e;
        } finally {
            // Runs on success, timeout and failure alike, so each showLoadingInProgress(true) is
            // paired with a false.
            showLoadingInProgress(false);
        }
        return responseContent;
    }

    private void dumpRequest(String url, Map<String, String> headers, HashMap<String, String> params) {
        StringBuilder postData = new StringBuilder("");
        postData.append("-->\nRequest: " + url + "\n");
        postData.append("Headers: \n");
        mapToString(postData, headers, "-  ");
        postData.append("Parameters: \n");
        mapToString(postData, params, "-  ");
        Logcat.i(TAG, postData.toString());
    }

    private void mapToString(StringBuilder stringBuilder, Map<String, String> map, String leader) {
        if (map != null) {
            for (String key : map.keySet()) {
                stringBuilder.append(leader + key + ": " + map.get(key) + "\n");
            }
        }
    }

    /**
     * A string without a URI scheme is treated as a path and prefixed with config.getDomain(); for
     * example "/offers" becomes the domain followed by "/offers", while a string with an http
     * scheme is used unchanged.
     */
    private String createUrlString(String urlOrPath) {
        Uri targetUri = Uri.parse(urlOrPath);
        String url = urlOrPath;
        if (targetUri.getScheme() == null) {
            url = config.getDomain() + urlOrPath;
        }
        return url;
    }

    protected void handleExecutionException(ExecutionException e) {

    }

    protected void createHeaders() {
        // Hook for subclasses.
    }

    private void addTimeoutToRequest() {
        if (timeout != null) {
            request.setRetryPolicy(timeout);
        }
    }

    protected void showLoadingInProgress(boolean isLoading) {
        // Hook for subclasses.
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setShouldFollowRedirects(boolean shouldFollowRedirects) {
        this.shouldFollowRedirects = shouldFollowRedirects;
    }

    /**
     * Value in milliseconds with retries still at 0, so setTimeout(10000) gives each later request
     * one 10-second attempt.
     */
    public void setTimeout(int timeout) {
        this.timeout = new DefaultRetryPolicy(timeout, DEFAULT_RETRIES, DEFAULT_MULTIPLIER);
    }

    protected boolean runningOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Inner, non-static request: Volley calls its getters later on its own threads, and they read
     * this helper's current headers, params and redirect flag rather than values captured at
     * construction.
     */
    protected class MobileAPIStringRequest extends StringRequest {

        protected MobileAPIStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return headers;
        }

        @Override
        public HashMap<String, String> getParams() {
            return params;
        }

        @Override
        protected VolleyError parseNetworkError(VolleyError volleyError) {
            VolleyError error;
            // A 302 status is wrapped in RedirectError before the base parsing, so the failure
            // delivered to the future carries a RedirectError instead of the plain error.
            if (volleyError.getResponseStatusCode() == 302) {
                RedirectError redirectError = new RedirectError(volleyError);
                error = super.parseNetworkError(redirectError);
            } else {
                volleyError.getResponseString();
                error = super.parseNetworkError(volleyError);
            }
            return error;
        }

        @Override
        public boolean shouldFollowRedirects() {
            return shouldFollowRedirects;
        }
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}

/*
 * Builds Volley requests for the mobile API, attaches the signed-in consumer's access token as a
 * header, and turns each reply into either a parsed object or an ErrorObject for a
 * NetworkRequestListener. makeRequest shows the loading indicator and then hands off to the base
 * helper. onResponse and onErrorResponse clear requestIsInFlight, hide the indicator and report to
 * the listener. How a reply is parsed depends on clazz and parser, which subclasses set in their
 * constructors. Errors go through NetworkErrorHelper, which can call back into retry or
 * cancelRetry because the constructor registers this helper as its retry listener.
 */
package com.solvilix.bespoke.android.data.network;

import android.content.res.Resources;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.listener.RetryListener;
import com.solvilix.bespoke.android.utility.Config;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * This class encapsulates much of the parameter and header setup of a network request. By passing the listeners and
 * string url, application related content within a request can be processed asynchronously and then passed back to the
 * listeners. Primarily this class is responsible for sending a request.
 * 
 */
public class NetworkRequestHelper extends BaseNetworkRequestHelper implements Response.Listener, Response.ErrorListener,
        RetryListener {

    public static final String TAG = NetworkRequestHelper.class.getSimpleName();

    /**
     * Queried on every createHeaders call, so a login or logout between requests changes the
     * headers of the next request.
     */
    protected Consumer consumer;
    private NetworkErrorHelper networkErrorHelper;
    /**
     * Only used for the unexpected_response message when a reply cannot be parsed.
     */
    protected Resources resources;
    /**
     * May be null; showLoadingInProgress then does nothing.
     */
    protected LoadingListener loadingListener;

    /**
     * Headers and form parameters are read from the enclosing helper's headers and params fields
     * when Volley asks for them, not captured at construction, so changes made before dispatch are
     * still sent.
     */
    protected class MobileAPIParamsRequest extends StringRequest {

        protected MobileAPIParamsRequest(int method, String url, Response.Listener<String> listener,
                Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return params;
        }

    }

    /**
     * The body is the given JSONObject serialized as UTF-8 and declared as application/json with
     * that charset; headers come from the enclosing helper as in the params request.
     */
    protected class MobileAPIJsonRequest extends StringRequest {

        private final JSONObject jsonRequestObject;

        private final String PROTOCOL_CHARSET = "utf-8";
        private final String PROTOCOL_CONTENT_TYPE = String.format(Locale.US, "application/json; charset=%s",
                PROTOCOL_CHARSET);

        protected MobileAPIJsonRequest(String url, JSONObject jsonRequestObject,
                Response.Listener<String> listener, Response.ErrorListener errorListener) {
            // The HTTP method is not a parameter: it is taken from the enclosing helper's method
            // value, so that value must be set before this request is built.
            super(method, url, listener, errorListener);

            this.jsonRequestObject = jsonRequestObject;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return PROTOCOL_CONTENT_TYPE;
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            try {
                // A null object sends no body; an encoding failure prints the stack trace and also
                // leaves the request without a body.
                return jsonRequestObject == null ? null
                        : JSONObjectInstrumentation.toString(jsonRequestObject).getBytes(PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException uee) {
                uee.printStackTrace();
                return null;
            }
        }
    }

    public NetworkRequestHelper(RequestQueue queue, Config config, Resources resources, Consumer consumer,
            NetworkErrorHelper networkErrorHelper, LoadingListener loadingListener, NetworkRequestListener listener) {

        super(queue, config, listener);
        this.resources = resources;
        this.consumer = consumer;
        this.loadingListener = loadingListener;
        this.networkErrorHelper = networkErrorHelper;
        // Lets handleError later call retry or cancelRetry on this helper.
        this.networkErrorHelper.setRetryListener(this);
    }

    @Override
    protected void makeRequest() {
        // The indicator is shown before dispatch so that it is already up when a response or error
        // callback hides it.
        showLoadingInProgress(true);
        super.makeRequest();
    }

    protected void showLoadingInProgress(boolean showing) {
        if (loadingListener != null) {
            if (showing) {
                loadingListener.showLoading();
            } else {
                loadingListener.hideLoading();
            }
        }
    }

    @Override
    protected void createHeaders() {
        // Both the header name and its value come from the consumer; for example, name X with
        // token T gives {X: T}. A logged-out consumer gets an empty map, never null.
        if (consumer.isLoggedIn()) {
            headers = new HashMap<String, String>(1);

            headers.remove(consumer.getMobileApiAccessTokenParam());
            headers.put(consumer.getMobileApiAccessTokenParam(), consumer.getMobileApiAccessToken());

        } else {
            headers = new HashMap<String, String>(0);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object response) {
        // Cleared before anything else so the helper no longer counts as busy by the time the
        // listener runs.
        requestIsInFlight = false;

        showLoadingInProgress(false);

        Object object = null;

        // The String cast in the other branches relies on StringRequest always delivering text.
        if (clazz == String.class) {
            object = response;
        } else if (clazz == JSONObject.class) {
            object = parseJSONObjectFromJsonData((String) response);
        } else {
            object = parseObjectFromJsonData((String) response);
        }

        // A null parse result, from bad syntax or from JSON that is not an object, is reported as
        // a failure with the unexpected_response message, never as a success carrying null.
        if (object != null) {
            if (listener != null) {
                listener.onSuccessfulRequest(object);
            }
        } else {
            ErrorObject errorObject = new ErrorObject();
            errorObject.setMessage(resources.getString(R.string.unexpected_response));
            if (listener != null) {
                listener.onFailedRequest(errorObject);
            }
        }
    }

    /**
     * Only JsonSyntaxException is caught, logged and turned into null; any other exception from
     * parser propagates to the caller.
     */
    private Object parseObjectFromJsonData(String jsonData) {
        Object responseObject = null;
        try {
            responseObject = parser.parse(jsonData);
        } catch (JsonSyntaxException jse) {
            Log.e(TAG, "Unexpected response received: " + jse.toString());
        }
        return responseObject;
    }

    /**
     * For input such as "[1,2]", nextValue returns a JSONArray; the cast throws
     * ClassCastException, the general catch swallows it, and the method returns null.
     */
    private JSONObject parseJSONObjectFromJsonData(String jsonData) {
        JSONObject jsonObject = null;
        try {
            JSONTokener tokener = new JSONTokener(jsonData);
            jsonObject = (JSONObject) tokener.nextValue();
        } catch (JSONException jse) {
            Log.e(TAG, "Unexpected response received: " + jse.toString());
        } catch (Exception e) {
            // Any other failure (e.g. a non-object value) yields null
        }
        return jsonObject;
    }

    @Override
    public void retry() {
        // Rebuilds the request from the stored type so that a fresh request is queued. Any other
        // type skips the rebuild and goes straight to makeRequest.
        switch (requestType) {
            case JSON:
                createJsonRequest();
                break;
            case STRING:
                createStringRequest();
                break;
            default:
                break;
        }
        makeRequest();
    }

    @Override
    public void cancelRetry() {
        if (listener != null) {
            listener.onFailedRequest(new ErrorObject());
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        requestIsInFlight = false;
        if (volleyError != null) {
            Log.e(TAG, volleyError.toString());
        }

        // If handleError returns null, the listener is not called for this error; the error helper
        // decides.
        ErrorObject error = networkErrorHelper.handleError(volleyError);

        // The indicator is hidden only after handleError has run.
        showLoadingInProgress(false);
        if (error != null && listener != null) {
            listener.onFailedRequest(error);
        }
    }

    @Override
    public void setListener(NetworkRequestListener listener) {
        this.listener = listener;
    }
}

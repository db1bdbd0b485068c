/*
 * Sends one API request at a time through a Volley queue and hands the decoded reply to a
 * NetworkRequestListener. Each public get/post/put/delete call stores the URL, method, result
 * class and parser in fields. It then builds a form-parameter or JSON-body request and queues it
 * through makeRequest, tagged with this helper. Volley calls back onResponse or onErrorResponse on
 * this same object, which decodes the reply by the stored result class. Since the fields hold only
 * the latest request, a new call replaces what retry and both callbacks use.
 */
package com.solvilix.bespoke.android.data.network;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvilix.bespoke.android.data.model.ModelParser;
import com.solvilix.bespoke.android.data.model.SimpleErrorObject;
import com.solvilix.bespoke.android.ui.listener.RetryListener;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.Logcat;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BaseNetworkRequestHelper implements
		Response.Listener, Response.ErrorListener, RetryListener {

	/**
	 * The listener field is held as a raw type, so onSuccessfulRequest may receive a String, a
	 * JSONObject or whatever the given ModelParser returns, depending on which request method was
	 * called.
	 */
	public interface NetworkRequestListener<T, E> {
		public void onSuccessfulRequest(T data);
		public void onFailedRequest(E error);
	}

	protected static final String TAG = NetworkRequestHelper.class.getSimpleName();
	/**
	 * These feed Volley's DefaultRetryPolicy: a 25000 ms (25 s) timeout and no automatic retries,
	 * so the backoff multiplier never takes effect.
	 */
	private static final int DEFAULT_TIMEOUT = 25000;
	private static final int DEFAULT_RETRIES = 0;
	private static final float DEFAULT_MULTIPLIER = 1.0f;

	/**
	 * Set true when a request is queued and false when either callback runs. cancelRequest checks
	 * it before cancelling. It is volatile, so a write by one thread is seen by others.
	 */
	protected volatile boolean requestIsInFlight;
	protected int method;
	/**
	 * Recorded by each request path so that retry rebuilds the same kind of request.
	 */
	protected RequestType requestType;
	/**
	 * A filtered copy of the form parameters, read by MobileAPIParamsRequest.getParams when Volley
	 * builds the body.
	 */
	protected Map<String, String> params;
	/**
	 * Filled by subclasses in createHeaders. Both request classes return this map from getHeaders.
	 */
	protected Map<String, String> headers;
	protected String url;
	/**
	 * Compared in onResponse to choose how the reply body is decoded: String.class,
	 * JSONObject.class or the parser.
	 */
	protected Class clazz;
	protected ModelParser parser;
	protected NetworkRequestListener listener;
	protected JSONObject jsonObject;
	protected Request request;
	protected DefaultRetryPolicy timeout;
	protected Resources resources;
	protected RequestQueue queue;
	protected Config config;

	public BaseNetworkRequestHelper(RequestQueue queue, Config config, NetworkRequestListener listener) {
		this.queue = queue;
		this.config = config;
		this.listener = listener;
		// Every request gets the 25 s policy unless setTimeout replaces it.
		initialiseDefaultTimeoutPolicy();
	}

	private void initialiseDefaultTimeoutPolicy() {
		timeout = new DefaultRetryPolicy(DEFAULT_TIMEOUT, DEFAULT_RETRIES, DEFAULT_MULTIPLIER);
	}

	/**
	 * Called at the start of every makeRequest, including retries, so an override can rebuild
	 * headers from current state on each send.
	 */
	protected void createHeaders() {
		// to be overridden as required
	}

	/**
	 * Copies into a fresh map and drops entries whose value is null; a null map gives an empty
	 * one. Example: {a=1, b=null} becomes {a=1}.
	 */
	protected void createParams(Map<String, String> params) {
		if (params == null) {
			this.params = new HashMap<>(0);
		} else {
			this.params = new HashMap<>(params.size());
			for (String key : params.keySet()) {
				if (params.get(key) != null) {
					this.params.put(key, params.get(key));
				}
			}
		}
	}

	public void setTimeout(int timeoutInMilliseconds) {
		// Retries stay at 0. The new policy applies to requests queued afterwards, because
		// makeRequest reads this field.
		timeout = new DefaultRetryPolicy(timeoutInMilliseconds, DEFAULT_RETRIES, DEFAULT_MULTIPLIER);
	}

	/**
	 * Request wrapper for identifying request type
	 */
	protected enum RequestType { JSON, STRING }

	/**
	 * The String variants deliver the raw body, the JSONObject variants a parsed JSONObject, and
	 * the Class variants the parser's result. All of them pass params as form fields.
	 */
	public void getStringRequest(String url, HashMap<String, String> params) {
		processRequestWithParams(url, params, String.class, null, Request.Method.GET);
	}

	public void getJSONObjectRequest(String url, HashMap<String, String> params) {
		processRequestWithParams(url, params, JSONObject.class, null, Request.Method.GET);
	}

	public void getRequest(String url, HashMap<String, String> params, Class clazz, ModelParser parser) {
		processRequestWithParams(url, params, clazz, parser, Request.Method.GET);
	}

	public void postStringRequest(String url, HashMap<String, String> params) {
		processRequestWithParams(url, params, String.class, null, Request.Method.POST);
	}

	public void postJSONObjectRequest(String url, HashMap<String, String> params) {
		processRequestWithParams(url, params, JSONObject.class, null, Request.Method.POST);
	}

	public void postRequest(String url, HashMap<String, String> params, Class clazz, ModelParser parser) {
		processRequestWithParams(url, params, clazz, parser, Request.Method.POST);
	}

	public void putStringRequest(String url, HashMap<String, String> params) {
		processRequestWithParams(url, params, String.class, null, Request.Method.PUT);
	}

	public void putJSONObjectRequest(String url, HashMap<String, String> params) {
		processRequestWithParams(url, params, JSONObject.class, null, Request.Method.PUT);
	}

	public void putRequest(String url, HashMap<String, String> params, Class clazz, ModelParser parser) {
		processRequestWithParams(url, params, clazz, parser, Request.Method.PUT);
	}

	public void deleteStringRequest(String url, HashMap<String, String> params) {
		processRequestWithParams(url, params, String.class, null, Request.Method.DELETE);
	}

	public void deleteJSONObjectRequest(String url, HashMap<String, String> params) {
		processRequestWithParams(url, params, JSONObject.class, null, Request.Method.DELETE);
	}

	public void deleteRequest(String url, HashMap<String, String> params, Class clazz, ModelParser parser) {
		processRequestWithParams(url, params, clazz, parser, Request.Method.DELETE);
	}
	
	/**
	 * The order matters. method and url must be set before createStringRequest, which reads them
	 * from fields. params must be set before the queue asks the request for them. makeRequest runs
	 * last.
	 */
	private void processRequestWithParams(String url, HashMap<String, String> params, Class clazz, ModelParser parser, int method) {
		this.clazz = clazz;
		this.parser = parser;
		this.url = createUrlString(url);
		this.method = method;
		requestType = RequestType.STRING;
		createParams(params);
		createStringRequest();
		makeRequest();
	}
	
	/**
	 * Leaves clazz and parser as they were before, so onResponse decodes this reply by whatever
	 * class and parser were last stored.
	 */
	protected void processRequest(String url, HashMap<String, String> params, int method) {
		this.url = createUrlString(url);
		this.method = method;
		requestType = RequestType.STRING;
		createParams(params);
		createStringRequest();
		makeRequest();
	}
	
	private void dumpRequest(String url, Map<String, String> headers, HashMap<String, String> params) {
		StringBuilder sb = new StringBuilder("");
		sb.append("-->\nRequest: " + url + "\n");
		sb.append("Headers: \n");
		mapToString(sb, headers, "-  ");
		sb.append("Parameters: \n");
		mapToString(sb, params, "-  ");
		Logcat.i(TAG, sb.toString());
	}
	
	private void mapToString(StringBuilder sb, Map<String, String> map, String pre) {
		if (map != null) {
			for (String key : map.keySet()) {
				sb.append(pre + key + ": " + map.get(key) + "\n");
			}
		}
	}
	
	/**
	 * Headers are rebuilt, the retry policy is applied, and the tag is set to this helper so
	 * cancelRequest can cancel by tag. Queueing and the in-flight flag are updated together under
	 * this object's lock.
	 */
	protected void makeRequest() {
		createHeaders();
		if (timeout != null) {
			request.setRetryPolicy(timeout);
		}
		request.setTag(this);
		synchronized (this) {
			queue.add(request);
			requestIsInFlight = true;
		}
	}

	protected void createStringRequest() {
		// This helper serves as both success and error listener. Method and URL come from the
		// fields set just before.
		request = new MobileAPIParamsRequest(method, url, this, this);
	}

	/**
	 * Cancel current request
	 */
	public void cancelRequest() {
		// Does nothing when no request is in flight; otherwise it cancels every queued request
		// tagged with this helper.
		if (requestIsInFlight) {
			queue.cancelAll(this);
		}
	}

	/**
	 * These variants send the JSONObject as a JSON body instead of form fields; reply decoding is
	 * the same as in the form variants.
	 */
	public void getStringRequest(String url, JSONObject jsonObject) {
		processRequestWithJson(url, jsonObject, String.class, null, Request.Method.GET);
	}

	public void getJSONObjectRequest(String url, JSONObject jsonObject) {
		processRequestWithJson(url, jsonObject, JSONObject.class, null, Request.Method.GET);
	}

	public void getRequest(String url, JSONObject jsonObject, Class clazz, ModelParser parser) {
		processRequestWithJson(url, jsonObject, clazz, parser, Request.Method.GET);
	}
	
	public void postStringRequest(String url, JSONObject jsonObject) {
		processRequestWithJson(url, jsonObject, String.class, null, Request.Method.POST);
	}
	
	public void postJSONObjectRequest(String url, JSONObject jsonObject) {
		processRequestWithJson(url, jsonObject, JSONObject.class, null, Request.Method.POST);
	}
	
	public void postRequest(String url, JSONObject jsonObject, Class clazz, ModelParser parser) {
		processRequestWithJson(url, jsonObject, clazz, parser, Request.Method.POST);
	}
	
	public void putStringRequest(String url, JSONObject jsonObject) {
		processRequestWithJson(url, jsonObject, String.class, null, Request.Method.PUT);
	}
	
	public void putJSONObjectRequest(String url, JSONObject jsonObject) {
		processRequestWithJson(url, jsonObject, JSONObject.class, null, Request.Method.PUT);
	}
	
	public void putRequest(String url, JSONObject jsonObject, Class clazz, ModelParser parser) {
		processRequestWithJson(url, jsonObject, clazz, parser, Request.Method.PUT);
	}
	
	public void deleteStringRequest(String url, JSONObject jsonObject) {
		processRequestWithJson(url, jsonObject, String.class, null, Request.Method.DELETE);
	}
	
	public void deleteJSONObjectRequest(String url, JSONObject jsonObject) {
		processRequestWithJson(url, jsonObject, JSONObject.class, null, Request.Method.DELETE);
	}
	
	public void deleteRequest(String url, JSONObject jsonObject, Class clazz, ModelParser parser) {
		processRequestWithJson(url, jsonObject, clazz, parser, Request.Method.DELETE);
	}

	/**
	 * Unlike the form path, params are left untouched. The JSON object is kept in a field so retry
	 * can rebuild the body.
	 */
	private void processRequestWithJson(String url, JSONObject jsonObject, Class clazz, ModelParser parser, int method) {
		this.clazz = clazz;
		this.parser = parser;
		this.method = method;
		this.url = createUrlString(url);
        requestType = RequestType.JSON;
		this.jsonObject = jsonObject;
		createJsonRequest();
		makeRequest();
	}
	
	private String createUrlString(String urlString) {
		String result = null;
		Uri uri = Uri.parse(urlString);
		if ((uri.getHost() == null) || (uri.getScheme() == null)) {
			result = config.getDomain() + urlString;
		} else {
			result = urlString;
		}
		return result;
	}

	protected void createJsonRequest() {
		// MobileAPIJsonRequest takes its HTTP method from this helper's method field, not from a
		// parameter.
		request = new MobileAPIJsonRequest(url, jsonObject, this, this);
	}
	
	@Override
	public void onResponse(Object response) {
		// The flag is cleared first so cancelRequest no longer acts. Both request classes are
		// StringRequests, so response is a String. A null result from decoding is reported as a
		// SimpleErrorObject built from 3 and 0.
		requestIsInFlight = false;
		Object data;
		if (clazz == String.class) {
			data = response;
		} else if (clazz == JSONObject.class) {
			data = parseJSONObjectFromJsonData((String) response);
		} else {
			data = parseObjectFromJsonData((String) response);
		}
		if (data != null) {
			if (listener != null) {
				listener.onSuccessfulRequest(data);
			}
		} else {
			if (listener != null) {
				listener.onFailedRequest(new SimpleErrorObject(3, 0));
			}
		}
	}

	/**
	 * Requires a non-null parser whenever clazz is neither String nor JSONObject. A Gson
	 * JsonSyntaxException is logged and yields null.
	 */
	private Object parseObjectFromJsonData(String response) {
		Object data = null;
		try {
			data = parser.parse(response);
		} catch (JsonSyntaxException jse) {
			Log.e(TAG, "Unexpected response received: " + jse.toString());
		}
		return data;
	}

	/**
	 * nextValue reads the first JSON value. For "{}" it gives an empty JSONObject; for "[1]" the
	 * cast throws ClassCastException, the general catch absorbs it, and the null result makes
	 * onResponse report failure.
	 */
	private JSONObject parseJSONObjectFromJsonData(String response) {
		JSONObject result = null;
		try {
			JSONTokener tokener = new JSONTokener(response);
			result = (JSONObject) tokener.nextValue();
		} catch (JSONException jsone) {
			Log.e(TAG, "Unexpected response received: " + jsone.toString());
		} catch (Exception e) {}
		return result;
	}

	@Override
	public void retry() {
		// Builds a new request from the stored fields and queues it, so headers are recreated from
		// the current state.
		switch (requestType) {
			case JSON:
				createJsonRequest();
				break;
			default:
				createStringRequest();
				break;
		}
		makeRequest();
	}

	@Override
	public void cancelRetry() {
		// Reports a SimpleErrorObject built from 2 and 0 to the listener.
		if (listener != null) {
			listener.onFailedRequest(new SimpleErrorObject(2, 0));
		}
	}

	/**
	 * Provided by implementation of Response.ErrorListener interface
	 * Overrides {@link Response.ErrorListener#onErrorResponse}
	 */
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Clears the in-flight flag, logs the error, then reports a SimpleErrorObject built from 1
		// and the response status code.
		requestIsInFlight = false;
		if (volleyError != null) {
			Log.e(TAG, volleyError.toString());
		}
		if (listener != null) {
			listener.onFailedRequest(new SimpleErrorObject(1, volleyError.getResponseStatusCode()));
		}
	}
	
	/**
	 * StringRequest sending form parameters
	 */
	protected class MobileAPIParamsRequest extends StringRequest {

		protected MobileAPIParamsRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
			super(method, url, listener, errorListener);
		}

        /**
         * Both maps are read from the outer helper when Volley asks for them, so they reflect the
         * fields at send time rather than at construction.
         */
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
	 * Sends a JSON body but receives the reply as a String, so onResponse decodes it the same way
	 * as a form request.
	 */
	protected class MobileAPIJsonRequest extends StringRequest {
		
		private final String PROTOCOL_CHARSET = "utf-8";
		/**
		 * Evaluates to "application/json; charset=utf-8".
		 */
		private final String PROTOCOL_CONTENT_TYPE = String.format(Locale.US, "application/json; charset=%s", PROTOCOL_CHARSET);
		private final JSONObject jsonRequestObject;
		
		protected MobileAPIJsonRequest(String url, JSONObject jsonObject, Response.Listener<String> listener, Response.ErrorListener errorListener) {
			super(method, url, listener, errorListener);
			jsonRequestObject = jsonObject;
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
			// A null object gives a null body. Otherwise it is serialised through New Relic's
			// JSONObjectInstrumentation.toString and encoded as UTF-8, which every Java platform
			// supports, so the catch does not normally run.
			byte[] body = null;
			try {
				body = (jsonRequestObject == null) ? 
						null : 
							(
								jsonRequestObject instanceof JSONObject ?
										JSONObjectInstrumentation.toString(jsonRequestObject) :
											jsonRequestObject.toString()
							).getBytes(PROTOCOL_CHARSET);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return body;
		}
	}
	
	public void setListener(NetworkRequestListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Changes the domain used for later relative URLs; requests already built keep their resolved
	 * URL.
	 */
	public void setConfig(Config config) {
	    this.config = config;
	}
}

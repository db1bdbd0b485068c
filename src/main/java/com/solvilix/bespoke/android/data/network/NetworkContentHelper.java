/*
 * Extends BaseNetworkContentHelper with three overridden methods. Logged-in requests get an
 * access-token header from Consumer. Failures wrapped in ExecutionException are routed to
 * NetworkErrorHelper. An optional LoadingListener is shown or hidden. The two constructors differ
 * only in whether a LoadingListener is supplied.
 */
package com.solvilix.bespoke.android.data.network;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.Config;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class NetworkContentHelper extends BaseNetworkContentHelper {

	private LoadingListener loadingListener;
	private Consumer consumer;
	private NetworkErrorHelper networkErrorHelper;
	private final ErrorObject.Parser errorParser;

	public NetworkContentHelper(
			RequestQueue queue,
			Config config,
			RequestFutureFactory requestFutureFactory,
			Consumer consumer,
			NetworkErrorHelper networkErrorHelper,
			LoadingListener loadingListener,
			ErrorObject.Parser errorParser) {

		super(queue, config, requestFutureFactory);
		this.consumer = consumer;
		this.networkErrorHelper = networkErrorHelper;
		this.loadingListener = loadingListener;
		this.errorParser = errorParser;
	}

    /**
     * Dagger uses this constructor, which leaves loadingListener null, so showLoadingInProgress
     * does nothing for instances built this way.
     */
    @Inject
	public NetworkContentHelper(
            RequestQueue queue,
            Config config,
            RequestFutureFactory requestFutureFactory,
			Consumer consumer,
			NetworkErrorHelper networkErrorHelper,
			ErrorObject.Parser errorParser) {

		super(queue, config, requestFutureFactory);
		this.consumer = consumer;
		this.networkErrorHelper = networkErrorHelper;
		this.errorParser = errorParser;
	}

	/**
	 * Override the parent method to inject
	 * additional headers required by the API
	 */
	@Override
	protected void createHeaders() {
		// Rebuilt on every call, so logging out drops the header on the next request. The header
		// name comes from getMobileApiAccessTokenParam and its value is the token.
		if (consumer.isLoggedIn()) {
			headers = new HashMap<>(1);
			headers.put(consumer.getMobileApiAccessTokenParam(), consumer.getMobileApiAccessToken());
		} else {
			headers = new HashMap<>(0);
		}
	}

	@Override
	protected void handleExecutionException(ExecutionException e) {
		// Only a VolleyError cause is handled; any other cause is ignored. The ErrorObject
		// returned by handleError is not used here.
		if (e.getCause() instanceof VolleyError) {
			VolleyError volleyError = (VolleyError) e.getCause();

            networkErrorHelper.handleError(volleyError);
		}
	}

	@Override
	protected void showLoadingInProgress(boolean showing) {
		// A null listener makes both show and hide no-ops.
		if (loadingListener != null) {
			if (showing) {
				loadingListener.showLoading();
			} else {
				loadingListener.hideLoading();
			}
		}
	}
}

/*
 * Asks the server for an offer's redemption website URL by POSTing with no parameters to a URL the
 * offer builds, then hands the URL string or the error message to a listener. The constructor
 * registers this object as the request helper's listener and creates the parser, so
 * getRedemptionURL can be called straight away; setListener must be called before a response
 * arrives, because both callbacks call the listener without a null check.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.ModelParser;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.SerializableModel;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.HashMap;

import javax.inject.Inject;

public class RedemptionUrlManager implements BaseNetworkRequestHelper.NetworkRequestListener<RedemptionUrlManager.RedemptionUrlResponse, ErrorObject> {

	private NetworkRequestHelper networkRequestHelper;
	private RedemptionUrlManagerListener listener;
	private RedemptionUrlParser redemptionUrlParser;

	@Inject
	public RedemptionUrlManager(NetworkRequestHelper networkRequestHelper) {
		this.networkRequestHelper = networkRequestHelper;
		this.networkRequestHelper.setListener(this);
		redemptionUrlParser = new RedemptionUrlParser();
	}

	public void getRedemptionURL(Offer offer) {
		networkRequestHelper.postRequest(offer.buildVisitSiteUrl(), (HashMap) null, RedemptionUrlResponse.class, redemptionUrlParser);
	}

	@Override
	public void onSuccessfulRequest(RedemptionUrlResponse response) {
		listener.redemptionUrlRetrieved(response.redemptionUrl);
	}

	@Override
	public void onFailedRequest(ErrorObject errorObject) {
		listener.redemptionUrlRetrievalFail(errorObject.getMessage());
	}

	public void setListener(RedemptionUrlManagerListener listener) {
		this.listener = listener;
	}

	/**
	 * Holds the one field read from the JSON reply; isBlank treats a missing or empty
	 * redemption_website_url as blank.
	 */
	public class RedemptionUrlResponse extends SerializableModel {
		@SerializedName("redemption_website_url") protected String redemptionUrl;

		@Override
		public boolean isBlank() {
			return redemptionUrl == null || redemptionUrl.isEmpty();
		}
	}

	public static class RedemptionUrlParser extends ModelParser<RedemptionUrlResponse> {
		@Override
		public RedemptionUrlResponse parse(String jsonString) {
			Gson gson = new Gson();
			return GsonInstrumentation.fromJson(gson, jsonString, RedemptionUrlResponse.class);
		}
	}

	public interface RedemptionUrlManagerListener {
		void redemptionUrlRetrieved(String url);
		void redemptionUrlRetrievalFail(String failureMessage);
	}
}

/*
 * Adds a postal address for the user by POSTing its non-empty fields as form parameters to the
 * addresses endpoint and relaying the parsed result to a single listener. addAddress registers
 * this object as the request helper's listener just before posting, so the helper's callbacks
 * arrive in onSuccessfulRequest or onFailedRequest, which forward to the Listener given through
 * setListener. With no listener set, results are dropped.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.text.TextUtils;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class PostalAddressAddManager implements BaseNetworkRequestHelper.NetworkRequestListener<PostalAddress, ErrorObject> {

	private NetworkRequestHelper networkRequestHelper;
	private PostalAddress.Parser parser;
	private Listener listener;

	@Inject
	public PostalAddressAddManager(NetworkRequestHelper networkRequestHelper, PostalAddress.Parser parser) {
		this.networkRequestHelper = networkRequestHelper;
		this.parser = parser;
	}

	public void addAddress(PostalAddress address) {
		HashMap params = createParams(address);
		// Registration happens on each call rather than in the constructor, so this manager is the
		// listener for the request it is about to post.
		networkRequestHelper.setListener(this);
		networkRequestHelper.postRequest("/mobile-api/v3/addresses.json", params, PostalAddress.class, parser);
	}

	private HashMap createParams(PostalAddress address) {
		HashMap<String, String> params = new HashMap<>(5);

		setParameterIfNotEmpty(params, "address[building_name]", address.getBuildingName());
		setParameterIfNotEmpty(params, "address[building_number]", address.getBuildingNumber());
		setParameterIfNotEmpty(params, "address[street]", address.getStreet());
		setParameterIfNotEmpty(params, "address[town]", address.getTown());
		setParameterIfNotEmpty(params, "address[postcode]", address.getPostcode());

		return params;
	}

	/**
	 * Null or empty values are left out entirely, so an address with only a street and a postcode
	 * sends just those two keys.
	 */
	private void setParameterIfNotEmpty(HashMap<String, String> params, String paramName, String paramValue) {
		if (!TextUtils.isEmpty(paramValue)) {
			params.put(paramName, paramValue);
		}
	}

	@Override
	public void onSuccessfulRequest(PostalAddress response) {
		if (listener != null) {
			listener.onAddressAddSuccess(response);
		}
	}

	@Override
	public void onFailedRequest(ErrorObject errorObject) {
		if (listener != null) {
			// Only the error's message text reaches the listener, not the ErrorObject itself.
			listener.onAddressAddError(errorObject.getMessage());
		}
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public interface Listener {
		void onAddressAddSuccess(PostalAddress address);

		void onAddressAddError(String message);
	}
}

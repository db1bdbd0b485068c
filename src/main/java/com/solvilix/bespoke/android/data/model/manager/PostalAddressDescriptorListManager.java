/*
 * Fetches the user's saved addresses with a parameterless GET to the addresses endpoint and hands
 * the parsed list, or the error message, to one optional listener. getAddressList sets this object
 * as the request helper's listener before sending, so the response comes back through
 * onSuccessfulRequest or onFailedRequest here.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class PostalAddressDescriptorListManager implements BaseNetworkRequestHelper.NetworkRequestListener<PostalAddressDescriptorList,
		ErrorObject> {

	private NetworkRequestHelper networkRequestHelper;
	private Listener listener;

	private PostalAddressDescriptorList.Parser parser;

	@Inject
	public PostalAddressDescriptorListManager(NetworkRequestHelper networkRequestHelper, PostalAddressDescriptorList.Parser parser) {
		this.networkRequestHelper = networkRequestHelper;
		this.parser = parser;
	}

	public void getAddressList() {
		networkRequestHelper.setListener(this);
		// The cast gives the null argument the HashMap type, which selects the matching getRequest
		// signature when more than one could accept null.
		networkRequestHelper.getRequest("/mobile-api/v3/addresses.json", (HashMap) null, PostalAddressDescriptorList.class, parser);
	}

	@Override
	public void onSuccessfulRequest(PostalAddressDescriptorList response) {
		// Without a listener the parsed list is discarded.
		if (listener != null) {
			listener.onAddressDescriptorListSuccess(response);
		}
	}

	@Override
	public void onFailedRequest(ErrorObject errorObject) {
		if (listener != null) {
			listener.onAddressDescriptorListError(errorObject.getMessage());
		}
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public interface Listener {
		void onAddressDescriptorListSuccess(PostalAddressDescriptorList descriptorList);

		void onAddressDescriptorListError(String message);
	}
}

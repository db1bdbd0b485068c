/*
 * Signs up a new consumer by turning the Consumer's details into form parameters, POSTing them to
 * the signup endpoint and reporting the parsed Consumer or the ErrorObject to a listener. The
 * constructor registers this object as the request helper's listener; register then stores the
 * consumer, rebuilds the shared params map from it and sends the request, in that order. Besides
 * the consumer's own fields, the request carries the current Facebook access token when it has not
 * expired and the device channel id from the push helper.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.facebook.AccessToken;

import java.util.HashMap;

import javax.inject.Inject;

public class RegistrationManager implements BaseNetworkRequestHelper.NetworkRequestListener<Consumer, ErrorObject> {

	private NetworkRequestHelper networkRequestHelper;
	private Consumer.Parser consumerParser;

	private final HashMap<String, String> params;

	/**
	 * Set by register and read by every parameter helper below, so those helpers work only after
	 * register has stored a consumer.
	 */
	private Consumer consumer;
	private UAPushHelper pushHelper;

	private RegistrationManagerListener listener;

	@Inject
	public RegistrationManager(NetworkRequestHelper networkRequestHelper, Consumer.Parser consumerParser, UAPushHelper pushHelper, AnalyticsHelper analyticsHelper) {
		// The map is created once and reused across register() calls. Keys written by an earlier
		// call are cleared before each new request is built.
		params = new HashMap<>();
		this.networkRequestHelper = networkRequestHelper;
		this.consumerParser = consumerParser;
		this.pushHelper = pushHelper;
		networkRequestHelper.setListener(this);
	}

	public void register(Consumer consumer) {
		this.consumer = consumer;
		addParameters();
		sendRequest();
	}

    public void update(Consumer consumer) {
    }

	private void sendRequest() {
		networkRequestHelper.postRequest("/mobile-api/v3/signup.json", params, Consumer.class, new Consumer.Parser());
	}

	private void addParameters() {
		params.clear();
		params.put("email", consumer.getEmail());
		params.put("password", consumer.getPassword());
		params.put("title", consumer.getTitle());
		params.put("first_name", consumer.getFirstName());
		params.put("last_name", consumer.getLastName());

        // The optional fields follow the five keys that are always written; each helper adds its
        // key only when the source value is present, except the device id, which is always put.
        addDateOfBirthParamIfSet();
        addGenderParamIfSet();
        addAddressParamIfSet();
        addFacebookTokenIfSet();
        addDeviceAPIDParam();
	}

    private void addDateOfBirthParamIfSet() {
        if (consumer.getDateOfBirth() != null) {
            params.put("date_of_birth", consumer.getDateOfBirth());
        }
    }

    private void addGenderParamIfSet() {
        if (consumer.getGender() != null) {
            params.put("gender", consumer.getGender());
        }
    }

    /**
     * Unlike PostalAddressAddManager, the address parts here are added without an emptiness check,
     * so a present address writes all five keys even when some values are null or empty.
     */
    private void addAddressParamIfSet() {
        PostalAddress address = consumer.getAddress();
        if (address != null) {
            params.put("address[building_name]", address.getBuildingName());
            params.put("address[building_number]", address.getBuildingNumber());
            params.put("address[street]", address.getStreet());
            params.put("address[town]", address.getTown());
            params.put("address[postcode]", address.getPostcode());
        }
    }

    private void addFacebookTokenIfSet() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // An expired token is left out, so only a token that has not expired reaches the server.
        if (accessToken != null && !accessToken.isExpired()) {
            params.put("facebook_access_token", accessToken.getToken());
        }
    }

	private void addDeviceAPIDParam() {
        String apid = pushHelper.getChannelId();
        params.put("android_apid", apid);
	}

	@Override
    public void onSuccessfulRequest(Consumer consumer) {
		// The listener is called without a null check, so setListener must be called before
		// register.
		listener.registrationSuccessful(consumer);
	}

	@Override
	public void onFailedRequest(ErrorObject errorObject) {
		this.listener.registrationFailed(errorObject);
	}

	public void setListener(RegistrationManagerListener listener) {
		this.listener = listener;
	}

	public interface RegistrationManagerListener {
		void registrationSuccessful(Consumer consumer);
		void registrationFailed(ErrorObject errorObject);
	}
}

/*
 * Sends an account-update request and relays the server's answer to a listener. update stores the
 * current and new consumer, rebuilds the shared params map from the new consumer's fields, then
 * posts it with the injected parser. The request helper calls back onSuccessfulRequest or
 * onFailedRequest, which forward to the AccountManagerListener. setListener must be called before
 * a response arrives, since both callbacks dereference listener without a check.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.LocalConsumer;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class AccountManager implements BaseNetworkRequestHelper.NetworkRequestListener<Consumer, ErrorObject> {

    /**
     * Reused for every request; addParameters clears it first so keys from a previous update, such
     * as address fields, do not carry into the next one.
     */
    private final HashMap<String, String> params = new HashMap<>();
    private LocalConsumer newConsumer;
    private AccountManagerListener listener;
    private NetworkRequestHelper networkRequestHelper;
    private Consumer.Parser consumerParser;

    @Inject
    public AccountManager(NetworkRequestHelper networkRequestHelper, Consumer.Parser consumerParser) {
        this.networkRequestHelper = networkRequestHelper;
        this.consumerParser = consumerParser;
        // Registers this manager to receive the helper's request results through the two
        // NetworkRequestListener callbacks.
        networkRequestHelper.setListener(this);
    }

    /**
     * Set by update and only held as state; the callbacks forward the consumer returned by the
     * server instead.
     */
    Consumer consumer;

    public interface AccountManagerListener {
        void accountUpdateSuccessful(Consumer consumer);
        void accountUpdateFailed(ErrorObject errorObject);
    }

    public void update(Consumer consumer, LocalConsumer newConsumer) {
        this.newConsumer = newConsumer;
        this.consumer = consumer;
        addParameters();
        sendRequest();
    }
    private void sendRequest() {
        this.networkRequestHelper.postRequest("/mobile-api/v3/account/update.json", params, Consumer.class, consumerParser);
    }

    /**
     * Every required field is put even if its value is null; the optional email frequency and
     * address are added only when present.
     */
    private void addParameters() {
        params.clear();
        params.put("title", newConsumer.getTitle());
        params.put("first_name", newConsumer.getFirstName());
        params.put("last_name", newConsumer.getLastName());
        params.put("old_password", newConsumer.getOldPassword());
        params.put("password", newConsumer.getPassword());
        params.put("gender", newConsumer.getGender());
        // Date of birth is converted to the HTTP parameter format by TextFormatHelper before being
        // sent.
        String dobParameter = new TextFormatHelper().httpParameterDate(newConsumer.getDateOfBirth());
        params.put("date_of_birth", dobParameter);
        params.put("mobile_number", newConsumer.getMobileNumber());
        addEmailFrequencyIfSet();
        addAddressParamIfSet();
    }

    private void addEmailFrequencyIfSet() {
        if (newConsumer.getOfferEmailFrequency() != null) {
            // Lower-cased with the UK locale so the result does not depend on the device's default
            // locale, e.g. "Weekly" becomes "weekly".
            params.put("offer_email_frequency", newConsumer.getOfferEmailFrequency().toLowerCase(Locale.UK));
        }
    }

    private void addAddressParamIfSet() {
        PostalAddress address = newConsumer.getAddress();

        // With no address none of the address[...] keys are sent; with one, all five are sent,
        // including any null parts.
        if (address != null) {
            params.put("address[building_name]", address.getBuildingName());
            params.put("address[building_number]", address.getBuildingNumber());
            params.put("address[street]", address.getStreet());
            params.put("address[town]", address.getTown());
            params.put("address[postcode]", address.getPostcode());
        }
    }

    @Override
    public void onSuccessfulRequest(Consumer consumer) {
        listener.accountUpdateSuccessful(consumer);
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        listener.accountUpdateFailed(errorObject);
    }

    public void setListener(AccountManagerListener listener) {
        this.listener = listener;
    }

}

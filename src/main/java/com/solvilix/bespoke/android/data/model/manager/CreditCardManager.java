/*
 * Adds and deletes a user's payment cards and reports each outcome to one CreditCardListener.
 * Adding hands the work to a fresh AddCreditCardTask for each call, and that task reports straight
 * to the listener. Deleting sends a DELETE through the NetworkRequestHelper with this manager as
 * its listener, and onSuccessfulRequest or onFailedRequest forward the result to the same
 * CreditCardListener. setListener must be called before any add or delete, because the listener is
 * read when a task is created and in both callbacks.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.ModelParser;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.SerializableModel;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class CreditCardManager implements BaseNetworkRequestHelper.NetworkRequestListener<CreditCardManager.DeleteCreditCardResponse,
        ErrorObject> {

    /**
     * Holds the message returned for a deleted card; isBlank treats a null or empty message as
     * having no content.
     */
    protected class DeleteCreditCardResponse extends SerializableModel {
        public String message;

        @Override
        public boolean isBlank() {
            return message == null || message.isEmpty();
        }
    }

    /**
     * Builds a new Gson instance on each parse and routes the conversion through the
     * GsonInstrumentation wrapper rather than calling gson.fromJson directly.
     */
    public static class DeleteCreditCardResponseParser extends ModelParser<DeleteCreditCardResponse> {

        @Override
        public DeleteCreditCardResponse parse(String jsonString) {
            Gson gson = new Gson();
            return GsonInstrumentation.fromJson(gson, jsonString, DeleteCreditCardResponse.class);
        }
    }

    public interface CreditCardListener {

        void addCardSucceeded(CreditCard card);

        void addCardFailed(ErrorObject error);

        void deleteCardSucceeded();

        void deleteCardFailed();
    }

    private Provider<AddCreditCardTask> addCreditCardTaskProvider;
    private NetworkRequestHelper networkRequestHelper;
    private CreditCardListener listener;

    @Inject
    public CreditCardManager(Provider<AddCreditCardTask> addCreditCardTaskProvider,
                             NetworkRequestHelper networkRequestHelper) {
        this.addCreditCardTaskProvider = addCreditCardTaskProvider;
        this.networkRequestHelper = networkRequestHelper;
    }

    /**
     * Expects the expiry as five characters with a separator at index 2, e.g. "12/34": the month
     * is characters 0 and 1 ("12") and the year is "20" plus characters 3 and 4 ("2034"). The
     * separator itself is never checked, and a string shorter than five characters throws
     * StringIndexOutOfBoundsException.
     */
    public void addCard(String cardNumber, String cardExpiryMMYY, String securityCode,
                        String cardHolderName, PostalAddress postalAddress) {

        String expiryMonth = cardExpiryMMYY.substring(0, 2);
        String expiryYear = "20" + cardExpiryMMYY.substring(3, 5);
        addCard(cardNumber, expiryMonth, expiryYear, securityCode, cardHolderName, postalAddress);
    }

    public void addCard(String cardNumber, String cardExpiryDateMonth, String cardExpiryDateYear,
                        String securityCode, String cardHolderName, PostalAddress postalAddress) {
        // A new task comes from the provider on every call and gets the listener as it stands now,
        // so a later setListener does not reach a task that has already started.
        AddCreditCardTask addCreditCardTask = addCreditCardTaskProvider.get();
        addCreditCardTask.setListener(listener);
        addCreditCardTask.addCard(cardNumber, cardExpiryDateMonth, cardExpiryDateYear,
                securityCode, cardHolderName, postalAddress);
    }

    public void deleteCard(CreditCard creditCard) {
        // The card's id fills the path segment before .json; for id 42 the endpoint is
        // /mobile-api/v3/payment_cards/42.json.
        String endpoint = String.format(Locale.US, "/mobile-api/v3/payment_cards/%s.json", creditCard.getId());

        // Registering this manager right before the request makes the delete result arrive in
        // onSuccessfulRequest or onFailedRequest below.
        networkRequestHelper.setListener(this);

        networkRequestHelper.deleteRequest(endpoint, (HashMap<String, String>) null, DeleteCreditCardResponse.class,
                new DeleteCreditCardResponseParser());
    }

    public void setListener(CreditCardListener listener) {
        this.listener = listener;
    }

    /**
     * Only the fact of success is passed on; the parsed response and its message are dropped.
     */
    @Override
    public void onSuccessfulRequest(DeleteCreditCardResponse response) {
        listener.deleteCardSucceeded();
    }

    /**
     * The error details are not forwarded, so the listener only learns that the delete failed.
     */
    @Override
    public void onFailedRequest(ErrorObject message) {
        listener.deleteCardFailed();
    }
}

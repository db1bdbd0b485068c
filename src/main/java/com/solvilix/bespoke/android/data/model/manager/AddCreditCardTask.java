package com.solvilix.bespoke.android.data.model.manager;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.utility.Logcat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

/**
 * Adds one card in three blocking steps on a background thread: the gateway attributes from the
 * server, the alias from the payment gateway, then the alias stored on the server. The listener
 * hears the outcome on the main thread. One task adds one card.
 */
public class AddCreditCardTask extends AsyncTask<Void, Void, CreditCard> {

    private static final String TAG = AddCreditCardTask.class.getSimpleName();
    private static final String ALIAS_KEY = "Alias";
    /**
     * The gateway reports success in each error parameter as "0" or leaves it empty.
     */
    private static final String NO_ERROR = "0";

    private final OgoneParamsManager ogoneParamsManager;
    private final OgoneCreateAliasManager ogoneCreateAliasManager;
    private final StoreAliasManager storeAliasManager;
    private final Resources resources;
    private CreditCardManager.CreditCardListener listener;

    private String cardNumber;
    private String expiryMonth;
    private String expiryYear;
    private String cvv;
    private String holderName;
    private PostalAddress billingAddress;

    @Inject
    public AddCreditCardTask(OgoneParamsManager ogoneParamsManager, OgoneCreateAliasManager ogoneCreateAliasManager,
                             StoreAliasManager storeAliasManager, Resources resources) {
        this.ogoneParamsManager = ogoneParamsManager;
        this.ogoneCreateAliasManager = ogoneCreateAliasManager;
        this.storeAliasManager = storeAliasManager;
        this.resources = resources;
    }

    public void setListener(CreditCardManager.CreditCardListener listener) {
        this.listener = listener;
    }

    /**
     * Month as "MM" and year as "20YY". Starts the task, so it may be called once per instance and
     * only from the main thread.
     */
    public void addCard(String cardNumber, String expiryMonth, String expiryYear, String cvv,
                        String holderName, PostalAddress billingAddress) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
        this.holderName = holderName;
        this.billingAddress = billingAddress;
        execute();
    }

    /**
     * Returns the stored card, or null when any step failed.
     */
    @Override
    protected CreditCard doInBackground(Void... params) {
        try {
            HashMap<String, String> gatewayParams = ogoneParamsManager.getParams();

            ogoneCreateAliasManager.setCardNumber(cardNumber, expiryMonth, expiryYear, cvv, holderName, billingAddress);
            ogoneCreateAliasManager.setParams(gatewayParams);
            HashMap<String, String> aliasParams = ogoneCreateAliasManager.postNewCard();
            if (!isAliasCreated(aliasParams)) {
                Logcat.i(TAG, "Alias gateway refused the card");
                return null;
            }

            storeAliasManager.setParams(withoutNullValues(aliasParams), billingAddress);
            return storeAliasManager.postAlias();
        } catch (TimeoutException e) {
            Logcat.i(TAG, "Adding card timed out");
        } catch (ExecutionException e) {
            Logcat.i(TAG, "Adding card failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * No redirect, an error code other than "0" in any error parameter, or no alias all mean the
     * gateway did not create the alias.
     */
    private boolean isAliasCreated(HashMap<String, String> aliasParams) {
        if (aliasParams == null || TextUtils.isEmpty(aliasParams.get(ALIAS_KEY))) {
            return false;
        }
        for (String errorKey : ogoneCreateAliasManager.ERROR_PARAMETER_KEYS) {
            String errorValue = aliasParams.get(errorKey);
            if (!TextUtils.isEmpty(errorValue) && !NO_ERROR.equals(errorValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parameters the redirect did not carry come back as null; they are left out of the form
     * posted to the server, since form encoding takes no null value.
     */
    private HashMap<String, String> withoutNullValues(HashMap<String, String> aliasParams) {
        HashMap<String, String> params = new HashMap<>(aliasParams.size());
        for (Map.Entry<String, String> entry : aliasParams.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    @Override
    protected void onPostExecute(CreditCard card) {
        if (listener == null) {
            return;
        }
        if (card != null) {
            listener.addCardSucceeded(card);
        } else {
            ErrorObject error = new ErrorObject();
            error.setMessage(resources.getString(R.string.credit_card_popup_error_message));
            listener.addCardFailed(error);
        }
    }
}

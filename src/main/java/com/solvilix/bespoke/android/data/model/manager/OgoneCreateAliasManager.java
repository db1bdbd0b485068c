/*
 * Posts card details to a payment gateway to create a card alias and returns the parameters the
 * gateway sends back. Callers store the card fields with setCardNumber, then call setParams, then
 * postNewCard, in that order, since buildParams reads those fields and the address. The helper is
 * set not to follow redirects, so the gateway's redirect surfaces as a RedirectException. Its
 * parameters are then extracted, and any non-zero numeric error codes are recorded through the
 * analytics helper.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.text.TextUtils;

import com.android.volley.RedirectError;
import com.android.volley.RedirectException;
import com.solvilix.bespoke.android.analytics.NewRelicAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.utility.Logcat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public class OgoneCreateAliasManager {

    private static final String TAG = OgoneCreateAliasManager.class.getSimpleName();
    /**
     * Filled by the members injector after construction, so it is still null inside the
     * constructor.
     */
    @Inject
    protected NewRelicAnalyticsHelper newRelicAnalyticsHelper;
    /**
     * Response keys read from the redirect, together with ERROR_PARAMETER_KEYS.
     */
    final String[] PARAMETER_KEYS = new String[] {
        "OrderID",
        "CN",
        "CardNo",
        "Brand",
        "CVC",
        "ED",
        "Alias",
        "status",
        "SHASign"
    };

    final String[] ERROR_PARAMETER_KEYS = new String[] {
        "NCErrorCN",
        "NCErrorCardNo",
        "NCErrorCVC",
        "NCErrorED",
        "NCError"
    };

    private String cardNumber;
    private String expirationMonth;
    private String expirationYear;
    private String cvv;
    private String name;
    private PostalAddress address;
    private HashMap<String, String> params;
    private final NetworkContentHelper contentHelper;

    @Inject
    public OgoneCreateAliasManager(NetworkContentHelper contentHelper) {
        this.contentHelper = contentHelper;
        this.contentHelper.setShouldFollowRedirects(false);
    }

    public void setParams(HashMap<String, String> params) {
        buildParams(params);
    }

    private void buildParams(HashMap<String, String> params) {
        this.params = params;
        // The caller's map is stored and filled in place rather than copied, and address must be
        // set beforehand or getPostcode is called on null.
        this.params.put("CN", name);
        this.params.put("CARDNO", cardNumber);
        this.params.put("ECOM_CARDINFO_EXPDATE_MONTH", expirationMonth);
        this.params.put("ECOM_CARDINFO_EXPDATE_YEAR", expirationYear);
        this.params.put("CVC", cvv);
        this.params.put("address[postcode]", address.getPostcode());
    }


    private void logErrors(HashMap<String, String> errorParametersWithValues) {
        for (int i = 0; i < ERROR_PARAMETER_KEYS.length; i++) {
            String errorKey = ERROR_PARAMETER_KEYS[i];
            String errorValue = errorParametersWithValues.get(errorKey);
            // Empty, missing and non-numeric values are skipped; a value of "0" is ignored, while
            // "12" is recorded together with its key.
            if (!TextUtils.isEmpty(errorValue)) {
                try {
                    int errorCode = Integer.parseInt(errorValue);
                    if (errorCode != 0) {
                        newRelicAnalyticsHelper.recordOgoneAliasCreationError(errorKey, errorValue);
                    }
                } catch (NumberFormatException ignore) {}
            }
        }
    }

    public HashMap<String, String> postNewCard() throws TimeoutException, ExecutionException {
        HashMap<String, String> errorParametersWithValues = null;
        // A normal return means no redirect came back, so the method returns null; only the
        // redirect path yields a parameter map.
        try {
            contentHelper.setParams(params);
            // the gateway answers a successful alias creation with a redirect
            contentHelper.requestStringContent(1, "https://payments.epdq.co.uk/ncol/prod/alias_gateway.asp");
            Logcat.i(TAG, "Ogone create alias failed");
        } catch (RedirectException e) {
            errorParametersWithValues = pullParameters(e);
            Logcat.i(TAG, "Create alias success");
        }
        return errorParametersWithValues;
    }

    private HashMap<String, String> pullParameters(RedirectException e) {
        RedirectError redirectError = e.getRedirectError();
        // A mutable copy is needed because Arrays.asList is fixed-size and addAll on it would
        // throw.
        List<String> ogoneParameters = new ArrayList<>(Arrays.asList(PARAMETER_KEYS));
        ogoneParameters.addAll(Arrays.asList(ERROR_PARAMETER_KEYS));
        HashMap<String, String> errorParametersWithValues = redirectError.getParameters(ogoneParameters);
        logErrors(errorParametersWithValues);
        return errorParametersWithValues;
    }

    public void setCardNumber(String cardNumber, String expirationMonth, String expirationYear, String cvv, String cardName, PostalAddress address) {
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvv = cvv;
        this.name = cardName;
        this.address = address;
    }
}

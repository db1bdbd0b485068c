package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Retrieves and updates the savings statement on the server and passes the parsed
 * result to its listener.
 */
public class SavingsStatementManager implements BaseNetworkRequestHelper.NetworkRequestListener<SavingsStatement, ErrorObject>{

    private Listener listener;
    private Context context;
    private NetworkRequestHelper networkRequestHelper;
    private SavingsStatement.Parser parser;

    @Inject
    public SavingsStatementManager(Context context,
                                   NetworkRequestHelper networkRequestHelper,
                                   SavingsStatement.Parser parser) {

        this.context = context;
        this.networkRequestHelper = networkRequestHelper;
        this.parser = parser;
        // Loads and updates all report through this single registration, so every response reaches
        // the same Listener callbacks.
        this.networkRequestHelper.setListener(this);
    }

    /**
     * Makes a request to /savings_statement.json endpoint to get a full list of savings statement
     */
    public void loadSavingsStatement() {

        // No last_updated_at filter is sent, so the full statement is requested.
        HashMap<String, String> params = new HashMap<>(0);
        networkRequestHelper.getRequest("/mobile-api/v3/savings_statement.json",
                                        params,
                                        SavingsStatement.class,
                                        parser);
    }

    public void loadSavingsStatement(SavingsStatement currentStatement) {

        // A null statement or an empty or null last-update string falls back to the unfiltered
        // full load.
        String lastUpdate = null;

        if (currentStatement != null){
            lastUpdate = currentStatement.getLastUpdate();
        }

        if (TextUtils.isEmpty(lastUpdate)){
            loadSavingsStatement();
            return;
        }

        DateTimeHelper helper = new DateTimeHelper();

        // The stored string is parsed and then reformatted in setUrl. The query therefore carries
        // DateTimeHelper's output format, not necessarily the original text.
        Date updated = helper.parseISO8601Date(lastUpdate);
        HashMap<String, String> params = new HashMap<>(0);
        networkRequestHelper.getRequest(setUrl(updated), params, SavingsStatement.class, parser);
    }

    /**
     * Makes a request for the savings statement with a last updated date far in the future.
     */
    public void loadMinimalSavingsStatement () {
        DateTimeHelper helper = new DateTimeHelper();
        // The fixed date 31/12/2099 is parsed with the full date format and sent through the same
        // last_updated_at query as a normal load.
        Date futureDate = helper.parseDate("31/12/2099", helper.getFullDateFormat());//future date to set to url
        HashMap<String, String> params = new HashMap<>(0);
        networkRequestHelper.getRequest(setUrl(futureDate), params, SavingsStatement.class, parser);
    }
    /**
     * Set Url for savings_statement.json end-point to include lastUpdated parameter.
     *
     * @param lastUpdated last update date of statement in ISO8601
     * @return url for savings end-point.
     */
    protected String setUrl(Date lastUpdated) {

       // Example: /mobile-api/v3/savings_statement.json?last_updated_at=<formatted date>.
       // appendQueryParameter percent-encodes characters such as ':' and '+'.
       Uri.Builder uriBuilder = new Uri.Builder();
       uriBuilder.encodedPath("/mobile-api/v3/savings_statement.json");
       uriBuilder.appendQueryParameter("last_updated_at", new DateTimeHelper().formatISO8601Date(lastUpdated));

        return uriBuilder.build().toString();
    }

    /**
     * Makes a request to update the total savings statement
     *
     * @param voucherUUID UUID of the voucher to add to savings statement
     * @param amountSavings amount of savings to add to current statement
     */
    public void update(String voucherUUID, String amountSavings) {

        HashMap<String, String> params = new HashMap<>();

        params.put("savings[voucher_uuid]", voucherUUID);
        // amountSavings is sent as given under the amount_cents key, so it is expected as a string
        // of cents, e.g. "250".
        params.put("savings[amount_cents]", amountSavings);

        networkRequestHelper.putRequest("/mobile-api/v3/savings_statement.json",
                                        params,
                                        SavingsStatement.class,
                                        parser);
    }

    /**
     * Makes a request to update the total savings statement
     *
     * @param voucherUUID UUID of the voucher to add to savings statement
     * @param amountSavings amount of savings to add to current statement
     * @param lastUpdatedAt match date in server with local date to perform update operation
     */
    public void update(String voucherUUID, String amountSavings, Date lastUpdatedAt) {

        HashMap<String, String> params = new HashMap<>();

        params.put("savings[voucher_uuid]", voucherUUID);
        params.put("savings[amount_cents]", amountSavings);
        // Here last_updated_at travels as a body parameter, whereas the loads put it in the query
        // string.
        params.put("last_updated_at", new DateTimeHelper().formatISO8601Date(lastUpdatedAt));

        networkRequestHelper.putRequest("/mobile-api/v3/savings_statement.json",
                params,
                SavingsStatement.class,
                parser);
    }

    @Override
    public void onSuccessfulRequest(SavingsStatement responseObject) {

        // Responses are dropped when no listener is set.
        if (listener != null){
            listener.savingsStatementLoadSuccessful(responseObject);
        }
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {

        if (listener != null){
            // Failed loads and failed updates alike arrive as savingsStatementLoadFailed, with
            // only the error message passed on.
            listener.savingsStatementLoadFailed(errorObject.getMessage());
        }
    }

    public Listener getListener() {

        return listener;
    }

    public void setListener(Listener listener) {

        this.listener = listener;
    }

    public interface Listener {

        void savingsStatementLoadSuccessful(SavingsStatement statement);
        void savingsStatementLoadFailed(String errorMessage);
    }
}

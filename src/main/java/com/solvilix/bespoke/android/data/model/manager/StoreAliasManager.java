package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.model.ModelParser;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

/**
 * Sends card data together with the billing address to the server to create a
 * payment card alias.
 */
public class StoreAliasManager {
    private final NetworkContentHelper contentHelper;
    private ModelParser parser;

    /**
     * Filled by setParams and read by postAlias, so setParams must be called first. Otherwise null
     * is handed to the content helper.
     */
    private HashMap<String, String> params;

    @Inject
    public StoreAliasManager (NetworkContentHelper contentHelper, CreditCard.Parser parser) {
        this.contentHelper = contentHelper;
        this.parser = parser;
    }

    /**
     * Sets the parameters to be posted to the server, adding the address fields
     * @param params - hash maps of user data fields and values
     * @param address - user billing address
     */
    public void setParams (HashMap<String, String> params, PostalAddress address) {
        // The caller's map is kept, not copied. The address keys are added to that same map, and
        // later changes by the caller are included in the post.
        this.params = params;
        addAddressParams(address);
    }

    private void addAddressParams(PostalAddress address) {
        // Keys use the bracketed address[...] form, and any existing entries with these keys are
        // replaced.
        params.put("address[address_line_1]", address.getFirstLine());
        params.put("address[address_line_2]", address.getSecondLine());
        params.put("address[post_town]", address.getTown());
        params.put("address[postcode]", address.getPostcode());
    }

    /** Posts the parameters set to the payment cards endpoint
     * @return the parsed CreditCard response
     */
    public CreditCard postAlias() throws TimeoutException, ExecutionException {

        contentHelper.setParams(params);
        // The helper's TimeoutException and ExecutionException propagate to the caller. The cast
        // throws ClassCastException if the parser returns anything other than a CreditCard.
        return (CreditCard) contentHelper.postContent("/mobile-api/v3/payment_cards.json",
                                         parser);
    }
}

package com.solvilix.bespoke.android.data.model.manager;

import com.android.volley.Request;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the signed alias gateway attributes (the SHA parameters) from the server. They are the
 * base of the form that OgoneCreateAliasManager posts to the gateway together with the card.
 */
public class OgoneParamsManager {

    private final NetworkContentHelper contentHelper;

    @Inject
    public OgoneParamsManager(NetworkContentHelper contentHelper) {
        this.contentHelper = contentHelper;
    }

    /**
     * Blocks, so it must run off the main thread. The answer is one flat JSON object, for example
     * {"PSPID":"shop","SHASIGN":"..."}; each non-null value is returned as a string, in a new map
     * the caller may add to. A body that is not such an object fails with an ExecutionException.
     */
    public HashMap<String, String> getParams() throws TimeoutException, ExecutionException {
        String content = contentHelper.requestStringContent(Request.Method.GET,
                "/mobile-api/v3/alias_gateway_attributes.json");
        try {
            JSONObject attributes = new JSONObject(content != null ? content : "");
            HashMap<String, String> params = new HashMap<>(attributes.length());
            Iterator<String> keys = attributes.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!attributes.isNull(key)) {
                    params.put(key, attributes.getString(key));
                }
            }
            return params;
        } catch (JSONException e) {
            throw new ExecutionException(e);
        }
    }
}

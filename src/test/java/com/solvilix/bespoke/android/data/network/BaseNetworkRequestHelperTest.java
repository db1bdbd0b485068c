/*
 * Runs the real request helper against the test server and records whichever listener callback
 * fires. Both callbacks store into one reference, so the test tells success from failure by the
 * type of the stored object. Three paths cover an answer that parses, a 404, and a reply that is
 * not JSON.
 */
package com.solvilix.bespoke.android.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvilix.bespoke.android.AppTest;
import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.ErrorObject;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The outcomes a request helper hands its listener: the parsed answer, or a failure that says why.
 */
public class BaseNetworkRequestHelperTest extends AppTest {

    /**
     * Cleared before each request so that an earlier outcome cannot end the next wait.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    private BaseNetworkRequestHelper helper() {
        InjectionComponent component = InjectableApplication.injectionComponent;
        // The queue and config come from the app's injection component, the same ones the app
        // itself uses.
        return new BaseNetworkRequestHelper(component.getRequestQueue(), component.getConfig(),
                new BaseNetworkRequestHelper.NetworkRequestListener<Object, Object>() {
                    @Override
                    public void onSuccessfulRequest(Object data) {
                        outcome.set(data);
                    }

                    @Override
                    public void onFailedRequest(Object error) {
                        outcome.set(error);
                    }
                });
    }

    private Object request(String path) {
        outcome.set(null);
        helper().getJSONObjectRequest(path, new HashMap<String, String>());
        // A callback with null would leave this wait unsatisfied.
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void answersAreParsedAndFailuresSayWhy() {
        // A successful answer reaches onSuccessfulRequest as a parsed JSONObject.
        assertTrue(request(Urls.OFFERS_URL) instanceof JSONObject);

        ErrorObject missing = (ErrorObject) request(Urls.API_PATH + "/no_such_thing.json");
        assertEquals("Request failed with HTTP status 404", missing.getMessage());

        ErrorObject page = (ErrorObject) request(Urls.API_PATH + "/consumer/faq");
        // This path answers with something other than JSON, so the failure names the parse step
        // rather than an HTTP status.
        assertEquals("Response could not be parsed", page.getMessage());
    }
}

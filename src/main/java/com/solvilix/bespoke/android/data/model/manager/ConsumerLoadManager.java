/*
 * Refreshes the injected Consumer from the account endpoint. load sends a GET with an empty
 * parameter map. On success, onSuccessfulRequest merges the response into the injected consumer
 * through updateAndSaveConsumer and then notifies the optional listener. Failures are ignored, so
 * the listener is called only after a successful update.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class ConsumerLoadManager implements BaseNetworkRequestHelper.NetworkRequestListener<Consumer, ErrorObject> {

    // *************************
    // *     PRIVATE FIELDS    *
    // *************************
    private NetworkRequestHelper requestHelper;

    private ConsumerLoadListener listener;

    /**
     * This instance is updated in place. The listener callback carries no data, so callers read
     * the refreshed values from this object.
     */
    private final Consumer consumer;

    private Consumer.Parser parser;

    public interface ConsumerLoadListener {

        void onUpdatedConsumerLoaded();
    }

    // *************************
    // *     CONSTRUCTORS      *
    // *************************

    @Inject
    public ConsumerLoadManager(final NetworkRequestHelper requestHelper, final Consumer.Parser parser,
                               final Consumer consumer) {
        this.requestHelper = requestHelper;
        this.parser = parser;
        this.consumer = consumer;
        // Registering in the constructor ensures responses to load reach this manager.
        this.requestHelper.setListener(this);
    }

    // *************************
    // *      PUBLIC API       *
    // *************************
    public void setLoadListener(final ConsumerLoadListener loadListener) {
        listener = loadListener;
    }

    public void load() {
        requestHelper.getRequest("/mobile-api/v3/account.json", new HashMap<String, String>(), Consumer.class, parser);
    }

    // *************************
    // *   NETWORK CALLBACKS   *
    // *************************

    @Override
    public void onSuccessfulRequest(final Consumer updatedConsumer) {
        // The consumer is updated before the listener is notified, so the listener already sees
        // the new values.
        consumer.updateAndSaveConsumer(updatedConsumer);
        if (listener != null) {
            listener.onUpdatedConsumerLoaded();
        }
    }

    @Override
    public void onFailedRequest(final ErrorObject errorObject) {

    }
}

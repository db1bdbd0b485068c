/*
 * Fetches the consumer's mixin list over the network and passes the outcome to a single registered
 * listener. The constructor registers this manager as the request helper's listener, so the
 * helper's success or failure callback arrives here and is forwarded as onMixinsLoaded or
 * onMixinsFailed. Set the listener before calling loadMyMixinsList, because a result that arrives
 * while no listener is set is dropped.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.MixinList;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class MixinListManager implements BaseNetworkRequestHelper.NetworkRequestListener<Object, ErrorObject> {

    private NetworkRequestHelper networkRequestHelper;
    private MixinList.Parser parser;
    private Listener listener;

    @Inject
    public MixinListManager(NetworkRequestHelper networkRequestHelper, MixinList.Parser parser) {
        this.networkRequestHelper = networkRequestHelper;
        this.parser = parser;
        this.networkRequestHelper.setListener(this);
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    public void loadMyMixinsList(Object o) {
        String url = "/mobile-api/v3/consumer/mixins.json";
        HashMap<String, String> params = new HashMap<>(0);
        // The helper gets the parser and the expected MixinList class, and the success callback
        // casts the returned object back to MixinList.
        networkRequestHelper.getRequest(url, params, MixinList.class, parser);
    }

    @Override
    public void onSuccessfulRequest(Object object) {
        if(listener != null){
            listener.onMixinsLoaded((MixinList) object);
        }
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        if(listener != null){
            listener.onMixinsFailed(errorObject);
        }
    }

    public interface Listener {
        void onMixinsLoaded(MixinList o);

        void onMixinsFailed(ErrorObject errorObject);
    }
}

/*
 * Deletes one mixin on the server and reports the result to a registered listener. The constructor
 * registers this manager with the request helper, so the helper's callbacks come back here. Any
 * success, whatever its payload, becomes onMixinDeleteSuccess, and a failure passes its
 * ErrorObject through. With no listener set, both outcomes are silently dropped.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Mixin;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class MixinManager implements BaseNetworkRequestHelper.NetworkRequestListener<Object, ErrorObject> {

    private NetworkRequestHelper networkRequestHelper;
    private Listener listener;

    @Inject
    public MixinManager(NetworkRequestHelper networkRequestHelper) {
        this.networkRequestHelper = networkRequestHelper;
        this.networkRequestHelper.setListener(this);
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    public void deleteMixin(Mixin mixin) {
        HashMap<String, String> params = new HashMap<>(0);
        // The mixin's type becomes the path segment, and Locale.US keeps formatting independent of
        // the device locale; a type of "abc" gives "/mobile-api/v3/consumer/mixins/abc.json".
        String url = String.format(Locale.US, "/mobile-api/v3/consumer/mixins/%s.json",
                mixin.getType());
        networkRequestHelper.deleteStringRequest(url, params);
    }

    @Override
    public void onSuccessfulRequest(Object object) {
        if(listener != null){
            listener.onMixinDeleteSuccess();
        }
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        if(listener != null){
            listener.onMixinDeleteFailure(errorObject);
        }
    }

    public interface Listener {
        void onMixinDeleteSuccess();

        void onMixinDeleteFailure(ErrorObject message);
    }
}

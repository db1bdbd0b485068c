package com.solvilix.bespoke.android.service.urbanairship.push;

import android.content.Context;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.SimpleNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.Urls;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.Logcat;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Tells the server which push channel belongs to the signed-in consumer (add_mobile_device, with
 * the consumer's token as Authorization). On success UAPushHelper records the channel id, so it is
 * not sent again until it changes. One delegate sends one request.
 */
public class NotificationRegistrationDelegate extends Injectable
        implements BaseNetworkRequestHelper.NetworkRequestListener<String, ErrorObject> {

    private static final String TAG = NotificationRegistrationDelegate.class.getSimpleName();

    /**
     * The same parameter name the sign-in and sign-up requests use for the channel id.
     */
    private static final String CHANNEL_ID_PARAM = "android_apid";

    @Inject
    protected UAPushHelper uaPushHelper;
    @Inject
    protected Consumer consumer;
    @Inject
    protected SimpleNetworkRequestHelper simpleNetworkRequestHelper;
    @Inject
    protected Config config;

    private String channelId;

    public NotificationRegistrationDelegate(Context context) {
        super(context);
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Asynchronous; the answer arrives on the main thread. Nothing is sent while signed out.
     */
    public void registerDevice(String channelId) {
        if (channelId == null || !consumer.isLoggedIn()) {
            return;
        }
        this.channelId = channelId;
        HashMap<String, String> params = new HashMap<>(1);
        params.put(CHANNEL_ID_PARAM, channelId);
        simpleNetworkRequestHelper.setMobileApiAccessToken(consumer.getMobileApiAccessToken());
        simpleNetworkRequestHelper.setListener(this);
        simpleNetworkRequestHelper.postStringRequest(config.getDomain() + Urls.REGISTER_DEVICE, params);
    }

    @Override
    public void onSuccessfulRequest(String response) {
        uaPushHelper.setDeviceTokenRegistered(channelId);
    }

    /**
     * The channel stays unrecorded, so the next sign-in or channel update tries again.
     */
    @Override
    public void onFailedRequest(ErrorObject error) {
        Logcat.w(TAG, "Channel registration with the server failed: " + (error != null ? error.getMessage() : null));
    }
}

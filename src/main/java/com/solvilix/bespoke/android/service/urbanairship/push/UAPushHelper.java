package com.solvilix.bespoke.android.service.urbanairship.push;

import android.content.Context;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory;
import com.urbanairship.push.PushManager;

import javax.inject.Inject;

/**
 * The app's side of the push channel: the user's push switch, the app's notification factory on
 * the PushManager, and the registration of the channel id with the server for the signed-in
 * consumer. One instance for the app (SingletonModule).
 */
public class UAPushHelper extends Injectable {

    /**
     * The channel id the server last accepted for this device through add_mobile_device, the
     * sign-up or the sign-in. Kept apart from DEVICE_TOKEN_INITIALISED, which holds a boolean.
     */
    static final String REGISTERED_CHANNEL_ID_KEY = "registered_channel_id";

    /**
     * Injected fields must not have initialisers (see Injectable).
     */
    @Inject
    protected BuilderFactory builderFactory;
    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;
    @Inject
    protected Consumer consumer;
    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected PushManager pushManager;

    protected Context context;

    public UAPushHelper(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Installs the app's notification factory and applies the user's stored push choice to the
     * push channel.
     */
    public void initializePush() {
        pushManager.setNotificationFactory(new NotificationFactory(context, builderFactory));
        applyPushPreference(sharedPreferencesHelper.isPushEnabled());
    }

    /**
     * Null until the push channel has been registered.
     */
    public String getChannelId() {
        return pushManager.getChannelId();
    }

    public void enablePushFromSettings() {
        sharedPreferencesHelper.setPushEnabled(true);
        applyPushPreference(true);
    }

    public void disablePushFromSettings() {
        sharedPreferencesHelper.setPushEnabled(false);
        applyPushPreference(false);
    }

    /**
     * Push stays on at the channel either way, so the channel id stays valid; the switch decides
     * whether a push is shown.
     */
    private void applyPushPreference(boolean enabled) {
        pushManager.setPushEnabled(true);
        pushManager.setUserNotificationsEnabled(enabled);
    }

    /**
     * Registers the channel with the server for the signed-in consumer when the server does not
     * know this channel id yet (a first registration, or a channel that changed since). Nothing is
     * sent while signed out or before the channel exists.
     */
    public void updateDeviceTokenIfChanged() {
        String channelId = getChannelId();
        if (channelId == null || consumer == null || !consumer.isLoggedIn()) {
            return;
        }
        if (!sharedPreferencesHelper.isDeviceTrackingPreferenceInitialised()
                || !channelId.equals(sharedPreferencesHelper.getStringPref(REGISTERED_CHANNEL_ID_KEY))) {
            new NotificationRegistrationDelegate(context).registerDevice(channelId);
        }
    }

    /**
     * Called by NotificationRegistrationDelegate once the server has accepted the channel id.
     */
    public void setDeviceTokenRegistered(String channelId) {
        sharedPreferencesHelper.setStringPref(REGISTERED_CHANNEL_ID_KEY, channelId);
        sharedPreferencesHelper.setDeviceTrackingPreferenceInitialised(true);
    }

    public void setUserAsRegisteredForPush(boolean registered) {
        sharedPreferencesHelper.setPushUserRegistrationInitialised(registered);
    }

    /**
     * After a sign-up: the sign-up request carried the channel id (android_apid), so the server
     * already holds it for the new account.
     */
    public void setPushStateAsNewlyRegistered() {
        String channelId = getChannelId();
        if (channelId != null) {
            setDeviceTokenRegistered(channelId);
        }
        setUserAsRegisteredForPush(true);
    }

    public AnalyticsHelper getAnalyticsHelper() {
        return analyticsHelper;
    }
}

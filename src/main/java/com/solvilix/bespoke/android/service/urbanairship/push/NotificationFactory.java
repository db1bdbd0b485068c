package com.solvilix.bespoke.android.service.urbanairship.push;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.Injector;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BaseNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.BuilderFactory;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.utility.Logcat;
import com.urbanairship.push.PushMessage;

/**
 * Turns a push into the app's notification: BuilderFactory picks the builder for the push's type,
 * and the builder makes the notification from the payload and the alert. A push the app has no
 * builder for (an unknown type, or a signed-in-only type while signed out) shows nothing.
 * createNotification runs on the push worker thread, so builders may download.
 */
public class NotificationFactory extends com.urbanairship.push.notifications.NotificationFactory implements Injector {

    private static final String TAG = NotificationFactory.class.getSimpleName();

    private final BuilderFactory builderFactory;

    public NotificationFactory(Context context, BuilderFactory builderFactory) {
        super(context);
        this.builderFactory = builderFactory;
        ((InjectableApplication) InjectableApplication.applicationContext).callInject(this, context);
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public Notification createNotification(PushMessage message, int notificationId) {
        Bundle payload = message.getPushBundle();
        NotificationContent content = new NotificationContent(payload);
        BaseNotificationBuilder builder;
        try {
            builder = builderFactory.createFromContent(content);
        } catch (NotificationContent.NotificationTypeNotSupportedException e) {
            Logcat.w(TAG, "Push of unsupported type '" + content.getTypeName() + "' not shown");
            builder = null;
        }
        Notification notification = null;
        if (builder != null) {
            builder.setPayload(payload);
            builder.setAlert(message.getAlert());
            notification = builder.build();
        }
        return notification;
    }
}

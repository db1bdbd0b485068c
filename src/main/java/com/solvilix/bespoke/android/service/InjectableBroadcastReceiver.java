/*
 * Base broadcast receiver whose onReceive only asks the application to inject this receiver.
 */
package com.solvilix.bespoke.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.Injector;

public abstract class InjectableBroadcastReceiver extends BroadcastReceiver implements Injector {

    /**
     * Subclasses must call super.onReceive before touching injected fields, as
     * AerifyBroadcastReceiver does.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((InjectableApplication) InjectableApplication.applicationContext).callInject(this, context);
    }
}

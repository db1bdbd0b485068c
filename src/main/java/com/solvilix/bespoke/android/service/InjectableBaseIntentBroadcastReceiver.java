/*
 * Base for Urban Airship intent receivers that need dependency injection. It asks the application
 * to inject the receiver on every broadcast and then hands the intent to the library's own
 * handling.
 */
package com.solvilix.bespoke.android.service;

import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.Injector;
import com.urbanairship.push.BaseIntentReceiver;

public abstract class InjectableBaseIntentBroadcastReceiver extends BaseIntentReceiver implements Injector {

    /**
     * Casts the static application context to InjectableApplication, which must be the
     * application's class.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((InjectableApplication) InjectableApplication.applicationContext).callInject(this, context);
        // Injection runs first, so any subclass code reached while the base receiver handles the
        // intent sees injected fields.
        super.onReceive(context, intent);
    }
}

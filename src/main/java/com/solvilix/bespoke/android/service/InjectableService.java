/*
 * Base service that asks the application to inject it during onCreate.
 */
package com.solvilix.bespoke.android.service;

import android.app.Service;

import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.Injector;

public abstract class InjectableService extends Service implements Injector {

    @Override
    public void onCreate() {
        // The platform's onCreate runs first, and injection follows before onStartCommand or
        // onBind can be called.
        super.onCreate();
        ((InjectableApplication) InjectableApplication.applicationContext).callInject(this, this);
    }
}

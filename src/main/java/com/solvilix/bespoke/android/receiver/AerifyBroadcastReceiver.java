/*
 * Handles a broadcast by first letting the base class inject analyticsHelper. It then initialises
 * the Aerify analytics delegate with the receiving context and calls onAppInstalled on the
 * delegate that analyticsHelper returns.
 */
package com.solvilix.bespoke.android.receiver;

import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.analytics.AerifyAnalyticsDelegate;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.service.InjectableBroadcastReceiver;

import javax.inject.Inject;

public class AerifyBroadcastReceiver extends InjectableBroadcastReceiver {

    @Inject AnalyticsHelper analyticsHelper;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Performs the injection, so this must come first; without it analyticsHelper is still
        // null when the next lines use it.
        super.onReceive(context, intent);
        AerifyAnalyticsDelegate.initialize(context, false);
        analyticsHelper.getAerifyDelegate().onAppInstalled(context);
    }
}

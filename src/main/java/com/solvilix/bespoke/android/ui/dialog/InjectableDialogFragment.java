/*
 * Abstract base for dialog fragments that get dependency injection when attached and report their
 * start and stop to the tracing agent's ApplicationStateMonitor. It also keeps the Trace that the
 * agent hands over through TraceFieldInterface.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.Injector;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class InjectableDialogFragment extends DialogFragment implements Injector, TraceFieldInterface {

    public Trace _nr_trace;

    @Override
    public void onAttach(Activity activity)
    {
        // Injection runs right after the superclass attaches, so it happens before onCreate. The
        // static applicationContext is cast to InjectableApplication, and callInject receives both
        // this fragment and its host activity.
        super.onAttach(activity);
        ((InjectableApplication) InjectableApplication.applicationContext).callInject(this, activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This pairs with onStop, so the monitor sees one activityStarted and one activityStopped
        // for each start and stop of the dialog.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }
}

package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.Injector;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

/**
 * Base of every injected fragment. The fields are injected in onAttach, so they are in place
 * before onCreate and onCreateView run.
 */
@Instrumented
public abstract class InjectableFragment extends Fragment implements Injector, TraceFieldInterface {

    public Trace _nr_trace;

    /**
     * Injects through the application-wide context after super.onAttach. That context must be an
     * InjectableApplication or the cast throws.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ((InjectableApplication) InjectableApplication.applicationContext).callInject(this, activity);
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }
}

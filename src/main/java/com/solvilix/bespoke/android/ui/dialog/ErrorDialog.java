/*
 * Dialog fragment that shows a Dialog handed to it in advance instead of building one, and reports
 * its start and stop to ApplicationStateMonitor as activity events. setDialog has to be called
 * before the framework asks for the dialog, since onCreateDialog just returns the stored instance.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

/**
 * Simple error dialog fragment.
 */
@Instrumented
public class ErrorDialog extends DialogFragment implements TraceFieldInterface {

    public Trace _nr_trace;

    /**
     * Stays null until setDialog is called; a fragment recreated by the system starts with null
     * here again.
     */
    private Dialog mDialog = null;

    /**
     * Set the dialog to display.
     *
     * @param dialog Instance of the dialog to display
     */
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return mDialog;

    }

    @Override
    public void onStart() {
        super.onStart();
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

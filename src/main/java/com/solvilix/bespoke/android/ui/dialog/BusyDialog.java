/*
 * Shows a themed dialog with a progress layout while work is in progress. Its start and stop are
 * reported to the monitoring agent's ApplicationStateMonitor, and the agent can attach a Trace
 * through _nr_setTrace. The title and message fields are filled only by pullArgs.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.solvilix.bespoke.android.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class BusyDialog extends DialogFragment implements TraceFieldInterface {

    /**
     * Set by the monitoring agent through _nr_setTrace; this class itself never reads it.
     */
    public Trace _nr_trace;

    public static final String TITLE_KEY = "title";
    public static final String MESSAGE_KEY = "message";

    public BusyDialog() {
    }

    /**
     * Sets no arguments, so a Bundle must be supplied separately before anything calls
     * getArguments.
     */
    public static BusyDialog newInstance() {
        BusyDialog fragment = new BusyDialog();
        return fragment;
    }

    private String title;
    private String message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content comes entirely from the layout; no title or message is applied to the dialog
        // here.
        Dialog dialog = new Dialog(getActivity(), R.style.BusyDialogTheme);
        dialog.setContentView(R.layout.partial_progress_dialog);
        return dialog;
    }

    private void pullArgs() {
        title = getArguments().getString(TITLE_KEY);
        message = getArguments().getString(MESSAGE_KEY);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the activityStopped call in onStop so that the agent's start and stop counts
        // stay balanced.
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

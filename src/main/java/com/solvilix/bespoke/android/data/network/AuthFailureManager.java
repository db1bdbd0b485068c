/*
 * Routes an authentication failure to the current screen and reports the outcome back through a
 * RetryListener. setListener must run before manageFailure or either handle method, because each
 * of them calls the stored listener. When the injected Context is an AuthHandlerActivity, that
 * activity receives the listener and the error; with any other Context the retry is cancelled at
 * once.
 */
package com.solvilix.bespoke.android.data.network;

import android.content.Context;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.ui.activity.AuthHandlerActivity;
import com.solvilix.bespoke.android.ui.listener.RetryListener;

import javax.inject.Inject;

public class AuthFailureManager {

    private final Context context;
    private RetryListener listener;

    @Inject
    public AuthFailureManager(Context context) {
        this.context = context;
    }

    public void setListener(RetryListener listener) {
        this.listener = listener;
    }

    public void manageFailure(ErrorObject error) {
        if (context instanceof AuthHandlerActivity) {
            AuthHandlerActivity authHandlerActivity = (AuthHandlerActivity) context;
            authHandlerActivity.setRetryListener(listener);
            authHandlerActivity.manageFailure(error);
        } else {
            listener.cancelRetry();
        }
    }

    public void handleSuccessfulReAuth() {
        listener.retry();
    }

    public void handleFailedReAuth() {
        listener.cancelRetry();
    }
}

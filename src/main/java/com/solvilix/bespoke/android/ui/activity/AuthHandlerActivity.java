package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.VerifyPasswordDialog;
import com.solvilix.bespoke.android.ui.listener.RetryListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Routes server errors: an invalid session logs out and returns to MainActivity, while
 * reauthorization prompts for the password only if a retry listener exists.
 */
public abstract class AuthHandlerActivity extends AppCompatActivity implements VerifyPasswordDialog.AuthListener {

    private static final int REQUEST_RE_AUTHORIZATION_FOR_REQUEST = 1000;

    @Inject
    protected LogoutManager logoutManager;

    @Inject
    protected DialogController dialogController;

    private RetryListener retryListener = null;

    /**
     * Register a listener that contains a reference to some code to execute once the user has successfully re-authenticated.
     *
     * @see RetryListener
     * @see #handleSuccessfulReAuth()
     */
    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Errors that are neither case are ignored here, and so is a reauthorization request when no
     * listener is set.
     */
    public void manageFailure(ErrorObject error) {
        if (error.sessionInvalid()) {
            terminateSession();
        } else if (error.reauthorizationRequired() && canHandlePasswordReEntry()) {
            promptForPassword();
        }
    }

    private boolean canHandlePasswordReEntry() {
        // We can only trigger the password reentry scenario if there is some code to execute subsequent to the re-authentication step.
        return retryListener != null;
    }

    private void promptForPassword() {
        dialogController.showVerifyPassword(this);
    }

    private void terminateSession() {
        // Logout runs before navigation, so MainActivity starts with the session already cleared.
        logout();
        returnToMainActivity();
    }

    private void logout() {
        logoutManager.logout();
    }

    private void returnToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("display_invalid_sessions_error", true);
        // CLEAR_TOP removes activities above an existing MainActivity, and this one finishes as
        // well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void handleSuccessfulReAuth() {
        // If some code has been supplied then attempt to execute it.
        if (retryListener != null) {
            retryListener.retry();
        }
    }

    public void handleFailedReAuth() {
        if (retryListener != null) {
            retryListener.cancelRetry();
        }
    }

    protected List<Object> getModules() {
        return null;
    }

    /**
     * The password dialog's outcome is forwarded to the registered listener, if any.
     */
    @Override
    public void retry() {
        handleSuccessfulReAuth();
    }

    @Override
    public void cancelRetry() {
        handleFailedReAuth();
    }
}

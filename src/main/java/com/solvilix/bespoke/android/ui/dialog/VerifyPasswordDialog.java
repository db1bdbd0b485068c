package com.solvilix.bespoke.android.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.ui.listener.RetryListener;

import javax.inject.Inject;

/**
 * Asks the logged-in consumer to enter the password again when the server wants the session
 * re-authorised. A successful log-in with the consumer's email tells the listener to retry;
 * cancelling tells it to give up. A wrong password keeps the dialog open with the error shown.
 */
public class VerifyPasswordDialog extends BaseDialogFragment implements BespokeLoginManager.LoginManagerListener {

    /**
     * Same callbacks as RetryListener: retry after a successful re-authorisation, cancelRetry when
     * the user gives up.
     */
    public interface AuthListener extends RetryListener {
        @Override
        void retry();

        @Override
        void cancelRetry();
    }

    @Inject
    protected BespokeLoginManager loginManager;
    @Inject
    protected Consumer consumer;
    @Inject
    protected AnalyticsHelper analyticsHelper;

    /**
     * A plain field that is not saved; a dialog re-created without it just closes on either
     * outcome.
     */
    private AuthListener listener;

    private EditText password;
    private TextView error;
    private View progress;
    private View verifyButton;
    private boolean verifying;

    public VerifyPasswordDialog() {
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public void setRetryListener(AuthListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        View root = dialog.getLayoutInflater().inflate(R.layout.dialog_verify_password, null, false);
        dialog.setTitle(R.string.verify_password_title);
        dialog.setContentView(root);

        TextView email = (TextView) root.findViewById(R.id.verify_password_email);
        email.setText(consumer.getEmail());
        password = (EditText) root.findViewById(R.id.verify_password_input);
        error = (TextView) root.findViewById(R.id.verify_password_error);
        progress = root.findViewById(R.id.verify_password_progress);
        verifyButton = root.findViewById(R.id.verify_password_ok);

        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    verify();
                    return true;
                }
                return false;
            }
        });
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
        root.findViewById(R.id.verify_password_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelled();
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsHelper.trackStateBuyConfirmPassword();
    }

    /**
     * Back or an outside touch counts as cancelling.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        cancelled();
    }

    private void verify() {
        String pwd = password.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showError(getString(R.string.verify_password_empty));
            return;
        }
        // A second tap while the request runs is ignored.
        if (verifying) {
            return;
        }
        setVerifying(true);
        error.setVisibility(View.GONE);
        loginManager.setListener(this);
        loginManager.clearParams();
        loginManager.loginWithEmail(consumer.getEmail(), pwd, null, false);
    }

    private void setVerifying(boolean verifying) {
        this.verifying = verifying;
        progress.setVisibility(verifying ? View.VISIBLE : View.GONE);
        verifyButton.setEnabled(!verifying);
    }

    private void showError(String message) {
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }

    private void cancelled() {
        if (listener != null) {
            listener.cancelRetry();
        }
    }

    @Override
    public void loginSuccessful() {
        if (!isAdded()) {
            return;
        }
        setVerifying(false);
        dismiss();
        if (listener != null) {
            listener.retry();
        }
    }

    @Override
    public void loginFailed(ErrorObject errorObject) {
        if (!isAdded()) {
            return;
        }
        setVerifying(false);
        password.setText("");
        String message = errorObject != null ? errorObject.getMessage() : null;
        showError(TextUtils.isEmpty(message) ? getString(R.string.verify_password_failed) : message);
    }

    /**
     * Only the Facebook flow asks to register; a password check never does, so this is treated as
     * a failed attempt.
     */
    @Override
    public void register() {
        loginFailed(null);
    }
}

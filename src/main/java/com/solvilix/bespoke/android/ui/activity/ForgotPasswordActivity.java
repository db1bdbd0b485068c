/*
 * Runs the forgot-password screen, where the user enters an email or picks one from the device's
 * account names. Submitting from the button or the keyboard action validates the address and posts
 * it to the password reset endpoint. The activity registers itself as the network helper's
 * listener, so the outcome arrives in onSuccessfulRequest or onFailedRequest. Both of these show a
 * toast and close the screen, except a failure with no response or a status above 400, which keeps
 * the screen open with the server's message.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity implements BaseNetworkRequestHelper.NetworkRequestListener<JSONObject, ErrorObject>, TextView.OnEditorActionListener {

    @Bind(R.id.email) protected AutoCompleteTextView emailView;
    @Bind(R.id.error) protected TextView errorView;
    @Bind(R.id.status_message) protected TextView statusMessageView;
    @Bind(R.id.login_status) protected View loginStatusView;
    @Bind(R.id.login_form) protected View loginFormView;

    @Inject protected NetworkRequestHelper networkRequestHelper;

    public static final String EXTRA_FAILURE_REASON = "failure_reason";

    private ProgressDialog loadingBar = null;
    /**
     * Holds the failure passed to onFailedRequest. While it is non-null, finish() sets
     * RESULT_CANCELED.
     */
    private ErrorObject errorObject = null;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set and bound before the helpers below, because they
        // dereference emailView.
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        setupEmailAutoComplete();
        // Routes the reset request's result callbacks back to this activity. networkRequestHelper
        // must already be injected when this line runs.
        networkRequestHelper.setListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpEditorActionForKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsHelper.trackState("android:forgottenview");
    }

    private void setUpEditorActionForKeyboard() {
        emailView.setOnEditorActionListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean retVal;

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Method that handles button clicks in the actionBar
                this.finish();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(menuItem);
        }

        return retVal;
    }

    private void setupEmailAutoComplete() {
        ArrayList<String> userAccountsList = new ArrayList<String>();

        // Offers account names that look like email addresses as suggestions and skips repeats.
        // Two accounts of different types that share one address produce a single entry.
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(this).getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                String possibleEmail = account.name;
                if(!userAccountsList.contains(possibleEmail)) {
                    userAccountsList.add(possibleEmail);
                }
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, userAccountsList);
        emailView.setAdapter(adapter);
    }

    @OnClick(R.id.submit_button)
    public void submitReset() {
        // Clears any earlier error before validating. The in-progress message is set even when
        // validation fails, and the analytics action below is recorded in either case.
        errorView.setVisibility(View.GONE);
        statusMessageView.setText(R.string.forgot_password_in_progress);

        if(formDataIsValid()) {
            String url = "/mobile-api/v3/password/reset.json";
            HashMap<String, String> params = createHttpParams();
            networkRequestHelper.postRequest(url, params, JSONObject.class, null);
        }

        analyticsHelper.trackAction("android:forgotten");
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the action id configured in resources triggers a submit.
        int submitActionId = getResources().getInteger(R.integer.submit_editor_action);
        if (actionId == submitActionId) {
            submitReset();
        }
        // Returning false reports the event as not handled, so the keyboard's default handling
        // still runs.
        return false;
    }

    private HashMap<String, String> createHttpParams() {
        HashMap<String, String> params = new HashMap<String, String>();

        // A fixed locale keeps lower-casing independent of the device language, for example the
        // Turkish dotless i.
        String email = emailView.getText().toString().toLowerCase(Locale.UK);
        params.put("email", email);

        return params;
    }

    protected boolean formDataIsValid() {
        boolean valid = false;

        if(TextUtils.isEmpty(emailView.getText().toString())) {
            showError(R.string.email_validate, R.string.email_validate_short, emailView);
        } else if(!Pattern.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$",
                emailView.getText().toString().trim())) {
            showError(R.string.email_validate, R.string.email_validate_short, emailView);
        } else {
            valid = true;
        }

        return valid;
    }

    private void showError (int errorMessageId, int shortErrorMessageId, TextView field) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorMessageId);
        // Puts the full message in the banner and the short one as the field's inline error.
        field.setError(getString(shortErrorMessageId));
    }

    private void showError (String errorMessage) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorMessage);
    }

    @Override
    public void onSuccessfulRequest(JSONObject jsonObject) {
        showToast();

        // Clearing errorObject stops finish() from replacing RESULT_OK with RESULT_CANCELED after
        // an earlier failed attempt.
        errorObject = null;
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public void finish() {
        // Only a recorded failure changes the result here, so pressing home after a failed attempt
        // also reports RESULT_CANCELED.
        if(errorObject != null) {
            setResult(RESULT_CANCELED, null);
        }
        super.finish();
    }

    private void showToast() {
        String toastMessage = getString(R.string.reset_update_results);
        Toast toast = Toast.makeText(this, toastMessage, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        this.errorObject = errorObject;
        VolleyError volleyError = errorObject.getVolleyError();
        // Example: a 404, or a timeout with no networkResponse, keeps the screen open with the
        // message, while a 400 goes to the else branch.
        if ((volleyError != null) && ((volleyError.networkResponse == null) || (volleyError.networkResponse.statusCode > 400))) {
            String errorMsg = errorObject.getMessage();
            showError(errorMsg);
        } else {
            // If there's no error or the statusCode is 400 or below, show a successful toast and close
            showToast();
            // errorObject was set above, so this finish() reports RESULT_CANCELED even though a
            // success toast is shown.
            finish();
        }
    }
}

/*
 * Drives sign-in: builds request parameters for an email/password login or a social-token login,
 * posts them to the sessions endpoint, and turns the response into analytics events, a saved
 * consumer and listener calls. loginWithEmail and loginWithFacebook set logInAttemptWithFacebook
 * and fill the shared params map before sendRequest. The request helper then calls
 * onSuccessfulRequest or onFailedRequest, which read that flag to tag analytics. loginFailed and
 * handleFailedLogin inspect the failure reason to route either to registration or to a
 * link-accounts retry. The remaining methods handle UI pieces: email autocomplete, form validation
 * and error display.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.accounts.Account;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class BespokeLoginManager implements BaseNetworkRequestHelper.NetworkRequestListener<Consumer, ErrorObject> {

    public static final int REQUEST_FORGOT_PASSWORD = 44;
    public static final int REQUEST_CREATE_FB_ACCOUNT = 45;

    /**
     * Accumulates across calls: the login methods put keys but never clear them, so keys from an
     * earlier attempt, such as facebook_access_token, stay until clearParams is called.
     */
    private final HashMap<String, String> params = new HashMap<>();
    private final AnalyticsHelper analyticsHelper;
    private NetworkRequestHelper networkRequestHelper;
    private LoginManagerListener listener;
    private UAPushHelper pushHelper;
    private Context context;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private BeaconServiceManager beaconServiceManager;
    /**
     * Set on each attempt so the response callbacks know which login type to report; reset to
     * false after a facebook result and left false after an email one.
     */
    private boolean logInAttemptWithFacebook = false;
    private Consumer consumer;

    /**
     * Only context is set here, so on this instance only the context-based helpers
     * (setupEmailAutoComplete, validateForm, showError) can run; the network, analytics, push and
     * consumer members stay null.
     */
    public BespokeLoginManager(Context context) {
        this.context = context;
        this.analyticsHelper = null;
    }

    @Inject
    public BespokeLoginManager(Context context, NetworkRequestHelper networkRequestHelper,
                               AnalyticsHelper analyticsHelper, UAPushHelper pushHelper,
                               SharedPreferencesHelper sharedPreferencesHelper,
                               BeaconServiceManager beaconServiceManager, Consumer consumer) {
        this.context = context;
        this.networkRequestHelper = networkRequestHelper;
        this.analyticsHelper = analyticsHelper;
        this.pushHelper = pushHelper;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.beaconServiceManager = beaconServiceManager;
        this.consumer = consumer;
        // Registers this manager for the helper's success and failure callbacks.
        networkRequestHelper.setListener(this);
    }

    public interface LoginManagerListener {
        void loginSuccessful();

        void loginFailed(ErrorObject errorObject);

        void register();
    }

    public void clearParams() {
        params.clear();
    }

    public void setListener(LoginManagerListener listener) {
        this.listener = listener;
    }

    public void loginWithEmail(String email, String password, FacebookHelper facebookHelper,
                               boolean linkFacebookToEmail) {
        logInAttemptWithFacebook = false;
        // When linking, the social token parameters are added alongside the email and password, so
        // one request carries both.
        if (linkFacebookToEmail) {
            addFBParameters(facebookHelper);
        }
        addEmailHttpParams(email, password);
        sendRequest();
    }

    public void loginWithFacebook(FacebookHelper facebookHelper) {
        logInAttemptWithFacebook = true;
        addFBParameters(facebookHelper);
        sendRequest();
    }

    /**
     * Returns true only for the not-verified-for-link reason, which tells the caller to pass
     * linkFacebookToEmail on the next email login. Example: a reason containing
     * bespoke_account_not_found_from_facebook calls listener.register() and returns false without
     * showing any text.
     */
    public boolean loginFailed(TextView forgotPassword, ErrorObject errorObject) {
        boolean linkFacebookToEmail = false;
        try {
            if (errorObject.getFailureReason().contains("bespoke_account_not_found_from_facebook")) {
                listener.register();
            } else if (errorObject.getFailureReason().contains("bespoke_account_not_verified_for_fb_link")) {
                linkFacebookToEmail = true;
                showError(forgotPassword, errorObject.getMessage());
            } else {
                showError(forgotPassword, errorObject.getMessage());
            }
        } catch (NullPointerException e) {
            // A null failure reason makes contains throw, and this falls back to showing the
            // message as an ordinary error.
            showError(forgotPassword, errorObject.getMessage());
        }
        return linkFacebookToEmail;
    }

    /**
     * Same routing as loginFailed, but it also records an email login error in analytics and shows
     * nothing; the caller renders any message.
     */
    public boolean handleFailedLogin(ErrorObject errorObject) {
        boolean linkFacebookToEmail = false;
        analyticsHelper.trackActionWithLoginError("email", errorObject.getMessage());
        try {
            if (errorObject.getFailureReason().contains
                    ("bespoke_account_not_found_from_facebook")) {
                listener.register();
            } else if (errorObject.getFailureReason().contains
                    ("bespoke_account_not_verified_for_fb_link")) {
                linkFacebookToEmail = true;
            }
        } catch (NullPointerException ex) {
        }
        // If the failure reason is null, the exception is swallowed and false is returned.
        return linkFacebookToEmail;
    }

    /**
     * Marks the welcome screen as seen and toasts either the link message or the login success
     * message. It then logs the beacon service in with the injected consumer's access token, so
     * call it after onSuccessfulRequest has saved the server's consumer.
     */
    public void loginSucceeded(boolean linkFacebookToEmail) {
        sharedPreferencesHelper.setWelcomeAlreadySeen(true);
        if (linkFacebookToEmail) {
            Toast.makeText(context, R.string.account_link_successful, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.log_in_success_toast, Toast.LENGTH_SHORT).show();
        }
        beaconServiceManager.logIn(consumer.getMobileApiAccessToken());
    }

    private void addFBParameters(FacebookHelper facebookHelper) {
        // Requires the helper to hold a current access token; the push channel id is sent as
        // android_apid alongside it.
        String facebookToken = facebookHelper.getAccessToken().getToken();
        String apid = this.pushHelper.getChannelId();
        params.put("facebook_access_token", facebookToken);
        params.put("android_apid", apid);
    }

    private void addEmailHttpParams(String email, String password) {
        String channelId = pushHelper.getChannelId();
        params.put("email", email);
        params.put("password", password);
        params.put("android_apid", channelId);
    }

    private void sendRequest() {

        // A new Consumer.Parser is created for each request; the result comes back through
        // onSuccessfulRequest or onFailedRequest.
        this.networkRequestHelper.postRequest("/mobile-api/v3/sessions.json", params, Consumer.class,
                new Consumer.Parser());
    }

    @Override
    public void onSuccessfulRequest(Consumer updatedConsumer) {
        // Analytics reads the UUID of the consumer held before updateAndSaveConsumer runs, so the
        // tracked id is the pre-login value.
        if (logInAttemptWithFacebook) {
            analyticsHelper.trackActionWithLoginSuccess("fb",
                    consumer.getUUID());
            logInAttemptWithFacebook = false;
        } else {
            analyticsHelper.trackActionWithLoginSuccess("email",
                    consumer.getUUID());
        }
        // The stored consumer is updated before the listener is told, so listener code sees the
        // new data; the push token refresh and registration follow.
        consumer.updateAndSaveConsumer(updatedConsumer);
        listener.loginSuccessful();
        pushHelper.updateDeviceTokenIfChanged();
        pushHelper.setUserAsRegisteredForPush(true);
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        if (logInAttemptWithFacebook) {
            analyticsHelper.trackActionWithLoginError("fb",
                    errorObject.getMessage());
            logInAttemptWithFacebook = false;
        } else {
            analyticsHelper.trackActionWithLoginError("email",
                    errorObject.getMessage());
        }
        // Failure routing (register or link) is left to the listener, which can pass the error to
        // loginFailed or handleFailedLogin.
        listener.loginFailed(errorObject);
    }

    public void setupEmailAutoComplete(AutoCompleteTextView email) {
        ArrayList<String> emailCollection = new ArrayList<>();
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        android.accounts.AccountManager accountManager = android.accounts.AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();
        // Only device account names that match the platform email pattern are offered; duplicates
        // are dropped and first-seen order is kept.
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                String possibleEmail = account.name;
                if (!emailCollection.contains(possibleEmail)) {
                    emailCollection.add(possibleEmail);
                }
            }
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emailCollection);
        email.setAdapter(adapter);
    }

    public void showError(TextView forgotPassword, String error) {
        forgotPassword.setVisibility(View.VISIBLE);
        forgotPassword.setText(error);
    }

    /**
     * Shows the long message in the shared error text view and sets the short message as the
     * field's inline error.
     */
    private void showError(TextView forgotPassword, int error, int shortError,
                           TextView editViewError) {
        forgotPassword.setVisibility(View.VISIBLE);
        forgotPassword.setText(error);
        editViewError.setError(context.getString(shortError));
    }

    public boolean validateForm(TextView forgotPassword, EditText email, EditText password) {
        boolean formOk = false;
        // Hides any earlier error before re-validating, so a corrected form shows no stale
        // message.
        forgotPassword.setVisibility(View.INVISIBLE);

        // The emptiness check uses the untrimmed text, so whitespace-only input passes it and is
        // then rejected by the pattern.
        if (TextUtils.isEmpty(email.getText().toString())) {
            showError(forgotPassword, R.string.email_validate, R.string.email_validate_short, email);
        } else if (!Pattern.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$",
                email.getText().toString().trim())) {
            showError(forgotPassword, R.string.email_validate, R.string.email_validate_short, email);
        } else if (TextUtils.isEmpty(password.getText().toString())) {
            showError(forgotPassword, R.string.password_validate, R.string.password_validate_short, password);
        } else {
            formOk = true;
        }
        return formOk;
    }
}

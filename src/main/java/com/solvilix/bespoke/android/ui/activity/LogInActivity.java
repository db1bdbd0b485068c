/*
 * Runs the email/password and Facebook sign-in screen. Button taps and the keyboard's login action
 * go to BespokeLoginManager, which checks the input, performs the login and reports back through
 * loginSuccessful, loginFailed or register. The linkFacebookToEmail flag is state shared across
 * attempts: a failed login can change it, and both the next email login and the success handling
 * receive it. On success the shopping basket is loaded. The screen then closes, either with
 * RESULT_OK or, for a quantity merge error, by rebuilding the task stack.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.listener.ShoppingBasketListener;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.facebook.AccessToken;

import java.util.Locale;

import javax.inject.Inject;

public class LogInActivity extends FacebookActivity implements BespokeLoginManager.LoginManagerListener, TextView.OnEditorActionListener {

    // UI references.
    @Bind(R.id.email) protected AutoCompleteTextView emailView;
    @Bind(R.id.password) protected EditText passwordView;
    @Bind(R.id.error) protected TextView errorView;
    @Bind(R.id.forgot_password) protected Button forgotEmailButton;

    @Bind(R.id.login_form) protected View loginFormView;
    @Bind(R.id.login_status) protected View loginStatusView;
    @Bind(R.id.login_status_message) protected TextView loginStatusMessageView;

    /**
     * Starts false and is changed only by the return value of loginManager.loginFailed.
     */
    private boolean linkFacebookToEmail = false;

    /**
     * Holds the activity itself so that anonymous listener classes, where this means the listener,
     * can still build intents and a task stack.
     */
    private Context context;

    @Inject protected BespokeLoginManager loginManager;
    @Inject BeaconServiceManager beaconServiceManager;
    @Inject ShoppingBasketManager shoppingBasketManager;
    @Inject LoadingListener loadingListener;
    @Inject BespokeOffersModel model;
    @Inject protected AnalyticsHelper analyticsHelper;
    @Inject protected DialogController dialogController;
    @Inject protected SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    public void inject(InjectionComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to come before the manager setup below, because setupEmailAutoComplete and
        // the editor listener use the bound views.
        ButterKnife.bind(this);

        // Registers this activity for the login callbacks, so later login results arrive in
        // loginSuccessful, loginFailed and register.
        loginManager.setListener(this);
        loginManager.setupEmailAutoComplete(emailView);
        setUpEditorActionForKeyboard();

        context = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the loading view is set back to the blocking type each time the
        // screen returns to the front.
        loadingListener.configureLoadingView(LoadingListener.Type.BLOCKING);
        analyticsHelper.trackState("android:login");
    }

    // Method to monitor for click of the enter key on the keyboard
    private void setUpEditorActionForKeyboard() {
        passwordView.setOnEditorActionListener(this);
    }

    /**
     * Perform login using email/password
     */
    @OnClick(R.id.log_in_button)
    public void logInViaEmail() {
        // When validation fails nothing is sent; validateForm hands errorView to the manager
        // together with the two fields.
        if (validateForm()) {
            hideKeyboard(getRootView());
            // The email is lower-cased with a fixed locale, so the result does not depend on the
            // device language and mixed-case input is always sent in one form.
            String email = emailView.getText().toString().toLowerCase(Locale.UK);
            String password = passwordView.getText().toString();
            loginManager.loginWithEmail(email, password, facebookHelper, linkFacebookToEmail);
        }
    }



    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the action ID stored in this integer resource starts a login; any other editor
        // action passes through untouched.
        int loginActionId = getResources().getInteger(R.integer.login_editor_action);
        if (actionId == loginActionId) {
            logInViaEmail();
        }
        // Returning false reports the action as not handled, so the system's default handling for
        // it still runs.
        return false;
    }

    /**
     * Perform login using Facebook
     */
    @OnClick(R.id.log_in_fb_button)
    public void logInViaFacebook() {
        // facebookHelper comes from the parent class; the callback reports either a finished
        // Facebook sign-in or the exception that stopped it.
        facebookHelper.signIn(this, new FacebookHelper.SignInWithFacebookCallback() {
            @Override
            public void onSuccess() {
                // The app login starts only after Facebook sign-in completes. Success is tracked
                // straight away, using the consumer's UUID at that moment, before
                // loginWithFacebook reports its own result.
                loginManager.loginWithFacebook(facebookHelper);
                analyticsHelper.trackActionWithLoginSuccess("fb",
                        consumer.getUUID());
            }

            @Override
            public void onFailure(AccessToken token, Exception e) {
                // The exception's message is both shown to the user and sent to analytics.
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(e.getMessage());
                analyticsHelper.trackActionWithLoginError("fb", e.getMessage());
            }
        });
    }

    /**
     * Open the forgot password screen
     */
    @OnClick(R.id.forgot_password)
    public void handleForgotPassword(){
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        // This request code is matched in onActivityResult and ignored, so returning from this
        // screen changes nothing here.
        startActivityForResult(intent, BespokeLoginManager.REQUEST_FORGOT_PASSWORD);
    }

    // Validate the form for email/password
    protected boolean validateForm() {
        return loginManager.validateForm(errorView, emailView, passwordView);
    }

    @Override
    public void loginSuccessful() {
        // The manager receives the same flag that was sent with the email login request.
        loginManager.loginSucceeded(linkFacebookToEmail);
        loadShoppingBasket();
    }

    private void loadShoppingBasket() {
        // The listener is set before loadShoppingBasket is called, so a result cannot arrive while
        // no listener is in place.
        shoppingBasketManager.setListener(new ShoppingBasketListener() {
            @Override
            public void onShoppingBasketLoaded(final ShoppingBasket shoppingBasket, ErrorObject mergeError) {
                // The basket is stored in the model whatever the merge outcome, before any dialog
                // is shown.
                model.setShoppingBasket(shoppingBasket);

                // A null merge error closes the screen at once with RESULT_OK. So does any error
                // type not matched below.
                if(mergeError != null){
                    switch(mergeError.getErrorType()){
                        case ErrorObject.TYPE_CONTENT_CHANGE: {
                            // For a contents change the screen stays open until the user dismisses
                            // the alert, and only then returns RESULT_OK to the caller.
                            dialogController.showAlertDialog(
                                    getString(R.string.baskets_contents_changed),
                                    getString(R.string.previous_items_message),
                                    new BespokeAlertDialog.BespokeAlertDialogListener() {
                                        @Override
                                        public void onDialogDismissed() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                        }
                        break;
                        case ErrorObject.TYPE_QUANTITY: {
                            dialogController.showAlertDialog(
                                    getString(R.string.baskets_contents_changed),
                                    mergeError.getMessage(),
                                    new BespokeAlertDialog.BespokeAlertDialogListener() {
                                        @Override
                                        public void onDialogDismissed() {
                                            // For a quantity problem no result is returned.
                                            // Instead MainActivity starts in a cleared new task,
                                            // with ViewBasketActivity stacked on top, so back from
                                            // the basket leads to the main screen.
                                            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

                                            Intent intent = new Intent(context, MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            stackBuilder.addNextIntent(intent);

                                            // An empty basket skips the basket screen and leaves
                                            // only MainActivity; shoppingBasket is final so this
                                            // listener can read it.
                                            if (!shoppingBasket.isEmpty()) {
                                                Intent viewBasketIntent = new Intent(context, ViewBasketActivity.class);
                                                stackBuilder.addNextIntent(viewBasketIntent);
                                            }

                                            stackBuilder.startActivities();
                                            finish();
                                        }
                                    }
                            );
                        }
                            break;

                        default: {

                            setResult(RESULT_OK);
                            finish();
                        }
                            break;

                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onShoppingBasketError(ErrorObject errorObject) {
                // A basket load failure keeps the user on this screen with the message shown, even
                // though the login itself succeeded.
                loginManager.showError(errorView, errorObject.getMessage());
            }
        });

        shoppingBasketManager.loadShoppingBasket();
    }

    @Override
    public void loginFailed(ErrorObject errorObject) {
        // The manager shows the error, and its return value replaces the flag that the next email
        // login and the success handling will receive.
        linkFacebookToEmail = loginManager.loginFailed(errorView, errorObject);
    }

    @Override
    public void register() {
        Intent intent = new Intent(this, RegisterActivity.class);
        // The extra marks the request with a true boolean flag. finish removes this screen, so
        // back from registration does not return here.
        intent.putExtra("bespoke_account_not_found_from_facebook", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case BespokeLoginManager.REQUEST_FORGOT_PASSWORD:
                // no-op
                break;
            default:
                // Any other request code goes to the parent class's handling.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

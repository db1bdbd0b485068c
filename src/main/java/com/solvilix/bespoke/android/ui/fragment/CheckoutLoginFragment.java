/*
 * Runs the account step of checkout: the user signs in with email and password, signs in with
 * Facebook, or registers, and on success the shopping basket is reloaded and the step's detail
 * panel is hidden. A row of buttons (loginButtons) is animated out in favour of the login form or
 * the registration form, and sectionState records which one shows so it can be saved and replayed
 * after recreation. The fragment is the login and registration managers' listener, though
 * connectFacebook temporarily installs its own login listener until onStart or
 * validateFormAndLogin sets the fragment back. The Facebook paths fetch the user graph to prefill
 * names and email and to choose the form. The two validation methods share the emailText and
 * confirmPasswordText fields.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.LocalConsumer;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.listener.ShoppingBasketListener;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.RegistrationManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.ui.activity.CheckoutActivity;
import com.solvilix.bespoke.android.ui.activity.ForgotPasswordActivity;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;
import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutLoginFragment extends BaseCheckoutFragment
        implements BespokeLoginManager.LoginManagerListener, RegistrationManager.RegistrationManagerListener {
    private static final String TAG = "CheckoutLoginFragment";

    /**
     * Which form is showing. NotOpened means only the initial button row; the constant's name is
     * what gets saved in the instance state.
     */
    private enum SectionStates {
        NotOpened,
        ExistingUser,
        NewUser
    }

    @Inject
    protected UAPushHelper pushHelper;

    @Inject
    protected BespokeLoginManager loginManager;

    @Inject
    ShoppingBasketManager shoppingBasketManager;

    @Inject
    protected RegistrationManager registrationManager;

    @Inject
    protected FacebookHelper facebookHelper;

    @Inject
    protected DialogController dialogController;

    @Inject
    protected FacebookAnalyticsHelper facebookAnalytics;

    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    ValidationHelper validationHelper;

    @Bind(R.id.btn_and_log_in)
    protected TextView showLoginFields;

    @Bind(R.id.btn_and_register)
    protected View showRegistrationFields;

    @Bind(R.id.text_and_forgot_password)
    protected TextView forgotPassword;
    private static final String KEY_SECTION_STATE = "sectionState";

    @Bind(R.id.checkout_fragment_header_layout)
    protected ViewGroup headerLayout;

    @Bind(R.id.layout_and_checkout_fragment_detail)
    protected ViewGroup detailView;

    @Bind(R.id.checkout_fragment_header_title)
    protected TextView headerView;

    // Existing User Login Fields
    @Bind(R.id.layout_and_login_buttons)
    protected View loginButtons;
    @Bind(R.id.log_in_button)
    protected View loginButton;
    @Bind(R.id.layout_and_login_fields)
    protected View loginFields;
    @Bind(R.id.layout_and_login_fb_fields)
    protected View loginFacebookFields;
    @Bind(R.id.btn_and_log_in_fb)
    protected View loginFacebook;

    // New User Registration Fields
    @Bind(R.id.layout_and_new_user_fb)
    protected View layoutNewUserFacebook;
    @Bind(R.id.btn_and_log_in_new_user_fb)
    protected View loginNewUserFacebook;
    @Bind(R.id.layout_and_new_user_fields)
    protected View registrationFields;
    @Bind(R.id.spinner_and_account_title)
    protected Spinner accountTitle;
    @Bind(R.id.txt_and_first_name)
    protected EditText firstName;
    @Bind(R.id.txt_and_surname)
    protected EditText surname;
    @Bind(R.id.new_user_email_address)
    protected AutoCompleteTextView newUserEmailView;
    @Bind(R.id.edit_and_new_user_password)
    protected EditText newUserPasswordView;
    @Bind(R.id.edit_and_new_user_confirm_password)
    protected EditText newUserConfirmPasswordView;
    @Bind(R.id.new_user_error)
    protected TextView newUserErrorView;

    // Login form fields
    @Bind(R.id.email_address)
    protected AutoCompleteTextView emailView;
    @Bind(R.id.edit_and_password)
    protected EditText passwordView;
    @Bind(R.id.existing_user_error)
    protected TextView existingUserErrorView;


    /**
     * Upper length passed to validateText for first name and surname; the lower bound is 1.
     */
    private static final int MAX_NAME_LENGTH = 40;

    private ViewGroup rootView;

    /**
     * Changed only by the section-switching methods and read by onSaveInstanceState.
     */
    private SectionStates sectionState = SectionStates.NotOpened;

    /**
     * Built by createNewConsumer from the validated text fields just before registration.
     */
    private LocalConsumer newConsumer;

    /**
     * Results of the last validation pass. Each holds the accepted text, or null when the check
     * rejected it, which the later null tests rely on.
     */
    private String titleText;
    private String firstNameText;
    private String surnameText;
    private String emailText;
    private String newPasswordText;
    private String confirmPasswordText;
    /**
     * Set from handleFailedLogin on each failed login and passed into the next loginWithEmail
     * call; it stays false until a login fails.
     */
    private boolean linkFacebookToEmail = false;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static CheckoutLoginFragment newInstance() {
        return new CheckoutLoginFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for the Facebook account request is handled here; every other code or
        // result goes to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BespokeLoginManager.REQUEST_CREATE_FB_ACCOUNT:
                    // Same success path as a direct Facebook login: record the login, then reload
                    // the basket.
                    analyticsHelper.trackActionWithLoginSuccess("fb", consumer.getUUID());
                    loadShoppingBasket();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view comes back showing the button row, so the saved section is reopened by
        // replaying its click handler. NotOpened has no case, so nothing is replayed for it.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SECTION_STATE)) {
            switch (SectionStates.valueOf(savedInstanceState.getString(KEY_SECTION_STATE))) {
                case ExistingUser:
                    onExistingUserLoginClicked();
                    break;
                case NewUser:
                    // For NewUser the saved form values are put back first; passwords were never
                    // saved and stay empty.
                    firstName.setText(savedInstanceState.getString(KEY_FIRST_NAME));
                    surname.setText(savedInstanceState.getString(KEY_LAST_NAME));
                    newUserEmailView.setText(savedInstanceState.getString(KEY_NEW_USER_EMAIL));
                    // The adapter must exist before setSelection, and onStart has not run yet at
                    // this point. createTitleSpinner's adapter check turns onStart's later call
                    // into a no-op.
                    createTitleSpinner();
                    accountTitle.setSelection(savedInstanceState.getInt(KEY_TITLE));
                    onNewUserCheckoutClicked();
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_checkout_login, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reinstalls the fragment as login listener on every start, replacing any listener that
        // connectFacebook left behind.
        loginManager.setListener(this);
        loginManager.setupEmailAutoComplete(emailView);
        loginManager.setupEmailAutoComplete(newUserEmailView);
        createTitleSpinner();
    }

    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_LAST_NAME = "lastName";
    private static final String KEY_NEW_USER_EMAIL = "newUserEmail";
    private static final String KEY_TITLE = "title";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Form values are stored, trimmed, only for NewUser, the one case onActivityCreated reads
        // them back.
        outState.putString(KEY_SECTION_STATE, sectionState.name());
        if (sectionState == SectionStates.NewUser) {
            outState.putString(KEY_FIRST_NAME, firstName.getText().toString().trim());
            outState.putString(KEY_LAST_NAME, surname.getText().toString().trim());
            outState.putString(KEY_NEW_USER_EMAIL, newUserEmailView.getText().toString().trim());
            outState.putInt(KEY_TITLE, accountTitle.getSelectedItemPosition());
        }
        super.onSaveInstanceState(outState);
    }

    private void createTitleSpinner() {
        // Makes the method idempotent, so both onActivityCreated and onStart can call it.
        if (accountTitle.getAdapter() != null) {
            return;
        }
        // Arrays.asList is fixed-size, so the copy gives the adapter a growable list.
        List<String> titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.title_array)));
        ArrayAdapter<String> spinnerTextAdapter = new ArrayAdapter<>(getActivity(), R.layout.widget_spinner_checkout, titles);
        accountTitle.setAdapter(spinnerTextAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Click handlers disable these buttons to stop repeat taps. Every resume turns all four
        // back on, whatever section is showing.
        loginFacebook.setEnabled(true);
        loginNewUserFacebook.setEnabled(true);
        showLoginFields.setEnabled(true);
        showRegistrationFields.setEnabled(true);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_and_log_in)
    public void onExistingUserLoginClicked() {
        // Disabling the button keeps the swap from running twice. replaceViewInline swaps
        // loginButtons for loginFields inside their parent, and the header is left unchanged.
        sectionState = SectionStates.ExistingUser;
        showLoginFields.setEnabled(false);
        animationHelper.replaceViewInline((ViewGroup) loginButtons.getParent(), loginButtons, loginFields, null);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_and_register)
    public void onNewUserCheckoutClicked() {
        sectionState = SectionStates.NewUser;
        showRegistrationFields.setEnabled(false);
        // The header text changes only after the swap animation completes.
        animationHelper.replaceViewInline((ViewGroup) loginButtons.getParent(), loginButtons, registrationFields,
                new AnimationHelper.Listener() {
                    @Override
                    public void animationComplete() {
                        headerView.setText(String.format(Locale.UK, getString(R.string.your_details), getDisplayedStepIndex()));
                    }
                });
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.link_and_register_from_login)
    public void onRegisterFromLoginClicked() {
        // Swaps from the login form rather than the button row, so the button that opened the
        // login form stays disabled.
        sectionState = SectionStates.NewUser;
        animationHelper.replaceViewInline((ViewGroup) loginFields.getParent(), loginFields, registrationFields,
                new AnimationHelper.Listener() {
                    @Override
                    public void animationComplete() {
                        headerView.setText(String.format(Locale.UK, getString(R.string.your_details), getDisplayedStepIndex()));
                    }
                });
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.link_and_login_from_register)
    public void onLoginFromRegisterClicked() {
        sectionState = SectionStates.ExistingUser;
        // Swaps back to the login form; once the animation ends, the header returns to the
        // checkout title with the current step index.
        animationHelper.replaceViewInline((ViewGroup) loginFields.getParent(), registrationFields, loginFields,
                new AnimationHelper.Listener() {
                    @Override
                    public void animationComplete() {
                        headerView.setText(String.format(Locale.UK, getString(R.string.user_checkout_header), getDisplayedStepIndex()));
                    }
                });
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public ViewGroup getHeaderLayout() {
        return headerLayout;
    }

    @Override
    public ViewGroup getDetailView() {
        return detailView;
    }

    @Override
    public void detailHidden() {
        // Reports this step as completed to the checkout listener.
        listener.stepCompleted(this);
    }

    @Override
    public void detailShown() {
        // do nothing
    }

    /**
     * This step ignores basket changes, here and in updateShoppingBasket.
     */
    @Override
    public void setForUpdate(ShoppingBasket shoppingBasket) {
        // do nothing
    }

    @Override
    public void updateShoppingBasket(ShoppingBasket shoppingBasket) {
        // do nothing
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.text_and_forgot_password)
    public void handleForgotPassword() {
        // Started on the activity, so the forgot-password result goes to the activity's
        // onActivityResult, not to this fragment's.
        getActivity().startActivityForResult(new Intent(getActivity(), ForgotPasswordActivity.class),
                BespokeLoginManager.REQUEST_FORGOT_PASSWORD);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void initialiseHeader(int stepNumber) {
        // Example: for step 2, user_checkout_header is formatted with 2 under UK locale rules. The
        // SuppressLint silences lint's format-argument check.
        headerView.setText(String.format(Locale.UK, getString(R.string.user_checkout_header), stepNumber));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_and_create_user)
    protected void createUserButtonClicked() {
        // A visible error is animated out first, and validation runs only after the animation
        // ends, so the old message is gone before a new attempt starts.
        if (newUserErrorView.getVisibility() == View.VISIBLE) {
            animationHelper.hideViewInline((ViewGroup) newUserErrorView.getParent(), newUserErrorView,
                    new AnimationHelper.Listener() {
                        @Override
                        public void animationComplete() {
                            validateFormAndSubmitForRegistration();
                        }
                    });
        } else {
            validateFormAndSubmitForRegistration();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.log_in_button)
    protected void loginButtonClicked() {
        // Same ordering as createUserButtonClicked, for the login form's error view.
        if (existingUserErrorView.getVisibility() == View.VISIBLE) {
            animationHelper.hideViewInline((ViewGroup) existingUserErrorView.getParent(), existingUserErrorView,
                    new AnimationHelper.Listener() {
                        @Override
                        public void animationComplete() {
                            validateFormAndLogin();
                        }
                    });
        } else {
            validateFormAndLogin();
        }
    }

    private void validateFormAndLogin() {
        // When validation fails nothing is sent; the fields already carry their error markers and
        // focus.
        if (validateLoginForm(emailView, passwordView)) {
            analyticsHelper.trackStateBuyLogin();
            // loginFailed re-enables the button; after a successful login it stays disabled.
            loginButton.setEnabled(false);
            hideKeyboard(getRootView());
            // Only the email is lowercased, with UK rules so the result does not depend on the
            // device locale; the password is sent as typed.
            String email = emailView.getText().toString().toLowerCase(Locale.UK);
            String password = passwordView.getText().toString();
            // Restores the fragment as listener in case connectFacebook replaced it.
            loginManager.setListener(this);
            loginManager.loginWithEmail(email, password, facebookHelper, linkFacebookToEmail);
        }
    }

    private void facebookSignIn() {
        Log.i(TAG, "Begin Facebook sign in");
        // After a successful sign-in, the result of loginWithFacebook arrives through whichever
        // login listener is installed, normally this fragment.
        facebookHelper.signIn(getActivity(), new FacebookHelper.SignInWithFacebookCallback() {
            @Override
            public void onSuccess() {
                loginManager.loginWithFacebook(facebookHelper);
            }

            @Override
            public void onFailure(AccessToken token, Exception exception) {
                // On failure both Facebook buttons are re-enabled and the message is shown at
                // once, without the animation loginFailed uses.
                loginFacebook.setEnabled(true);
                loginNewUserFacebook.setEnabled(true);
                existingUserErrorView.setVisibility(View.VISIBLE);
                existingUserErrorView.setText(exception.getMessage());
                analyticsHelper.trackActionWithLoginError("fb", exception.getMessage());
            }
        });
    }

    private void handleFacebookEmailCollision(ErrorObject errorObject) {
        // Reached when the email account exists but is not verified for a Facebook link. The
        // manager's pending params are cleared, then the graph is fetched with forNewUser false to
        // show the prefilled login form without its Facebook option.
        Logcat.i(TAG, "Login needs facebook verification");
        analyticsHelper.trackActionWithRegistrationError("fb", errorObject.getMessage());
        loginManager.clearParams();
        getFacebookUserGraph(false);
    }

    private void connectFacebook() {
        // Replaces the fragment as listener for this one Facebook login. The replacement stays
        // installed until onStart or validateFormAndLogin sets the fragment back.
        loginManager.setListener(new BespokeLoginManager.LoginManagerListener() {
            @Override
            public void loginSuccessful() {
                Logcat.i(TAG, "A user already linked to facebook -- logging in");
                analyticsHelper.trackActionWithLoginSuccess("fb", consumer.getUUID());
                loadShoppingBasket();
            }

            @Override
            public void loginFailed(ErrorObject errorObject) {
                // A substring check on the failure reason picks the path: an unverified link goes
                // to the email-login form, and any other failure treats the user as new and opens
                // the prefilled registration form.
                if (errorObject.getFailureReason().contains("bespoke_account_not_verified_for_fb_link")) {
                    handleFacebookEmailCollision(errorObject);
                } else {
                    getFacebookUserGraph(true);
                }
            }

            @Override
            public void register() {
                // no action
            }
        });
        loginManager.loginWithFacebook(facebookHelper);
    }

    /**
     * New-user Facebook entry: sign in, then try a Facebook login through connectFacebook. On
     * failure only analytics are recorded, and the button disabled by logInNewUserViaFacebook
     * stays off until onResume.
     */
    protected void facebookRegister() {
        facebookHelper.signIn(getActivity(), new FacebookHelper.SignInWithFacebookCallback() {
            @Override
            public void onSuccess() {
                connectFacebook();
            }

            @Override
            public void onFailure(AccessToken accessToken, Exception exception) {
                analyticsHelper.trackActionWithRegistrationError("fb", exception.getMessage());
            }
        });
    }

    private void fillFromFacebook(JSONObject userGraph) {

        // The graph's email fills both email fields, so whichever form getFacebookUserGraph then
        // shows already has it.
        setFieldIfPresent(firstName, "first_name", userGraph);
        setFieldIfPresent(surname, "last_name", userGraph);
        setFieldIfPresent(newUserEmailView, "email", userGraph);
        setFieldIfPresent(emailView, "email", userGraph);
    }

    private void setFieldIfPresent(TextView view, String name, JSONObject graphObject){
        try {
            // A missing key leaves the field as it is; a JSONException is printed and also leaves
            // the field unchanged.
            if (graphObject.has(name)) {
                view.setText(graphObject.getString(name));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_and_log_in_fb)
    public void logInViaFacebook() {
        Log.i(TAG, "Click Facebook sign in");
        analyticsHelper.trackStateBuyLogin();
        // The button stays disabled until facebookSignIn reports a failure or the fragment
        // resumes.
        loginFacebook.setEnabled(false);
        facebookSignIn();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_and_log_in_new_user_fb)
    public void logInNewUserViaFacebook() {
        Log.i(TAG, "Click New User Facebook sign in");
        loginNewUserFacebook.setEnabled(false);
        facebookRegister();
    }

    @Override
    public void showDetail() {
        // The background is set before the base class shows the detail.
        headerLayout.setBackgroundResource(R.color.checkout_blue_light);
        super.showDetail();
    }

    /*
    From LoginManagerListener
     */
    @Override
    public void loginSuccessful() {
        // Records the login under the email label, then reloads the basket.
        analyticsHelper.trackActionWithLoginSuccess("email", consumer.getUUID());
        loadShoppingBasket();
    }

    @Override
    public void loginFailed(ErrorObject errorObject) {
        // The login button is re-enabled first, whatever the reason for the failure.
        loginButton.setEnabled(true);
        // The manager decides from the error whether the next email login should link Facebook.
        linkFacebookToEmail = loginManager.handleFailedLogin(errorObject);
        if (errorObject.getFailureReason().contains("bespoke_account_not_verified_for_fb_link")) {
            handleFacebookEmailCollision(errorObject);
        } else if (!errorObject.getFailureReason().contains("bespoke_account_not_found_from_facebook")) {
            existingUserErrorView.setText(errorObject.getMessage());
            animationHelper.showViewInline((ViewGroup) existingUserErrorView.getParent(), existingUserErrorView, null);
        }
    }

    private void checkForDeliveryFragment() {
        // The cast assumes the host is a CheckoutActivity and throws otherwise. Only the two
        // merge-change cases in loadShoppingBasket call this.
        if (model.getShoppingBasket().isDeliveryAddressRequired()) {
            ((CheckoutActivity) getActivity()).insertDeliveryFragment();
        }
    }

    private void loadShoppingBasket() {
        // Each call installs a new basket listener, replacing any earlier one.
        shoppingBasketManager.setListener(new ShoppingBasketListener() {
            @Override
            public void onShoppingBasketLoaded(ShoppingBasket shoppingBasket, ErrorObject mergeError) {
                // The basket is stored before merge errors are handled, so
                // checkForDeliveryFragment reads the new basket.
                model.setShoppingBasket(shoppingBasket);
                if (mergeError != null) {
                    // Content and quantity changes show a dialog and hide the detail only when it
                    // is dismissed. Any other error type, or no error, hides the detail at once.
                    switch  (mergeError.getErrorType()) {
                        case ErrorObject.TYPE_CONTENT_CHANGE:
                            checkForDeliveryFragment();
                            dialogController.showAlertDialog(
                                    getString(R.string.baskets_contents_changed),
                                    getString(R.string.previous_items_message),
                                    new BespokeAlertDialog.BespokeAlertDialogListener() {
                                @Override
                                public void onDialogDismissed() {
                                    hideDetail(true);
                                }
                            });
                            break;
                        case ErrorObject.TYPE_QUANTITY:
                            checkForDeliveryFragment();
                            dialogController.showAlertDialog(
                                    getString(R.string.baskets_contents_changed),
                                    mergeError.getMessage(),
                                    new BespokeAlertDialog.BespokeAlertDialogListener() {
                                @Override
                                public void onDialogDismissed() {
                                    hideDetail(true);
                                }
                            });
                            break;
                        default:
                            hideDetail(true);
                    }
                } else {
                    hideDetail(true);
                }
            }

            @Override
            public void onShoppingBasketError(ErrorObject errorObject) {
                // A load failure shows its message in the existing-user error view, whichever path
                // led here, and leaves the detail open.
                loginManager.showError(existingUserErrorView, errorObject.getMessage());
            }
        });
        shoppingBasketManager.loadShoppingBasket();
    }

    private void showLoginExistingNoFacebookSection() {
        // Swaps the registration form for the login form with the Facebook login fields hidden.
        // The header uses your_details, the same text as the registration form.
        sectionState = SectionStates.ExistingUser;
        loginFacebookFields.setVisibility(View.GONE);
        animationHelper.replaceViewInline((ViewGroup) registrationFields.getParent(),
                registrationFields, loginFields,
                new AnimationHelper.Listener() {
                    @Override
                    public void animationComplete() {
                        headerView.setText(String.format(Locale.UK, getString(R.string.your_details), getDisplayedStepIndex()));
                    }
                });
    }

    private void showNewUserSection() {
        // Swaps the login form for the registration form and hides the new-user Facebook row.
        sectionState = SectionStates.NewUser;
        layoutNewUserFacebook.setVisibility(View.GONE);
        animationHelper.replaceViewInline((ViewGroup) loginFields.getParent(),
                loginFields, registrationFields,
                new AnimationHelper.Listener() {
                    @Override
                    public void animationComplete() {
                        headerView.setText(String.format(Locale.UK, getString(R.string.your_details), getDisplayedStepIndex()));
                    }
                });
    }

    /**
     * When the graph request fails, the registration form is shown unfilled, even when forNewUser
     * is false.
     */
    private void getFacebookUserGraph(final boolean forNewUser) {
        facebookHelper.requestUserGraph(new FacebookHelper.GraphRequestListener() {
            @Override
            public void onSuccess(JSONObject userGraph) {
                fillFromFacebook(userGraph);
                if (forNewUser) {
                    showNewUserSection();
                } else {
                    showLoginExistingNoFacebookSection();
                }
            }

            @Override
            public void onError() {
                showNewUserSection();
            }
        });
    }

    @Override
    public void register() {
        getFacebookUserGraph(true);
    }

    private void createNewConsumer() {
        // Uses only values that validateNewUserFields accepted; the confirm password is not stored
        // on the consumer.
        newConsumer = new LocalConsumer();
        newConsumer.setTitle(titleText);
        newConsumer.setFirstName(firstNameText);
        newConsumer.setLastName(surnameText);
        newConsumer.setEmail(emailText);
        newConsumer.setPassword(newPasswordText);
    }

    private void doRegistration() {
        analyticsHelper.trackStateBuyRegister();
        // The result comes back through registrationSuccessful or registrationFailed.
        registrationManager.setListener(this);
        registrationManager.register(newConsumer);
    }

    public void validateFormAndSubmitForRegistration() {

        // The outcome is read back from the fields validation sets: any null field, or differing
        // passwords, stops submission.
        validateNewUserFields();

        // The title is taken from the spinner's current item with no check.
        titleText = (String) accountTitle.getSelectedItem();

        if (firstNameText != null && surnameText != null && emailText != null && newPasswordText != null && newPasswordText
                .equals(confirmPasswordText)) {
            createNewConsumer();
            doRegistration();
        }
    }

    private boolean validateNewUserFields() {
        boolean result = true;
        // Names are checked against lengths 1 to MAX_NAME_LENGTH; a null result marks the field
        // invalid below.
        firstNameText = validationHelper.validateText(firstName.getText().toString(), 1, MAX_NAME_LENGTH, true);
        surnameText = validationHelper.validateText(surname.getText().toString(), 1, MAX_NAME_LENGTH, true);

        emailText = validationHelper.validateRegex(newUserEmailView.getText().toString(),
                                                   "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

        // The pattern asks for at least one digit, at least one letter and 8 to 15 characters;
        // abcd1234 has eight characters with both.
        newPasswordText = validationHelper.validateRegex(newUserPasswordView.getText().toString(),
                                                         "(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}");

        confirmPasswordText = validationHelper.validateRegex(newUserConfirmPasswordView.getText().toString(),
                                                             "(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}");

        // On a mismatch newPasswordText is cleared, so the caller's null check also blocks
        // submission.
        if (newPasswordText != null) {
            if (confirmPasswordText == null || !newPasswordText.equals(confirmPasswordText)) {
                newUserConfirmPasswordView.setError(getString(R.string.password_mismatch));
                newUserConfirmPasswordView.requestFocus();
                newPasswordText = null;
                result = false;
            }
        } else {

            newUserPasswordView.setError(getString(R.string.password_validate));
            newUserPasswordView.requestFocus();
            result = false;
        }

        // Checks run from password up to first name, and each failure requests focus. When several
        // fail, focus ends on the last one checked, first name.
        if (emailText == null) {
            newUserEmailView.setError(getString(R.string.email_validate));
            newUserEmailView.requestFocus();
            result = false;
        }

        if (surnameText == null) {
            surname.setError(getString(R.string.surname_length_validate));
            surname.requestFocus();
            result = false;
        }

        if (firstNameText == null) {
            firstName.setError(getString(R.string.first_name_length_validate));
            firstName.requestFocus();
            result = false;
        }

        return result;
    }

    @Override
    public void registrationSuccessful(Consumer consumer) {
        // this.consumer is the stored consumer, updated from the parameter; the UUID sent to
        // analytics is the parameter's.
        this.consumer.updateAndSaveConsumer(consumer);
        pushHelper.setPushStateAsNewlyRegistered();
        sharedPreferencesHelper.setWelcomeAlreadySeen(true);
        analyticsHelper.sendRegistrationSuccessEvent();
        Bundle event = new Bundle();
        // The method label depends only on whether a Facebook session is active at this moment.
        if (facebookHelper.hasActiveSession()) {
            event.putString("fb_registration_method", "facebook");
            analyticsHelper.trackActionWithRegistrationSuccess("fb", consumer.getUUID());
        } else {
            event.putString("fb_registration_method", "email");
            analyticsHelper.trackActionWithRegistrationSuccess("email", consumer.getUUID());
        }
        // Logs Facebook's standard completed-registration event, with the chosen method as a
        // parameter.
        facebookAnalytics.logEvent("fb_mobile_complete_registration", event);
        // As after a login, the basket is reloaded to finish the step.
        loadShoppingBasket();
    }

    @Override
    public void registrationFailed(ErrorObject errorObject) {
        analyticsHelper.sendRegistrationFailureEvent();
        // The server's message is animated into the registration error view, which
        // createUserButtonClicked hides again on the next attempt.
        newUserErrorView.setText(errorObject.getMessage());
        animationHelper.showViewInline((ViewGroup) newUserErrorView.getParent(), newUserErrorView, null);
        analyticsHelper.trackActionWithRegistrationError((facebookHelper.hasActiveSession() ?
                "fb" : "email"), errorObject.getMessage());
    }

    public boolean validateLoginForm(EditText emailView, EditText passwordView) {
        // Writes emailText and confirmPasswordText, the same fields registration uses; the
        // parameters hide the fragment's fields of the same names.
        boolean result = true;

        emailText = validationHelper.validateRegex(emailView.getText().toString(),
                                                   "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

        confirmPasswordText = validationHelper.validateRegex(passwordView.getText().toString(),
                                                             "(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}");

        // Password is checked before email, so when both fail, focus ends on the email field.
        if (confirmPasswordText == null) {

            passwordView.setError(getString(R.string.password_validate));
            passwordView.requestFocus();
            result = false;
        }

        if (emailText == null) {
            emailView.setError(getString(R.string.email_validate));
            emailView.requestFocus();
            result = false;
        }

        return result;
    }
}

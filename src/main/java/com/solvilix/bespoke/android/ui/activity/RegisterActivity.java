/*
 * Runs the sign-up flow. A UserProfileFragment collects the form, onUserProfileUpdated passes the
 * result to RegistrationManager, and the manager calls back into registrationSuccessful or
 * registrationFailed. Success saves the returned consumer, updates push and welcome state, sends
 * analytics and Facebook events tagged with the Facebook or email method, and finishes with
 * RESULT_OK. Back, or a null form result, logs out of Facebook and finishes without a result code.
 * The facebookHelper and actionBar fields are inherited.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.LocalConsumer;
import com.solvilix.bespoke.android.data.model.manager.RegistrationManager;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.ui.fragment.UserProfileFragment;

import javax.inject.Inject;

/**
 * Register activity.
 */
public class RegisterActivity extends FacebookActivity
        implements UserProfileFragment.UserProfileFragmentListener,
        RegistrationManager.RegistrationManagerListener  {

    @Inject
    protected Consumer consumer;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    protected FacebookAnalyticsHelper facebookAnalytics;

    @Inject
    protected RegistrationManager registrationManager;

    @Inject
    protected UAPushHelper pushHelper;

    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;

    @Inject
    protected NetworkRequestHelper networkRequestHelper;

    /**
     * Kept so that failures can be shown on the form; setupInitialFragment assigns it either the
     * fragment already in the frame or a new one.
     */
    private UserProfileFragment userProfileFragment;


    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Call super method
        super.onCreate(savedInstanceState);
        // The layout must be set before setupInitialFragment looks up R.id.content_frame.
        setContentView(R.layout.activity_single_fragment);
        setupInitialFragment();
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsHelper.trackState("android:register");
    }

    /**
     * This will show the registration form fragment, reusing an existing one if present.
     */
    private void setupInitialFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment =
                fragmentManager.findFragmentById(R.id.content_frame);

        // After recreation the fragment manager restores the earlier form, so reusing it keeps the
        // form's restored state instead of replacing it with a blank one.
        if (fragment != null && fragment instanceof UserProfileFragment) {
            userProfileFragment = (UserProfileFragment) fragment;
        } else {
            // Only the presence of this extra matters, not its value; it selects the
            // REGISTER_AND_CLICK_FACEBOOK mode.
            if (getIntent().hasExtra("bespoke_account_not_found_from_facebook")) {
                userProfileFragment = UserProfileFragment
                        .newInstance(UserProfileFragment.Mode.REGISTER_AND_CLICK_FACEBOOK);
            } else {
                userProfileFragment = UserProfileFragment
                    .newInstance(UserProfileFragment.Mode.REGISTER);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, userProfileFragment).commit();
        }

        // Runs on both paths, so a restored fragment also receives the helper of the current
        // activity instance.
        userProfileFragment.setFacebookHelper(facebookHelper);
    }


    @Override
    public void onBackPressed() {
        // Back never returns to an earlier fragment here; it always abandons registration.
        cancelRegistration();
    }

    /**
     * Perform the actual registration.
     * 
     * @param localConsumer the form data captured from the consumer.
     */
    private void doRegistration(LocalConsumer localConsumer) {
        // The listener is set before each request, so the manager's callbacks reach this activity.
        registrationManager.setListener(this);
        registrationManager.register(localConsumer);
    }

    @Override
    public void registrationSuccessful(Consumer consumer) {

        // The parameter shadows the field, so this.consumer is the injected object that takes the
        // server's data and saves it.
        this.consumer.updateAndSaveConsumer(consumer);
        pushHelper.setPushStateAsNewlyRegistered();

        sharedPreferencesHelper.setWelcomeAlreadySeen(true);
        analyticsHelper.sendRegistrationSuccessEvent();

        final Bundle parameters = new Bundle();
        // The method is decided by whether a Facebook session is active at the moment of success,
        // both for the Facebook event parameter and for the analytics action.
        if (facebookHelper.hasActiveSession()) {
            parameters.putString("fb_registration_method", "facebook");
            analyticsHelper.trackActionWithRegistrationSuccess("fb",
                    consumer.getUUID());
        } else {
            parameters.putString("fb_registration_method", "email");
            analyticsHelper.trackActionWithRegistrationSuccess("email",
                    consumer.getUUID());
        }
        facebookAnalytics.logEvent("fb_mobile_complete_registration",
                parameters);

        Toast.makeText(this, getString(R.string.registration_success), Toast.LENGTH_SHORT).show();

        // RESULT_OK is set only here; every other exit calls finish without setting a result code.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void registrationFailed(ErrorObject errorObject) {
        analyticsHelper.sendRegistrationFailureEvent();
        // The error is shown on the form only when one is attached; the analytics calls before and
        // after it run either way.
        if (userProfileFragment != null) {
            userProfileFragment.showError(getString(R.string.registration_failure), errorObject.getMessage());
        }
        // The failure action is tagged email whether or not a Facebook session is active.
        analyticsHelper.trackActionWithRegistrationError("email",
                errorObject.getMessage());
    }

    @Override
    public void onUserProfileUpdated(LocalConsumer localConsumer) {
        // A null profile is handled the same way as the back key.
        if (localConsumer != null) {
            doRegistration(localConsumer);
        } else {
            cancelRegistration();
        }
    }

    private void cancelRegistration() {
        // Logging out first ends any Facebook session, so a later attempt in a new screen does not
        // see one at success and is tagged email unless a new session is started.
        facebookHelper.logout();
        finish();
    }

}

/*
 * Hosts a UserProfileFragment in update mode and turns its result into an account update. When the
 * fragment reports edited details and the current consumer is logged in, the activity registers
 * itself on the AccountManager and sends the old and new details. On success it saves the returned
 * consumer and closes; on failure it logs and shows an alert. A null result from the fragment just
 * closes the screen.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.LocalConsumer;
import com.solvilix.bespoke.android.data.model.manager.AccountManager;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.fragment.UserProfileFragment;

import javax.inject.Inject;

public class UserProfileActivity extends FacebookActivity implements UserProfileFragment.UserProfileFragmentListener, AccountManager.AccountManagerListener {
    private static final String TAG = UserProfileActivity.class.getSimpleName();
    private static final String ACCOUNT_UPDATE_FAILED_TAG = "account_update_failed";

    @Inject
    protected AccountManager accountManager;
    @Inject
    protected DialogController dialogController;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        setupActionBar();
        ButterKnife.bind(this);
        createFragment();
        setTitle(R.string.title_fragment_user_profile);
    }

    private void setupActionBar() {
        actionBar.setHomeButtonEnabled(true);
    }

    private void createFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // when the content frame is empty, which avoids stacking a duplicate. The Facebook helper
        // is set on the new fragment and the restored one alike.
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);
        if (fragment == null) {
            new UserProfileFragment();
            fragment = UserProfileFragment.newInstance(UserProfileFragment.Mode.UPDATE);
            fragmentManager.beginTransaction().add(R.id.content_frame, fragment).commit();
        }
        ((UserProfileFragment) fragment).setFacebookHelper(facebookHelper);
    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsHelper.trackState("android:profile");
    }

    @Override
    public void onUserProfileUpdated(LocalConsumer consumer) {
        // A null consumer closes the screen with no update. A non-null one is sent only when the
        // current consumer is logged in; otherwise nothing happens and the screen stays open.
        if (consumer != null) {
            if (this.consumer.isLoggedIn()) {
                doAccountUpdate(consumer);
            }
        } else {
            finish();
        }
    }

    /**
     * Sends the updated consumer details to the account manager.
     * @param newConsumer the updated consumer details
     */
    public void doAccountUpdate(LocalConsumer newConsumer) {
        // The listener is set before update so that the success or failure callback reaches this
        // activity.
        accountManager.setListener(this);
        accountManager.update(this.consumer, newConsumer);
    }

    // AccountManagerListener

    @Override
    public void accountUpdateSuccessful(Consumer consumer) {
        // The local consumer is replaced with the version from the account manager before the
        // screen closes.
        this.consumer.updateAndSaveConsumer(consumer);
        finish();
    }

    @Override
    public void accountUpdateFailed(ErrorObject errorObject) {
        Log.e(TAG, "Account update failed - " + errorObject.getMessage());
        // After a failure the screen stays open with the edited details.
        dialogController.showAlertDialog(getString(R.string.unable_to_update_account), errorObject.getMessage());
    }
}

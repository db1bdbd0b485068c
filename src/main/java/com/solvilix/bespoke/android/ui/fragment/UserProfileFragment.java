/*
 * Runs the account screen used both to register and to edit a profile; newInstance chooses the
 * mode and onCreate reads it back. onStart builds a UserProfileViewController over the inflated
 * layout. That controller owns the form and reports submissions, photo actions and errors back
 * through the listener methods here. Facebook sign-in, linking and unlinking go through the
 * FacebookHelper set by setFacebookHelper and through the login and link managers, whose callbacks
 * update the injected Consumer and the form. Address and photo editing run in separate activities
 * whose results return through onActivityResult, and finished forms go to the host activity
 * through UserProfileFragmentListener.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.LocalConsumer;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.data.model.manager.ConsumerLoadManager;
import com.solvilix.bespoke.android.data.model.manager.FacebookLinkManager;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.ui.activity.AddressActivity;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.PhotoEditActivity;
import com.solvilix.bespoke.android.ui.activity.ShowHtmlActivity;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.controller.UserProfileViewController;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.AndroidHelper;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;
import com.facebook.AccessToken;

import javax.inject.Inject;

import org.json.JSONObject;

public class UserProfileFragment extends BaseFragment implements UserProfileViewController.UserProfileViewControllerListener, FacebookLinkManager.FacebookLinkListener, ConsumerLoadManager.ConsumerLoadListener {

    private static final String TAG = UserProfileFragment.class.getSimpleName();

    private static final String ARG_MODE = "arg_mode";

    /**
     * onActivityResult uses these request codes to tell an address result (3) from a photo result
     * (4).
     */
    private static final int FROM_USER_PROFILE_REQUEST_CODE = 3;
    private static final int USER_IMAGE_UPDATE_REQUEST_CODE = 4;
    private static final String USER_PROFILE_FORM_TAG = "user_profile_form";
    private static final String FACEBOOK_LINK_FAILED_TAG = "facebook_link_failed";

    @Bind(R.id.fb_link_switch)
    Switch fbLinkSwitch;

    @Bind(R.id.loading_container)
    ViewGroup loadingView;

    @Inject
    protected ActionBar actionBar;

    @Inject
    protected ImageLoader imageLoader;

    @Inject
    protected Consumer consumer;

    @Inject
    protected FacebookLinkManager facebookLinkManager;

    @Inject
    protected ConsumerLoadManager consumerLoadManager;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    protected UserImageHelper userImageHelper;

    @Inject
    protected ValidationHelper validationHelper;

    @Inject
    protected ContentResolver contentResolver;

    @Inject
    protected BespokeLoginManager loginManager;

    @Inject
    protected LoadingListener loadingListener;

    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;

    @Inject
    protected UAPushHelper pushHelper;

    @Inject
    protected BeaconServiceManager beaconServiceManager;

    @Inject
    protected DialogController dialogController;

    private UserProfileFragmentListener listener;
    private UserProfileViewController viewController;

    /**
     * Not injected: it is assigned only through setFacebookHelper, and every Facebook flow and
     * populateForm call reads it. The host must set it before onCreate when the Facebook flag is
     * in the arguments.
     */
    private FacebookHelper facebookHelper;

    /**
     * Set from the arguments in onCreate and passed into the view controller; it decides which
     * menu and which submit path are used.
     */
    private Mode mode;

    private View rootView;

    /**
     * Only REGISTER and UPDATE are ever stored in the arguments, because newInstance turns
     * REGISTER_AND_CLICK_FACEBOOK into REGISTER plus a flag.
     */
    public enum Mode {
        /** User is registering for the first time. */
        REGISTER,

        /** User clicked register with facebook and wants to continue */
        REGISTER_AND_CLICK_FACEBOOK,

        /** User is updating a profile. */
        UPDATE
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public UserProfileFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param mode determines whether this is a registration screen or an update profile screen.
     * @return A new instance of fragment UserProfileFragment.
     */
    public static UserProfileFragment newInstance(Mode mode) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();

        // The arguments keep the ordinal, so for REGISTER_AND_CLICK_FACEBOOK the saved mode is
        // REGISTER's ordinal 0, and a separate boolean key makes onCreate start Facebook sign-in
        // at once.
        if (mode == Mode.REGISTER_AND_CLICK_FACEBOOK) {
            args.putInt(ARG_MODE, Mode.REGISTER.ordinal());
            args.putBoolean("bespoke_account_not_found_from_facebook", true);
        } else {
            // For example, UPDATE is stored as 2 and unpackFragmentArguments maps it back with
            // Mode.values()[2]; reordering the enum would change what stored numbers mean.
            args.putInt(ARG_MODE, mode.ordinal());
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The exception is rethrown with a message naming the activity, so a host without
            // UserProfileFragmentListener fails at attach time and not at the first form result.
            listener = (UserProfileFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement UserProfileFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // Binding here fills fbLinkSwitch and loadingView before onStart reads them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Order matters here. The controller needs rootView from onCreateView and mode from
        // onCreate, and it must exist before populateViewsIfFromProfile and onResume use it. The
        // link listener is registered again on every start.
        createViewController();
        configureActionBar();
        facebookLinkManager.setListener(this);

        setupLoadingViews();
        populateViewsIfFromProfile();
    }

    private void createViewController() {
        // The controller is created once per fragment instance, so later onStart calls reuse the
        // same controller and its form state.
        if(viewController == null) {
            viewController = new UserProfileViewController(getActivity(), rootView, mode, consumer, analyticsHelper, validationHelper, userImageHelper, imageLoader);
            viewController.setListener(this);
        }
    }

    private void setupLoadingViews() {
        loadingListener.configureLoadingView(loadingView, LoadingListener.Type.BLOCKING);
    }

    private void populateViewsIfFromProfile() {

        // Only the update screen fills the form at once from local data and then asks the load
        // manager for a fresh consumer. onUpdatedConsumerLoaded fills it again when that consumer
        // arrives.
        if(mode == Mode.UPDATE) {
            viewController.populateForm(facebookHelper);
            consumerLoadManager.setLoadListener(this);
            consumerLoadManager.load();
        }

        // The switch is set before its listener is attached, so showing the stored link state does
        // not start a link or an unlink.
        if(consumer.isConnectedToFacebook()) {
            fbLinkSwitch.setChecked(true);
        } else {
            fbLinkSwitch.setChecked(false);
        }

        // From here on, every change goes to toggleFacebookLink, whether it comes from the user or
        // from code such as the failure path in startFacebookAuthentication.
        fbLinkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleFacebookLink(isChecked);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any temp image left from an earlier edit is dropped when the screen is made, not on
        // each start: the photo screen leaves its pick there for this one to show and save.
        userImageHelper.deleteTempImage();

        // When newInstance was given REGISTER_AND_CLICK_FACEBOOK, sign-in starts here, before the
        // mode is unpacked and before any view exists.
        if (getArguments() != null && getArguments().containsKey("bespoke_account_not_found_from_facebook")) {
            registerWithFacebook();
        }

        unpackFragmentArguments();
    }

    private void unpackFragmentArguments() {
        Bundle args = getArguments();

        if (args.containsKey(ARG_MODE)) {
            int index = args.getInt(ARG_MODE);
            mode = Mode.values()[index];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch is read again on every resume so it matches the stored preference that
        // pushNotificationsClicked writes.
        viewController.setPushNotificationSwitch( sharedPreferencesHelper.areNotificationsEnabled());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Clearing first drops items that the activity or other fragments added, so only this
        // screen's register or update item shows.
        menu.clear();

        final MenuItem item;

        if (mode == Mode.UPDATE) {
            inflater.inflate(R.menu.update, menu);
            item = menu.findItem(R.id.action_update);
        } else {
            inflater.inflate(R.menu.register, menu);
            item = menu.findItem(R.id.action_register);
        }

        // Tapping an item that has a custom action view does not trigger onOptionsItemSelected, so
        // its click is routed there by hand.
        if(item.getActionView() != null) {
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onOptionsItemSelected(item);
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.action_register: {
                hideKeyboard(rootView);
                // The photo from the edit screen is saved before the form is checked and sent; the
                // submission result comes back later through onFormComplete or onFormError.
                userImageHelper.savePhoto(analyticsHelper);
                viewController.validateFormAndSubmitForRegistration();
                break;
            }

            case R.id.action_update: {
                hideKeyboard(rootView);
                userImageHelper.savePhoto(analyticsHelper);
                viewController.validateFormAndSubmitForUpdate();
                break;
            }

            case android.R.id.home: {
                hideKeyboard(rootView);
                // Up navigation reports null in place of a form consumer, so the host learns that
                // the screen closed without a submission.
                listener.onUserProfileUpdated(null);
                break;
            }

            default: {
                // Returning false lets the activity or other fragments handle items this screen
                // does not know.
                result = false;
                break;
            }
        }

        return result;
    }

    @OnClick(R.id.facebook_register_button)
    public void registerWithFacebook() {

        // On success the Facebook token is used to try a login; on failure only an analytics event
        // records the exception message, and no dialog is shown.
        facebookHelper.signIn( getActivity(), new FacebookHelper.SignInWithFacebookCallback() {
            @Override
            public void onSuccess() {
                loginOrRegisterToBespokeOffers();
            }

            @Override
            public void onFailure(AccessToken accessToken, Exception exception) {
                analyticsHelper.trackActionWithRegistrationError("fb",
                        exception.getMessage());
            }
        } );
    }

    private void getUserGraphAndUpdateDisplay() {
        facebookHelper.requestUserGraph(new FacebookHelper.GraphRequestListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // Update the UI
                viewController.populateFormFromFacebook(object);
            }

            @Override
            public void onError(){
                // We won't populate the form if we receive an error from Facebook
            }

        });
    }

    private void loginOrRegisterToBespokeOffers() {

        // There are three outcomes. An existing linked account closes the activity with RESULT_OK,
        // an unverified account is sent to the login screen, and any other failure fills the form
        // from the Facebook profile so registration can continue.
        loginManager.setListener(new BespokeLoginManager.LoginManagerListener() {
            @Override
            public void loginSuccessful() {
                // User already has an account linked to Facebook so redirect them back to the previous activity with a result -1
                Logcat.i(TAG, "A user already linked to facebook -- logging in");
                BaseActivity activity = (BaseActivity) getActivity();
                // The fragment may already be detached when the callback arrives, and then nothing
                // is done.
                if(activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    Toast.makeText(getActivity(), getString(R.string.facebook_already_linked), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void loginFailed(ErrorObject errorObject) {
                // The failure reason is matched by substring, so any reason that contains this
                // marker takes the login-screen path.
                if(errorObject.getFailureReason().contains("bespoke_account_not_verified_for_fb_link")) {
                    // The account needs verification before it can be linked, so show the login screen.
                    Logcat.i(TAG, "Login needs facebook verification");
                    analyticsHelper.trackActionWithRegistrationError("fb", errorObject.getMessage());
                    Intent intent = new Intent(getActivity(), LogInActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // Otherwise get the user graph from Facebook and populate the form with it
                    getUserGraphAndUpdateDisplay();
                }
            }

            @Override
            public void register() {
                // Nothing to do, registration is already in progress
            }
        });

        loginManager.loginWithFacebook(facebookHelper);
    }


    private void configureActionBar() {
        setHasOptionsMenu(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    /**
     * Called only from the switch listener; switching off after a failed sign-in also comes
     * through here.
     */
    protected void toggleFacebookLink(boolean shouldLink) {
        if (shouldLink) {
            linkFacebook();
        } else {
            unlinkFacebook();
        }
    }

    protected void unlinkFacebook() {
        // An unlink request is sent only when the consumer reports a Facebook connection;
        // otherwise turning the switch off does nothing.
        if (consumer.isConnectedToFacebook()) {
            facebookLinkManager.unlink();
        }
    }

    protected void linkFacebook() {
        startFacebookAuthentication();
    }

    private void startFacebookAuthentication() {
        facebookHelper.signIn( getActivity(), new FacebookHelper.SignInWithFacebookCallback() {
            @Override
            public void onSuccess() {
                facebookLinkManager.link();
            }

            @Override
            public void onFailure(AccessToken accessToken, Exception exception) {
                // Resetting the switch calls toggleFacebookLink(false), which reaches
                // unlinkFacebook and sends an unlink only if the consumer already reports a
                // Facebook connection.
                fbLinkSwitch.setChecked(false);

                // No error dialog appears when the token has expired, nor when there is none (the
                // Facebook log-in was cancelled).
                if (accessToken != null && !accessToken.isExpired()) {
                    onLinkUpdateFailed(exception.getMessage());
                }
            }
        } );
    }

    @OnClick(R.id.account_address)
    protected void findAddress() {

        PostalAddress address = null;

        // The address comes from the view controller, so edits not yet submitted are passed on to
        // the address screen.
        if(consumer != null) {
            address = viewController.getAddress();
        }

        Intent addressActivityIntent = new Intent(getActivity(), AddressActivity.class);
        // A missing or blank address opens the address screen without the address and title
        // extras.
        if(address != null && !address.isBlank()) {
            addressActivityIntent.putExtra("address_key", address);
            addressActivityIntent.putExtra("title_key", getString(R.string.profile_address));
        }

        startActivityForResult(addressActivityIntent, FROM_USER_PROFILE_REQUEST_CODE);
    }

    @OnClick(R.id.push_notifications)
    protected void pushNotificationsClicked() {
        // The switch state after the tap is stored first, and then push and beacon scanning follow
        // the same value.
        boolean enabled = viewController.isPushNotificationsChecked();
        sharedPreferencesHelper.setAreNotificationsEnabled(enabled);
        startPushNotifications(enabled);
        startBeaconScanning(enabled);
    }

    private void startBeaconScanning(boolean enabled){
        // When Bluetooth is off and location tracking is disabled, scanning is left as it was,
        // whatever the switch says.
        if(AndroidHelper.isBluetoothEnabled(getActivity())|| sharedPreferencesHelper.isLocationTrackingEnabled()) {
            if (enabled) {
                beaconServiceManager.startScanning();
            } else {
                beaconServiceManager.stopScanning();
            }
        }
    }

    private void startPushNotifications(boolean enabled){
        if(enabled){
            pushHelper.enablePushFromSettings();
        } else {
            pushHelper.disablePushFromSettings();
        }
    }

    @OnClick(R.id.action_privacy)
    protected void goToPrivacy() {
        ((BaseActivity) getActivity()).startNewActivity(ShowHtmlActivity.class, getString(R.string.privacy_policy_title),
                "help.android.bespoke.solvilix.com://app/mobile-api/v3/consumer/privacy");
    }

    @OnClick(R.id.action_terms)
    protected void goToTerms() {
        ((BaseActivity) getActivity()).startNewActivity(ShowHtmlActivity.class, getString(R.string.terms_and_conditions),
                "help.android.bespoke.solvilix.com://app/mobile-api/v3/consumer/terms");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Address results are applied only on RESULT_OK, so a cancelled address screen leaves the
        // form as it was.
        if (requestCode == FROM_USER_PROFILE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                PostalAddress address = data.getParcelableExtra("address_key");
                viewController.setNewAddress(address);
            }
        } else if (requestCode == USER_IMAGE_UPDATE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewController.showUserImage();
            // Invalidating asks the root view to redraw with the new image.
            rootView.invalidate();
        }
    }

    @Override
    public void onFormComplete(final LocalConsumer consumer) {
        listener.onUserProfileUpdated(consumer);
    }

    @Override
    public void onFormAction(final UserProfileViewController.Action action) {

        switch (action) {
            case CHOOSE_PHOTO:
                // Gallery and camera both open PhotoEditActivity; its result arrives with request
                // code 4 and makes the form reload the image.
                startPhotoActivity(PhotoEditFragment.Type.GALLERY);
                break;
            case CREATE_PHOTO:
                startPhotoActivity(PhotoEditFragment.Type.CAMERA);
                break;
            case DELETE_PHOTO:
                // Deleting needs no other screen, so the image is cleared and the form refreshed
                // at once.
                userImageHelper.deleteUserImage();
                viewController.showUserImage();
                break;
        }
    }

    private void startPhotoActivity(PhotoEditFragment.Type type) {
        final Intent photoActivityIntent = new Intent(getActivity(), PhotoEditActivity.class);
        // The type is sent as its ordinal, so the photo screen must read it back using the same
        // PhotoEditFragment.Type order.
        photoActivityIntent.putExtra("type_key", type.ordinal());
        startActivityForResult(photoActivityIntent, USER_IMAGE_UPDATE_REQUEST_CODE);
    }

    @Override
    public void onFormError(final String message) {
        showError(getResources().getString(R.string.form_error_title), message);
    }

    public void showError(String title, String message) {
        dialogController.showAlertDialog(title, message);
    }

    @Override
    public void onLinkSuccessful(Consumer consumer) {
        // Only the Facebook ID is copied from the returned consumer into the injected one, which
        // is then saved.
        this.consumer.setFacebookID(consumer.getFacebookID());
        this.consumer.save();
        viewController.showFacebookName();
        viewController.showUserImage();
        Toast.makeText(getActivity(), getString(R.string.account_link_successful), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnlinkSuccessful(Consumer consumer) {
        // This reverses linking: the ID is cleared and saved, the Facebook session is ended and
        // the shown name is emptied.
        this.consumer.setFacebookID(null);
        this.consumer.save();
        facebookHelper.logout();
        viewController.setFacebookName("");
        viewController.showUserImage();
        Toast.makeText(getActivity(), getString(R.string.account_unlink_successful), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLinkUpdateFailed(String message) {
        // Also used for sign-in failures in startFacebookAuthentication, with the exception
        // message as the text.
        dialogController.showAlertDialog(getString(R.string.sorry), message);
    }

    @Override
    public void onUpdatedConsumerLoaded() {
        // Refills the form once consumerLoadManager, started in populateViewsIfFromProfile for
        // update mode, has fresh data.
        viewController.populateForm(facebookHelper);
    }

    public void setFacebookHelper(FacebookHelper facebookHelper) {
        this.facebookHelper = facebookHelper;
    }

    /**
     * The host activity must implement this, as onAttach checks. It receives the submitted
     * consumer, or null when the user leaves with the up button.
     */
    public interface UserProfileFragmentListener {
        void onUserProfileUpdated(LocalConsumer consumer);
    }

}

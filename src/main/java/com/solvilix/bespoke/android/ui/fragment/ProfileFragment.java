/*
 * Shows the logged-in consumer's profile screen: their name, their avatar, and a savings entry,
 * plus rows that open other screens and a logout prompt. Collaborators are injected, ButterKnife
 * binds the widgets in onCreateView, and onActivityCreated then either fills the views or sends
 * the user to log in with PROFILE_REQUEST. onActivityResult uses that request code to either
 * reload the views or close the host activity. Savings come from the model's cached statement when
 * present, otherwise from SavingsStatementManager, which reports back through the Listener methods
 * at the end. The logout dialog's reference is kept so that onResume can close a prompt left open.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.ui.activity.AboutActivity;
import com.solvilix.bespoke.android.ui.activity.HelpActivity;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ManageCreditCardsActivity;
import com.solvilix.bespoke.android.ui.activity.MyInterestsActivity;
import com.solvilix.bespoke.android.ui.activity.SavingsStatementActivity;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;

import javax.inject.Inject;

/**
 * Registers itself as the manager's listener only when no cached statement exists; see
 * populateUserSavings.
 */
public class ProfileFragment extends BaseFragment implements SavingsStatementManager.Listener {

    /**
     * These five fields are set by ButterKnife.bind in onCreateView and are null before it, so
     * loadProfile may only run once the view exists.
     */
    @Bind(R.id.lbl_and_consumer_name)
    TextView consumerName;
    @Bind(R.id.lbl_and_savings_statement_value_amount)
    TextView savingsValue;
    @Bind(R.id.profile_savings_and_vouchers)
    TextView savingsAndVouchers;
    @Bind(R.id.savings_statement_menu_item)
    View savingsStatementMenuItem;
    @Bind(R.id.user_avatar_image)
    ImageView userAvatarImage;
    /**
     * Every lifecycle method below reads these injected fields, so inject has to have run before
     * onActivityCreated checks consumer.
     */
    @Inject
    protected BespokeOffersModel model;
    @Inject
    protected Consumer consumer;
    @Inject
    protected ActionBar actionBar;
    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected FacebookHelper facebookHelper;
    @Inject
    SavingsStatementManager savingsStatementManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    UserImageHelper userImageHelper;
    @Inject
    LogoutManager logoutManager;
    @Inject
    DialogController dialogController;
    private static final String TAG = ProfileFragment.class.getSimpleName();
    private static final String LOGOUT_SHOWING_KEY = "logout_showing_key";
    /**
     * Request code that onActivityResult matches to recognise the return from the login screen;
     * results for other codes are ignored here.
     */
    public static final int PROFILE_REQUEST = 403;
    /**
     * Kept so onResume can dismiss a prompt that is still showing; it stays null until logout is
     * first tapped.
     */
    private YesNoPromptDialogFragment logoutDialog;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binds this fragment's annotated fields and click methods, using the freshly inflated
        // view as the source for the id lookups.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the title is set again whenever the user returns to this screen.
        showActionBarLogo(actionBar, false);
        setActionBarTitle();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A logged-out user is sent to log in, and the views stay unfilled until onActivityResult
        // reloads them.
        if (consumer.isLoggedIn()) {
            loadProfile();
        } else {
            startLoginActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The decision rests on the login state, not on resultCode. Any return without a login
        // ends the same way: a toast is shown and the host activity is closed.
        if (requestCode == PROFILE_REQUEST) {
            if (consumer.isLoggedIn()) {
                loadProfile();
            } else {
                Toast.makeText(getActivity(), getString(R.string.log_in_to_see_profile),
                        Toast.LENGTH_LONG).show();
                getActivity().finish();
            }
        }
    }

    private void startLoginActivity() {
        Intent intent = new Intent(getActivity(), LogInOrRegisterActivity.class);
        startActivityForResult(intent, PROFILE_REQUEST);
    }

    private void loadProfile() {
        populateViewWidgets();
    }

    /**
     * Runs after creation and again on every resume, so each step overwrites the name text, the
     * image and the savings rows rather than adding to them.
     */
    private void populateViewWidgets() {
        consumerName.setText(consumer.getFirstName() + " " + consumer.getLastName());
        populateUserImage();
        populateUserSavings();
    }

    private void populateUserSavings() {
        // Resets to the default first: the savings-and-vouchers row is shown and the statement row
        // hidden. Only a positive total swaps them later.
        savingsAndVouchers.setVisibility(View.VISIBLE);
        savingsStatementMenuItem.setVisibility(View.GONE);
        SavingsStatement savingsStatement = model.getSavingsStatement();

        // With no cached statement, the fragment registers itself and asks for a minimal load. The
        // answer arrives in savingsStatementLoadSuccessful or savingsStatementLoadFailed.
        if (savingsStatement == null) {
            savingsStatementManager.setListener(this);
            savingsStatementManager.loadMinimalSavingsStatement();
        } else {
            populateUserSavingsViews(savingsStatement);
        }
    }

    private void populateUserSavingsViews(SavingsStatement savingsStatement) {
        // A total of zero or below leaves the default rows in place. For example, 1250 cents hides
        // savings-and-vouchers, shows the statement row and fills savingsValue with the text from
        // getSavingsTotalForDisplay.
        if (savingsStatement.getSavingsTotalCents() > 0) {
            savingsAndVouchers.setVisibility(View.GONE);
            savingsStatementMenuItem.setVisibility(View.VISIBLE);
            // The display string is parsed as HTML, so any markup in it is rendered rather than
            // shown literally.
            savingsValue.setText(Html.fromHtml(savingsStatement.getSavingsTotalForDisplay(getActivity())));
        }
    }

    private void populateUserImage() {
        userImageHelper.loadUserImage(userAvatarImage, imageLoader, consumer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this also runs on the first resume, a fresh launch fills the views twice: once
        // in onActivityCreated and again here.
        if (consumer.isLoggedIn()) {
            loadProfile();
        }

        // A logout prompt still open when the fragment resumes is closed, and the user has to tap
        // logout again. A prompt already answered has no dialog any more.
        if (logoutDialog != null && logoutDialog.getDialog() != null && logoutDialog.getDialog().isShowing()) {
            logoutDialog.dismiss();
        }
    }

    private void setActionBarTitle() {
        String title = getString(R.string.title_fragment_profile);
        actionBar.setTitle(title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.global, menu);
    }

    private void launchSavingsStatementActivity() {
        Intent intent = SavingsStatementActivity.buildIntent(getActivity());
        startActivity(intent);
    }

    @OnClick(R.id.profile_savings_and_vouchers)
    public void savingsAndVouchersClicked() {
        launchSavingsStatementActivity();
    }

    /**
     * Both savings rows open the same statement screen, and after populateUserSavings only one of
     * them is visible at a time.
     */
    @OnClick(R.id.savings_statement_menu_item)
    public void savingsStatementMenuItemClicked() {
        launchSavingsStatementActivity();
    }

    @OnClick(R.id.profile_details)
    public void profileDetailsClicked() {
        startUserProfileActivity();
    }

    private void startUserProfileActivity() {
        Intent intent = new Intent(getActivity(), UserProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_payment)
    public void profilePaymentClicked() {
        Intent intent = new Intent(getActivity(), ManageCreditCardsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_my_interests)
    public void profileCategoryPreferencesClicked() {
        Intent intent = new Intent(getActivity(), MyInterestsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_tutorial)
    public void profileTutorialClicked() {
        Intent welcomeIntent = new Intent(getActivity(), WelcomeActivity.class);
        String returnString = getResources().getString(R.string.title_fragment_profile);
        // The receiving activity looks up these extras by the same string keys; the return label
        // passed is this screen's title.
        welcomeIntent.putExtra("force-display", true);
        welcomeIntent.putExtra("return-label", returnString);
        startActivity(welcomeIntent);
    }

    @OnClick(R.id.profile_help)
    public void profileHelpClicked() {
        Intent intent = new Intent(getActivity(), HelpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_about)
    public void profileAboutClicked() {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_logout)
    public void profileLogoutClicked() {
        // Each tap replaces the stored reference, so onResume only ever checks the most recently
        // shown prompt.
        logoutDialog = dialogController.showLogoutDialog(new YesNoPromptDialogFragment.YesNoDialogListener() {
            @Override
            public void onYesClicked(YesNoPromptDialogFragment.DialogType dialogType, int id) {
                ProfileFragment.this.logout();
            }

            @Override
            public void onNoClicked(YesNoPromptDialogFragment.DialogType dialogType, int id) {
                //Nothing to do here
            }
        });
        // Tracked when the prompt opens, before the user answers, so a prompt answered with No is
        // counted too.
        analyticsHelper.trackAction("android:logout");
    }

    public void logout() {
        // Logout state is cleared before navigating. The flags then start MainActivity in a fresh
        // task that replaces the existing activity stack, and finish ends the host activity.
        logoutManager.logout();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void savingsStatementLoadSuccessful(SavingsStatement loadedSavingsStatement) {
        // A null result is ignored, which leaves the default savings rows showing.
        if (loadedSavingsStatement != null) {
            populateUserSavingsViews(loadedSavingsStatement);
        }
    }

    /**
     * On failure the rows set by populateUserSavings stay as they are.
     */
    @Override
    public void savingsStatementLoadFailed(String errorMessage) {
        //Nothing to do here
    }
}

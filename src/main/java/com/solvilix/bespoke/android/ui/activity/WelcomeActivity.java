/*
 * Decides at launch whether to show a five-page onboarding pager or go straight to MainActivity,
 * and drives that pager's animations and analytics. onCreate reads the intent extras first.
 * onPostCreate then runs runPreLaunchCheck, which records the first open and calls
 * launchLandingPage. That method either inflates the welcome layout, binds views and fills the
 * pager, or starts MainActivity and finishes. The activity listens to its own pager to show or
 * hide the animated pages and to track a 1-based tutorial state per page, and a logged-in consumer
 * returning from login or registration moves on to MainActivity.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.ui.adapter.GenericPagerAdapter;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimateSavedOffersFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimateScrollSelectFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimateSwipeFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeAnimationFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeFinishedFragment;
import com.solvilix.bespoke.android.ui.fragment.WelcomeIntroFragment;
import com.viewpagerindicator.PageIndicator;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CustomConfigDialog.Listener {

    /**
     * Intent extra key; when true, the welcome pages are shown even if already seen and the
     * login/register footer is hidden.
     */
    public static final String REQUESTED_FROM_PROFILE = "force-display";
    public static final String RETURN_LABEL = "return-label";
    /**
     * Shared request code for both login and registration; onActivityResult does not check it.
     */
    private static final int REQUEST_FOR_AUTHENTICATION = 0;

    /**
     * Adapter indexes of the first and last animated pages: in the order setupWelcomePager adds
     * them, index 0 is the intro, 1 to 3 are the animation fragments and 4 is the finished page.
     */
    private static final int kFIRST_ANIM = 1;
    private static final int kLAST_ANIM = 3;

    @Inject
    SharedPreferencesHelper sharedPreferencesHelper;

    @Inject
    GenericPagerAdapter pagerAdapter;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    protected UAPushHelper pushHelper;

    @Inject
    protected FacebookAnalyticsHelper facebookAnalytics;

    @Inject
    protected BespokeDatabase database;

    @Inject
    protected DialogController dialogController;

    /**
     * Label handed to the finished page; getExtraData sets it, and it is never null afterwards.
     */
    private String returnLabel;

    private boolean requestedFromProfile;

    @Bind(R.id.pager)
    ViewPager pager;

    @Bind(R.id.register_button)
    View register;

    @Bind(R.id.log_in_button)
    View logIn;

    @Bind(R.id.log_in_or_register_footer)
    ViewGroup loginRegisterFooter;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Runs after onCreate, so getExtraData has already set requestedFromProfile and returnLabel
     * before the pager can be built.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        runPreLaunchCheck();
    }

    /**
     * Initial layout; launchLandingPage replaces it with activity_welcome only when the welcome
     * pages are shown.
     */
    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getExtraData();
    }

    protected void launchLandingPage() {
        if (welcomeScreenShouldBeDisplayed()) {
            setContentView(R.layout.activity_welcome);
            // Binding must follow setContentView because the bound views exist only in
            // activity_welcome; setupWelcomePager relies on pager and the footer being bound.
            ButterKnife.bind(this);
            setupWelcomePager();

        } else {
            startMainActivity();
        }
    }

    private boolean isAppInitialStart() {
        return sharedPreferencesHelper.getBooleanPref("app_initial_start");
    }

    /**
     * Clears the first-start flag before anything else, so the first-open event is not sent again
     * on later launches. When the custom config dialog is started, this returns early and
     * onCustomConfigUpdated calls launchLandingPage later instead.
     */
    protected void runPreLaunchCheck() {
        if (isAppInitialStart()) {
            sharedPreferencesHelper.setBooleanPref("app_initial_start", false);
            // The user's first open: the install goes out here unless the install referrer's
            // conversion went out first.
            analyticsHelper.getAerifyDelegate().onAppFirstOpened();
            // The custom config dialog is only offered on non-production builds
            if (!"prod".equalsIgnoreCase("prod")) {
                startCustomConfigDialog();
                return;
            }
        }
        launchLandingPage();
    }

    protected void startCustomConfigDialog() {
        dialogController.showCustomConfigDialog(this);
    }

    /**
     * A missing RETURN_LABEL extra falls back to the welcome_default_return_label string, and a
     * missing REQUESTED_FROM_PROFILE extra counts as false.
     */
    private void getExtraData() {
        final Intent intent = this.getIntent();
        requestedFromProfile = intent.getBooleanExtra(REQUESTED_FROM_PROFILE, false);

        returnLabel = intent.getStringExtra(RETURN_LABEL);
        if (returnLabel == null) {
            returnLabel = this.getResources().getString(R.string.welcome_default_return_label);
        }
    }

    /**
     * Finishing removes this activity from the back stack, so Back from MainActivity does not
     * return to the welcome pages.
     */
    public void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true when the intent forces display, and otherwise only until the preferences say
     * the welcome has been seen. Example: with the extra absent and the seen flag true, it returns
     * false and launchLandingPage goes to MainActivity.
     */
    private boolean welcomeScreenShouldBeDisplayed() {
        boolean ret = true;

        final boolean forceDisplay = getIntent().getBooleanExtra(REQUESTED_FROM_PROFILE, false);
        if (!forceDisplay) {
            boolean welcomeAlreadySeen = sharedPreferencesHelper.getWelcomeAlreadySeen();
            if (welcomeAlreadySeen) {
                ret = false;
            }
        }
        return ret;
    }

    protected void setupWelcomePager() {

        final PageIndicator indicator = (PageIndicator) findViewById(R.id.indicator);
        hideFooterIfRequestedFromProfile();

        // Page order matters: onPageScrolled treats indexes 1 to 3 as animation pages, and
        // logFacebookTutorialCompletedEvent treats the last index as the end of the tutorial.
        pagerAdapter.add(new WelcomeIntroFragment());
        pagerAdapter.add(new WelcomeAnimateScrollSelectFragment());
        pagerAdapter.add(new WelcomeAnimateSwipeFragment());
        pagerAdapter.add(new WelcomeAnimateSavedOffersFragment());
        pagerAdapter.add(createAndConfigureWelcomeFinishedFragment());

        pager.setAdapter(pagerAdapter);
        indicator.setOnPageChangeListener(this);
        indicator.setViewPager(pager);

        // The first page is tracked here as state 1, matching the numbering onPageSelected uses
        // (position plus one).
        String tutorialNumb = String.format(Locale.UK, "android:tutorial:%d", 1);
        analyticsHelper.trackState(tutorialNumb);
    }

    private void hideFooterIfRequestedFromProfile() {
        if (requestedFromProfile) {
            // INVISIBLE rather than GONE keeps the footer's space in the layout.
            loginRegisterFooter.setVisibility(View.INVISIBLE);
        }
    }

    private Fragment createAndConfigureWelcomeFinishedFragment() {
        WelcomeFinishedFragment welcomeFinishedFragment = new WelcomeFinishedFragment();
        // The finished page gets the same force-display flag and return label as this activity.
        welcomeFinishedFragment.setForceDisplay(requestedFromProfile);
        welcomeFinishedFragment.setReturnLabel(returnLabel);
        return welcomeFinishedFragment;
    }

    @OnClick(R.id.register_button)
    public void goToRegistration() {
        startActivityForResult(new Intent(getApplicationContext(), RegisterActivity.class),
                REQUEST_FOR_AUTHENTICATION);
    }

    @OnClick(R.id.log_in_button)
    public void goToLogin() {
        startActivityForResult(new Intent(getApplicationContext(), LogInActivity.class),
                REQUEST_FOR_AUTHENTICATION);
    }

    /**
     * Called for any returning activity, whatever the request or result code. Only a logged-in
     * consumer moves on, after tutorial completion is logged if the pager is on its last page;
     * otherwise the user stays on the current page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        if (consumer.isLoggedIn()) {
            logFacebookTutorialCompletedEvent();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void logFacebookTutorialCompletedEvent() {
        // With five pages the last index is 4, so the event is sent only if the user reached the
        // finished page before logging in or registering.
        if (pager.getCurrentItem() == pagerAdapter.getCount() - 1) {
            Bundle parameters = new Bundle();
            parameters.putString("fb_content_type", "Tutorial");
            parameters.putInt("fb_success", 1);
            facebookAnalytics.logEvent("fb_mobile_tutorial_completion",
                    parameters);
        }
    }

    @Override
    protected List<Object> getModules() {
        return null;
    }

    public String getReturnLabel() {
        return returnLabel;
    }

    public boolean isRequestedFromProfile() {
        return requestedFromProfile;
    }

    /*
    ** ViewPager.OnPageChangeListener interface
    */

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Uses the pager's current item rather than the position argument, so the affected
        // fragment is the page the pager is on. A positionOffset of 0 means that page is settled
        // and its animation shows; any drag, e.g. offset 0.3 while moving from page 2 toward 3,
        // hides it.
        int currentPage = pager.getCurrentItem();
        // The instanceof check guards the cast in case a non-animated fragment sits in that index
        // range.
        if (kFIRST_ANIM <= currentPage && currentPage <= kLAST_ANIM &&
                pagerAdapter.getItem(currentPage) instanceof WelcomeAnimationFragment) {
            WelcomeAnimationFragment currentPageFragment =
                    (WelcomeAnimationFragment) pagerAdapter.getItem(currentPage);
            if (0f == positionOffset) {
                currentPageFragment.show();
            } else {
                currentPageFragment.hide();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // explicit no-op
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so position 2 is tracked as "android:tutorial:3".
        String tutorialNumb = String.format(Locale.UK, "android:tutorial:%d",
                position + 1);
        analyticsHelper.trackState(tutorialNumb);
    }

    /*
    ** END ViewPager.OnPageChangeListener implementation
    */

    @Override
    public void onCustomConfigUpdated(boolean configHasBeenUpdated) {
        // Callback from the custom config dialog. When the config changed and someone is logged
        // in, the consumer fields and the local database are cleared so data from the previous
        // configuration is not kept. The non-production configuration is then applied, and the
        // landing flow that runPreLaunchCheck skipped resumes.
        if (configHasBeenUpdated && consumer.isLoggedIn()) {
            consumer.clearFields();
            database.deleteAll();
        }

        config.setNonProductionConfiguration(sharedPreferencesHelper);
        ((BespokeOffersApplication) getApplication()).setInBackground(true);

        launchLandingPage();
    }

}

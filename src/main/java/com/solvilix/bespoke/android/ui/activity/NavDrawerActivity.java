/*
 * Base for screens with a navigation drawer. onCreate sets the layout, binds the drawer,
 * navigation view and toolbar, turns the home button into a menu icon and listens for drawer item
 * taps. onResume redraws the drawer header and menu whenever the login state has changed. When
 * logged in, the header shows the avatar, first name and savings; when logged out, it shows a
 * tappable sign-in area that opens LogInOrRegisterActivity. Savings come from the model's cached
 * statement, or else from a load started through SavingsStatementManager whose success callback
 * fills the header. Content fragments go into the content frame, either directly or on the back
 * stack.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;

import java.util.Locale;

import javax.inject.Inject;

public abstract class NavDrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The view binder assigns these three when ButterKnife.bind runs in onCreate, and they are
     * null before that.
     */
    @Bind(R.id.drawer_layout) protected DrawerLayout drawerLayout;
    @Bind(R.id.navigation) protected NavigationView navigationView;
    @Bind(R.id.app_toolbar) protected Toolbar toolbar;

    @Inject protected ActionBar actionBar;
    @Inject protected AnalyticsHelper analyticsHelper;
    @Inject protected ImageLoader imageLoader;
    @Inject protected SavingsStatementManager savingsStatementManager;
    @Inject protected UserImageHelper userImageHelper;

    /**
     * Created on the first configureNavigationView call and reused after that. The two layouts
     * below are looked up inside it.
     */
    private View navHeaderView;
    private ViewGroup loggedInLayout;
    private ViewGroup loggedOutLayout;
    /**
     * Records whether the logged-in menu is the one inflated. It is compared with the live login
     * state to decide when to rebuild.
     */
    private boolean isShowingLoggedInMenu;

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity_nav_drawer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_drawer);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. It must also come before setupNavDrawer, which uses navigationView.
        ButterKnife.bind(this);

        configureActionBar();

        setupNavDrawer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the drawer picks up a login or logout that happened elsewhere,
        // for example after returning from LogInOrRegisterActivity.
        configureNavigationView();
    }

    private void configureActionBar() {
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setupNavDrawer() {
        // The flag starts opposite to the login state so the first configureNavigationView sees a
        // mismatch and inflates a menu. For a logged-out user the flag starts true, the check
        // passes, logged_out is inflated and the flag becomes false.
        isShowingLoggedInMenu = !consumer.isLoggedIn();
        navigationView.setNavigationItemSelectedListener(this);
    }

    public void configureNavigationView() {
        if (navHeaderView == null) {
            // The header is inflated with no parent and then added, and only once per activity,
            // even though onResume calls this method repeatedly.
            navHeaderView = getLayoutInflater().inflate(R.layout.view_nav_header, null, false);
            navigationView.addHeaderView(navHeaderView);
            loggedInLayout = (ViewGroup) navHeaderView.findViewById(R.id.logged_in_layout);
            loggedOutLayout = (ViewGroup) navHeaderView.findViewById(R.id.logged_out_layout);
            loggedOutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeNavDrawer();
                    Intent intent = new Intent(NavDrawerActivity.this, LogInOrRegisterActivity.class);
                    // The login result comes back through onActivityResult with this request code.
                    startActivityForResult(intent, MainActivity.LOGIN_REQUEST);
                }
            });
        }

        // True only when the live login state and the inflated menu disagree. If they match, the
        // header and menu are left as they are.
        if ((consumer.isLoggedIn() && !isShowingLoggedInMenu) || (!consumer.isLoggedIn() && isShowingLoggedInMenu)) {
            updateNavHeaderView();
            if (consumer.isLoggedIn()) {
                // The menu is cleared first so the newly inflated menu replaces the items instead
                // of adding to them.
                navigationView.getMenu().clear();
                navigationView.inflateMenu(R.menu.logged_in);
                isShowingLoggedInMenu = true;
            } else {
                navigationView.getMenu().clear();
                navigationView.inflateMenu(R.menu.logged_out);
                isShowingLoggedInMenu = false;
            }
        }
    }

    private void updateNavHeaderView() {
        if (consumer.isLoggedIn()) {
            loggedInLayout.setVisibility(View.VISIBLE);
            // INVISIBLE hides the logged-out layout but keeps its space in the header.
            loggedOutLayout.setVisibility(View.INVISIBLE);

            ImageView avatarImageView = (ImageView) navHeaderView.findViewById(R.id.user_avatar_image);
            userImageHelper.loadTemporaryOrUserImage(avatarImageView, imageLoader, consumer);

            TextView userFirstName = (TextView) navHeaderView.findViewById(R.id.user_first_name);
            userFirstName.setText(consumer.getFirstName());

            updateNavHeaderSavings();
        } else {
            loggedInLayout.setVisibility(View.INVISIBLE);
            loggedOutLayout.setVisibility(View.VISIBLE);
        }
    }

    public void updateNavHeaderSavings() {
        // Uses the statement the model already holds, if any. Otherwise a load starts and the
        // header fills in when it succeeds.
        SavingsStatement savingsStatement = model.getSavingsStatement();
        if (savingsStatement == null) {
            // A new listener is set on each call that finds no statement. A failed load leaves the
            // savings views as they were.
            savingsStatementManager.setListener(new SavingsStatementManager.Listener() {
                @Override
                public void savingsStatementLoadSuccessful(SavingsStatement savingsStatement) {
                    setNavHeaderSavingsValues(savingsStatement);
                }

                @Override
                public void savingsStatementLoadFailed(String errorMessage) {
                    // Do nothing
                }
            });
            savingsStatementManager.loadMinimalSavingsStatement();
        } else {
            setNavHeaderSavingsValues(savingsStatement);
        }
    }

    protected void setNavHeaderSavingsValues(SavingsStatement savingsStatement) {
        // A null statement changes nothing.
        if (savingsStatement != null) {
            TextView savingsTextView = (TextView) navHeaderView.findViewById(R.id.user_savings);
            TextView lastActivityTextView = (TextView) navHeaderView.findViewById(R.id.user_last_activity);

            String lastUpdated = savingsStatement.getLastUpdateForDisplay();
            // An empty or null date hides the last-activity line with GONE, so the line takes no
            // space.
            if (!TextUtils.isEmpty(lastUpdated)) {
                lastActivityTextView.setVisibility(View.VISIBLE);
                // Locale.UK fixes the formatting of the resource pattern whatever the device
                // locale is.
                lastActivityTextView.setText(String.format(Locale.UK, getString(R.string.savings_last_updated), lastUpdated));
            } else {
                lastActivityTextView.setVisibility(View.GONE);
            }

            // Only a positive total is shown. A total of 0 cents, or a negative one, hides the
            // line; 1 cent or more shows the display total followed by the saved string.
            if (savingsStatement.getSavingsTotalCents() > 0) {
                savingsTextView.setVisibility(View.VISIBLE);
                savingsTextView.setText(savingsStatement.getSavingsTotalForDisplay(this) + " " +  getString(R.string.saved));
            } else {
                savingsTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces whatever is in the content frame without adding a back-stack entry, so back does
     * not return to the old fragment.
     */
    public void setContentFragment(Fragment fragment) {
        setFragment(R.id.content_fragment_frame, fragment);
    }

    /**
     * Does the same replace but records it, so back restores the previous content fragment.
     */
    public void setContentFragmentOnBackStack(Fragment fragment) {
        setFragmentOnBackStack(R.id.content_fragment_frame, fragment);
    }

    public Fragment getContentFragment() {
        // Returns the fragment now in the content frame, or null if none has been placed.
        return getSupportFragmentManager().findFragmentById(R.id.content_fragment_frame);
    }

    private void setFragment(int layout, Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(layout, fragment)
                .commit();
    }

    private void setFragmentOnBackStack(int layout, Fragment fragment) {
        // The back-stack entry is named by the fragment's tag. For a fragment not yet added that
        // tag is null, so the entry has no name.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(layout, fragment)
                .addToBackStack(fragment.getTag())
                .commit();
    }

    public void closeNavDrawer() {
        // Closes every open drawer of the layout.
        drawerLayout.closeDrawers();
    }

    // Final so subclasses can't override setContentView; content goes into the fragment frame instead
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

}

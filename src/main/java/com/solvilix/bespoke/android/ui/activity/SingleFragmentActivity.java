package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

import javax.inject.Inject;

/**
 * This activity shows one single fragment in a container.
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    @Inject
    protected ActionBar actionBar;
    protected Fragment fragment;

    @Bind(R.id.app_toolbar)
    Toolbar toolbar;

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    //------------------------------------------------------------------------------------------------------------------
    // Android Activity overrides
    //------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is read before the layout and fragment are set up, so subclass fields filled here
        // are ready when getFragment is called.
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        } else {
            onPullFromIntent(getIntent());
        }
        setContentView(R.layout.activity_single_fragment);

        // Binding must follow setContentView, or the toolbar view is not found.
        ButterKnife.bind(this);

        configureActionBar();

        setFragment(savedInstanceState);
    }

    protected void configureActionBar() {
        // Uses the injected ActionBar, so injection must have run by now.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


    private void setFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the previous fragment. getFragment is
        // therefore only called when the container is empty, which avoids adding a second copy.
        fragment = getSupportFragmentManager()
                .findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = getFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment).commit();
        }
    }

    /**
     * @return must return a Fragment
     */
    protected abstract Fragment getFragment();

    public Fragment getSingleFragment() {
        // Looks the fragment up each time instead of using the field, so it reflects what the
        // container currently holds.
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * This method will only be called if we are not recreating from a saved state - the activity should pull its
     * parameters from the intent
     *
     * @param intent
     */
    protected void onPullFromIntent(Intent intent) {
    }

    /**
     * This will only be called if we are attempting to recreate from a saved state - the activity should pull it's data from the saved state if required
     *
     * @param savedState
     */
    protected void onRestoreState(Bundle savedState) {
    }

    //------------------------------------------------------------------------------------------------------------------
    // Options menu stuff
    //------------------------------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Home closes this activity outright instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}

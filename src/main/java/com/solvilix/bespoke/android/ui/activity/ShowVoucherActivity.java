/*
 * Shows one saved voucher (a Saving) in a single content frame, with optional small-print pages
 * stacked on top of it. The Saving arrives in the launch intent built by buildIntent and survives
 * recreation through onSaveInstanceState. It is passed into every fragment this activity creates.
 * RedemptionPagerAdapter calls startFragment through HowToUseListener to push a small-print
 * fragment onto the back stack. onBackPressed and the home button then decide whether back pops
 * that stack, returns to MainActivity or defers to BaseActivity.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Saving;
import com.solvilix.bespoke.android.ui.adapter.RedemptionPagerAdapter;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferSmallPrintFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowVoucherFragment;

import javax.inject.Inject;

public class ShowVoucherActivity extends BaseActivity implements RedemptionPagerAdapter.HowToUseListener {

    /**
     * Back navigation depends only on whether this key is present on the launch intent. The
     * boolean read from the bundle is kept in a field and saved again, but the back handling
     * checks the intent, not the field.
     */
    public static final String EXTRA_FROM_ORDER_COMPLETE_ACTIVITY = "EXTRA_FROM_ORDER_COMPLETE_ACTIVITY";
    /**
     * When present on the launch intent, the toolbar home button acts like back instead of being
     * passed to BaseActivity.
     */
    public static final String EXTRA_HOME_IS_BACK = "EXTRA_HOME_IS_BACK";
    public static final String VOUCHER_KEY = "voucher_key";

    /**
     * Bundle key for the Saving, used both for the launch extra and for the saved instance state.
     */
    public static final String SAVINGS_KEY = "savings_key";
    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected BespokeOffersModel model;

    /**
     * The voucher shown. It is read in onCreate, used by analytics in onResume, and passed to
     * every fragment created here.
     */
    protected Saving saving;
    private boolean isFromOrderComplete;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Builds a launch intent carrying only the Saving. Callers add
     * EXTRA_FROM_ORDER_COMPLETE_ACTIVITY or EXTRA_HOME_IS_BACK themselves when they need that back
     * behaviour.
     */
    public static Intent buildIntent(Context context, Saving saving) {
        Intent intent = new Intent(context, ShowVoucherActivity.class);
        intent.putExtra(SAVINGS_KEY, saving);
        return intent;
    }

    //------------------------------------------------------------------------------------------------------------------
    // Android Activity overrides
    //------------------------------------------------------------------------------------------------------------------

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh start reads the intent extras; a recreation reads the state saved in
        // onSaveInstanceState. The intent must carry extras, because getExtras() returns null
        // otherwise and the next line would throw.
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        saving = bundle.getParcelable(SAVINGS_KEY);
        isFromOrderComplete = bundle.getBoolean(EXTRA_FROM_ORDER_COMPLETE_ACTIVITY, false);
        // Runs after saving is set, since the voucher fragment is built from it.
        setInitialFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_FROM_ORDER_COMPLETE_ACTIVITY, isFromOrderComplete);
        outState.putParcelable(SAVINGS_KEY, saving);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracked on every resume, including a return from another screen, not only on first
        // display.
        analyticsHelper.trackStateWithVoucher(saving);

    }

    //------------------------------------------------------------------------------------------------------------------
    // Protected implementations of Base Activity
    //------------------------------------------------------------------------------------------------------------------


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getIntent().hasExtra(EXTRA_HOME_IS_BACK)) {
                    onBackPressed();
                    handled = true;
                }
                break;
        }

        // Home is consumed only when EXTRA_HOME_IS_BACK is present. Every other item, and home
        // without that extra, goes to BaseActivity.
        return handled ? true : super.onOptionsItemSelected(item);
    }

    @Override
    protected void setOrientation() {
        // Lets the screen follow the device's rotation setting instead of a fixed orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
    //------------------------------------------------------------------------------------------------------------------
    // Private Methods
    //------------------------------------------------------------------------------------------------------------------

    private void setInitialFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);
        // After recreation the FragmentManager has already restored whatever was in the frame, so
        // a voucher fragment is added only when none is there. If the small-print fragment is in
        // the frame, a new voucher fragment is added over it. The null test is also covered by
        // instanceof, which is false for null.
        if (fragment == null || !(fragment instanceof ShowVoucherFragment)) {
            fragment = ShowVoucherFragment.newInstance(saving);
            fragmentManager.beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    // Implementation of HowToUse Listener
    //------------------------------------------------------------------------------------------------------------------

    @Override
    public void startFragment(RedemptionPagerAdapter.Type type) {
        // Both cases open the same small-print fragment with a different flag. Only the how-to-use
        // case is reported to analytics, and any other type does nothing.
        switch (type) {
            case OFFER_SMALLPRINT:
                analyticsHelper.trackState("android:product:vouchers:how");
                startNewFragment(ShowOfferSmallPrintFragment.newInstance(saving,
                        ShowOfferSmallPrintFragment.SHOW_ALL_EXCEPT_MERCHANT_TERMS),
                        "smallprint");
                break;
            case MERCHANT_TERMS:
                startNewFragment(ShowOfferSmallPrintFragment.newInstance(saving,
                        ShowOfferSmallPrintFragment.MERCHANT_TERMS_FLAG),
                        "smallprint");
                break;
        }
    }

    private void startNewFragment(Fragment fragment, String name) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Replace plus addToBackStack means back removes the small print and restores the voucher
        // fragment, and onBackPressed lets that pop happen.
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(name).commit();
    }

    @Override
    public void onBackPressed() {
        // While small print is on screen, back always pops it. The order-complete redirect applies
        // only when the voucher itself is showing.
        if (!isShowingSmallPrintFragment() && getIntent().hasExtra(EXTRA_FROM_ORDER_COMPLETE_ACTIVITY)) {
            // go back to home screen instead of order confirmation page
            Intent intent = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, CLEAR_TOP closes the activities above it,
            // this one included, rather than stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Looks at the fragment currently in the content frame, which after a small-print transaction
     * is the small-print fragment.
     */
    private boolean isShowingSmallPrintFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ShowOfferSmallPrintFragment;
    }

}

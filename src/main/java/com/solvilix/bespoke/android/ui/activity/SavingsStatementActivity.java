/*
 * Shows the savings statement screen by placing a SavingsStatementFragment in the content frame of
 * the base_activity layout. After the base class's onCreate runs, setInitialFragment checks what
 * already sits in R.id.content_frame. It adds a fresh SavingsStatementFragment only when that slot
 * is empty or holds another type, so a fragment the system restored is kept rather than
 * duplicated. buildIntent gives callers an explicit Intent with no extras, and inject hands the
 * activity to the Dagger component, which fills analyticsHelper.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.ui.fragment.SavingsStatementFragment;

import javax.inject.Inject;

/**
 * Hosts the savings statement screen.
 */
public class SavingsStatementActivity extends BaseActivity {
    public static final String SAVINGS_KEY = "savings_key";

    protected SavingsStatement savingsStatement;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * @return An Intent to start this activity
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, SavingsStatementActivity.class);
    }

    @Override
    int getBaseLayoutId() {
        // Layout id given to BaseActivity; both fragment methods below expect it to contain
        // R.id.content_frame.
        return R.layout.base_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInitialFragment();
    }

    private void setInitialFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.content_frame);


        if (fragment == null || !(fragment instanceof SavingsStatementFragment)) {
            new SavingsStatementFragment();
            fragment = SavingsStatementFragment.newInstance();
            FragmentTransaction ft = fm.beginTransaction();
            // This adds rather than replaces, so a fragment of another type already in the frame
            // stays beneath the new one.
            ft.add(R.id.content_frame, fragment);
            ft.commit();
        }
    }


    private void startNewFragment(Fragment fragment, String fragmentTag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        // Recording the replace on the back stack under fragmentTag lets Back bring the previous
        // fragment back instead of closing the activity.
        ft.addToBackStack(fragmentTag);
        ft.commit();
    }
}

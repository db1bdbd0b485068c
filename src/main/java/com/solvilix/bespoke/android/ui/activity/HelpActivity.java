/*
 * Shows a single HelpFragment through SingleFragmentActivity and records a help screen view for
 * analytics.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.HelpFragment;

public class HelpActivity extends SingleFragmentActivity {

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected Fragment getFragment() {
        return HelpFragment.newInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked in onResume, so the view is counted each time the screen returns to the
        // foreground.
        analyticsHelper.trackState("android:help");
    }
}

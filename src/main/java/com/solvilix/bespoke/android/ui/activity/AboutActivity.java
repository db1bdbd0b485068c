/*
 * Single-fragment screen that shows AboutFragment, has its members injected through the component,
 * and records the about analytics state on every resume.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.AboutFragment;

public class AboutActivity extends SingleFragmentActivity {

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected Fragment getFragment() {
        return AboutFragment.newInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsHelper.trackState("android:about");
    }
}

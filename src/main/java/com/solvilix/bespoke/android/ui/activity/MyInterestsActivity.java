/*
 * Hosts a MyInterestsFragment in the single-fragment frame and reports the interests screen to
 * analytics each time it resumes.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.MyInterestsFragment;

public class MyInterestsActivity extends SingleFragmentActivity {

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected Fragment getFragment() {
        return MyInterestsFragment.newInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not only on creation, so each return to the screen counts
        // again.
        analyticsHelper.trackState("android:profile:interests");
    }
}

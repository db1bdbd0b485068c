/*
 * Hosts a newly built ProfileFragment in the single-fragment frame, with its own injection hook.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.ProfileFragment;

public class MyProfileActivity extends SingleFragmentActivity {

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected Fragment getFragment() {
        // A fresh fragment is created on every call.
        return new ProfileFragment();
    }

}

/*
 * Hosts the beacon debug fragment in a single-fragment activity and injects itself through the
 * given InjectionComponent.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.BeaconDebugFragment;

public class BeaconDebugActivity extends SingleFragmentActivity {

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected Fragment getFragment() {
        return BeaconDebugFragment.newInstance();
    }
}

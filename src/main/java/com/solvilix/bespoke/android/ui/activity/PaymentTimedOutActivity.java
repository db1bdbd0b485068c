/*
 * Shows the payment timed-out fragment inside the single-fragment host, and hands itself to the
 * injection component in the same way as its sibling activities.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.PaymentTimedOutFragment;

public class PaymentTimedOutActivity extends SingleFragmentActivity {

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected Fragment getFragment() {
        return PaymentTimedOutFragment.newInstance();
    }
}

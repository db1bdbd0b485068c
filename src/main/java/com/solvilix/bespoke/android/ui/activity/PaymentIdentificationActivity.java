/*
 * Hosts the payment identification screen: the single-fragment base takes the fragment from
 * getFragment, and inject hands this activity to the component so its purchase analytics field is
 * filled.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.PaymentIdentificationFragment;

import javax.inject.Inject;

public class PaymentIdentificationActivity extends SingleFragmentActivity {
    @Inject
    PurchaseAnalyticsHelper purchaseAnalyticsHelper;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected Fragment getFragment() {
        return PaymentIdentificationFragment.newInstance();
    }
}

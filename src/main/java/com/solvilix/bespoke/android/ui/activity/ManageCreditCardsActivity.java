/*
 * Hosts a ManageCreditCardsFragment in the single-fragment frame and shows an up button in the
 * action bar; the ActionBar is injected through the inject hook.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.ManageCreditCardsFragment;

import javax.inject.Inject;

public class ManageCreditCardsActivity extends SingleFragmentActivity {

    @Inject
    protected ActionBar actionBar;

    protected ManageCreditCardsFragment manageCreditCardsFragment;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // actionBar must already be non-null here, because it is dereferenced straight after the
        // superclass setup.
        super.onCreate(savedInstanceState);

        // Set up top bar
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    protected void onPullFromIntent(Intent intent) {
    }

    @Override
    protected Fragment getFragment() {
        // Keeps a reference to the fragment it returns so the activity can reach it later. A new
        // instance is made on every call.
        manageCreditCardsFragment = new ManageCreditCardsFragment();
        return manageCreditCardsFragment;
    }

}

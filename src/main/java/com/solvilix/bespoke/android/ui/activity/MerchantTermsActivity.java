/*
 * Shows the small print of one offer as merchant terms. createMerchantTermsIntent stores the offer
 * in the launch intent through the model, and getFragment reads it back with the injected model to
 * build a ShowOfferSmallPrintFragment with the merchant-terms flag. The up arrow acts as back.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferSmallPrintFragment;

import javax.inject.Inject;

public class MerchantTermsActivity extends SingleFragmentActivity {

    @Inject
    ActionBar actionBar;

    @Inject
    protected BespokeOffersModel model;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * The caller passes its own model because this static method runs before the activity exists,
     * when nothing is injected yet. Saving and reading the offer must go through the matching
     * BespokeOffersModel methods.
     */
    public static Intent createMerchantTermsIntent(Context context, BespokeOffersModel model, Offer offer) {
        Intent intent =  new Intent(context, MerchantTermsActivity.class);
        model.saveOfferToIntent(intent, offer);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.merchant_terms);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled in onCreate, and it behaves like the back
            // button. Every other item returns false.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    protected Fragment getFragment() {
        // getIntent() here is the intent built by createMerchantTermsIntent, so the offer is read
        // back through the same model that saved it.
        return ShowOfferSmallPrintFragment.newInstance(model, model.getOfferFromIntent(getIntent()),
                ShowOfferSmallPrintFragment.MERCHANT_TERMS_FLAG);
    }
}

/*
 * Collects the request kind, title, instruction and caller origin from the intent, takes the
 * shopping basket from the injected model, and passes all of them to AddressSelectorFragment
 * through getFragment. On start it records a billing or delivery analytics state chosen from the
 * request kind and origin.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.ui.fragment.AddressSelectorFragment;
import com.solvilix.bespoke.android.ui.fragment.ChooseCreditCardFragment;

import javax.inject.Inject;

/**
 * This activity acts as a container for {@link AddressSelectorFragment}.
 */
public class AddressSelectorActivity extends SingleFragmentActivity {

    public static final String REQUEST_KEY = "request_key";
    public static final String TITLE_KEY = "title_key";
    public static final String INSTRUCTION_KEY = "instruction_key";
    /**
     * Values expected under REQUEST_KEY; onStart compares them with equals, so the match is
     * case-sensitive.
     */
    public static final String DELIVERY_REQUEST = "DELIVERY";
    public static final String BILLING_REQUEST = "BILLING";

    // apply field injection
    @Inject
    protected BespokeOffersModel model;

    private String request;
    private String title;
    private String instruction;
    private ShoppingBasket shoppingBasket;
    private ChooseCreditCardFragment.RequestedFrom from;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pull the data from the intent and take the shopping basket from the model.
        pullExtraArguments();
        // model must already be injected when this line runs; the basket is captured once here and
        // not refreshed on later lifecycle calls.
        shoppingBasket = model.getShoppingBasket();
    }

    private void pullExtraArguments() {
        request = getIntent().getStringExtra(REQUEST_KEY);
        title = getIntent().getStringExtra(TITLE_KEY);
        instruction = getIntent().getStringExtra(INSTRUCTION_KEY);
        // The origin stays null when from_key is absent.
        if (getIntent().getSerializableExtra("from_key") != null) {
            from = (ChooseCreditCardFragment.RequestedFrom) getIntent().getSerializableExtra("from_key");
        }
    }

    @Override
    protected Fragment getFragment() {
        return AddressSelectorFragment.newInstance(request, title, instruction, shoppingBasket, from);
    }


    @Override
    public void onStart() {
        super.onStart();
        // REQUEST_KEY must be present, since request is dereferenced here. BILLING with a null
        // origin falls through to the delivery test and records nothing; BILLING plus CHECKOUT
        // records the buy billing state, and BILLING plus any other origin records the profile
        // one.
        if (request.equals(BILLING_REQUEST) && from != null) {
            if (from == ChooseCreditCardFragment.RequestedFrom.CHECKOUT) {
                analyticsHelper.trackState(" android:buy:billing");
            } else {
                analyticsHelper.trackState(" android:profile:billing");
            }
        } else if (request.equals(DELIVERY_REQUEST)) {
            analyticsHelper.trackState("android:buy:delivery");
        }
    }
}

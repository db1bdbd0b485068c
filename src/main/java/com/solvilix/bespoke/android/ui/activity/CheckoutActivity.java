/*
 * Runs checkout as an ordered list of step fragments: login (only when the consumer is not logged
 * in), delivery (only when the basket needs a delivery address), payment and order review. A
 * step's position in `fragments` is its step index, and `currentStep` points at the step being
 * shown. The fragments report back through the Listener methods: `stepCompleted` moves forward and
 * `onHeaderLinkClicked` jumps to a step. Checkout progress is saved as a CheckoutContainer under
 * KEY_UPDATE_ORDER, copied into the intent, and `onStart` uses it to restore the model and the
 * shown step. `onResume` drops the delivery step once the basket no longer needs it and renumbers
 * the remaining headers.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.CheckoutContainer;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.ui.fragment.BaseCheckoutFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutDeliveryFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutLoginFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutOrderReviewFragment;
import com.solvilix.bespoke.android.ui.fragment.CheckoutPaymentFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class CheckoutActivity extends FacebookActivity implements BaseCheckoutFragment.Listener {

    /**
     * Used both as a saved-state key and as an intent extra; the value is a CheckoutContainer
     * holding the model and the view id of the current step's fragment.
     */
    private static final String KEY_UPDATE_ORDER = "updateOrder";
    /**
     * Index into `fragments` of the step now shown; removing the delivery step adjusts it so it
     * keeps pointing at the same fragment.
     */
    private int currentStep;

    @Inject
    BespokeOffersModel model;
    @Inject
    Consumer consumer;
    @Inject
    ActionBar actionBar;

    /**
     * Ordered checkout steps; the displayed step number is the list position plus one.
     */
    ArrayList<BaseCheckoutFragment> fragments;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_checkout);
        ButterKnife.bind(this);


        // Moving the saved container into the intent lets `onStart` find it through `getIntent()`
        // and restore the step that was showing.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_UPDATE_ORDER)) {
            getIntent().putExtra(KEY_UPDATE_ORDER, (Parcelable) savedInstanceState.getParcelable(KEY_UPDATE_ORDER));
        }

        // Fragments that the FragmentManager restored are looked up by container id, so recreating
        // the activity does not add duplicates.
        addFragments();

        currentStep = 0;

        // Do not open the keyboard when this activity appears
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.user_checkout);

        // A new Purchase on every create; `populatePurchase` later attaches the basket to it.
        Purchase purchase = new Purchase();
        model.setPurchase(purchase);
    }

    private void addFragments() {

        // Capacity 4 is the number of possible steps.
        fragments = new ArrayList<>(4);

        // When logged in, any restored login fragment is detached and left out of the list, so the
        // first step moves to index 0. For example, with delivery required the list becomes
        // [delivery, payment, review].
        if (consumer.isLoggedIn()) {
            findAndRemoveFragment(R.id.checkout_signin_fragment);
        } else {
            fragments.add(findOrCreateFragment(CheckoutLoginFragment.class, R.id.checkout_signin_fragment));
        }
        if (model.getShoppingBasket().isDeliveryAddressRequired()) {
            fragments.add(findOrCreateFragment(CheckoutDeliveryFragment.class, R.id.checkout_delivery_fragment));
        }
        fragments.add(findOrCreateFragment(CheckoutPaymentFragment.class, R.id.checkout_payment_fragment));
        fragments.add(findOrCreateFragment(CheckoutOrderReviewFragment.class, R.id.checkout_order_review_fragment));
    }

    /**
     * Adds the delivery step if it is not already in the list, places it at position 1 (right
     * after whatever step is first), then renumbers every header.
     */
    public void insertDeliveryFragment() {
        // We will have potentially already added and removed the associated delivery fragment so find it if already present
        // else add a new one and assign to the correct position in the fragments array
        for (BaseCheckoutFragment bf : fragments) {
            if (bf instanceof CheckoutDeliveryFragment) {
                return;
            }
        }
        BaseCheckoutFragment cdf = findOrCreateFragment(CheckoutDeliveryFragment.class, R.id.checkout_delivery_fragment);
        fragments.add(1, cdf);
        initialiseFragmentHeaders();
    }

    /**
     * Reuses the fragment already in the container with this id, otherwise creates one and commits
     * an add. The found fragment is cast, so the container must hold a BaseCheckoutFragment. A
     * committed add runs later, which is why `initialiseFragmentHeaders` checks `isAdded()`.
     */
    private BaseCheckoutFragment findOrCreateFragment(Class clazz, int fragmentId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BaseCheckoutFragment newFragment = (BaseCheckoutFragment) fragmentManager.findFragmentById(fragmentId);
        if (newFragment == null) {
            newFragment = createFragment(clazz);
            fragmentManager.beginTransaction().add(fragmentId, newFragment).commit();
        }

        return newFragment;
    }

    /**
     * Does nothing when the container holds no fragment.
     */
    private void findAndRemoveFragment(int fragmentId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BaseCheckoutFragment newFragment = (BaseCheckoutFragment) fragmentManager.findFragmentById(fragmentId);
        if (newFragment != null) {
            fragmentManager.beginTransaction().remove(newFragment).commit();
        }
    }

    /**
     * Maps each step class to its factory method; any other class gives null.
     */
    private BaseCheckoutFragment createFragment(Class clazz) {
        return clazz == CheckoutPaymentFragment.class ? CheckoutPaymentFragment.newInstance() :
                clazz == CheckoutLoginFragment.class ? CheckoutLoginFragment.newInstance() :
                        clazz == CheckoutDeliveryFragment.class ? CheckoutDeliveryFragment.newInstance() :
                                clazz == CheckoutOrderReviewFragment.class ? CheckoutOrderReviewFragment.newInstance() : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A successful forgot-password result is consumed with no action. Other codes, and every
        // non-OK result, go to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case BespokeLoginManager.REQUEST_FORGOT_PASSWORD:
                    break;
                case BespokeLoginManager.REQUEST_CREATE_FB_ACCOUNT:
                    ((CheckoutLoginFragment) fragments.get(0)).loginSuccessful();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The action bar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    @Override
    public void onResume() {

        super.onResume();

        // If we no longer need the delivery fragment, make sure to remove it
        if (fragments != null && !model.getShoppingBasket().isDeliveryAddressRequired()) {
            removeDeliveryFragmentIfExisting();
        }

        // Shows the current step's detail unless that step is the login step and the consumer has
        // since logged in.
        if (fragments != null && (!(fragments.get(currentStep) instanceof CheckoutLoginFragment) || !consumer.isLoggedIn())) {
            fragments.get(currentStep).showDetail();
        }
    }

    private void removeDeliveryFragmentIfExisting() {

        CheckoutDeliveryFragment deliveryFragment = null;

        // Find reference to a delivery fragment, if it still exists
        for (BaseCheckoutFragment fragment : fragments) {
            if (fragment instanceof CheckoutDeliveryFragment) {
                deliveryFragment = (CheckoutDeliveryFragment) fragment;
            }
        }
        if (deliveryFragment != null) {
            // The index is taken before removal. For example, in [login, delivery, payment,
            // review] with currentStep 2 (payment), delivery is at 1, so after removal payment
            // sits at 1 and currentStep becomes 1.
            int deliveryIndex = fragments.indexOf(deliveryFragment);
            fragments.remove(deliveryFragment);
            findAndRemoveFragment(R.id.checkout_delivery_fragment);
            // Removing delivery shifts every later step down by one, so a currentStep after it
            // moves back by one as well.
            if (currentStep > deliveryIndex) {
                currentStep--;
            }
            initialiseFragmentHeaders();
        }
    }

    private void initialiseFragmentHeaders() {

        // This will ensure the correct step numbers are assigned to the headers
        for (int i = 0; i < fragments.size(); i++) {
            BaseCheckoutFragment fragment = fragments.get(i);
            // An added fragment redraws its header now; one not yet added only stores the number
            // for when its view exists.
            if (fragment.isAdded()) {
                fragment.initialiseHeader(i + 1);
            } else {
                fragment.setDisplayedStepIndex(i + 1);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsHelper.trackStateBuyCheckout();
        // The extra is present only after a restore or after `populatePurchase(true)`.
        if (getIntent().hasExtra(KEY_UPDATE_ORDER)) {
            showCurrentFragment();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Captured first so the parcelled basket includes what was entered in every step.
        captureCheckoutData();
        // Stores the fragment's view id rather than its index, because indexes shift when the
        // delivery step is added or removed.
        outState.putParcelable(KEY_UPDATE_ORDER, new CheckoutContainer(this.model, this.fragments.get(currentStep).getId()));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void stepCompleted(BaseCheckoutFragment fragment) {

        // Increment the step and show the next fragment if there is one
        currentStep = fragments.indexOf(fragment) + 1;
        if (currentStep < fragments.size()) {
            fragments.get(currentStep).showDetail();
        }
    }

    private void captureCheckoutData() {

        ShoppingBasket shoppingBasket = model.getShoppingBasket();
        for (BaseCheckoutFragment fragment : fragments) {
            // Each step writes its own fields into the one shared basket.
            fragment.updateShoppingBasket(shoppingBasket);
        }
    }

    @Override
    public int getStepIndex(BaseCheckoutFragment fragment) {
        return fragments.indexOf(fragment);
    }

    @Override
    public void onHeaderLinkClicked(BaseCheckoutFragment fragment) {
        currentStep = getStepIndex(fragment);
        // Collapses every other step, whether completed or not; the clicked step itself is left as
        // it is.
        hideOtherFragmentsDetail(fragment, false);
    }

    @Override
    public void populatePurchase(boolean saveState) {
        captureCheckoutData();
        // The basket is attached only after every step has written into it.
        model.getPurchase().setShoppingBasket(model.getShoppingBasket());

        if (saveState) {
            // Writing the container into the intent lets a later `onStart` return to this step.
            getIntent().putExtra(KEY_UPDATE_ORDER, new CheckoutContainer(model, this.fragments.get(currentStep).getId()));
        }
    }

    /**
     * With mustBeCompleted true, only completed steps are collapsed; with false, every step except
     * `fragment` is.
     */
    private void hideOtherFragmentsDetail(BaseCheckoutFragment fragment, boolean mustBeCompleted) {
        for (BaseCheckoutFragment aFragment : fragments) {
            if (aFragment != fragment) {
                if (!mustBeCompleted || aFragment.isCompleted()) {
                    aFragment.hideDetail(false);
                }
            }
        }
    }

    /**
     * Expects a CheckoutContainer under KEY_UPDATE_ORDER in the intent. The model is updated from
     * it first, every step receives the restored basket, and the step whose view id matches
     * becomes current and expanded while the completed steps collapse.
     */
    public void showCurrentFragment() {
        int index = 0;
        CheckoutContainer cc = getIntent().getParcelableExtra(KEY_UPDATE_ORDER);
        int fragmentID = cc.getCurrentStep();
        cc.updateModel(this.model);
        for (BaseCheckoutFragment aFragment : fragments) {
            aFragment.setForUpdate(this.model.getShoppingBasket());
            if (aFragment.getId() == fragmentID) {
                currentStep = index;
                aFragment.showDetail();
                hideOtherFragmentsDetail(aFragment, true);
            }
            index++;
        }
    }

    /**
     * Puts each payment step into edit mode.
     */
    public void showPaymentFragment() {
        for (BaseCheckoutFragment aFragment : fragments) {
            if (aFragment instanceof CheckoutPaymentFragment) {
                aFragment.edit();
            }
        }
    }
}

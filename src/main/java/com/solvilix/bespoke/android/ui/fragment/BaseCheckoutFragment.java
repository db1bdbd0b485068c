/*
 * Shared base for the checkout step fragments. The host activity must implement Listener: onAttach
 * casts the activity to it, onStart asks it for this step's index and initialises the header with
 * index + 1, and subclasses report completion through stepCompleted. Subclasses supply their
 * views. hideDetail and showDetail animate the detail view inside the root view through the
 * injected AnimationHelper, then call detailHidden or detailShown. A child CheckoutAddressFragment
 * is added under a fixed tag, so later calls find and reuse it, including after recreation.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptor;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class BaseCheckoutFragment extends BaseFragment {

    private static final String TAG = BaseCheckoutFragment.class.getSimpleName();

    /**
     * addAddressFragment looks the child up by this tag first, so an existing child is reused
     * rather than a second one being added.
     */
    private static final String ADDRESS_FRAGMENT_TAG = "CheckoutDelivery_AddressFragment";

    private static final String KEY_COMPLETED = "completed";

    public interface Listener {

        void stepCompleted(BaseCheckoutFragment fragment);

        int getStepIndex(BaseCheckoutFragment fragment);

        void onHeaderLinkClicked(BaseCheckoutFragment fragment);

        void populatePurchase(boolean cardLost);
    }

    /**
     * Restored in onCreate from the saved state, where this flag is saved.
     */
    protected boolean isCompleted;

    /**
     * Holds a one-based value: when the host reports index 0, 1 is stored.
     */
    private int displayedStepIndex;

    protected Listener listener;

    @Inject protected AnimationHelper animationHelper;
    @Inject protected BespokeOffersModel model;
    @Inject protected Consumer consumer;

    public boolean isCompleted() {
        return isCompleted;
    }

    protected int getDisplayedStepIndex() {
        return displayedStepIndex;
    }

    /**
     * Returns the value it stores so that onStart can pass it straight to initialiseHeader.
     */
    public int setDisplayedStepIndex(int displayedStepIndex) {
        this.displayedStepIndex = displayedStepIndex;
        return this.displayedStepIndex;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement Listener fails at attach time, with a RuntimeException
        // naming the activity and the required interface.
        try {
            listener = (Listener) activity;
        } catch (ClassCastException cce) {
            throw new RuntimeException(
                    activity.getClass().getSimpleName() + " must implement " + Listener.class.getCanonicalName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh creation there is no saved state, so isCompleted keeps its default of false.
        if (savedInstanceState != null) {
            isCompleted = savedInstanceState.getBoolean(KEY_COMPLETED);
        }
    }

    /**
     * A recreated step comes back marked completed only if the user had completed it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_COMPLETED, isCompleted);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: if the host reports step index 2, the header is initialised with 3.
        int stepIndex = listener.getStepIndex(this) + 1;
        initialiseHeader(setDisplayedStepIndex(stepIndex));
    }

    public abstract void detailHidden();

    public abstract void detailShown();

    public abstract void initialiseHeader(int stepIndex);

    public abstract ViewGroup getDetailView();

    public abstract ViewGroup getRootView();

    public abstract ViewGroup getHeaderLayout();

    public abstract void updateShoppingBasket(ShoppingBasket shoppingBasket);

    public void hideDetail(final boolean shouldCallDetailHidden) {

        final View detailView = getDetailView();
        final ViewGroup rootView = getRootView();

        // When the flag is false the animation runs with a null listener, so detailHidden is never
        // called.
        if (shouldCallDetailHidden) {
            animationHelper.hideViewInline(rootView, detailView, new AnimationHelper.Listener() {
                @Override
                public void animationComplete() {
                    if (shouldCallDetailHidden) {
                        detailHidden();
                    }
                }
            });
        } else {
            animationHelper.hideViewInline(rootView, detailView, null);
        }
    }

    public void showDetail() {

        final View tree = getDetailView();
        final ViewGroup rootView = getRootView();

        animationHelper.showViewInline(rootView, tree, new AnimationHelper.Listener() {
            @Override
            public void animationComplete() {
                detailShown();
            }
        });

    }

    protected boolean isDataComplete() {
        // The default treats the data as complete, and subclasses may override this.
        return true;
    }

    public void edit() {
        // default no-op
    }

    protected void stepCompleted() {
        // The flag is set before the host is notified, so a host that reads isCompleted() inside
        // its callback sees true.
        isCompleted = true;
        listener.stepCompleted(this);
    }

    protected CheckoutAddressFragment addAddressFragment() {
        CheckoutAddressFragment fragment =
                (CheckoutAddressFragment) getChildFragmentManager().findFragmentByTag(ADDRESS_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = CheckoutAddressFragment.newInstance();
            // commit() only schedules the transaction, so findFragmentByTag may not see the new
            // child until the transaction has run.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.address_fragment_container, fragment, ADDRESS_FRAGMENT_TAG)
                    .commit();
        }
        // The listener is set on every call, including on an existing child found by tag.
        fragment.setListener((CheckoutAddressFragment.Listener) this);
        return fragment;
    }

    protected CheckoutAddressFragment addAddressFragment(ArrayList<PostalAddressDescriptor> addressList, PostalAddress selectedAddress) {
        CheckoutAddressFragment fragment =
                (CheckoutAddressFragment) getChildFragmentManager().findFragmentByTag(ADDRESS_FRAGMENT_TAG);
        // If a child already exists it is only reconfigured; the given list, the selected address
        // and the listener are applied only when a new child is created.
        if (fragment != null) {
            fragment.configureAddressViews();
        } else {
            fragment = CheckoutAddressFragment.newInstance(addressList, selectedAddress);
            fragment.setListener((CheckoutAddressFragment.Listener) this);
            getChildFragmentManager().beginTransaction().add(R.id.address_fragment_container, fragment, ADDRESS_FRAGMENT_TAG).commit();
        }

        return fragment;
    }

    public void setForUpdate(ShoppingBasket shoppingBasket) {
        // default no-op
    }
}

/*
 * Shows the shopping basket in a ViewBasketFragment hosted by SingleFragmentActivity and reloads
 * it each time the activity resumes. A boolean checkout extra, set by
 * createViewBasketIntentForCheckout, picks the checkout variant of the fragment and is carried
 * through saved state. Each load shows a blocking loading view, stores the basket in the shared
 * BespokeOffersModel and passes it to the fragment through BasketLoadListener. A load error shows
 * a dialog that finishes the activity.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.listener.ShoppingBasketListener;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.ui.fragment.ViewBasketFragment;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;

import javax.inject.Inject;

public class ViewBasketActivity extends SingleFragmentActivity {

    private static final String KEY_CHECKOUT = "checkout";
    /**
     * This holds the hosted fragment cast to the interface, so the fragment must be a
     * ViewBasketFragment.
     */
    protected BasketLoadListener basketLoadListener;

    @Inject
    ActionBar actionBar;
    @Inject
    protected ShoppingBasketManager shoppingBasketManager;
    @Inject
    protected BespokeOffersModel model;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static Intent createViewBasketIntentForCheckout(Context context) {
        Intent intent = new Intent(context, ViewBasketActivity.class);
        intent.putExtra(KEY_CHECKOUT, true);
        return intent;
    }

    @Override
    protected Fragment getFragment() {
        // Only the presence of the extra is checked, not its value, so an extra set to false still
        // selects the checkout variant.
        return getIntent().hasExtra(KEY_CHECKOUT) ? ViewBasketFragment.newInstanceToUpdateCheckout() : ViewBasketFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved checkout flag is copied back into the intent so that later checks of the
        // intent, including the next onSaveInstanceState, still see it.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CHECKOUT)) {
            getIntent().putExtra(KEY_CHECKOUT, true);
        }
        // The cast throws ClassCastException if the superclass's fragment is not a
        // ViewBasketFragment.
        basketLoadListener = (ViewBasketFragment) fragment;
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Only the Up button is handled here; every other item returns false without reaching the
        // superclass.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading type is set before the load so that showLoading uses the blocking style.
        configureLoadingView(LoadingListener.Type.BLOCKING);
        loadShoppingBasket();
    }

    private void loadCompleted(ShoppingBasket shoppingBasket) {
        hideLoading();
        basketLoadListener.onLoadCompleted(shoppingBasket);
    }

    private void loadShoppingBasket() {
        showLoading();
        // A new listener is set on every load, before loadShoppingBasket, so the callbacks for
        // this load come back to this activity.
        shoppingBasketManager.setListener(new ShoppingBasketListener() {
            @Override
            public void onShoppingBasketLoaded(ShoppingBasket shoppingBasket, ErrorObject mergeError) {
                // The basket is stored in the shared model before the fragment is told, even when
                // mergeError is set.
                model.setShoppingBasket(shoppingBasket);
                loadCompleted(shoppingBasket);
            }

            @Override
            public void onShoppingBasketError(ErrorObject errorObject) {
                hideLoading();
                showError(getString(R.string.error), getString(R.string.shopping_basket_load_fail), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing the error dialog closes the screen.
                        finish();
                    }
                });
            }
        });
        shoppingBasketManager.loadShoppingBasket();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is written before calling the superclass, and only when the intent carries it.
        if (getIntent().hasExtra(KEY_CHECKOUT)) {
            outState.putBoolean(KEY_CHECKOUT, true);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Implemented by the hosted fragment to receive each basket after the loading view is hidden.
     */
    public interface BasketLoadListener {
        void onLoadCompleted(ShoppingBasket shoppingBasket);
    }
}

/*
 * Shows the order-complete screen in a single-fragment host and decides where the user goes next.
 * Injected fields arrive through inject, and the fragment comes from getFragment. Both ways out
 * empty the shopping basket first, so the finished order's items do not linger: the up arrow and
 * back key go through onBackPressed, and the other way is onDisplayVoucher. Exactly one voucher
 * opens its savings screen, while any other count, null included, opens the savings statement.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Voucher;
import com.solvilix.bespoke.android.ui.fragment.OrderCompleteFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderCompleteActivity extends SingleFragmentActivity {

    @Inject
    ActionBar actionBar;

    @Inject
    PurchaseAnalyticsHelper purchaseAnalyticsHelper;

    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up arrow is handled in onOptionsItemSelected, which routes it to onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_order_complete);
    }


    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Empties the item list of the inherited model's basket in place, so any other holder of that
     * same list also sees it empty.
     */
    private void clearBasket() {
        model.getShoppingBasket().getItems().clear();
    }

    @Override
    protected Fragment getFragment() {
        return OrderCompleteFragment.newInstance();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean toReturn;

        switch (item.getItemId()) {

            // The up arrow takes the same route as the back key, so the basket is cleared and
            // MainActivity is brought forward.
            case android.R.id.home :
                onBackPressed();
                toReturn = true;
                break;

            // Returning false leaves every other menu item to the framework's default handling.
            default :
                toReturn = false;

        }
        return toReturn;
    }

    public void onDisplayVoucher(ArrayList<Voucher> vouchers) {
        clearBasket();
        // A null list, an empty list or a list of two or more all fall through to the savings
        // statement; only a single voucher gets its own screen.
        if (vouchers != null && vouchers.size() == 1) {
            Voucher voucher = vouchers.get(0);
            Intent intent = ShowVoucherActivity.buildIntent(this, voucher.getSavings());
            // These keys are matched as literal strings by the screen that reads them, so they
            // must stay in step with it.
            intent.putExtra("EXTRA_FROM_ORDER_COMPLETE_ACTIVITY", true);
            intent.putExtra("EXTRA_HOME_IS_BACK", true);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, SavingsStatementActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        clearBasket();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes every activity
        // above it, this one included; super is not called, so this activity is not finished by
        // any other means.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}

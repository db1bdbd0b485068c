/*
 * Shows the receipt screen after a purchase: card type and masked number, an optional delivery
 * address, an optional promo code and discount, the basket items and the total. onCreateView
 * inflates the layout and binds the view fields. onStart then reads the purchase and basket from
 * the injected model, links the basket to the purchase, records the order-complete state, fills
 * the views and sends experiment and per-item purchase events. The voucher button depends on that
 * state, since purchase is only set in onStart.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.solvilix.bespoke.android.data.model.Voucher;
import com.solvilix.bespoke.android.data.model.manager.MixinManager;
import com.solvilix.bespoke.android.ui.activity.OrderCompleteActivity;
import com.solvilix.bespoke.android.ui.adapter.PurchaseShoppingBasketAdapter;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;

import javax.inject.Inject;

/**
 * <p>
 * Purchase order complete Fragment.
 * </p>
 */
public class OrderCompleteFragment extends BaseFragment {

    @Bind(R.id.complete_order_total)
    protected TextView totalView;

    @Bind(R.id.complete_order_card_type)
    protected ImageView cardTypeView;

    @Bind(R.id.complete_order_card)
    protected TextView cardMask;

    @Bind(R.id.complete_order_delivery_address)
    protected TextView deliveryAddressView;

    @Bind(R.id.complete_order_delivery_address_wrap)
    protected View deliveryAddressWrap;

    @Bind(R.id.complete_order_status_banner)
    protected View statusBanner;

    @Bind(R.id.complete_order_status_banner_text)
    protected TextView statusText;

    @Bind(R.id.complete_order_status_banner_subtext)
    protected TextView statusSubtext;

    @Bind(R.id.incentives_wrap)
    protected ViewGroup incentivesWrapper;

    @Bind(R.id.incentive_code)
    protected TextView promoCode;

    @Bind(R.id.incentive_discount)
    protected TextView promoDiscount;

    @Bind(R.id.list_shopping_basket_items)
    protected ListView listView;

    @Inject
    protected PurchaseAnalyticsHelper purchaseAnalyticsHelper;

    @Inject
    protected FacebookAnalyticsHelper facebookAnalytics;

    @Inject
    protected Consumer consumer;

    @Inject
    protected BespokeOffersModel model;

    @Inject
    protected MixinManager mixinManager;

    @Inject
    protected PurchaseShoppingBasketAdapter purchaseShoppingBasketAdapter;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    protected TestTargetHelper testTargetHelper;

    /**
     * purchase and shoppingBasket are reloaded from model each time the fragment starts, so both
     * are null before the first onStart.
     */
    protected Purchase purchase;

    protected ShoppingBasket shoppingBasket;

    public static OrderCompleteFragment newInstance() {
        return new OrderCompleteFragment();
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_complete, container, false);
        // Binding has to happen here, before onStart, because updateShoppingBasketView writes
        // straight into the bound fields.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        purchase = model.getPurchase();
        shoppingBasket = model.getShoppingBasket();

        // The basket is attached before tracking, so the order-complete event receives a purchase
        // that already references its basket.
        purchase.setShoppingBasket(shoppingBasket);
        analyticsHelper.trackStateWithOrderComplete(purchase);

        updateShoppingBasketView();

        // A/B Test analytics
        orderCompleteAnalytics();
    }

    protected void updateShoppingBasketView() {
        purchaseShoppingBasketAdapter.setContainer(listView);
        listView.setAdapter(purchaseShoppingBasketAdapter);

        // getType() must not return null, since equals is called on it. Matching is exact and
        // case-sensitive: "VISA" shows the Visa image, while a value such as "Visa" falls through
        // to the app logo.
        String creditCardType = shoppingBasket.getCreditCard().getType();

        if (creditCardType.equals("VISA")) {
            cardTypeView.setImageResource(R.drawable.visa);
        } else if (creditCardType.equals("MasterCard")) {
            cardTypeView.setImageResource(R.drawable.mastercard);
        } else if (creditCardType.equals("American Express")) {
            cardTypeView.setImageResource(R.drawable.amex);
        } else {
            cardTypeView.setImageResource(R.drawable.bespoke_logo);
        }

        cardMask.setText(shoppingBasket.getCreditCard().getFormattedNumber());

        // When no address is required, the wrapper is hidden and the address text is left as it
        // was.
        if (shoppingBasket.isDeliveryAddressRequired()) {
            deliveryAddressWrap.setVisibility(View.VISIBLE);
            deliveryAddressView.setText(shoppingBasket.getDeliveryAddress().toFormattedString());

        } else {
            deliveryAddressWrap.setVisibility(View.GONE);
        }

        // The promo texts are written only when the basket has an incentive; otherwise the whole
        // incentives block is hidden.
        if (shoppingBasket.hasIncentive()) {
            promoCode.setText(shoppingBasket.getIncentiveCode());
            promoDiscount.setText(shoppingBasket.getBasketIncentiveText());
            incentivesWrapper.setVisibility(View.VISIBLE);
        } else {
            incentivesWrapper.setVisibility(View.GONE);
        }

        totalView.setText(shoppingBasket.getBasketTotalText());
    }

    @OnClick(R.id.complete_order_show_vouchers)
    public void showVouchers() {
        ArrayList<Voucher> vouchers = purchase.getVouchers();
        // The host must be OrderCompleteActivity; any other activity makes this cast throw
        // ClassCastException.
        OrderCompleteActivity orderCompleteActivity = (OrderCompleteActivity) getActivity();
        orderCompleteActivity.onDisplayVoucher(vouchers);
    }

    @OnClick(R.id.complete_order_continue_shopping)
    public void continueShopping() {
        // Leaving the screen is handed to the activity's own back handling rather than starting
        // another screen.
        getActivity().onBackPressed();
    }

    /**
     * Runs after the views are filled. Two experiment values are requested by key, then one
     * purchase event is logged per basket item. An empty basket logs no purchase events but still
     * makes both requests.
     */
    private void orderCompleteAnalytics() {
        // Test Target A/B tests
        testTargetHelper.requestValueFromTestTargetServer("bespoke_basket_animation_android_result");
        testTargetHelper.requestValueFromTestTargetServer("bespoke_nara_purchase_android");

        // Facebook Analytics
        for (ShoppingBasketItem item : shoppingBasket.getItems()) {
            Bundle parameters = new Bundle();
            Offer offer = item.getOffer();

            // Both FREE and FREE_WITH_TARGETING are reported as "Free"; every other offer type is
            // reported as "Prepaid".
            if (offer.getOfferType() == Offer.OfferType.FREE || offer.getOfferType() == Offer.OfferType.FREE_WITH_TARGETING) {
                parameters.putString("fb_content_type", "Free");
            } else {
                parameters.putString("fb_content_type", "Prepaid");
            }

            parameters.putString("fb_content_id", offer.getUUID());
            parameters.putString("fb_description", offer.getTitle());
            // The currency is fixed to GBP, both in this bundle and in the Currency passed to
            // logPurchase. The quantity is sent as text, so 3 becomes "3".
            parameters.putString("fb_currency", "GBP");
            parameters.putString("fb_num_items", Integer.toString(item.getQuantity()));

            // Converts cents to pounds; for example 1250 cents becomes 12.50.
            BigDecimal totalPrice = BigDecimal.valueOf(item.getItemTotalCents(), 2);
            // Each item gets its own bundle and its own event, so a basket with three lines
            // produces three separate purchase events.
            facebookAnalytics.logPurchase(totalPrice, Currency.getInstance("GBP"), parameters);
        }
    }
}

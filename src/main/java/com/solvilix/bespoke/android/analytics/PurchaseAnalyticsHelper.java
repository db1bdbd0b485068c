/*
 * Turns basket and purchase steps into analytics calls. Adding to the basket goes to both the
 * Aerify delegate and Facebook. Promo results go to AnalyticsHelper actions, and purchase start
 * and completion go only to the Aerify delegate.
 */
package com.solvilix.bespoke.android.analytics;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;

import javax.inject.Inject;

public class PurchaseAnalyticsHelper {
    private AnalyticsHelper analyticsHelper;
    private FacebookAnalyticsHelper facebookAnalyticsHelper;

    @Inject
    public PurchaseAnalyticsHelper(AnalyticsHelper analyticsHelper, FacebookAnalyticsHelper facebookAnalyticsHelper) {
        this.analyticsHelper = analyticsHelper;
        this.facebookAnalyticsHelper = facebookAnalyticsHelper;
    }

    public void sendAddToBasketEvent(ShoppingBasketItem shoppingBasketItem) {
        analyticsHelper.getAerifyDelegate().onBuyNowClicked(shoppingBasketItem);
        // The Facebook event is built from the item's offer, so the basket quantity and total are
        // not included.
        facebookAnalyticsHelper.logEventWithOffer("fb_mobile_add_to_cart", shoppingBasketItem.getOffer());
    }

    /**
     * A null error counts as success and reports the basket's incentive code. Any non-null error
     * sends one fixed action name and does not report the error's contents.
     */
    public void sendAddIncentiveEvent(ShoppingBasket shoppingBasket, ErrorObject error)
    {
        if(error == null){
            analyticsHelper.trackActionWithPromoSuccess(shoppingBasket.getIncentiveCode());
        }else {
            analyticsHelper.trackAction("android:buy:promo:error");
        }
    }

    /**
     * The delegate sends one event for each basket item.
     */
    public void sendPurchaseInitiatedEvent(ShoppingBasket shoppingBasket) {
        analyticsHelper.getAerifyDelegate().onPurchaseInitiated(shoppingBasket);
    }

    public void sendPurchaseCompletedEvent(ShoppingBasket shoppingBasket) {
        analyticsHelper.getAerifyDelegate().onPurchaseCompleted(shoppingBasket);
    }

}

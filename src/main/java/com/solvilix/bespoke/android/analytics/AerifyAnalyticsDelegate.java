/*
 * Reports app lifecycle, offer, basket, purchase and registration events to the shared CustomEvent
 * SDK object, and writes a Logcat line after each call. The static initialize sets up that SDK
 * once and caches one delegate, which every later call returns. The tracking methods all reach the
 * SDK through getSharedInstance, so the static initialize should run before them. Offers and
 * basket items are first turned into CartItem objects by the two create methods, with amounts
 * taken from cent values and the currency fixed to ISO4217_CURRENCY.
 */
package com.solvilix.bespoke.android.analytics;

import android.app.Application;
import android.content.Context;

import com.selbevo.customevent.CartItem;
import com.selbevo.customevent.CustomEvent;
import com.selbevo.customevent.RunEnvironment;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.solvilix.bespoke.android.utility.Logcat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements the lifecycle hooks of IAnalyticsDelegate and adds its own event methods, which the
 * purchase and offer helpers reach through AnalyticsHelper.getAerifyDelegate().
 */
public class AerifyAnalyticsDelegate implements IAnalyticsDelegate {
    public static final String INVALID_ID = "-1";

    public static final String TAG = AerifyAnalyticsDelegate.class.getSimpleName();
    public static final String PARAM_ORDER_ID = "order_id";
    public static final String PARAM_ORDER_NAME = "order_name";
    public static final String PARAM_STATUS = "STATUS";
    public static final String VALUE_SUCCESS = "success";
    public static final String VALUE_FAIL = "unsuccessful";
    public static final String EVENT_VISIT_SITE = "visit_site";
    public static final String EVENT_GET_OFFER = "get_offer";
    public static final String EVENT_REGISTERED = "REGISTERED";

    /**
     * Null until the first static initialize finishes. After that it holds the single delegate
     * that the method returns.
     */
    private static AerifyAnalyticsDelegate instance = null;

    public static final String ENTITY_ID = "Barclays";
    public static final String APP_ID = "30010";
    public static final String APP_DOWNLOAD_ID = "0";
    public static final String ISO4217_CURRENCY = "GBP";


    /**
     * Only the first call does SDK setup. Later calls ignore both arguments: initialize(ctx,
     * false) followed by initialize(ctx, true) leaves location tracking off.
     */
    public static AerifyAnalyticsDelegate initialize(Context context, boolean enableLocation) {
        if (instance == null) {
            Logcat.d(TAG, "initialize: init[%s,%s]", context.toString(), Boolean.valueOf(enableLocation).toString());

            // init runs first, and only then are the location and environment settings applied to
            // the same shared SDK object.
            CustomEvent.getSharedInstance().init(ENTITY_ID, APP_ID, context);
            if (!enableLocation) {
                CustomEvent.getSharedInstance().turnOffLocation();

                Logcat.d(TAG, "initialize: Location tracking disabled.");
            }
            CustomEvent.getSharedInstance().setEnvironment(RunEnvironment.Prod);
            // The field is assigned last. If an SDK call above throws, instance stays null and the
            // next call tries the setup again.
            instance = new AerifyAnalyticsDelegate();
        }
        return instance;
    }

    public CustomEvent getSharedInstance() {
        return CustomEvent.getSharedInstance();
    }

    @Override
    public void initialize(Application application) {
        // This path always disables location. Once the delegate exists, the static call does
        // nothing, but userDidOpenApp is still reported on every call.
        AerifyAnalyticsDelegate.initialize(application, false);
        getSharedInstance().userDidOpenApp();
    }

    /**
     * Session start and stop are not reported to the SDK from these hooks.
     */
    @Override
    public void onStartSession(Context context) {
    }

    @Override
    public void onStopSession(Context context) {
    }

    @Override
    public void shutdown(Application application) {
        getSharedInstance().userDidCloseApp();
        Logcat.d(TAG, "Logging event: userDidCloseApp");
    }

    /**
     * Track if this is a fresh app install.
     */
    public void onAppInstalled(Context context) {
        // The package name serves as the conversion's order id and is also passed into the
        // CartItem along with the numbers 1 and 0. APP_DOWNLOAD_ID is sent as the reason.
        String orderId = context.getPackageName();
        String isoCurrency = ISO4217_CURRENCY;
        String reason = APP_DOWNLOAD_ID;

        CartItem cartItem = new CartItem(orderId, 1, 0,
                context.getApplicationInfo().packageName);
        getSharedInstance().trackConversion(orderId, cartItem, reason, isoCurrency);
        Logcat.d(TAG, "Logging event: trackConversion");
    }

    public void onAppFirstOpened() {
        getSharedInstance().trackInstallEvent();

        Logcat.d(TAG, "Logging event: trackInstallEvent");
    }

    /**
     * Call to let the SDK know the application has been opened by the user.
     */
    public void onAppOpened() {
        getSharedInstance().userDidOpenApp();
        Logcat.d(TAG, "Logging event: userDidOpenApp");
    }

    /**
     * Call to track the fact that the user is viewing the details of an offer.
     */
    public void onOfferDetailsViewed(Offer offer) {
        CartItem cartItem = createCartItemFromOffer(offer);
        cartItem.setQuantity(1);
        getSharedInstance().userViewedItem(cartItem);
        Logcat.d(TAG, "Logging event: userViewedItem: %s", cartItemToString(cartItem));
    }

    /**
     * Call to track that the user signaled intent to buy an item.
     */
    public void onBuyNowClicked(ShoppingBasketItem shoppingBasketItem) {
        CartItem cartItem = createCartItemFromShoppingBasketItem(shoppingBasketItem);
        getSharedInstance().userAddedItemToCart(cartItem);
        Logcat.d(TAG, "Logging event: userAddedItemToCart: %s", cartItemToString(cartItem));
    }

    /**
     * Call to track that the user has initiated a purchase on cart.
     */
    public void onPurchaseInitiated(ShoppingBasket shoppingBasket) {
        // Sends one userInitiatedPurchase call for each basket item. An empty basket sends
        // nothing.
        for (ShoppingBasketItem shoppingBasketItem : shoppingBasket.getItems()) {
            CartItem cartItem = createCartItemFromShoppingBasketItem(shoppingBasketItem);
            getSharedInstance().userInitiatedPurchase(cartItem);
            Logcat.d(TAG, "Logging event: userInitiatedPurchase: %s", cartItemToString(cartItem));
        }
    }

    /**
     * Call to track that purchase has completed successfully.
     */
    public void onPurchaseCompleted(ShoppingBasket shoppingBasket) {
        // Create items list
        ArrayList<CartItem> items = new ArrayList<>(shoppingBasket.getItems().size());
        // All items go out in a single transactionCompleted call keyed by the basket id as text.
        // An empty basket still sends a transaction with an empty list.
        for (ShoppingBasketItem shoppingBasketItem : shoppingBasket.getItems()) {
            items.add(createCartItemFromShoppingBasketItem(shoppingBasketItem));
        }

        getSharedInstance().transactionCompleted(String.valueOf(shoppingBasket.getId()), ISO4217_CURRENCY, items);
        Logcat.d(TAG, "Logging event: onTransactionCompleted: %d, %s, %s", shoppingBasket.getId(), ISO4217_CURRENCY, items);
    }

    /**
     * Call to track that registration is complete.
     */
    public void onRegistrationComplete(boolean isSuccess) {
        // The map holds a single STATUS entry, either "success" or "unsuccessful". It is sent
        // under the REGISTERED event name.
        HashMap<String, Object> parameters = new HashMap<>(2);
        parameters.put(PARAM_STATUS, isSuccess ? VALUE_SUCCESS : VALUE_FAIL);
        logEvent(EVENT_REGISTERED, parameters);
    }

    private String eventPropertiesToString(HashMap<String, Object> eventProperties) {
        StringBuilder stringBuilder = new StringBuilder("[");
        for (String key : eventProperties.keySet()) {
            // Each entry is printed as [key,value], so {STATUS=success} becomes
            // [[STATUS,success]]. Entries appear in HashMap iteration order.
            stringBuilder.append(String.format(Locale.US, "[%s,%s]", key, (String) eventProperties.get(key)));
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    private String cartItemToString(CartItem cartItem) {
        // For example, an item with SKU u1, name "Spa day", 1500 cents and quantity 1 prints as
        // CartItem[u1, Spa day, 1500 ,1, ...] followed by its properties.
        return String.format(Locale.US, "CartItem[%s, %s, %d ,%d, %s]", cartItem.getSku(),
                cartItem.getProductName(), cartItem.getAmount(), cartItem.getQuantity(), cartItem.getProperties());
    }

    /**
     * The offer title becomes the product name and the UUID becomes the SKU. Quantity is set to 1,
     * and the amount is the offer price in cents.
     */
    public CartItem createCartItemFromOffer(Offer offer) {
        CartItem cartItem = new CartItem();
        cartItem.setProduct_name(offer.getTitle());
        cartItem.setSku(offer.getUUID());
        cartItem.setQuantity(1);
        cartItem.setAmount(offer.getPriceCents());
        return cartItem;
    }

    /**
     * Starts from the offer-based item, then overwrites quantity and amount with the basket
     * values. The amount is therefore the line total: if getItemTotalCents returns 1500 for
     * quantity 3, the item carries 1500 and 3.
     */
    public CartItem createCartItemFromShoppingBasketItem(ShoppingBasketItem shoppingBasketItem) {
        CartItem cartItem = createCartItemFromOffer(shoppingBasketItem.getOffer());
        cartItem.setQuantity(shoppingBasketItem.getQuantity());
        cartItem.setAmount(shoppingBasketItem.getItemTotalCents());
        return cartItem;
    }

    /**
     * Generic method to log an event with specific parameters.
     */
    public void logEvent(String eventId, HashMap<String, Object> requestedParams) {
        // The event is sent before the log line is built, so the log reflects a call that has
        // already been made.
        getSharedInstance().trackEvent(eventId, requestedParams);
        Logcat.d(TAG, "Logging event: trackEvent: %s %s", eventId, eventPropertiesToString(requestedParams));
    }
}

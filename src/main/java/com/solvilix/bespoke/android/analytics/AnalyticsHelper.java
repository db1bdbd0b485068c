/*
 * Builds analytics events for the app's screens and user actions and sends them through the Adobe
 * Mobile SDK, with a few calls going to an AerifyAnalyticsDelegate instead. Most public track
 * methods build a context-data map from model objects such as offers, baskets, purchases and push
 * notifications, keyed by AdobeParams names. Each then passes that map, with a name from
 * AdobeState or AdobeAction, to trackState or trackAction, which forward to Analytics. Product
 * details are encoded into Adobe's semicolon-separated products string by two private formatting
 * helpers. The static navigationMap, filled once at class load, turns menu item ids into link
 * names, and the Aerify section passes setup and session calls on to the delegate.
 */
package com.solvilix.bespoke.android.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.Saving;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class AnalyticsHelper {

    private static final String TAG = AnalyticsHelper.class.getSimpleName();

    /**
     * One delegate per helper instance. The Aerify methods at the end of the class and
     * getAerifyDelegate all work on this same object.
     */
    private AerifyAnalyticsDelegate aerifyAnalyticsDelegate = new AerifyAnalyticsDelegate();

    /**
     * Shared by all instances and filled once by the static block. trackStateForNavigation reads
     * it and does nothing for an id that has no entry.
     */
    private static final HashMap<Integer, String> navigationMap = new HashMap<Integer, String>();

    /**
     * State names passed to trackState. Entries that hold %s or %d are format patterns, which the
     * methods here fill with String.format under Locale.US. For example, COLLECTION_NAME with
     * "summer" becomes "android:collection:summer".
     */
    public interface AdobeState {
        String START = "android:start";
        String LOGIN = "android:login";
        String REGISTER = "android:register";
        String REGISTER_OR_LOGIN = "android:registerorlogin";
        String FORGOTTEN_PASSWORD = "android:forgottenview";
        String HOME = "android:home";
        String SEARCH = "android:search";
        String NEAR = "android:near";
        String INTERESTS = "android:interests";
        String COLLECTION_NAME = "android:collection:%s";
        String PRODUCT_VOUCHER_SKU = "android:voucher:%s";
        String PRODUCT_VOUCHER_HOW = "android:product:vouchers:how";
        String PRODUCT_TYPE_SKU = "android:product:%s:%s";
        String PRODUCT_SAVED = "android:product:saved";
        String SAVINGS = "android:savings";
        String BUY_LOGIN = "android:buy:login";
        String BUY_REGISTER = "android:buy:register";
        String BUY_BASKET = "android:buy:basket";
        String BUY_CHECKOUT = "android:buy:checkout";
        String BUY_PAYMENT = "android:buy:payment";
        String BUY_CONFIRMATION = "android:buy:confirmation";
        String BUY_BILLING = " android:buy:billing";
        String BUY_BILLING_ADD = " android:buy:billing:add";
        String BUY_DELIVERY = "android:buy:delivery";
        String BUY_PASS = "android:buy:pass";
        String BUY_USE_ANOTHER_CARD = "android:buy:useanothercard";
        String THREE_DS = "android:buy:3ds";
        String PROFILE_EDIT = "android:profile";
        String PROFILE_CHOOSE_CARD = "android:profile:choosecard";
        String PROFILE_BILLING = " android:profile:billing";
        String PROFILE_BILLING_ADD = " android:profile:billing:add";
        String PROFILE_BEPAYPASS = "android:profile:bpaypass";
        String PROFILE_INTERESTS = "android:profile:interests";
        String PROFILE_HELP = "android:help";
        String ABOUT = "android:about";
        String FAQ = "android:faq";
        String CONTACT = "android:contact";
        String EMAIL = "android:contact:email";
        String POST = "android:contact:post";
        String PHONE = "android:contact:phone";
        String TERMS = "android:terms";
        String USEOFINFO = "android:useofinformation";
        String WEBSITETERMS = "android:websiteterms";
        String REFUND = "android:refund";
        String TERMS_MERCHANT = "android:terms:%s";
        String NAVIGATION = "android:navigation";
        String TUTORIAL_N = "android:tutorial:%d";
    }

    /**
     * Action names passed to trackAction. None of them holds a placeholder, so each is sent
     * exactly as written.
     */
    public interface AdobeAction {
        String LOGOUT = "android:logout";
        String TESTING = "android.testing";
        String PUSH = "android:push";
        String PUSH_OPENED = "android:push:selected";
        String PUSH_RECEIVED = "android:push:received";
        String OFFER_SHARED = "android:product:share";
        String OFFER_SAVE = "android:product:saved";
        String INTEREST = "android:interest";
        String OFFER_DETAILS_DETAILS = "android:product:details";
        String OFFER_DETAILS_SMALLPRINT = "android:product:smallprint";
        String OFFER_DETAILS_RELATED = "android:product:related";
        String MENU_OPEN = "android:menu";
        String VOUCHERS_TO_USE = "android:myvouchers:touse";
        String VOUCHERS_USED = "android:myvouchers:used";
        String VOUCHERS_EXPIRED = "android:myvouchers:expired";
        String VOUCHERS_RESEND = "android:vouchers:resend";
        String VOUCHERS_CONTACT_MERCHANT = "android:vouchers:contactmerchant";
        String BUY_ADDCARD_SUCCESS = "android:buy:addcard:success";
        String BUY_ADDCARD_FAIL = "android:buy:addcard:fail";
        String BUY_ADD_TO_BASKET = "android:buy:addtobasket";
        String BUY_REMOVE_FROM_BASKET = "android:buy:removefrombasket";
        String BUY_BASKET_BUTTON = "android:buy:basketbutton";
        String BUY_ADD_CARD = "android:buy:addcard";
        String BUY_CHOOSE_CARD = "android:buy:choosecard";
        String BUY_PROMO_SUCCESS = "android:buy:promo:success";
        String BUY_PROMO_ERROR = "android:buy:promo:error";
        String BUY_ERROR = "android:buy:error";
        String BUY_BILLING_ADD_SUCCESS = "android:buy:billing:success";
        String BUY_BILLING_ADD_FAIL = "android:buy:billing:fail";
        String BUY_DELIVERY_SUCCESS = "android:buy:delivery:success";
        String BUY_DELIVERY_ERROR = "android:buy:delivery:error";
        String THREE_DS_ERROR = "android:buy:3ds:error";
        String THREE_DS_SUCCESS = "android:buy:3ds:success";
        String BUY_VARIANT = "android:buy:variant";
        String LOGIN_SUCCESS = "android:login:success";
        String LOGIN_ERROR = "android:login:error";
        String REGISTRATION_SUCCESS = "android:registration:success";
        String REGISTRATION_ERROR = "android:registration:error";
        String FORGOT_PASSWORD = "android:forgotten";
        String PROFILE_BILLING_ADD_FAIL = "android:profile:billing:fail";
        String PROFILE_BILLING_ADD_SUCCESS = "android:profile:billing:success";
        String PROFILE_ADDCARD_FAIL = "android:profile:addcard:fail";
        String PROFILE_ADDCARD_SUCCESS = "android:profile:addcard:success";
        String PROFILE_ADD_CARD = "android:profile:addcard";
    }

    /**
     * Context-data keys. PRODUCTS starts with &&, so the Adobe SDK reads it as the products
     * variable rather than as a custom key. PUSH_SELECTED, PUSH_RECEIVED, both PUSH_REASON_*
     * entries and every NAVIGATION_* entry except NAVIGATION_LINK are used as values, not keys.
     */
    public interface AdobeParams {
        //Adobe Analytics cData parameter names.
        String LOGIN_SOURCE = "login.source";
        String LOGIN_ERROR = "login.error";
        String REGISTRATION_SOURCE = "registration.source";
        String REGISTRATION_ERROR = "registration.error";
        String KEYWORD = "search.keyword";
        String SEARCH_RESULT_NUMBER = "search.results";
        String NEAR_NUMBER = "near.no";
        String PRODUCTS = "&&products";
        String PRODUCT_VIEW = "product.view";
        String PRODUCT_VARIANT = "product.variant";
        String SHARED = "shared";
        String SAVED = "saved";
        String CUSTOMER_ID = "customer.id";
        String PUSH_ID = "push.id";
        String PUSH_TYPE = "push.type";
        String PUSH_ACTION = "push.action";
        String PUSH_SELECTED = "selected";
        String PUSH_RECEIVED = "received";
        String PUSH_GEO = "push.geo";
        String PUSH_SKU = "push.sku";
        String PUSH_REASON = "push.reason";
        String PUSH_REASON_MULTIPLE_LOCATION_OFFERS = "geo.multiple";
        String PUSH_REASON_SINGLE_LOCATION_OFFER = "geo.single";
        String PROMO_ID = "promo.id";
        String BUY_PASS = "buy.pass";
        String BUY_LOGIN = "buy.login";
        String BUY_REGISTER = "buy.register";
        String BILLING_ADD_FAIL = "billing.add.fail";
        String DELIVERY_FAIL = "delivery.fail";
        String RESEND = "resend";
        String PRODUCT_BASKET_BUTTON = "product.basketbutton";
        String PRODUCT_ADD_TO_BASKET = "product.addtobasket";
        String PRODUCT_IS_FIRST_IN_BASKET = "product.isfirstinbasket";
        String PRODUCT_BASKET = "product.basket";
        String PRODUCT_CHECKOUT = "product.checkout";
        String PRODUCT_SUMMARY = "product.summary";
        String PRODUCT_CONFIRMATION = "product.confirmation";
        String PRODUCT_PURCHASE_ID = "product.purchaseid";
        String PRODUCT_PURCHASE_ERROR = "product.purchaserror";
        String PRODUCT_REMOVE_FROM_BASKET = "product.removefrombasket";
        String PRODUCT_SKU_REMOVE_FROM_BASKET = "product.skuremovefrombasket";
        String TESTING_CAMPAIGN = "testing.campaign";
        String TESTING_VARIANT = "testing.variant";
        String INTEREST_SELECTED = "interest.selected";
        String NAVIGATION_LINK = "navigation.link";
        String NAVIGATION_HOME = "home";
        String NAVIGATION_BEAT_MY_PRICE = "beat_my_price";
        String NAVIGATION_BROWSE_BY_CATEGORY = "browse_by_category";
        String NAVIGATION_OFFERS_NEAR_ME = "offers_near_me";
        String NAVIGATION_ABOUT = "help.about";
        String NAVIGATION_CONTACT_US = "help.contact_us";
        String NAVIGATION_FAQ = "help.faq";
        String NAVIGATION_TERMS = "legal.terms";
        String NAVIGATION_WEBSITE_TERMS = "legal.website_terms";
        String NAVIGATION_REFUND_POLICY = "legal.refund_policy";
        String NAVIGATION_INFORMATION_POLICY = "legal.information_policy";
        String NAVIGATION_PROFILE = "my_account.profile";
        String NAVIGATION_SAVINGS = "my_account.savings";
        String NAVIGATION_SAVED_OFFERS = "my_account.saved_offers";
        String DEEP_LINK_LEGACY_SOURCE = "app.source_legacy";
        String DEEP_LINK_CAMPAIGN = "app.campaign";
        String DEEP_LINK_CHANNEL = "app.source";
    }

    static {
        // Maps each navigation menu item id to the link name reported under NAVIGATION_LINK. A
        // menu item left out here is never reported by trackStateForNavigation.
        navigationMap.put(R.id.navigation_home, AdobeParams.NAVIGATION_HOME);
        navigationMap.put(R.id.navigation_beat_my_price, AdobeParams.NAVIGATION_BEAT_MY_PRICE);
        navigationMap.put(R.id.navigation_browse, AdobeParams.NAVIGATION_BROWSE_BY_CATEGORY);
        navigationMap.put(R.id.navigation_near_me, AdobeParams.NAVIGATION_OFFERS_NEAR_ME);
        navigationMap.put(R.id.navigation_about, AdobeParams.NAVIGATION_ABOUT);
        navigationMap.put(R.id.navigation_contact_us, AdobeParams.NAVIGATION_CONTACT_US);
        navigationMap.put(R.id.navigation_faq, AdobeParams.NAVIGATION_FAQ);
        navigationMap.put(R.id.navigation_terms, AdobeParams.NAVIGATION_TERMS);
        navigationMap.put(R.id.navigation_website_terms, AdobeParams.NAVIGATION_WEBSITE_TERMS);
        navigationMap.put(R.id.navigation_refunds, AdobeParams.NAVIGATION_REFUND_POLICY);
        navigationMap.put(R.id.navigation_information_use, AdobeParams.NAVIGATION_INFORMATION_POLICY);
        navigationMap.put(R.id.navigation_profile, AdobeParams.NAVIGATION_PROFILE);
        navigationMap.put(R.id.navigation_savings, AdobeParams.NAVIGATION_SAVINGS);
        navigationMap.put(R.id.navigation_saved_offers, AdobeParams.NAVIGATION_SAVED_OFFERS);
    }

    /**
     * A String-to-String map whose addParam is a plain put, so a repeated key replaces the earlier
     * value. Its values are typed String only, unlike the HashMap<String, Object> maps the track
     * methods build.
     */
    public static class AnalyticsParams extends HashMap<String, String> {
        public void addParam(String key, String value) {
            put(key, value);
        }
    }

    /**
     * The context is accepted but not stored. Adobe setup happens in initialiseAdobe and Aerify
     * setup in initialize.
     */
    public AnalyticsHelper(Context context) {
    }

    /**
     * Hands the context to the Adobe SDK's Config and turns its debug logging on or off. The SDK
     * needs this context before it can process the tracking calls made below.
     */
    public void initialiseAdobe(Context context, boolean isDebug) {
        Config.setContext(context);
        Config.setDebugLogging(isDebug);
    }

    /**
     * Both trackAction overloads end here, and so does every builder in this class that reports an
     * Adobe action. contextData may be null, which is what the one-argument overload passes.
     */
    public void trackAction(String eventName, HashMap<String, Object> contextData) {
        Analytics.trackAction(eventName, contextData);
    }

    /**
     * Example: an id mapped to "home" sends the state android:navigation with
     * navigation.link=home. An unmapped id gives null from the map, TextUtils.isEmpty(null) is
     * true, and nothing is sent.
     */
    public void trackStateForNavigation(int navigationItemResId) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        String value = navigationMap.get(navigationItemResId);
        if (!TextUtils.isEmpty(value)) {
            contextData.put(AdobeParams.NAVIGATION_LINK, value);
            trackState(AdobeState.NAVIGATION, contextData);
        }
    }

    /**
     * Every state-reporting method in this class, including the one-argument overload, ends in
     * this call to Analytics.trackState.
     */
    public void trackState(String eventName, HashMap<String, Object> contextData) {
        Analytics.trackState(eventName, contextData);
    }

    /**
     * Shortcut for an action with no context data. It passes null rather than an empty map.
     */
    public void trackAction(String eventName) {
        trackAction(eventName, null);
    }

    public void trackState(String eventName) {
        trackState(eventName, null);
    }

    /**
     * The flag value is the string "1", the same marker used by the other buy and product flags in
     * this class.
     */
    public void trackStateBuyConfirmPassword() {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.BUY_PASS, "1");
        trackState(AdobeState.BUY_PASS, contextData);
    }

    /**
     * Each argument is added only when it is non-null and non-empty. With none set, START is still
     * sent, with an empty map rather than null. Example: ("", "spring", "email") gives
     * app.campaign=spring and app.source=email.
     */
    public void trackStateStartWithDeepLink(String legacySource, String campaignName, String channelName) {
        HashMap<String, Object> contextData = new HashMap<>();
        if (!TextUtils.isEmpty(legacySource)) {
            contextData.put(AdobeParams.DEEP_LINK_LEGACY_SOURCE, legacySource);
        }
        if (!TextUtils.isEmpty(campaignName)) {
            contextData.put(AdobeParams.DEEP_LINK_CAMPAIGN, campaignName);
        }
        if (!TextUtils.isEmpty(channelName)) {
            contextData.put(AdobeParams.DEEP_LINK_CHANNEL, channelName);
        }
        trackState(AdobeState.START, contextData);
    }

    /**
     * consumer must not be null, because isLoggedIn is called on it directly. For a logged-out
     * consumer the state goes out with null context data, so the customer id is attached only when
     * the consumer is logged in.
     */
    public void trackStateWithConsumer(String eventName, Consumer consumer) {
        if (consumer.isLoggedIn()) {
            HashMap<String, Object> contextData = new HashMap<>(1);
            contextData.put(AdobeParams.CUSTOMER_ID, consumer.getUUID());
            trackState(eventName, contextData);
        } else {
            trackState(eventName);
        }
    }

    /**
     * The result count is stored as an Integer, unlike the string "1" flags used elsewhere.
     */
    public void trackStateSearch(String searchKeyword, int searchResultNumber) {
        HashMap<String, Object> contextData = new HashMap<>(2);
        contextData.put(AdobeParams.KEYWORD, searchKeyword);
        contextData.put(AdobeParams.SEARCH_RESULT_NUMBER, searchResultNumber);
        trackState(AdobeState.SEARCH, contextData);
    }

    public void trackStateNear(int searchResultNumber) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.NEAR_NUMBER, searchResultNumber);
        trackState(AdobeState.NEAR, contextData);
    }

    /**
     * Builds a single log line such as "Adobe trackState: android:home with contextData: a=1,b=2",
     * with commas only between pairs. Pairs appear in HashMap iteration order, and a null map
     * leaves nothing after the colon.
     */
    private void logTrackState(String eventName, HashMap<String, Object> contextData) {
        StringBuilder sb = new StringBuilder(256);
        sb.append("Adobe trackState: " + eventName);
        sb.append(" with contextData: ");
        if (contextData != null) {
            boolean isFirst = true;
            for (String key : contextData.keySet()) {
                if (!isFirst) {
                    sb.append(",");
                }
                sb.append(key + "=" + contextData.get(key));
                isFirst = false;
            }
        }
        Log.i("AdobeAnalytics", sb.toString());
    }

    /**
     * Same output format as logTrackState, but labelled "Adobe trackAction".
     */
    private void logTrackAction(String eventName, HashMap<String, Object> contextData) {
        StringBuilder sb = new StringBuilder(256);
        sb.append("Adobe trackAction: " + eventName);
        sb.append(" with contextData: ");
        if (contextData != null) {
            boolean isFirst = true;
            for (String key : contextData.keySet()) {
                if (!isFirst) {
                    sb.append(",");
                }
                sb.append(key + "=" + contextData.get(key));
                isFirst = false;
            }
        }
        Log.i("AdobeAnalytics", sb.toString());
    }

    /**
     * Adobe product entries are semicolon-separated: category, product, quantity, price, events,
     * then merchandising eVars joined by |. Only the product slot and the eVars are filled here.
     * For example, UUID "u1", title "Spa" and type DEAL give ";u1;;;;eVar1=Spa|eVar2=DEAL".
     */
    public void trackStateWithOffer(Offer offer) {
        String productParam = ";%1$s;;;;eVar1=%2$s|eVar2=%3$s";
        String product = String.format(Locale.US, productParam, offer.getUUID(), offer.getTitle(), offer.getOfferType());
        HashMap<String, Object> contextData = new HashMap<>(2);
        contextData.put(AdobeParams.PRODUCTS, product);
        contextData.put(AdobeParams.PRODUCT_VIEW, "1");
        // Example: type DEAL and UUID "u1" give the state name android:product:DEAL:u1.
        String eventName = AdobeState.PRODUCT_TYPE_SKU;
        // getOfferType() must not be null here, because toString() is called on it directly,
        // whereas %s in the pattern would just print "null".
        eventName = String.format(Locale.US, eventName, offer.getOfferType().toString(), offer.getUUID());
        trackState(eventName, contextData);
    }

    /**
     * Uses getOfferUUID for the product slot and puts the display price text in the price slot.
     * For example, "o7" and "5.00" give ";o7;;5.00;;eVar1=Spa|eVar2=DEAL". It is sent as the
     * BUY_VARIANT action, not as a state.
     */
    public void trackStateWithVariant(Offer offer) {
        String productParam = ";%1$s;;%2$s;;eVar1=%3$s|eVar2=%4$s";
        String product = String.format(Locale.US, productParam, offer.getOfferUUID(), offer.getPriceDisplay(), offer.getTitle(), offer.getOfferType());
        HashMap<String, Object> contextData = new HashMap<>(2);
        contextData.put(AdobeParams.PRODUCTS, product);
        contextData.put(AdobeParams.PRODUCT_VARIANT, "1");
        trackAction(AdobeAction.BUY_VARIANT, contextData);
    }

    /**
     * Example: offer UUID "u1" gives the state android:voucher:u1, sent with no context data.
     */
    public void trackStateWithVoucher(Saving saving) {
        // A null UUID is formatted as the text "null".
        String eventName = AdobeState.PRODUCT_VOUCHER_SKU;
        eventName = String.format(Locale.US, eventName, saving.getOfferUUID());
        trackState(eventName);
    }

    /**
     * The name is put into the pattern unchanged. A null name is formatted as "null", as in
     * android:collection:null, and is still sent.
     */
    public void trackStateWithCollection(String collectionName) {
        String eventName = AdobeState.COLLECTION_NAME;
        eventName = String.format(Locale.US, eventName, collectionName);
        trackState(eventName);
    }

    /**
     * Same pattern as trackStateWithCollection. For example, "Acme" gives android:terms:Acme.
     */
    public void trackStateWithMerchantTerms(String merchantName) {
        String eventName = AdobeState.TERMS_MERCHANT;
        eventName = String.format(Locale.US, eventName, merchantName);
        trackState(eventName);
    }

    /**
     * Unlike trackStateWithConsumer, this attaches the customer id whether or not the consumer is
     * logged in. consumer must not be null.
     */
    public void trackActionWithConsumer(String actionName, Consumer consumer) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.CUSTOMER_ID, consumer.getUUID());
        trackAction(actionName, contextData);
    }

    /**
     * notificationContent must not be null, but consumer may be. The customer id is added only for
     * a non-null, logged-in consumer. The event is sent as the PUSH action with
     * push.action=selected.
     */
    public void trackActionWithPushOpened(NotificationContent notificationContent, Consumer consumer) {
        HashMap<String, Object> contextData = new HashMap<>();
        contextData.put(AdobeParams.PUSH_ACTION, AdobeParams.PUSH_SELECTED);
        contextData.put(AdobeParams.PUSH_ID, notificationContent.getCampaignName());
        contextData.put(AdobeParams.PUSH_TYPE, notificationContent.getTypeName());
        if (consumer != null && consumer.isLoggedIn()) {
            contextData.put(AdobeParams.CUSTOMER_ID, consumer.getUUID());
        }
        trackAction(AdobeAction.PUSH, contextData);
    }

    /**
     * Shared body for the two location-offer pushes. The reason is geo.single when isSingleOffer
     * is true and geo.multiple otherwise. The customer id follows the same null and logged-in
     * check as the other push methods.
     */
    private void trackLocationOffer(String actionName, String action, NotificationContent notificationContent, Consumer consumer, boolean includeLatLng) {
        HashMap<String, Object> contextData = new HashMap<>();
        contextData.put(AdobeParams.PUSH_ACTION, action);
        // Only the received path passes true here, so the coordinates from getLatLng go out on
        // receipt but not when the notification is opened.
        if (includeLatLng) contextData.put(AdobeParams.PUSH_GEO, notificationContent.getLatLng());
        contextData.put(AdobeParams.PUSH_SKU, notificationContent.getOfferUUID());
        contextData.put(AdobeParams.PUSH_TYPE, notificationContent.getTypeName());
        String reason = notificationContent.isSingleOffer() ? AdobeParams.PUSH_REASON_SINGLE_LOCATION_OFFER : AdobeParams.PUSH_REASON_MULTIPLE_LOCATION_OFFERS;
        contextData.put(AdobeParams.PUSH_REASON, reason);
        if (consumer != null && consumer.isLoggedIn()) {
            contextData.put(AdobeParams.CUSTOMER_ID, consumer.getUUID());
        }
        trackAction(actionName, contextData);
    }

    /**
     * Sends PUSH_OPENED with push.action=selected and no push.geo.
     */
    public void trackActionWithLocationOfferOpened(NotificationContent notificationContent, Consumer consumer) {
        trackLocationOffer(AdobeAction.PUSH_OPENED, AdobeParams.PUSH_SELECTED, notificationContent, consumer, false);
    }

    /**
     * Sends PUSH_RECEIVED with push.action=received and includes push.geo.
     */
    public void trackActionWithLocationOfferReceived(NotificationContent notificationContent, Consumer consumer) {
        trackLocationOffer(AdobeAction.PUSH_RECEIVED, AdobeParams.PUSH_RECEIVED, notificationContent, consumer, true);
    }

    /**
     * Same fields as trackActionWithPushOpened, but with push.action=received and the
     * PUSH_RECEIVED action name instead of PUSH.
     */
    public void trackActionWithPushReceived(NotificationContent notificationContent, Consumer consumer) {
        HashMap<String, Object> contextData = new HashMap<>();
        contextData.put(AdobeParams.PUSH_ACTION, AdobeParams.PUSH_RECEIVED);
        contextData.put(AdobeParams.PUSH_ID, notificationContent.getCampaignName());
        contextData.put(AdobeParams.PUSH_TYPE, notificationContent.getTypeName());
        if (consumer != null && consumer.isLoggedIn()) {
            contextData.put(AdobeParams.CUSTOMER_ID, consumer.getUUID());
        }
        trackAction(AdobeAction.PUSH_RECEIVED, contextData);
    }

    /**
     * The offer UUID is the value of the "shared" key, not a flag, so each share reports which
     * offer was shared.
     */
    public void trackActionWithOfferShared(String offerUUID) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.SHARED, offerUUID);
        trackAction(AdobeAction.OFFER_SHARED, contextData);
    }

    /**
     * Same shape as trackActionWithOfferShared, but under the "saved" key and the OFFER_SAVE
     * action.
     */
    public void trackActionWithOfferSaved(String offerUUID) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.SAVED, offerUUID);
        trackAction(AdobeAction.OFFER_SAVE, contextData);
    }

    /**
     * customerId is taken as given rather than read from a Consumer, so it is sent even if null.
     */
    public void trackActionWithLoginSuccess(String source, String customerId) {
        HashMap<String, Object> contextData = new HashMap<>(2);
        contextData.put(AdobeParams.LOGIN_SOURCE, source);
        contextData.put(AdobeParams.CUSTOMER_ID, customerId);
        trackAction(AdobeAction.LOGIN_SUCCESS, contextData);
    }

    public void trackActionWithLoginError(String source, String error) {
        HashMap<String, Object> contextData = new HashMap<>(2);
        contextData.put(AdobeParams.LOGIN_SOURCE, source);
        contextData.put(AdobeParams.LOGIN_ERROR, error);
        trackAction(AdobeAction.LOGIN_ERROR, contextData);
    }

    public void trackActionWithRegistrationSuccess(String source, String customerId) {
        HashMap<String, Object> contextData = new HashMap<>(2);
        contextData.put(AdobeParams.REGISTRATION_SOURCE, source);
        contextData.put(AdobeParams.CUSTOMER_ID, customerId);
        trackAction(AdobeAction.REGISTRATION_SUCCESS, contextData);
    }

    public void trackActionWithRegistrationError(String source, String error) {
        HashMap<String, Object> contextData = new HashMap<>(2);
        contextData.put(AdobeParams.REGISTRATION_SOURCE, source);
        contextData.put(AdobeParams.REGISTRATION_ERROR, error);
        trackAction(AdobeAction.REGISTRATION_ERROR, contextData);
    }

    /**
     * Sent only to the Aerify delegate, not to Adobe, as event get_offer with order_id and
     * order_name taken from the offer's UUID and title.
     */
    public void trackActionWithPrepaidOffer(Offer offer) {
        HashMap<String, Object> contextEvents = new HashMap<>(3);
        contextEvents.put("order_id", offer.getUUID());
        contextEvents.put("order_name", offer.getTitle());
        aerifyAnalyticsDelegate.logEvent("get_offer", contextEvents);
    }

    /**
     * Same payload as trackActionWithPrepaidOffer, but logged under the event name visit_site.
     */
    public void trackActionWithFreeOffer(Offer offer) {
        HashMap<String, Object> contextEvents = new HashMap<>(3);
        contextEvents.put("order_id", offer.getUUID());
        contextEvents.put("order_name", offer.getTitle());
        aerifyAnalyticsDelegate.logEvent("visit_site", contextEvents);
    }

    public void trackActionWithResendVoucher(String offerUUID) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.RESEND, offerUUID);
        trackAction(AdobeAction.VOUCHERS_RESEND, contextData);
    }

    public void trackActionWithPromoSuccess(String promoCode) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.PROMO_ID, promoCode);
        trackAction(AdobeAction.BUY_PROMO_SUCCESS, contextData);
    }

    /**
     * The caller chooses both the action and the key, so any single-entry error payload can go
     * through here, for example (BUY_DELIVERY_ERROR, DELIVERY_FAIL, message).
     */
    public void trackActionWithFailureMessage(String action, String tag, String msg) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(tag, msg);
        trackAction(action, contextData);
    }

    /**
     * This method and the three buy states after it each send one key set to "1" together with the
     * matching state name.
     */
    public void trackStateBuyBasket() {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.PRODUCT_BASKET, "1");
        trackState(AdobeState.BUY_BASKET, contextData);
    }

    public void trackStateBuyCheckout() {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.PRODUCT_CHECKOUT, "1");
        trackState(AdobeState.BUY_CHECKOUT, contextData);
    }

    public void trackStateBuyLogin() {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.BUY_LOGIN, "1");
        trackState(AdobeState.BUY_LOGIN, contextData);
    }

    public void trackStateBuyRegister() {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.BUY_REGISTER, "1");
        trackState(AdobeState.BUY_REGISTER, contextData);
    }

    /**
     * The product entry reports a quantity of 1 and the item's total price. isFirstItem is sent as
     * "1" or "0".
     */
    public void trackActionAddToBasket(ShoppingBasketItem shoppingBasketItem, boolean isFirstItem) {
        HashMap<String, Object> contextData = new HashMap<>(3);
        String product = createAdobeProductParam(shoppingBasketItem, false, 1);
        String isFirst = isFirstItem ? "1" : "0";
        contextData.put(AdobeParams.PRODUCTS, product);
        contextData.put(AdobeParams.PRODUCT_ADD_TO_BASKET, "1");
        contextData.put(AdobeParams.PRODUCT_IS_FIRST_IN_BASKET, isFirst);
        trackAction(AdobeAction.BUY_ADD_TO_BASKET, contextData);
    }

    /**
     * The button name is sent as the value of product.basketbutton, so one action name covers
     * every basket button.
     */
    public void trackActionBasketButton(String name) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.PRODUCT_BASKET_BUTTON, name);
        trackAction(AdobeAction.BUY_BASKET_BUTTON, contextData);
    }

    /**
     * quantity is the amount being removed and fills the quantity slot, while the price slot still
     * holds the item's total from getItemTotalCents. The offer's getOfferUUID is also sent
     * separately under product.skuremovefrombasket.
     */
    public void trackActionRemoveItem(ShoppingBasketItem shoppingBasketItem, int quantity) {
        HashMap<String, Object> contextData = new HashMap<>(3);
        String product = createAdobeProductParam(shoppingBasketItem, false, quantity);
        contextData.put(AdobeParams.PRODUCTS, product);
        contextData.put(AdobeParams.PRODUCT_REMOVE_FROM_BASKET, "1");
        contextData.put(AdobeParams.PRODUCT_SKU_REMOVE_FROM_BASKET, shoppingBasketItem.getOffer().getOfferUUID());
        trackAction(AdobeAction.BUY_REMOVE_FROM_BASKET, contextData);
    }

    /**
     * Reported under the BUY_PAYMENT state with the summary flag. The products value lists every
     * basket item, separated by commas.
     */
    public void trackStateWithOrderSummary(ShoppingBasket shoppingBasket) {
        String product = createAdobeBasketProductsString(shoppingBasket);
        HashMap<String, Object> contextData = new HashMap<>(2);
        contextData.put(AdobeParams.PRODUCTS, product);
        contextData.put(AdobeParams.PRODUCT_SUMMARY, "1");
        trackState(AdobeState.BUY_PAYMENT, contextData);
    }

    /**
     * purchase.getShoppingBasket() must not be null, because its items are read. The purchase id
     * is sent alongside the confirmation flag.
     */
    public void trackStateWithOrderComplete(Purchase purchase) {
        String product = createAdobeBasketProductsString(purchase.getShoppingBasket());
        HashMap<String, Object> contextData = new HashMap<>(3);
        contextData.put(AdobeParams.PRODUCTS, product);
        contextData.put(AdobeParams.PRODUCT_CONFIRMATION, "1");
        contextData.put(AdobeParams.PRODUCT_PURCHASE_ID, purchase.getUuid());
        trackState(AdobeState.BUY_CONFIRMATION, contextData);
    }

    /**
     * The error text is sent unchanged as the value of product.purchaserror under the BUY_ERROR
     * action.
     */
    public void trackActionPurchaseError(String error) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.PRODUCT_PURCHASE_ERROR, error);
        trackAction(AdobeAction.BUY_ERROR, contextData);
    }

    /**
     * A null variant sends nothing. Otherwise the campaign and variant.variant are sent under the
     * TESTING action.
     */
    public void trackActionTestCampaign(String campaign, TestTargetHelper.TestTargetVariant variant) {
        if (variant != null) {
            HashMap<String, Object> contextData = new HashMap<>(2);
            contextData.put(AdobeParams.TESTING_CAMPAIGN, campaign);
            contextData.put(AdobeParams.TESTING_VARIANT, variant.variant);
            trackAction(AdobeAction.TESTING, contextData);
        }
    }

    /**
     * Builds one entry per item with fromBasket set to true, so each entry uses the item's own
     * quantity and the 0 argument is ignored. The entries are then joined with commas, for example
     * ";a;1;2.50;;...,;b;3;9.00;;...". An empty basket gives "".
     */
    private String createAdobeBasketProductsString(ShoppingBasket shoppingBasket) {
        ArrayList<String> products = new ArrayList<>(shoppingBasket.getItems().size());
        for (ShoppingBasketItem shoppingBasketItem : shoppingBasket.getItems()) {
            products.add(createAdobeProductParam(shoppingBasketItem, true, 0));
        }
        StringBuilder adobeProducts = new StringBuilder("");
        for (String product : products) {
            if (adobeProducts.length() != 0) {
                adobeProducts.append(',');
            }
            adobeProducts.append(product);
        }
        return adobeProducts.toString();
    }

    /**
     * The fields are product UUID, quantity and price, then eVar1 title, eVar2 offer type and
     * eVar6 variant UUID. Example: "a", quantity 2, 1999 cents, "Spa", DEAL and "v1" give
     * ";a;2;19.99;;eVar1=Spa|eVar2=DEAL|eVar6=v1".
     */
    private String createAdobeProductParam(ShoppingBasketItem shoppingBasketItem, boolean fromBasket, int itemQuantity) {
        String productParam = ";%1$s;%2$s;%3$s;;eVar1=%4$s|eVar2=%5$s|eVar6=%6$s";
        Offer offer = shoppingBasketItem.getOffer();
        // Exact decimal shift, so cents are not truncated. For example, 250 cents becomes 2.50 and
        // is printed as "2.50".
        BigDecimal price = new BigDecimal(shoppingBasketItem.getItemTotalCents()).movePointLeft(2);
        // With fromBasket the item's stored quantity is used. Otherwise the caller's count is
        // used: 1 when adding, or the removed amount when removing.
        int quantity = fromBasket ? shoppingBasketItem.getQuantity() : itemQuantity;
        return String.format(Locale.US, productParam, offer.getUUID(), quantity, price, offer.getTitle(), offer.getOfferType(), offer.getVariantUuid());
    }

    /**
     * The interest text is sent unchanged under interest.selected with the INTEREST action.
     */
    public void trackActionWithInterestSelected(String interest) {
        HashMap<String, Object> contextData = new HashMap<>(1);
        contextData.put(AdobeParams.INTEREST_SELECTED, interest);
        trackAction(AdobeAction.INTEREST, contextData);
    }


    // Aerify

    public synchronized void initialize(Application application) {
        aerifyAnalyticsDelegate.initialize(application);
    }

    /**
     * initialize, startSession and stopSession are synchronized on this helper, so these delegate
     * calls never overlap on one instance. None of the tracking methods is synchronized.
     */
    public synchronized void startSession(Context applicationContext) {
        aerifyAnalyticsDelegate.onStartSession(applicationContext);
    }

    public synchronized void stopSession(Context applicationContext) {
        aerifyAnalyticsDelegate.onStopSession(applicationContext);
    }

    /**
     * Joins the offer's matched beacon ids with commas, so ["b1", "b2"] gives "b1,b2". When
     * getBeaconInfo is null the result is an empty string rather than null.
     */
    public String createBeaconIdString(Offer offer) {
        StringBuilder beaconIdsStringBuilder = new StringBuilder("");
        if (offer.getBeaconInfo() != null) {
            for (String beaconId : offer.getBeaconInfo().getMatchedBeacons()) {
                if (beaconIdsStringBuilder.length() != 0) {
                    beaconIdsStringBuilder.append(',');
                }
                beaconIdsStringBuilder.append(beaconId);
            }
        }
        return beaconIdsStringBuilder.toString();
    }

    /**
     * Returns the delegate this helper holds, so callers act on the same object as the Aerify
     * methods here.
     */
    public AerifyAnalyticsDelegate getAerifyDelegate() {
        return aerifyAnalyticsDelegate;
    }

    /**
     * This and sendRegistrationFailureEvent report the registration outcome only to the delegate,
     * as true or false. The Adobe registration actions are sent separately by
     * trackActionWithRegistrationSuccess and trackActionWithRegistrationError.
     */
    public void sendRegistrationSuccessEvent() {
        aerifyAnalyticsDelegate.onRegistrationComplete(true);
    }

    public void sendRegistrationFailureEvent() {
        aerifyAnalyticsDelegate.onRegistrationComplete(false);
    }

}

package com.solvilix.bespoke.android.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.utility.Config;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Wraps an AppEventsLogger and flushes after every logged event or purchase.
 */
public class FacebookAnalyticsHelper {
    private static final String TAG = FacebookAnalyticsHelper.class.getSimpleName();
    protected com.facebook.appevents.AppEventsLogger facebookAnalytics;

    public static interface ParamValue {
        public static final String TUTORIAL = "Tutorial";
        public static final String REGISTRATION_EMAIL = "email";
        public static final String REGISTRATION_FACEBOOK = "facebook";

        public static final String PREPAID = "Prepaid";
        public static final String FREE = "Free";
        public static final String SEARCH = "Search";
        public static final String CURRENCY = "GBP";
    }

    public FacebookAnalyticsHelper(com.facebook.appevents.AppEventsLogger facebookAnalytics) {
        this.facebookAnalytics = facebookAnalytics;
        // The flush behaviour is static, so it applies to every AppEventsLogger in the process,
        // not just this one. Under EXPLICIT_ONLY, events are only sent when flush is called.
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
    }

    /**
     * @param applicationId Not used; the application ID is taken from Config.
     */
    public void activateApp(Context context, String applicationId) {
        com.facebook.appevents.AppEventsLogger.activateApp(context, Config.getFacebookAppId());
    }

    /**
     * Notifies the SDK that the current context has stopped.
     */
    public void onContextStop() {
        com.facebook.appevents.AppEventsLogger.onContextStop();
    }

    /**
     * Logs an app event with the specified eventName.
     *
     * @param eventName App Event name to be logged.
     */
    public void logEvent(String eventName) {
        facebookAnalytics.logEvent(eventName);
        flushFacebookAnalytics();
    }

    /**
     * Logs an app event with the specified eventName.
     *
     * @param eventName          App Event name to be logged.
     * @param optionalParameters Event parameters.
     */
    public void logEvent(String eventName, Bundle optionalParameters) {
        facebookAnalytics.logEvent(eventName, optionalParameters);
        flushFacebookAnalytics();
    }

    /**
     * Logs an app event with the specified eventName.
     *
     * @param eventName          App Event name to be logged.
     * @param valueToSum         A value to associate with this event, e.g. a price.
     * @param optionalParameters Event parameters.
     */
    public void logEvent(String eventName, Double valueToSum, Bundle optionalParameters) {
        // valueToSum is unboxed here, so a null value throws NullPointerException before anything
        // is logged.
        facebookAnalytics.logEvent(eventName, valueToSum.doubleValue(), optionalParameters);
        flushFacebookAnalytics();
    }

    /**
     * Logs an app event that tracks that the user has completed a purchase.
     *
     * @param purchaseAmount     Amount of purchase, in the currency specified by the 'currency' parameter.
     * @param currency           Currency for the purchase amount.
     * @param optionalParameters Event parameters.
     */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle optionalParameters) {
        facebookAnalytics.logPurchase(purchaseAmount, currency, optionalParameters);
        flushFacebookAnalytics();
    }

    /**
     * Needed because of EXPLICIT_ONLY. Without this call, logged events would wait in the queue
     * until something else flushed.
     */
    private void flushFacebookAnalytics() {
        facebookAnalytics.flush();
    }

    /**
     * Commas go between pairs and not before the first key. For example, keys a=1 and b=2 give
     * "with parameters: a=1,b=2", in the Bundle's key order.
     */
    private void outputLogMessage(String eventName, Bundle optionalParameters) {
        StringBuilder buffer = new StringBuilder(256);
        buffer.append("Facebook event logged: " + eventName);
        if (optionalParameters != null && optionalParameters.size() > 0) {
            buffer.append(" with parameters: ");
            boolean isFirstKey = true;
            for (String key : optionalParameters.keySet()) {
                if (!isFirstKey) {
                    buffer.append(",");
                }
                buffer.append(key + "=" + optionalParameters.get(key));
                isFirstKey = false;
            }
        }
        Log.i(TAG, buffer.toString());
    }

    public void logEventWithOffer(String eventName, Offer offer) {
        Bundle optionalParameters = new Bundle();
        // The currency is always GBP, whatever the offer. getOfferType() must not be null, because
        // toString is called on it.
        optionalParameters.putString("fb_content_type", offer.getOfferType().toString());
        optionalParameters.putString("fb_content_id", offer.getOfferUUID());
        optionalParameters.putString("fb_description", offer.getTitle());
        optionalParameters.putString("fb_currency", ParamValue.CURRENCY);
        this.logEvent(eventName, optionalParameters);
    }

    /**
     * Logs a "search" app event.
     *
     * @param searchQuery The search query string.
     */
    public void logSearchEvent(String searchQuery) {
        Bundle optionalParameters = new Bundle();
        optionalParameters.putString("fb_search_string", searchQuery);
        // fb_mobile_search and fb_search_string are the Facebook SDK's standard search event and
        // parameter names.
        logEvent("fb_mobile_search", optionalParameters);
    }
}

package com.solvilix.bespoke.android.utility.helper;

import com.adobe.mobile.Target;
import com.adobe.mobile.TargetLocationRequest;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.Logcat;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Helper class for sending and retrieving information about Adobe Test & Target.
 */
public class TestTargetHelper {

    /**
     * Location names are also the cache keys; only the two locations with a control value get a
     * parsed, cached and tracked response.
     */
    public static final String BASKET_ANIMATION_CAMPAIGN = "bespoke_basket_animation_android";
    /**
     * Control values are served as the Target default and parsed by the getters when nothing is
     * cached, so they must stay valid JSON for the matching model class.
     */
    public static final String BASKET_ANIMATION_CONTROL_VALUE = "{\"variant\":\"bespoke_basket_animation_control\",\"animation\":\"control\"}";
    public static final String BASKET_ANIMATION_RESULT = "bespoke_basket_animation_android_result";

    public static final String NARA = "nara";
    public static final String NARA_CAMPAIGN = "bespoke_nara_android";
    public static final String NARA_CAMPAIGN_CONTROL_VALUE = "{\"variant\":\"bespoke_nara_control\",\"campaign\":\"bespoke\"}";

    // internal action tracking variables
    public static final String NARA_CHECKOUT = "bespoke_nara_checkout_android";
    public static final String NARA_OFFER_TO_BASKET = "bespoke_nara_offer_to_basket_android";
    public static final String NARA_PURCHASE = "bespoke_nara_purchase_android";
    public static final String NARA_OFFER_CLICKED = "bespoke_nara_offer_clicked_android";

    // Client code for Adobe Test & Target
    private static final String CLIENT_CODE = "barclaysbankplc";
    private static final String TAG = TestTargetHelper.class.getSimpleName();

    // cache for the values retrieved from Test & Target
    private HashMap<String, Object> targetsCache;

    private Config config;

    private AnalyticsHelper analyticsHelper;

    public TestTargetHelper(AnalyticsHelper analyticsHelper, Config config) {
        this.analyticsHelper = analyticsHelper;
        this.config = config;
        // Filled only by Target callbacks, so a location has no entry until its callback has run.
        targetsCache = new HashMap<String, Object>(0);
    }

    /**
     * Requests a particular location.
     * 
     * When passed in a known location, fetches the value from the server and also tracks the delivered
     * value with the analytics helper so we can tell which 'variant' of the Target location the
     * delivered value came from.
     * 
     * @param testTargetLocation
     *            the location string identifier
     */
    public void requestValueFromTestTargetServer(String testTargetLocation) {

        // Locations are matched by exact equals; a null location throws NullPointerException here.
        if (testTargetLocation.equals(BASKET_ANIMATION_CAMPAIGN)) {
            requestValueWithResponse(BASKET_ANIMATION_CAMPAIGN, BASKET_ANIMATION_CONTROL_VALUE,
                    BasketAnimationTestValue.class);
        } else if (testTargetLocation.equals(NARA_CAMPAIGN)) {
            requestValueWithResponse(NARA_CAMPAIGN, NARA_CAMPAIGN_CONTROL_VALUE, NaraTestValue.class);
        } else {
            // Requested without a callback, so responses for these locations are never cached or
            // tracked.
            requestValue(testTargetLocation);
        }
    }

    /**
     * clazz must be a TestTargetVariant subclass, because the finally block casts the parsed value
     * to that type.
     */
    private void requestValueWithResponse(final String testTargetLocation, String controlValue,
            final Class clazz) {
        final TargetLocationRequest locationRequest = Target.createRequest(testTargetLocation, controlValue, null);
        Target.loadRequest(locationRequest, new Target.TargetCallback<String>() {

            @Override
            public void call(String testTargetValue) {
                Object parsedValue = null;
                try {
                    Logcat.i(TAG, "Adobe Target message received for location: " + testTargetLocation + " -- "
                            + testTargetValue);
                    Gson gson = new Gson();
                    // Gson returns null for a null or empty response, which is then cached and
                    // tracked just like a failed parse.
                    parsedValue = gson.fromJson(testTargetValue, clazz);
                } catch (Exception e) {
                    // if the JSON from target parses incorrectly a null value is put in the targetsCache.
                    // This is ok as the calling method will use the default value for this target instead.
                    Logcat.i(TAG, "Illegal JSON syntax received from Test & Target");
                    return;
                } finally {
                    // Also runs after a parse failure, so a bad response replaces any earlier good
                    // value with null and is tracked with a null variant.
                    targetsCache.put(testTargetLocation, parsedValue);
                    analyticsHelper.trackActionTestCampaign(testTargetLocation, (TestTargetVariant) parsedValue);
                }
            }
        });
    }

    private void requestValue(String testTargetLocation) {
        final TargetLocationRequest locationRequest = Target.createRequest(testTargetLocation, null, null);
        Target.loadRequest(locationRequest, null);
    }

    /**
     * Request the Nara campaign status
     */
    public NaraTestValue getNaraCampaignTarget() {

        // Only NaraTestValue is ever stored under this key, because this location is parsed only
        // into that class.
        NaraTestValue value = (NaraTestValue) targetsCache.get(TestTargetHelper.NARA_CAMPAIGN);

        // The fallback is parsed again on each call and is never written to the cache.
        if (value == null) {
            // Just in case we've not got an instance from the target cache, deliver the default
            Gson gson = new Gson();
            value = gson.fromJson(NARA_CAMPAIGN_CONTROL_VALUE, NaraTestValue.class);
        }

        return value;
    }

    /**
     * Request the basket animation campaign status.
     */
    public BasketAnimationTestValue getBasketAnimationTarget() {

        BasketAnimationTestValue animation;

        // A configured override takes precedence over any served or cached value.
        if (config.isOverrideAnimations()) {
            animation = buildAnimationOverride();
        } else {

            animation = (BasketAnimationTestValue) targetsCache.get(TestTargetHelper.BASKET_ANIMATION_CAMPAIGN);

            if (animation == null) {
                // Just in case we've not returned an instance from target cache
                // then use the
                // default values in the control value
                Gson gson = new Gson();
                animation = gson.fromJson(BASKET_ANIMATION_CONTROL_VALUE, BasketAnimationTestValue.class);
            }
        }

        return animation;
    }

    /**
     * Only animation is set; variant stays null because no campaign delivered this value.
     */
    private BasketAnimationTestValue buildAnimationOverride() {
        BasketAnimationTestValue animation;
        animation = new BasketAnimationTestValue();
        animation.animation = config.getAnimation();
        return animation;
    }

    // Abstract Adobe Target value that all model classes should derive from
    public static class TestTargetVariant {
        public String variant;
    }

    public static class BasketAnimationTestValue extends TestTargetVariant {
        public String animation;
    }

    public static class NaraTestValue extends TestTargetVariant {
        public String campaign;
    }
}

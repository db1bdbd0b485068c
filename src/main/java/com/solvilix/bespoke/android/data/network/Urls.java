/*
 * Holds the mobile API endpoints as string constants, most of them built by prefixing API_PATH, so
 * changing API_VERSION moves them all together. Entries containing %s are patterns that take one
 * argument through String.format; for example, OFFER_DETAILS_URL with "42" becomes
 * "/mobile-api/v3/offers/42.json". Paths under API_PATH carry no host, while DOMAIN, SHARE_DOMAIN
 * and the external URLs are absolute.
 */
package com.solvilix.bespoke.android.data.network;

public class Urls {

    /**
     * Changing this value re-points every API_PATH-based constant; for example, "v4" would give
     * "/mobile-api/v4".
     */
    public static final String API_VERSION = "v3";

    /**
     * Evaluates to "/mobile-api/v3". It is a compile-time constant, so other classes get the value
     * inlined and must be recompiled when it changes.
     */
    public static final String API_PATH = "/mobile-api/" + API_VERSION;

    /**
     * Has no trailing slash, so appending an API_PATH-based value gives exactly one slash between
     * host and path.
     */
    public static final String DOMAIN = "https://www.shop.example";

    /**
     * A custom-scheme base, not an http address.
     */
    public static final String CUSTOM_SCHEME = "help.android.app.example://app";

    public static final String LOG_IN_URL = API_PATH + "/sessions.json";

    public static final String CONSUMER = API_PATH + "/account.json";

    public static final String ACCOUNT_UPDATE = API_PATH + "/account/update.json";

    public static final String PASSWORD_UPDATE_URL = API_PATH + "/password/update.json";

    public static final String PASSWORD_RESET_URL = API_PATH + "/password/reset.json";

    public static final String PASSWORD_RESET_DEBUG_URL = API_PATH + "/password/token.json";

    public static final String OFFERS_URL = API_PATH + "/offers.json";

    /**
     * For example, "7" gives "/mobile-api/v3/offers/7/related.json".
     */
    public static final String RELATED_OFFERS_URL = API_PATH + "/offers/%s/related.json";

    public static final String OFFER_VISIT_SITE_URL = API_PATH + "/offers/%s/visit_site.json";

    public static final String OFFER_DETAILS_URL = API_PATH + "/offers/%s.json";

    public static final String REGISTER_URL = API_PATH + "/signup.json";

    public static final String ENQUIRY = API_PATH + "/consumer_enquiries.json";

    /**
     * Unlike most entries, this path and the consumer page paths below have no .json suffix.
     */
    public static final String REGISTER_DEVICE = API_PATH + "/consumer/add_mobile_device";

    public static final String PRIVACY_URL = API_PATH + "/consumer/privacy";

    public static final String TERMS_URL = API_PATH + "/consumer/terms";

    public static final String WEBSITE_TERMS_URL = API_PATH + "/consumer/website_terms";

    public static final String REFUND_URL = API_PATH + "/consumer/refund_cancellation_policy";

    public static final String USE_OF_INFO_URL = API_PATH + "/consumer/use_of_information_policy";

    public static final String FAQ_URL = API_PATH + "/consumer/faq";

    public static final String ADDRESSES_URL = API_PATH + "/addresses.json";

    public static final String SHOPPING_BASKET_URL = API_PATH + "/shopping_basket.json";

    public static final String SHOPPING_BASKET_ITEM_ADD = API_PATH + "/shopping_basket/items.json";

    /**
     * Identical to SHARE_BASKET_ITEM_DELETE's pattern, so the path alone does not tell update from
     * delete.
     */
    public static final String SHOPPING_BASKET_ITEM_UPDATE = API_PATH + "/shopping_basket/items/%s.json";

    public static final String SHOPPING_BASKET_ITEM_DELETE = API_PATH + "/shopping_basket/items/%s.json";

    public static final String SHOPPING_BASKET_UPDATE_URL = API_PATH + "/shopping_basket/%s.json";

    public static final String SHOPPING_BASKET_ADD_INCENTIVE = API_PATH + "/shopping_basket/incentives.json";

    public static final String PURCHASE_PAYMENT_URL = API_PATH + "/basket_purchases.json";

    public static final String PURCHASE_PAYMENT_STATUS = API_PATH + "/basket_purchases/%s.json";

    /**
     * Has no .json suffix, unlike the sibling three_d_secure path below.
     */
    public static final String PURCHASE_AUTHORIZATION = API_PATH + "/basket_purchases/%s/identification";

    public static final String PURCHASE_AUTHORIZATION_UPDATE = API_PATH + "/basket_purchases/%s/three_d_secure.json";

    public static final String CATEGORY_PREFERENCES_URL = API_PATH + "/category_preferences.json";

    public static final String SAVE_OFFER = API_PATH + "/saved_offers.json";

    public static final String REMOVE_OFFER = API_PATH + "/saved_offers/%s.json";

    public static final String VOUCHERS_URL = API_PATH + "/vouchers.json";

    public static final String VOUCHER_DETAILS = API_PATH + "/vouchers/%s.json";

    public static final String VOUCHER_RESEND = API_PATH + "/vouchers/%s/resend.json";

    public static final String OFFER_LOCATION_IMAGE_URL_PATH_FORMAT = API_PATH + "/offers/%s/map.json";

    public static final String LOCATION_OFFERS_URL = API_PATH + "/offers/location_notifications.json";

    public static final String APP_CONFIG_URL = API_PATH + "/config.json";

    public static final String BEACON_URL = API_PATH + "/beacon_offers.json";

    public static final String FACEBOOK_LINK_URL = API_PATH + "/facebook.json";

    /**
     * Absolute and not under API_PATH; it takes one argument.
     */
    public static final String FACEBOOK_IMAGE_URL = "https://graph.facebook.com/%s/picture";

    public static final String CREDIT_CARDS_URL = API_PATH + "/payment_cards.json";

    public static final String CREDIT_CARD_URL = API_PATH + "/payment_cards/%s.json";

    public static final String MIXIN_LIST_URL = API_PATH + "/consumer/mixins.json";

    public static final String MIXIN_DELETE_URL = API_PATH + "/consumer/mixins/%s.json";

    public static final String OGONE_SHA_PARAMS_URL = API_PATH + "/alias_gateway_attributes.json";

    /**
     * An absolute external address, not derived from DOMAIN.
     */
    public static final String OGONE_STORE_CREDIT_CARD_URL = "https://payments.epdq.co.uk/ncol/prod/alias_gateway.asp";

    public static final String MY_INTERESTS_URL = API_PATH + "/consumer/my_interests.json";

    public static final String COLLECTIONS_URL = API_PATH + "/offer_collections";

    /**
     * A separate host from DOMAIN. SHARE_OFFER_WEB below has no API_PATH prefix.
     */
    public static final String SHARE_DOMAIN = "https://www.share.example";

    public static final String SHARE_OFFER_WEB = "/consumer/offers";

    /**
     * String.format inserts the argument as it is, without URL-encoding; "AB1 2CD" becomes
     * "/mobile-api/v3/post_codes/AB1 2CD.json".
     */
    public static final String POSTCODE_LOOKUP = API_PATH + "/post_codes/%s.json";

    public static final String SAVINGS_STATEMENT_URL = API_PATH + "/savings_statement.json";

    /**
     * Takes no format argument.
     */
    public static final String DEEPLINK_LOOKUP_URL = API_PATH + "/lookup_uri.json";

}

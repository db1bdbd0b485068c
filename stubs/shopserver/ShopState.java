/*
 * Stands in for the shop server's data store: the catalogue seeded from seed.json and the
 * accounts, baskets, cards, purchases and vouchers, kept in memory. Part of ShopServer.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The replacement server's whole state, in memory: the catalogue from the seed file and every
 * account, session, basket, card, purchase and voucher created by requests since.
 */
public class ShopState {

    public static final String SEED_PROPERTY = "shopserver.seed";
    public static final String DEFAULT_SEED = "stubs/shopserver/seed.json";

    // Catalogue (seeded)
    final Map<String, JsonObject> offers = new LinkedHashMap<>();
    final JsonArray collections;
    final Map<String, JsonObject> collectionsBySlug = new LinkedHashMap<>();
    final JsonArray interests;
    final Map<String, JsonObject> incentives = new LinkedHashMap<>();
    final Map<String, JsonArray> postcodes = new LinkedHashMap<>();
    final Map<String, JsonObject> facebookUsers = new LinkedHashMap<>();
    final Map<String, String> pages = new LinkedHashMap<>();
    JsonObject appConfig;

    // Made by requests
    final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Account> resetTokens = new LinkedHashMap<>();
    final Map<String, Purchase> purchases = new LinkedHashMap<>();
    final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    final Map<String, GatewayAlias> gatewayAliases = new LinkedHashMap<>();
    final Map<String, Integer> sold = new LinkedHashMap<>();
    final List<JsonObject> enquiries = new ArrayList<>();
    final List<JsonObject> devices = new ArrayList<>();
    final List<JsonObject> events = Collections.synchronizedList(new ArrayList<JsonObject>());

    /**
     * Sessions older than this must confirm the password again before card and purchase calls
     * (the app then shows its verify-password dialog). Tests may shorten it.
     */
    public static volatile long reauthorizeAfterMillis = 30 * 60 * 1000L;

    private int nextId = 1000;

    // ---------------------------------------------------------------------------------------------
    // Records

    static final class Account {
        String uuid = UUID.randomUUID().toString();
        String email;
        String password;
        String title;
        String firstName;
        String lastName;
        String dateOfBirth;
        String gender;
        String mobileNumber;
        String offerEmailFrequency = "weekly";
        boolean optOutOfferEmails;
        String facebookId;
        Address home;
        final List<Address> addresses = new ArrayList<>();
        final Set<Integer> interestIds = new LinkedHashSet<>();
        final Set<String> mixins = new LinkedHashSet<>();
        final Set<String> dismissedMixins = new LinkedHashSet<>();
        final List<String> savedOffers = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<String> voucherUuids = new ArrayList<>();
        final Map<String, Integer> savingsCents = new LinkedHashMap<>();
        final Map<String, Long> savingsUpdatedAt = new LinkedHashMap<>();
        long savingsStatementUpdatedAt = System.currentTimeMillis();
        final Basket basket = new Basket();
    }

    static final class Session {
        final String token;
        final Account account;
        long passwordConfirmedAt;

        Session(String token, Account account, long passwordConfirmedAt) {
            this.token = token;
            this.account = account;
            this.passwordConfirmedAt = passwordConfirmedAt;
        }
    }

    static final class Address {
        int id;
        String type;
        String buildingName;
        String buildingNumber;
        String street;
        String town;
        String postcode;
    }

    static final class Basket {
        int id;
        final List<Item> items = new ArrayList<>();
        String incentiveCode;
    }

    static final class Item {
        int id;
        String offerUuid;
        String variantUuid;
        int quantity;
        int fulfillmentOptionId;
    }

    static final class Card {
        String id;
        String alias;
        String mask;
        String brand;
        String expiresAt;
        String holder;
        String addressId;
        boolean threeDSecure;
    }

    static final class GatewayAlias {
        String alias;
        String orderId;
        String mask;
        String brand;
        String expiry;
        String holder;
        boolean threeDSecure;
        boolean stored;
    }

    static final class Purchase {
        String uuid = UUID.randomUUID().toString();
        String id;
        String status = "pending";
        Account account;
        Card card;
        List<Item> items = new ArrayList<>();
        String incentiveCode;
        Address deliveryAddress;
        String deliveryPhone;
        boolean identified;
        int polls;
        final List<String> voucherUuids = new ArrayList<>();
    }

    static final class Voucher {
        String uuid = UUID.randomUUID().toString();
        Account account;
        String offerUuid;
        String variantUuid;
        int fulfillmentOptionId;
        int quantity = 1;
        String primaryCode;
        String boughtAt;
        String status = "available";
        int resends;
        String deliveryStatus;
        long createdAt = System.currentTimeMillis();
    }

    // ---------------------------------------------------------------------------------------------
    // Seed

    public static Path seedPath() {
        return Paths.get(System.getProperty(SEED_PROPERTY, DEFAULT_SEED));
    }

    /**
     * Reads the seed file; when it is not there (a run from another directory), the copy on the
     * class path at shopserver/seed.json, if the build put one there.
     */
    static ShopState fromSeed(Path path) throws IOException {
        String text;
        if (Files.exists(path)) {
            text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        } else {
            try (java.io.InputStream in = ShopState.class.getResourceAsStream("seed.json")) {
                if (in == null) {
                    throw new java.io.FileNotFoundException("No seed at " + path.toAbsolutePath()
                            + "; set -D" + SEED_PROPERTY + "=<path to seed.json>");
                }
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        }
        return new ShopState(new JsonParser().parse(text).getAsJsonObject());
    }

    ShopState(JsonObject seed) {
        for (JsonElement element : seed.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject();
            offers.put(offer.get("uuid").getAsString(), offer);
        }
        collections = seed.getAsJsonArray("collections");
        indexCollections(collections);
        interests = seed.getAsJsonArray("interests");
        for (JsonElement element : seed.getAsJsonArray("incentives")) {
            JsonObject incentive = element.getAsJsonObject();
            incentives.put(incentive.get("code").getAsString().toUpperCase(Locale.UK), incentive);
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("postcodes").entrySet()) {
            postcodes.put(normalisePostcode(entry.getKey()), entry.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("facebook_tokens").entrySet()) {
            facebookUsers.put(entry.getKey(), entry.getValue().getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("pages").entrySet()) {
            pages.put(entry.getKey(), entry.getValue().getAsString());
        }
        appConfig = seed.getAsJsonObject("app_config");
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            seedAccount(element.getAsJsonObject());
        }
    }

    private void indexCollections(JsonArray items) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            collectionsBySlug.put(item.get("slug").getAsString(), item);
            if (item.has("children")) {
                indexCollections(item.getAsJsonArray("children"));
            }
        }
    }

    private void seedAccount(JsonObject seed) {
        Account account = new Account();
        account.email = string(seed, "email").toLowerCase(Locale.UK);
        account.password = string(seed, "password");
        account.title = string(seed, "title");
        account.firstName = string(seed, "first_name");
        account.lastName = string(seed, "last_name");
        account.dateOfBirth = string(seed, "date_of_birth");
        account.gender = string(seed, "gender");
        account.mobileNumber = string(seed, "mobile_number");
        account.facebookId = string(seed, "facebook_id");
        if (seed.has("address")) {
            account.home = addressFrom(seed.getAsJsonObject("address"), "home");
            account.addresses.add(account.home);
        }
        if (seed.has("interest_ids")) {
            for (JsonElement id : seed.getAsJsonArray("interest_ids")) {
                account.interestIds.add(id.getAsInt());
            }
        }
        if (seed.has("saved_offers")) {
            for (JsonElement uuid : seed.getAsJsonArray("saved_offers")) {
                account.savedOffers.add(uuid.getAsString());
            }
            if (!account.savedOffers.isEmpty()) {
                account.mixins.add("saved_offer_reminder_mixin");
            }
        }
        if (seed.has("cards")) {
            for (JsonElement element : seed.getAsJsonArray("cards")) {
                JsonObject cardSeed = element.getAsJsonObject();
                Card card = new Card();
                card.id = String.valueOf(nextId());
                card.alias = string(cardSeed, "alias");
                card.mask = string(cardSeed, "card_number_mask");
                card.brand = string(cardSeed, "card_type");
                card.expiresAt = string(cardSeed, "expires_at");
                card.holder = string(cardSeed, "holder");
                card.threeDSecure = cardSeed.has("three_d_secure") && cardSeed.get("three_d_secure").getAsBoolean();
                card.addressId = account.home == null ? null : String.valueOf(account.home.id);
                account.cards.add(card);
            }
        }
        account.basket.id = nextId();
        accountsByEmail.put(account.email, account);
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers used by the handlers

    synchronized int nextId() {
        return nextId++;
    }

    Account newAccount(String email) {
        Account account = new Account();
        account.email = email.toLowerCase(Locale.UK);
        account.basket.id = nextId();
        accountsByEmail.put(account.email, account);
        return account;
    }

    Session newSession(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        // A Facebook sign-in counts as confirmed too; the window closes only with age.
        Session session = new Session(token, account, System.currentTimeMillis());
        sessions.put(token, session);
        return session;
    }

    Address addressFrom(JsonObject json, String type) {
        Address address = new Address();
        address.id = nextId();
        address.type = type;
        address.buildingName = string(json, "building_name");
        address.buildingNumber = string(json, "building_number");
        address.street = string(json, "street");
        address.town = string(json, "town");
        address.postcode = string(json, "postcode");
        if (address.postcode == null) {
            address.postcode = string(json, "post_code");
        }
        return address;
    }

    JsonObject offer(String uuid) {
        return offers.get(uuid);
    }

    /**
     * The offer a uuid names: a top-level offer, or the parent of a variant uuid.
     */
    JsonObject offerOwning(String uuid) {
        JsonObject offer = offers.get(uuid);
        if (offer != null) {
            return offer;
        }
        for (JsonObject candidate : offers.values()) {
            if (variant(candidate, uuid) != null) {
                return candidate;
            }
        }
        return null;
    }

    static JsonObject variant(JsonObject offer, String variantUuid) {
        if (variantUuid == null || !offer.has("offer_variants")) {
            return null;
        }
        for (JsonElement element : offer.getAsJsonArray("offer_variants")) {
            JsonObject variant = element.getAsJsonObject();
            if (variantUuid.equals(string(variant, "uuid"))) {
                return variant;
            }
        }
        return null;
    }

    static JsonObject fulfillment(JsonObject offer, int id) {
        if (!offer.has("fulfillment_options")) {
            return null;
        }
        for (JsonElement element : offer.getAsJsonArray("fulfillment_options")) {
            JsonObject option = element.getAsJsonObject();
            if (option.get("id").getAsInt() == id) {
                return option;
            }
        }
        return null;
    }

    /**
     * Units of an offer (or of one variant) still for sale.
     */
    int available(JsonObject offer, String variantUuid) {
        JsonObject source = variantUuid == null ? offer : variant(offer, variantUuid);
        if (source == null) {
            return 0;
        }
        int stock = source.has("available_count") ? source.get("available_count").getAsInt() : 0;
        String key = string(offer, "uuid") + (variantUuid == null ? "" : "/" + variantUuid);
        Integer soldCount = sold.get(key);
        return Math.max(0, stock - (soldCount == null ? 0 : soldCount));
    }

    void recordSale(JsonObject offer, String variantUuid, int quantity) {
        String key = string(offer, "uuid") + (variantUuid == null ? "" : "/" + variantUuid);
        Integer soldCount = sold.get(key);
        sold.put(key, (soldCount == null ? 0 : soldCount) + quantity);
        if (variantUuid != null) {
            String offerKey = string(offer, "uuid");
            Integer offerSold = sold.get(offerKey);
            sold.put(offerKey, (offerSold == null ? 0 : offerSold) + quantity);
        }
    }

    /**
     * Units of the offer the account has bought or claimed.
     */
    int purchasedBy(Account account, String offerUuid) {
        int count = 0;
        if (account == null) {
            return 0;
        }
        for (String voucherUuid : account.voucherUuids) {
            Voucher voucher = vouchers.get(voucherUuid);
            if (voucher != null && offerUuid.equals(voucher.offerUuid)) {
                count += voucher.quantity;
            }
        }
        return count;
    }

    static int priceCents(JsonObject offer, String variantUuid) {
        JsonObject variant = variant(offer, variantUuid);
        JsonObject source = variant != null ? variant : offer;
        return source.has("price_cents") ? source.get("price_cents").getAsInt() : 0;
    }

    static int originalPriceCents(JsonObject offer, String variantUuid) {
        JsonObject variant = variant(offer, variantUuid);
        JsonObject source = variant != null && variant.has("original_price_cents") ? variant : offer;
        return source.has("original_price_cents") ? source.get("original_price_cents").getAsInt() : 0;
    }

    /**
     * The offer as the app's Offer parser reads it, for the given account (null when signed
     * out): keys starting with "_" are the server's own and are left out; stock, the account's
     * purchases and its saved flag are filled in; image paths become absolute URLs.
     */
    JsonObject renderOffer(JsonObject offer, Account account, String baseUrl, boolean withRelated) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : offer.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                out.add(entry.getKey(), absolute(copy(entry.getValue()), baseUrl));
            }
        }
        String uuid = string(offer, "uuid");
        out.addProperty("available_count", available(offer, null));
        if (out.has("offer_variants") && out.getAsJsonArray("offer_variants").size() > 0) {
            JsonArray variants = out.getAsJsonArray("offer_variants");
            int total = 0;
            for (JsonElement element : variants) {
                JsonObject variant = element.getAsJsonObject();
                int left = available(offer, string(variant, "uuid"));
                variant.addProperty("available_count", left);
                variant.addProperty("active", left > 0 && (!variant.has("active") || variant.get("active").getAsBoolean()));
                // The app shows a chosen variant as an offer of its own: it takes the parent's
                // fields (merchant, dates, images, terms) that the variant does not set.
                for (Map.Entry<String, JsonElement> entry : out.entrySet()) {
                    if (!variant.has(entry.getKey()) && !entry.getKey().equals("offer_variants")
                            && !entry.getKey().equals("has_variants")) {
                        variant.add(entry.getKey(), copy(entry.getValue()));
                    }
                }
                total += left;
            }
            out.addProperty("available_count", total);
            out.addProperty("has_variants", true);
        }
        out.addProperty("consumer_purchases", purchasedBy(account, uuid));
        out.addProperty("saved", account != null && account.savedOffers.contains(uuid));
        if (withRelated) {
            JsonArray related = new JsonArray();
            for (JsonObject other : relatedOffers(offer)) {
                related.add(renderOffer(other, account, baseUrl, false));
            }
            out.add("related_offers", related);
        }
        return out;
    }

    /**
     * The seed's "_related" list, else the other offers listed directly in a collection with it.
     */
    List<JsonObject> relatedOffers(JsonObject offer) {
        List<JsonObject> result = new ArrayList<>();
        String uuid = string(offer, "uuid");
        if (offer.has("_related")) {
            for (JsonElement element : offer.getAsJsonArray("_related")) {
                JsonObject other = offers.get(element.getAsString());
                if (other != null) {
                    result.add(other);
                }
            }
            return result;
        }
        for (JsonObject collection : collectionsBySlug.values()) {
            JsonArray own = collection.has("_offers") ? collection.getAsJsonArray("_offers") : new JsonArray();
            if (!own.contains(new JsonPrimitive(uuid))) {
                continue;
            }
            for (JsonElement element : own) {
                JsonObject other = offers.get(element.getAsString());
                if (other != null && other != offer && !result.contains(other)) {
                    result.add(other);
                }
            }
        }
        return result;
    }

    /**
     * The uuids of a collection's own offers and its children's, in order, without repeats.
     */
    Set<String> offersInCollection(JsonObject collection) {
        Set<String> result = new LinkedHashSet<>();
        if (collection.has("_offers")) {
            for (JsonElement element : collection.getAsJsonArray("_offers")) {
                result.add(element.getAsString());
            }
        }
        if (collection.has("children")) {
            for (JsonElement child : collection.getAsJsonArray("children")) {
                result.addAll(offersInCollection(child.getAsJsonObject()));
            }
        }
        return result;
    }

    /**
     * A collection tree without the server's own keys.
     */
    static JsonElement publicCopy(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    out.add(entry.getKey(), publicCopy(entry.getValue()));
                }
            }
            return out;
        }
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                out.add(publicCopy(item));
            }
            return out;
        }
        return element;
    }

    /**
     * Rewrites "/images/..." strings to absolute URLs on this server, so the app's image loader
     * can fetch them.
     */
    static JsonElement absolute(JsonElement element, String baseUrl) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String value = element.getAsString();
            return value.startsWith("/images/") ? new JsonPrimitive(baseUrl + value) : element;
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), baseUrl));
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), baseUrl));
            }
        }
        return element;
    }

    static JsonElement copy(JsonElement element) {
        return new JsonParser().parse(element.toString());
    }

    static String string(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static String normalisePostcode(String postcode) {
        return postcode == null ? "" : postcode.replaceAll("\\s+", "").toUpperCase(Locale.UK);
    }

    /**
     * A postcode written as the app shows it: outward code, space, inward code.
     */
    static String formatPostcode(String postcode) {
        String compact = normalisePostcode(postcode);
        return compact.length() > 3 ? compact.substring(0, compact.length() - 3) + " "
                + compact.substring(compact.length() - 3) : compact;
    }

    /**
     * A day as the app's voucher parser reads it (offer_bought): dd/MM/yyyy.
     */
    static String dayMonthYear(long millis) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(new Date(millis));
    }

    static String iso8601(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * Reads the ISO 8601 forms the app sends (with or without millis, Z or an offset); -1 when
     * unreadable.
     */
    static long parseIso8601(String text) {
        if (text == null) {
            return -1;
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                format.setLenient(false);
                return format.parse(text).getTime();
            } catch (java.text.ParseException ignored) {
            }
        }
        return -1;
    }

    List<JsonObject> receivedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // For tests that arrange the state

    /**
     * Registers a Facebook access token as the sign-in service would vouch for it.
     */
    public synchronized void addFacebookUser(String token, String facebookId, String email,
                                             String firstName, String lastName) {
        JsonObject user = new JsonObject();
        user.addProperty("facebook_id", facebookId);
        user.addProperty("email", email);
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        facebookUsers.put(token, user);
    }

    /**
     * Sets the versions /config.json reports; null leaves a key out.
     */
    public synchronized void setAppConfig(Integer latestAppVersion, Integer minimumSdkVersion,
                                          Integer minimumAppVersion) {
        JsonObject config = new JsonObject();
        if (latestAppVersion != null) {
            config.addProperty("android_latest_app_version", latestAppVersion);
        }
        if (minimumSdkVersion != null) {
            config.addProperty("android_minimum_sdk_version", minimumSdkVersion);
        }
        if (minimumAppVersion != null) {
            config.addProperty("android_minimum_app_version", minimumAppVersion);
        }
        appConfig = config;
    }

    /**
     * The reset token the last password-reset request made for an email, as the reset mail would
     * carry it; null when none.
     */
    public synchronized String resetTokenFor(String email) {
        String token = null;
        for (Map.Entry<String, Account> entry : resetTokens.entrySet()) {
            if (entry.getValue().email.equalsIgnoreCase(email)) {
                token = entry.getKey();
            }
        }
        return token;
    }

    /**
     * The uuids of the offers an account has saved, newest first.
     */
    public synchronized List<String> savedOffersOf(String email) {
        return new ArrayList<>(accountsByEmail.get(email.toLowerCase(Locale.UK)).savedOffers);
    }

    /**
     * The seeded offer itself, for a test to change (stock, end date, limit) before the app asks.
     */
    public synchronized JsonObject seededOffer(String uuid) {
        return offers.get(uuid);
    }

    public synchronized List<JsonObject> enquiries() {
        return new ArrayList<>(enquiries);
    }

    public synchronized List<JsonObject> registeredDevices() {
        return new ArrayList<>(devices);
    }
}

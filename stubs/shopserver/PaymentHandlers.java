/*
 * Stands in for the shop server's payment paths (addresses, postcodes, stored cards, basket
 * purchases, 3-D Secure) and the card alias gateway (/ncol/prod/alias_gateway.asp). Part of
 * ShopServer.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import shopserver.ShopServer.ApiException;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;
import shopserver.ShopState.Account;
import shopserver.ShopState.Address;
import shopserver.ShopState.Card;
import shopserver.ShopState.GatewayAlias;
import shopserver.ShopState.Item;
import shopserver.ShopState.Purchase;
import shopserver.ShopState.Session;
import shopserver.ShopState.Voucher;

/**
 * Addresses and postcode lookup, card aliases (the alias gateway's attributes, the gateway itself
 * and the stored cards), purchases, their status and 3-D Secure identification.
 *
 * The card side is a billing service: while ShopServer.isPaymentsAccepted() is false the gateway
 * refuses every card and every purchase ends "failed".
 */
class PaymentHandlers extends Handlers {

    private static final String API = ShopServer.API;
    static final String GATEWAY_PATH = "/ncol/prod/alias_gateway.asp";
    private static final String PSPID = "shopserver";
    /**
     * The signing passphrase here is one fixed constant shared by the attribute signature and the
     * gateway's own check. A real alias gateway checks against the passphrase configured for the
     * merchant's account, so a signature accepted here shows nothing about one the real gateway
     * would accept.
     */
    private static final String SHA_SECRET = "shopserver-sha-secret";

    /**
     * Card numbers that ask for 3-D Secure identification when paying.
     */
    private static final String THREE_D_SECURE_CARD = "4000000000003220";

    /**
     * Alias-gateway orders handed out by /alias_gateway_attributes.json, by ORDERID.
     */
    private final Map<String, Account> gatewayOrders = new LinkedHashMap<>();

    PaymentHandlers(ShopState state) {
        super(state);
    }

    @Override
    void register(ShopServer server) {
        server.route("GET", API + "/addresses.json", this::addresses);
        server.route("POST", API + "/addresses.json", this::addAddress);
        server.route("GET", API + "/post_codes/{}.json", this::postcode);
        server.route("GET", API + "/alias_gateway_attributes.json", this::gatewayAttributes);
        server.route("POST", GATEWAY_PATH, this::gateway);
        server.route("GET", "/ncol/alias/accept", request -> Reply.html(page("Card stored", "Your card has been stored.")));
        server.route("GET", "/ncol/alias/exception", request -> Reply.html(page("Card refused", "Your card could not be stored.")));
        server.route("GET", API + "/payment_cards.json", this::cards);
        server.route("POST", API + "/payment_cards.json", this::storeCard);
        server.route("DELETE", API + "/payment_cards/{}.json", this::deleteCard);
        server.route("POST", API + "/basket_purchases.json", this::purchase);
        server.route("GET", API + "/basket_purchases/{}/identification", this::identificationFrame);
        server.route("PUT", API + "/basket_purchases/{}/three_d_secure.json", this::identified);
        server.route("POST", API + "/basket_purchases/{}/three_d_secure.json", this::identified);
        server.route("GET", API + "/basket_purchases/{}/three_d_secure/return",
                request -> Reply.html(page("Identification", "Returning to the app...")));
        server.route("GET", API + "/basket_purchases/{}.json", this::purchaseStatus);
    }

    // ---------------------------------------------------------------------------------------------
    // Addresses

    /**
     * [{"type": "home"|"billing"|"delivery", "address": {...}}, ...]
     */
    private Reply addresses(Request request) {
        Account account = session(request).account;
        JsonArray list = new JsonArray();
        for (Address address : account.addresses) {
            JsonObject descriptor = new JsonObject();
            descriptor.addProperty("type", address.type);
            descriptor.add("address", addressJson(address));
            list.add(descriptor);
        }
        return Reply.json(list);
    }

    private Reply addAddress(Request request) {
        Account account = session(request).account;
        Address address = addressFromParams(request, "delivery");
        if (address == null) {
            throw ApiException.of(422, "street", "Please enter an address");
        }
        account.addresses.add(address);
        return Reply.json(addressJson(address));
    }

    /**
     * The seed's addresses at a postcode, as PostalAddressList reads them.
     */
    private Reply postcode(Request request) {
        String postcode = request.arg(0);
        if (!validPostcode(postcode)) {
            throw ApiException.of(422, "postcode", "Postcode is not a valid UK postcode");
        }
        JsonArray addresses = state.postcodes.get(ShopState.normalisePostcode(postcode));
        if (addresses == null) {
            throw ApiException.of(404, "postcode", "No addresses were found for " + ShopState.formatPostcode(postcode));
        }
        JsonArray list = new JsonArray();
        int index = 0;
        for (com.google.gson.JsonElement element : addresses) {
            JsonObject address = (JsonObject) ShopState.copy(element);
            address.addProperty("id", ++index);
            address.addProperty("post_code", ShopState.formatPostcode(postcode));
            list.add(address);
        }
        return Reply.json(list);
    }

    // ---------------------------------------------------------------------------------------------
    // Card aliases

    /**
     * The fields the app adds to the card details before posting them to the alias gateway: a
     * flat object of strings.
     */
    private Reply gatewayAttributes(Request request) {
        Session session = confirmedSession(request);
        String orderId = "A" + state.nextId();
        gatewayOrders.put(orderId, session.account);
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put("PSPID", PSPID);
        fields.put("ORDERID", orderId);
        fields.put("ACCEPTURL", request.baseUrl + "/ncol/alias/accept");
        fields.put("EXCEPTIONURL", request.baseUrl + "/ncol/alias/exception");
        fields.put("ALIASPERSISTEDAFTERUSE", "Y");
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            json.addProperty(field.getKey(), field.getValue());
        }
        json.addProperty("SHASIGN", shaSign(fields));
        return Reply.json(json);
    }

    /**
     * The alias gateway: takes the card (CN, CARDNO, ECOM_CARDINFO_EXPDATE_MONTH/_YEAR, CVC)
     * with the attributes above and answers, as the real gateway does, with a redirect whose query
     * carries OrderID, CN, CardNo (masked), Brand, CVC, ED, Alias, status and SHASign (to
     * ACCEPTURL), or status and NCError... codes (to EXCEPTIONURL).
     */
    private Reply gateway(Request request) {
        TreeMap<String, String> signed = new TreeMap<>();
        for (String key : new String[]{"PSPID", "ORDERID", "ACCEPTURL", "EXCEPTIONURL", "ALIASPERSISTEDAFTERUSE"}) {
            String value = request.param(key);
            if (value == null) {
                value = request.param(key.toLowerCase(Locale.UK));
            }
            if (value != null) {
                signed.put(key, value);
            }
        }
        String orderId = signed.get("ORDERID");
        String shaSign = request.param("SHASIGN") != null ? request.param("SHASIGN") : request.param("shasign");
        if (orderId == null || !gatewayOrders.containsKey(orderId) || shaSign == null
                || !shaSign.equalsIgnoreCase(shaSign(signed))) {
            return Reply.html(page("Error", "unknown order id or SHA signature mismatch"));
        }
        String exceptionUrl = signed.get("EXCEPTIONURL");
        String acceptUrl = signed.get("ACCEPTURL");
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("OrderID", orderId);

        String holder = blankToNull(request.param("CN"));
        String number = request.param("CARDNO", "").replaceAll("[\\s-]", "");
        String month = request.param("ECOM_CARDINFO_EXPDATE_MONTH", "");
        String year = request.param("ECOM_CARDINFO_EXPDATE_YEAR", "");
        String cvc = request.param("CVC", "");
        boolean numberOk = number.matches("\\d{13,19}") && luhn(number);
        boolean expiryOk = month.matches("\\d{1,2}") && year.matches("\\d{4}") && notExpired(month, year);
        boolean cvcOk = cvc.matches("\\d{3,4}");
        if (holder == null || !numberOk || !expiryOk || !cvcOk) {
            answer.put("status", "1");
            answer.put("NCError", "50001111");
            answer.put("NCErrorCN", holder == null ? "60001057" : "0");
            answer.put("NCErrorCardNo", numberOk ? "0" : "30141001");
            answer.put("NCErrorED", expiryOk ? "0" : "31061001");
            answer.put("NCErrorCVC", cvcOk ? "0" : "50001090");
            return Reply.redirect(withQuery(exceptionUrl, answer));
        }
        if (!ShopServer.isPaymentsAccepted()) {
            // The billing service is declining: the card is refused.
            answer.put("status", "1");
            answer.put("NCError", "30001001");
            answer.put("NCErrorCardNo", "30001001");
            return Reply.redirect(withQuery(exceptionUrl, answer));
        }
        GatewayAlias alias = new GatewayAlias();
        alias.alias = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.UK);
        alias.orderId = orderId;
        alias.holder = holder;
        alias.brand = brand(number);
        alias.mask = mask(number);
        alias.expiry = String.format(Locale.UK, "%02d%s", Integer.parseInt(month), year.substring(2));
        // Only this one card number is marked as needing 3-D Secure, and the mark is fixed when
        // the card is stored. In a real card scheme, the card's issuer decides at payment time
        // whether the payer must identify.
        alias.threeDSecure = THREE_D_SECURE_CARD.equals(number);
        state.gatewayAliases.put(alias.alias, alias);
        gatewayOrders.remove(orderId);

        answer.put("CN", holder);
        answer.put("CardNo", alias.mask);
        answer.put("Brand", alias.brand);
        answer.put("CVC", "XXX");
        answer.put("ED", alias.expiry);
        answer.put("Alias", alias.alias);
        answer.put("status", "0");
        answer.put("NCError", "0");
        answer.put("SHASign", aliasSign(alias));
        return Reply.redirect(withQuery(acceptUrl, answer));
    }

    private Reply cards(Request request) {
        Account account = confirmedSession(request).account;
        JsonArray list = new JsonArray();
        for (Card card : account.cards) {
            list.add(cardJson(card));
        }
        return Reply.json(list);
    }

    /**
     * The gateway's answer (Alias, OrderID, CardNo, Brand, ED, CN, status, SHASign) and the
     * billing address (address[address_line_1], [address_line_2], [post_town], [postcode]):
     * stores the card and answers with it.
     */
    private Reply storeCard(Request request) {
        Account account = confirmedSession(request).account;
        String aliasName = request.param("Alias");
        GatewayAlias alias = aliasName == null ? null : state.gatewayAliases.get(aliasName);
        if (alias == null || alias.stored || !"0".equals(request.param("status"))
                || !aliasSign(alias).equalsIgnoreCase(request.param("SHASign", ""))) {
            throw ApiException.of(422, "alias", "Your card could not be stored. Please check the details and try again.");
        }
        Address billing = new Address();
        billing.id = state.nextId();
        billing.type = "billing";
        billing.buildingName = blankToNull(request.param("address[address_line_1]"));
        billing.street = blankToNull(request.param("address[address_line_2]"));
        billing.town = blankToNull(request.param("address[post_town]"));
        billing.postcode = blankToNull(request.param("address[postcode]"));
        if (billing.postcode == null || !validPostcode(billing.postcode)) {
            throw ApiException.of(422, "postcode", "Billing postcode is not a valid UK postcode");
        }
        billing.postcode = ShopState.formatPostcode(billing.postcode);
        account.addresses.add(billing);

        Card card = new Card();
        card.id = String.valueOf(state.nextId());
        card.alias = alias.alias;
        card.mask = alias.mask;
        card.brand = alias.brand;
        card.holder = alias.holder;
        card.threeDSecure = alias.threeDSecure;
        card.addressId = String.valueOf(billing.id);
        card.expiresAt = expiresAt(alias.expiry);
        alias.stored = true;
        account.cards.add(card);
        return Reply.json(cardJson(card));
    }

    private Reply deleteCard(Request request) {
        Account account = confirmedSession(request).account;
        Card card = card(account, request.arg(0));
        account.cards.remove(card);
        JsonObject json = new JsonObject();
        json.addProperty("message", "Card deleted");
        return Reply.json(json);
    }

    private static Card card(Account account, String id) {
        for (Card card : account.cards) {
            if (card.id.equals(id)) {
                return card;
            }
        }
        throw ApiException.of(404, "payment_card", "This card was not found");
    }

    static JsonObject cardJson(Card card) {
        JsonObject json = new JsonObject();
        json.addProperty("id", card.id);
        json.addProperty("alias", card.alias);
        json.addProperty("card_number_mask", card.mask);
        json.addProperty("card_type", card.brand);
        json.addProperty("expires_at", card.expiresAt);
        json.addProperty("address_id", card.addressId);
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // Purchases

    /**
     * shopping_basket_id, payment_card_id, and delivery_address_id with delivery_address_phone
     * when an offer is delivered, incentive_code when one is applied: a purchase, "pending".
     */
    private Reply purchase(Request request) {
        Account account = confirmedSession(request).account;
        if (!String.valueOf(account.basket.id).equals(request.param("shopping_basket_id"))) {
            throw ApiException.of(422, "shopping_basket_id", "Your basket has changed. Please check it and try again.");
        }
        if (account.basket.items.isEmpty()) {
            throw ApiException.of(422, "shopping_basket_id", "Your basket is empty.");
        }
        Card card = card(account, required(request, "payment_card_id", "Payment card"));
        boolean deliveryNeeded = false;
        for (Item item : account.basket.items) {
            JsonObject offer = state.offer(item.offerUuid);
            deliveryNeeded |= offer != null && offer.has("collect_consumer_delivery_details")
                    && offer.get("collect_consumer_delivery_details").getAsBoolean();
        }
        Purchase purchase = new Purchase();
        if (deliveryNeeded) {
            String addressId = required(request, "delivery_address_id", "Delivery address");
            for (Address address : account.addresses) {
                if (String.valueOf(address.id).equals(addressId)) {
                    purchase.deliveryAddress = address;
                }
            }
            if (purchase.deliveryAddress == null) {
                throw ApiException.of(422, "delivery_address_id", "Please choose a delivery address");
            }
            purchase.deliveryPhone = required(request, "delivery_address_phone", "Phone number");
        }
        String code = blankToNull(request.param("incentive_code"));
        if (code != null && !code.equalsIgnoreCase(account.basket.incentiveCode)
                && !state.incentives.containsKey(code.toUpperCase(Locale.UK))) {
            throw ApiException.of(422, "incentive_code", "Sorry, this code is not valid.");
        }
        purchase.id = String.valueOf(state.nextId());
        purchase.account = account;
        purchase.card = card;
        purchase.incentiveCode = code != null ? code.toUpperCase(Locale.UK) : account.basket.incentiveCode;
        for (Item item : account.basket.items) {
            Item copy = new Item();
            copy.id = item.id;
            copy.offerUuid = item.offerUuid;
            copy.variantUuid = item.variantUuid;
            copy.quantity = item.quantity;
            copy.fulfillmentOptionId = item.fulfillmentOptionId;
            purchase.items.add(copy);
        }
        state.purchases.put(purchase.uuid, purchase);
        return Reply.json(purchaseJson(purchase, request.baseUrl));
    }

    /**
     * Each poll moves the purchase on: pending, then processing (or waiting_for_identification for
     * a 3-D Secure card not yet identified, timed_out when the issuer does not answer), then settled with its vouchers when payments are
     * accepted, failed when they are declined.
     */
    private Reply purchaseStatus(Request request) {
        Account account = session(request).account;
        Purchase purchase = purchase(account, request.arg(0));
        purchase.polls++;
        switch (purchase.status) {
            case "pending":
                // Statuses move only when the app polls: each GET moves a purchase at most one
                // step. The timeout comes from a test switch, not from an issuer. In a real
                // payment flow, the status follows the processor's answers whether or not anyone
                // polls, so the number of polls cannot speed it up.
                purchase.status = purchase.card.threeDSecure && !purchase.identified
                        ? (ShopServer.isIdentificationTimesOut() ? "timed_out" : "waiting_for_identification")
                        : "processing";
                break;
            case "processing":
                finish(purchase);
                break;
            default:
                break;
        }
        return Reply.json(purchaseJson(purchase, request.baseUrl));
    }

    /**
     * The 3-D Secure page the app shows in a WebView. Its buttons go to the return address with
     * MD and PaRes in the query; the app picks those up and PUTs them to three_d_secure.json.
     */
    private Reply identificationFrame(Request request) {
        Account account = session(request).account;
        Purchase purchase = purchase(account, request.arg(0));
        String action = request.baseUrl + API + "/basket_purchases/" + purchase.uuid + "/three_d_secure/return";
        String html = "<div style=\"font-family:sans-serif;padding:12px\">"
                + "<h3>Confirm your identity</h3>"
                + "<p>Card " + purchase.card.mask + " asks you to confirm this payment.</p>"
                + "<form method=\"get\" action=\"" + action + "\">"
                + "<input type=\"hidden\" name=\"MD\" value=\"" + purchase.uuid + "\"/>"
                + "<input type=\"hidden\" name=\"PaRes\" value=\"Y" + purchase.id + "\"/>"
                + "<input type=\"submit\" value=\"Confirm\"/></form>"
                + "<form method=\"get\" action=\"" + action + "\">"
                + "<input type=\"hidden\" name=\"MD\" value=\"" + purchase.uuid + "\"/>"
                + "<input type=\"hidden\" name=\"PaRes\" value=\"N\"/>"
                + "<input type=\"submit\" value=\"Cancel\"/></form></div>";
        return Reply.text(html);
    }

    /**
     * MD and PaRes from the identification page: PaRes starting with "Y" identifies the consumer
     * and the purchase goes on processing; anything else fails it.
     */
    private Reply identified(Request request) {
        Account account = session(request).account;
        Purchase purchase = purchase(account, request.arg(0));
        if (!"waiting_for_identification".equals(purchase.status)) {
            throw ApiException.of(422, "status", "This payment is not waiting for identification");
        }
        String paRes = request.param("PaRes", "");
        // A real 3-D Secure PaRes is an encoded response signed by the card issuer, which the
        // merchant must verify before going on. Here, any value that starts with "Y" counts as a
        // successful identification, and nothing in it is checked against the purchase.
        if (paRes.startsWith("Y")) {
            purchase.identified = true;
            purchase.status = "processing";
        } else {
            purchase.status = "failed";
        }
        return Reply.json(purchaseJson(purchase, request.baseUrl));
    }

    private Purchase purchase(Account account, String uuid) {
        Purchase purchase = state.purchases.get(uuid);
        if (purchase == null || purchase.account != account) {
            throw ApiException.of(404, "basket_purchase", "This purchase was not found");
        }
        return purchase;
    }

    /**
     * Settles a purchase when the billing service accepts payments (vouchers issued, stock taken,
     * bought items leave the basket); fails it when it declines.
     */
    private void finish(Purchase purchase) {
        if (!ShopServer.isPaymentsAccepted()) {
            purchase.status = "failed";
            return;
        }
        for (Item item : purchase.items) {
            JsonObject offer = state.offer(item.offerUuid);
            if (offer == null || state.available(offer, item.variantUuid) < item.quantity) {
                purchase.status = "unavailable";
                return;
            }
        }
        String now = ShopState.dayMonthYear(System.currentTimeMillis());
        for (Item item : purchase.items) {
            JsonObject offer = state.offer(item.offerUuid);
            state.recordSale(offer, item.variantUuid, item.quantity);
            Voucher voucher = new Voucher();
            voucher.account = purchase.account;
            voucher.offerUuid = item.offerUuid;
            voucher.variantUuid = item.variantUuid;
            voucher.fulfillmentOptionId = item.fulfillmentOptionId;
            voucher.quantity = item.quantity;
            voucher.primaryCode = "SV-" + purchase.id + "-" + item.id;
            voucher.boughtAt = now;
            if (purchase.deliveryAddress != null && ShopState.fulfillment(offer, item.fulfillmentOptionId) != null) {
                voucher.deliveryStatus = "pending";
            }
            state.vouchers.put(voucher.uuid, voucher);
            purchase.account.voucherUuids.add(voucher.uuid);
            purchase.voucherUuids.add(voucher.uuid);
        }
        List<Item> remaining = new ArrayList<>();
        for (Item item : purchase.account.basket.items) {
            boolean bought = false;
            for (Item boughtItem : purchase.items) {
                bought |= boughtItem.id == item.id;
            }
            if (!bought) {
                remaining.add(item);
            }
        }
        purchase.account.basket.items.clear();
        purchase.account.basket.items.addAll(remaining);
        purchase.account.basket.incentiveCode = null;
        purchase.account.savingsStatementUpdatedAt = System.currentTimeMillis();
        purchase.status = "settled";
    }

    JsonObject purchaseJson(Purchase purchase, String baseUrl) {
        JsonObject json = new JsonObject();
        json.addProperty("uuid", purchase.uuid);
        json.addProperty("id", purchase.id);
        json.addProperty("status", purchase.status);
        JsonArray vouchers = new JsonArray();
        for (String uuid : purchase.voucherUuids) {
            vouchers.add(VoucherHandlers.voucherJson(state, state.vouchers.get(uuid), baseUrl));
        }
        json.add("vouchers", vouchers);
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // Card helpers

    static boolean luhn(String number) {
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    private static boolean notExpired(String month, String year) {
        int m = Integer.parseInt(month);
        if (m < 1 || m > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int y = Integer.parseInt(year);
        return y > now.get(Calendar.YEAR) || (y == now.get(Calendar.YEAR) && m >= now.get(Calendar.MONTH) + 1);
    }

    static String brand(String number) {
        if (number.startsWith("4")) {
            return "VISA";
        }
        if (number.matches("^(5[1-5]|2[2-7]).*")) {
            return "MasterCard";
        }
        if (number.matches("^3[47].*")) {
            return "American Express";
        }
        // Any number that matches none of the earlier prefixes is labelled with this brand,
        // whatever its range. A real gateway takes the brand from the issuer ranges and can refuse
        // brands the merchant does not accept.
        return "Maestro";
    }

    static String mask(String number) {
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < number.length() - 4; i++) {
            mask.append('X');
        }
        return mask.append(number.substring(number.length() - 4)).toString();
    }

    /**
     * "MMYY" to the last second of that month, ISO 8601.
     */
    static String expiresAt(String mmyy) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(2000 + Integer.parseInt(mmyy.substring(2)), Integer.parseInt(mmyy.substring(0, 2)) - 1, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.SECOND, -1);
        return ShopState.iso8601(calendar.getTimeInMillis());
    }

    private static String shaSign(TreeMap<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue()).append(SHA_SECRET);
        }
        return sha1(text.toString());
    }

    private static String aliasSign(GatewayAlias alias) {
        return sha1(alias.alias + SHA_SECRET + alias.orderId + SHA_SECRET + alias.mask + SHA_SECRET + alias.expiry);
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String withQuery(String url, Map<String, String> parameters) {
        StringBuilder result = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            result.append(separator).append(encode(parameter.getKey())).append('=').append(encode(parameter.getValue()));
            separator = '&';
        }
        return result.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String page(String title, String text) {
        return "<html><head><title>" + title + "</title></head><body><p>" + text + "</p></body></html>";
    }
}

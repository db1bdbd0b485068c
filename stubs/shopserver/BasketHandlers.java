/*
 * Stands in for the shop server's shopping basket paths (/shopping_basket...): the signed-in
 * consumer's basket, its items and incentive codes. Part of ShopServer.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import shopserver.ShopServer.ApiException;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;
import shopserver.ShopState.Account;
import shopserver.ShopState.Basket;
import shopserver.ShopState.Item;

/**
 * The signed-in consumer's shopping basket: items with variants and fulfilment options,
 * quantities within stock and purchase limits, and incentive codes. (A signed-out consumer's
 * basket lives on the device; the app merges it in with PUT /shopping_basket.json on sign-in.)
 */
class BasketHandlers extends Handlers {

    private static final String API = ShopServer.API;

    BasketHandlers(ShopState state) {
        super(state);
    }

    @Override
    void register(ShopServer server) {
        server.route("GET", API + "/shopping_basket.json", this::basket);
        server.route("PUT", API + "/shopping_basket.json", this::merge);
        server.route("POST", API + "/shopping_basket/items.json", this::addItem);
        server.route("PUT", API + "/shopping_basket/items/{}.json", this::updateItem);
        server.route("DELETE", API + "/shopping_basket/items/{}.json", this::deleteItem);
        server.route("POST", API + "/shopping_basket/incentives.json", this::incentive);
        server.route("PUT", API + "/shopping_basket/{}.json", this::updateBasket);
    }

    private Reply basket(Request request) {
        Account account = session(request).account;
        return Reply.json(basketJson(account));
    }

    /**
     * items[i][offer_uuid], items[i][quantity], items[i][offer_variant_uuid],
     * items[i][fulfillment_option_id]: the device's basket, added to the server's. An item that
     * would go over what may be bought is left out and answered with id 0 and errors
     * {"quantity": [message]}; the app drops it and shows the message.
     */
    private Reply merge(Request request) {
        Account account = session(request).account;
        TreeSet<Integer> indexes = new TreeSet<>();
        for (String key : request.form.keySet()) {
            if (key.startsWith("items[")) {
                try {
                    indexes.add(Integer.parseInt(key.substring(6, key.indexOf(']'))));
                } catch (RuntimeException ignored) {
                    // not an items[n][...] key
                }
            }
        }
        List<JsonObject> rejected = new ArrayList<>();
        for (int index : indexes) {
            String prefix = "items[" + index + "]";
            String offerUuid = request.param(prefix + "[offer_uuid]");
            JsonObject offer = offerUuid == null ? null : state.offer(offerUuid);
            if (offer == null) {
                continue;
            }
            String variantUuid = blankToNull(request.param(prefix + "[offer_variant_uuid]"));
            int quantity = parseInt(request.param(prefix + "[quantity]"), 1);
            int fulfillment = parseInt(request.param(prefix + "[fulfillment_option_id]"), 0);
            Item existing = find(account.basket, offerUuid, variantUuid);
            int wanted = quantity + (existing == null ? 0 : existing.quantity);
            int allowed = buyable(account, offer, variantUuid);
            if (wanted > allowed) {
                String message = allowed == 0 || allowed == (existing == null ? 0 : existing.quantity)
                        ? "Sorry, no more of " + ShopState.string(offer, "title") + " can be bought."
                        : "Sorry, only " + allowed + " of " + ShopState.string(offer, "title") + " can be bought.";
                JsonObject item = new JsonObject();
                item.addProperty("id", 0);
                item.addProperty("offer_uuid", offerUuid);
                item.addProperty("offer_variant_uuid", variantUuid);
                item.addProperty("quantity", quantity);
                item.addProperty("fulfillment_option_id", fulfillment);
                item.add("errors", quantityError(message));
                rejected.add(item);
                continue;
            }
            if (existing == null) {
                existing = newItem(offerUuid, variantUuid);
                account.basket.items.add(existing);
            }
            existing.quantity = wanted;
            if (fulfillment != 0 && ShopState.fulfillment(offer, fulfillment) != null) {
                existing.fulfillmentOptionId = fulfillment;
            } else if (existing.fulfillmentOptionId == 0) {
                existing.fulfillmentOptionId = defaultFulfillment(offer);
            }
        }
        JsonObject json = basketJson(account);
        for (JsonObject item : rejected) {
            json.getAsJsonArray("items").add(item);
        }
        return Reply.json(json);
    }

    /**
     * item[offer_uuid], item[quantity], item[offer_variant_uuid], item[fulfillment_option_id].
     */
    private Reply addItem(Request request) {
        Account account = session(request).account;
        String offerUuid = required(request, "item[offer_uuid]", "Offer");
        JsonObject offer = state.offer(offerUuid);
        if (offer == null) {
            throw ApiException.of(404, "offer", "Offer " + offerUuid + " was not found");
        }
        if (!purchasable(offer)) {
            throw ApiException.of(422, "offer", "This offer can't be bought");
        }
        String variantUuid = blankToNull(request.param("item[offer_variant_uuid]"));
        if (offer.has("offer_variants") && offer.getAsJsonArray("offer_variants").size() > 0) {
            if (variantUuid == null || ShopState.variant(offer, variantUuid) == null) {
                throw ApiException.of(422, "offer_variant_uuid", "Please choose an option of this offer");
            }
        } else if (variantUuid != null) {
            throw ApiException.of(422, "offer_variant_uuid", "This offer has no options");
        }
        int quantity = parseInt(request.param("item[quantity]"), 1);
        if (quantity < 1) {
            throw ApiException.of(422, "quantity", "Quantity must be at least 1");
        }
        int fulfillment = fulfillmentParam(request, offer, "item[fulfillment_option_id]");
        Item item = find(account.basket, offerUuid, variantUuid);
        int total = quantity + (item == null ? 0 : item.quantity);
        checkQuantity(account, offer, variantUuid, total);
        if (item == null) {
            item = newItem(offerUuid, variantUuid);
            account.basket.items.add(item);
        }
        item.quantity = total;
        if (fulfillment != 0) {
            item.fulfillmentOptionId = fulfillment;
        } else if (item.fulfillmentOptionId == 0) {
            item.fulfillmentOptionId = defaultFulfillment(offer);
        }
        return Reply.json(basketJson(account));
    }

    /**
     * item[quantity], item[fulfillment_option_id].
     */
    private Reply updateItem(Request request) {
        Account account = session(request).account;
        Item item = itemById(account.basket, request.arg(0));
        JsonObject offer = state.offer(item.offerUuid);
        if (request.has("item[quantity]")) {
            int quantity = parseInt(request.param("item[quantity]"), item.quantity);
            if (quantity < 1) {
                throw ApiException.of(422, "quantity", "Quantity must be at least 1");
            }
            checkQuantity(account, offer, item.variantUuid, quantity);
            item.quantity = quantity;
        }
        int fulfillment = fulfillmentParam(request, offer, "item[fulfillment_option_id]");
        if (fulfillment != 0) {
            item.fulfillmentOptionId = fulfillment;
        }
        return Reply.json(basketJson(account));
    }

    private Reply deleteItem(Request request) {
        Account account = session(request).account;
        account.basket.items.remove(itemById(account.basket, request.arg(0)));
        return Reply.json(basketJson(account));
    }

    /**
     * incentive_code: a known, current code gives its discount in the basket answered. The basket
     * keeps no code: the app holds it, sends it again with each review and with the purchase, and
     * removes it by loading the basket afresh.
     */
    private Reply incentive(Request request) {
        Account account = session(request).account;
        setIncentive(account, request.param("incentive_code"));
        JsonObject json = basketJson(account);
        account.basket.incentiveCode = null;
        return Reply.json(json);
    }

    private Reply updateBasket(Request request) {
        Account account = session(request).account;
        if (!String.valueOf(account.basket.id).equals(request.arg(0))) {
            throw ApiException.of(404, "shopping_basket", "Shopping basket " + request.arg(0) + " was not found");
        }
        if (request.param("incentive_code") != null) {
            setIncentive(account, request.param("incentive_code"));
        }
        return Reply.json(basketJson(account));
    }

    private void setIncentive(Account account, String code) {
        code = blankToNull(code);
        if (code == null) {
            account.basket.incentiveCode = null;
            return;
        }
        JsonObject incentive = state.incentives.get(code.toUpperCase(Locale.UK));
        if (incentive == null || !current(incentive)) {
            throw ApiException.of(422, "incentive_code", "Sorry, this code is not valid.");
        }
        int minimum = incentive.has("minimum_voucher_amount_cents") ? incentive.get("minimum_voucher_amount_cents").getAsInt() : 0;
        if (offersCents(account) < minimum) {
            throw ApiException.of(422, "incentive_code", String.format(Locale.UK,
                    "This code needs a basket of at least £%.2f.", minimum / 100.0));
        }
        account.basket.incentiveCode = ShopState.string(incentive, "code");
    }

    private static boolean current(JsonObject incentive) {
        long now = System.currentTimeMillis();
        long start = ShopState.parseIso8601(ShopState.string(incentive, "start_date"));
        long end = ShopState.parseIso8601(ShopState.string(incentive, "end_date"));
        return (start < 0 || start <= now) && (end < 0 || now <= end + 24L * 3600 * 1000);
    }

    // ---------------------------------------------------------------------------------------------
    // Rules

    static boolean purchasable(JsonObject offer) {
        String type = ShopState.string(offer, "type");
        boolean flubit = offer.has("is_flubit") && offer.get("is_flubit").getAsBoolean();
        return flubit || !("free".equalsIgnoreCase(type) || "free_with_enhanced_targeting".equalsIgnoreCase(type)
                || "affiliate".equalsIgnoreCase(type));
    }

    /**
     * How many units of the offer the account may still put in its basket: the stock left and the
     * consumer's purchase limit less what it has bought.
     */
    int buyable(Account account, JsonObject offer, String variantUuid) {
        int limit = offer.has("consumer_purchase_limit") ? offer.get("consumer_purchase_limit").getAsInt() : 100;
        int left = limit - state.purchasedBy(account, ShopState.string(offer, "uuid"));
        for (Item other : account.basket.items) {
            if (other.offerUuid.equals(ShopState.string(offer, "uuid"))
                    && !(variantUuid == null ? other.variantUuid == null : variantUuid.equals(other.variantUuid))) {
                left -= other.quantity;
            }
        }
        return Math.max(0, Math.min(left, state.available(offer, variantUuid)));
    }

    private void checkQuantity(Account account, JsonObject offer, String variantUuid, int quantity) {
        int allowed = buyable(account, offer, variantUuid);
        if (quantity > allowed) {
            throw new ApiException(Reply.json(422, quantityErrorBody(allowed == 0
                    ? "Sorry, no more of this offer can be bought."
                    : "Sorry, only " + allowed + " of this offer can be bought.")));
        }
    }

    private static JsonObject quantityErrorBody(String message) {
        JsonObject errors = new JsonObject();
        errors.add("quantity", array(message));
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        body.add("quantity", array(message));
        return body;
    }

    private static JsonObject quantityError(String message) {
        JsonObject errors = new JsonObject();
        errors.add("quantity", array(message));
        return errors;
    }

    private int fulfillmentParam(Request request, JsonObject offer, String name) {
        int id = parseInt(request.param(name), 0);
        if (id != 0 && ShopState.fulfillment(offer, id) == null) {
            throw ApiException.of(422, "fulfillment_option_id", "Please choose a delivery option of this offer");
        }
        return id;
    }

    private static int defaultFulfillment(JsonObject offer) {
        if (offer.has("fulfillment_options") && offer.getAsJsonArray("fulfillment_options").size() > 0) {
            return offer.getAsJsonArray("fulfillment_options").get(0).getAsJsonObject().get("id").getAsInt();
        }
        return 0;
    }

    private Item newItem(String offerUuid, String variantUuid) {
        Item item = new Item();
        item.id = state.nextId();
        item.offerUuid = offerUuid;
        item.variantUuid = variantUuid;
        return item;
    }

    private static Item find(Basket basket, String offerUuid, String variantUuid) {
        for (Item item : basket.items) {
            if (item.offerUuid.equals(offerUuid)
                    && (variantUuid == null ? item.variantUuid == null : variantUuid.equals(item.variantUuid))) {
                return item;
            }
        }
        return null;
    }

    private static Item itemById(Basket basket, String id) {
        for (Item item : basket.items) {
            if (String.valueOf(item.id).equals(id)) {
                return item;
            }
        }
        throw ApiException.of(404, "item", "This item is no longer in your basket");
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null || value.trim().isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw ApiException.of(422, "quantity", "'" + value + "' is not a number");
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Totals and JSON

    int offersCents(Account account) {
        return offersCents(state, account.basket.items);
    }

    static int offersCents(ShopState state, List<Item> items) {
        int cents = 0;
        for (Item item : items) {
            JsonObject offer = state.offer(item.offerUuid);
            if (offer != null) {
                cents += ShopState.priceCents(offer, item.variantUuid) * item.quantity;
            }
        }
        return cents;
    }

    static int fulfillmentCents(ShopState state, List<Item> items) {
        int cents = 0;
        for (Item item : items) {
            JsonObject offer = state.offer(item.offerUuid);
            JsonObject option = offer == null ? null : ShopState.fulfillment(offer, item.fulfillmentOptionId);
            if (option != null) {
                int price = option.get("price_cents").getAsInt();
                boolean perItem = option.has("per_item") && option.get("per_item").getAsBoolean();
                cents += perItem ? price * item.quantity : price;
            }
        }
        return cents;
    }

    /**
     * The discount an incentive code gives on these items, never more than the offers cost.
     */
    static int discountCents(ShopState state, List<Item> items, String code) {
        if (code == null) {
            return 0;
        }
        JsonObject incentive = state.incentives.get(code.toUpperCase(Locale.UK));
        if (incentive == null) {
            return 0;
        }
        return Math.min(incentive.get("amount_cents").getAsInt(), offersCents(state, items));
    }

    /**
     * The basket as ShoppingBasket.Parser reads it: id, items (each with an "errors" object),
     * price_cents (offers and delivery), discount_cents, total_cents, incentive_code and
     * promo_available.
     */
    JsonObject basketJson(Account account) {
        Basket basket = account.basket;
        if (basket.incentiveCode != null && discountCents(state, basket.items, basket.incentiveCode) == 0) {
            basket.incentiveCode = null;
        }
        JsonArray items = new JsonArray();
        for (Item item : basket.items) {
            JsonObject json = new JsonObject();
            json.addProperty("id", item.id);
            json.addProperty("offer_uuid", item.offerUuid);
            json.addProperty("offer_variant_uuid", item.variantUuid);
            json.addProperty("quantity", item.quantity);
            json.addProperty("fulfillment_option_id", item.fulfillmentOptionId);
            json.add("errors", new JsonObject());
            items.add(json);
        }
        int price = offersCents(state, basket.items) + fulfillmentCents(state, basket.items);
        int discount = discountCents(state, basket.items, basket.incentiveCode);
        JsonObject json = new JsonObject();
        json.addProperty("id", basket.id);
        json.add("items", items);
        json.addProperty("price_cents", price);
        json.addProperty("discount_cents", discount);
        json.addProperty("total_cents", price - discount);
        json.addProperty("incentive_code", basket.incentiveCode);
        json.addProperty("promo_available", !state.incentives.isEmpty());
        return json;
    }
}

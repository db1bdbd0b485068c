/*
 * Stands in for the shop server's voucher and savings paths: vouchers, resending them, claiming
 * offers and the savings statement. Part of ShopServer.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Base64;

import shopserver.ShopServer.ApiException;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;
import shopserver.ShopState.Account;
import shopserver.ShopState.Voucher;

/**
 * Vouchers (bought or claimed), resending them, claiming free and affiliate offers, and the
 * savings statement.
 */
class VoucherHandlers extends Handlers {

    private static final String API = ShopServer.API;

    VoucherHandlers(ShopState state) {
        super(state);
    }

    @Override
    void register(ShopServer server) {
        server.route("GET", API + "/vouchers.json", this::vouchers);
        server.route("POST", API + "/vouchers/{}/resend.json", this::resend);
        server.route("GET", API + "/vouchers/{}.json", this::voucher);
        server.route("POST", API + "/offers/{}/claim.json", this::claim);
        server.route("GET", API + "/savings_statement.json", this::statement);
        server.route("PUT", API + "/savings_statement.json", this::updateSavings);
        server.route("POST", API + "/savings_statement.json", this::updateSavings);
    }

    private Reply vouchers(Request request) {
        Account account = session(request).account;
        JsonArray list = new JsonArray();
        for (String uuid : account.voucherUuids) {
            list.add(voucherJson(state, state.vouchers.get(uuid), request.baseUrl));
        }
        return Reply.json(list);
    }

    private Reply voucher(Request request) {
        Account account = session(request).account;
        return Reply.json(voucherJson(state, voucher(account, request.arg(0)), request.baseUrl));
    }

    private Reply resend(Request request) {
        Account account = session(request).account;
        Voucher voucher = voucher(account, request.arg(0));
        voucher.resends++;
        return Reply.messages("Your voucher has been sent to " + account.email + ".");
    }

    private Voucher voucher(Account account, String uuid) {
        Voucher voucher = state.vouchers.get(uuid);
        if (voucher == null || voucher.account != account) {
            throw ApiException.of(404, "voucher", "This voucher was not found");
        }
        return voucher;
    }

    /**
     * Claims a free or affiliate offer: a voucher, once per consumer up to the purchase limit.
     */
    private Reply claim(Request request) {
        Account account = session(request).account;
        JsonObject offer = state.offer(request.arg(0));
        if (offer == null) {
            throw ApiException.of(404, "offer", "Offer " + request.arg(0) + " was not found");
        }
        if (BasketHandlers.purchasable(offer)) {
            throw ApiException.of(422, "offer", "This offer must be bought, not claimed");
        }
        int limit = offer.has("consumer_purchase_limit") ? offer.get("consumer_purchase_limit").getAsInt() : 1;
        if (state.purchasedBy(account, request.arg(0)) >= Math.max(1, limit)) {
            throw ApiException.of(422, "offer", "You have already claimed this offer");
        }
        if (offer.has("available_count") && state.available(offer, null) < 1) {
            throw ApiException.of(422, "offer", "Sorry, this offer has run out");
        }
        state.recordSale(offer, null, 1);
        Voucher voucher = new Voucher();
        voucher.account = account;
        voucher.offerUuid = request.arg(0);
        voucher.primaryCode = "CL-" + state.nextId();
        voucher.boughtAt = ShopState.dayMonthYear(System.currentTimeMillis());
        state.vouchers.put(voucher.uuid, voucher);
        account.voucherUuids.add(voucher.uuid);
        account.savingsStatementUpdatedAt = System.currentTimeMillis();
        return Reply.json(voucherJson(state, voucher, request.baseUrl));
    }

    // ---------------------------------------------------------------------------------------------
    // Savings statement

    /**
     * The statement; with last_updated_at only the vouchers changed after that moment are in the
     * timeline (a date in the future gives just the total).
     */
    private Reply statement(Request request) {
        Account account = session(request).account;
        long since = ShopState.parseIso8601(request.query.get("last_updated_at"));
        return Reply.json(statementJson(account, since, request.baseUrl));
    }

    /**
     * savings[voucher_uuid] and savings[amount_cents]: what the consumer says a voucher saved.
     */
    private Reply updateSavings(Request request) {
        Account account = session(request).account;
        Voucher voucher = voucher(account, required(request, "savings[voucher_uuid]", "Voucher"));
        String amount = required(request, "savings[amount_cents]", "Amount");
        int cents;
        try {
            cents = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            throw ApiException.of(422, "amount_cents", "Amount is not a number");
        }
        if (cents < 0) {
            throw ApiException.of(422, "amount_cents", "Amount must not be negative");
        }
        account.savingsCents.put(voucher.uuid, cents);
        long now = System.currentTimeMillis();
        account.savingsUpdatedAt.put(voucher.uuid, now);
        account.savingsStatementUpdatedAt = now;
        long since = ShopState.parseIso8601(request.param("last_updated_at"));
        return Reply.json(statementJson(account, since, request.baseUrl));
    }

    private JsonObject statementJson(Account account, long since, String baseUrl) {
        int total = 0;
        JsonArray timeline = new JsonArray();
        for (int i = account.voucherUuids.size() - 1; i >= 0; i--) {
            Voucher voucher = state.vouchers.get(account.voucherUuids.get(i));
            Integer saved = savings(account, voucher);
            total += saved == null ? 0 : saved;
            Long edited = account.savingsUpdatedAt.get(voucher.uuid);
            long changed = Math.max(voucher.createdAt, edited == null ? 0 : edited);
            if (since >= 0 && changed <= since) {
                continue;
            }
            JsonObject event = new JsonObject();
            event.add("voucher", voucherJson(state, voucher, baseUrl));
            event.addProperty("savings_cents", saved);
            event.addProperty("allow_edit", !BasketHandlers.purchasable(state.offer(voucher.offerUuid)));
            event.addProperty("show_voucher", true);
            timeline.add(event);
        }
        JsonObject json = new JsonObject();
        json.addProperty("savings_total_cents", total);
        json.addProperty("updated_at", ShopState.iso8601(account.savingsStatementUpdatedAt));
        json.add("savings_timeline", timeline);
        return json;
    }

    /**
     * What the consumer says it saved, else for a bought voucher the price cut; null for a claimed
     * voucher the consumer has not told about.
     */
    private Integer savings(Account account, Voucher voucher) {
        Integer told = account.savingsCents.get(voucher.uuid);
        if (told != null) {
            return told;
        }
        JsonObject offer = state.offer(voucher.offerUuid);
        if (offer == null || !BasketHandlers.purchasable(offer)) {
            return null;
        }
        int cut = ShopState.originalPriceCents(offer, voucher.variantUuid) - ShopState.priceCents(offer, voucher.variantUuid);
        return Math.max(0, cut) * voucher.quantity;
    }

    // ---------------------------------------------------------------------------------------------
    // JSON

    /**
     * A voucher as Voucher's parser reads it: the offer, a store, the fulfilment option and
     * delivery, the codes and barcodes.
     */
    static JsonObject voucherJson(ShopState state, Voucher voucher, String baseUrl) {
        JsonObject offer = state.offer(voucher.offerUuid);
        JsonObject json = new JsonObject();
        json.addProperty("uuid", voucher.uuid);
        JsonObject rendered = state.renderOffer(offer, voucher.account, baseUrl, false);
        JsonObject variant = ShopState.variant(offer, voucher.variantUuid);
        if (variant != null) {
            rendered.addProperty("title", ShopState.string(offer, "title") + " - " + ShopState.string(variant, "title"));
            rendered.addProperty("price_cents", ShopState.priceCents(offer, voucher.variantUuid));
        }
        json.add("offer", rendered);
        if (offer.has("stores") && offer.getAsJsonArray("stores").size() > 0) {
            json.add("store", ShopState.copy(offer.getAsJsonArray("stores").get(0)));
        }
        JsonObject option = ShopState.fulfillment(offer, voucher.fulfillmentOptionId);
        if (option != null) {
            json.add("fulfillment_option", ShopState.copy(option));
        }
        if (voucher.deliveryStatus != null) {
            JsonObject delivery = new JsonObject();
            delivery.addProperty("status", voucher.deliveryStatus);
            delivery.add("dispatched_at", com.google.gson.JsonNull.INSTANCE);
            json.add("delivery", delivery);
        }
        json.addProperty("recipient_name", voucher.account.firstName + " " + voucher.account.lastName);
        // Kept as the app reads the purchase date: dd/MM/yyyy.
        json.addProperty("offer_bought", voucher.boughtAt);
        json.addProperty("primary_code", voucher.primaryCode);
        json.addProperty("voucher_status", voucher.status);
        json.addProperty("instructions", ShopState.string(offer, "how_to_use"));
        json.addProperty("redemption_url", ShopState.string(offer, "redemption_url"));
        json.addProperty("printing_required", offer.has("_printing_required") && offer.get("_printing_required").getAsBoolean());
        JsonArray barcodes = new JsonArray();
        for (int unit = 1; unit <= voucher.quantity; unit++) {
            String code = voucher.primaryCode + (voucher.quantity > 1 ? "-" + unit : "");
            JsonObject barcode = new JsonObject();
            barcode.addProperty("code", code);
            barcode.addProperty("image", barcodeImage(code));
            barcode.addProperty("redemption_url", ShopState.string(offer, "redemption_url"));
            barcodes.add(barcode);
        }
        json.add("barcodes", barcodes);
        return json;
    }

    private static String barcodeImage(String code) {
        try {
            return Base64.getEncoder().encodeToString(CatalogueHandlers.Png.picture(code));
        } catch (IOException e) {
            return null;
        }
    }
}

/*
 * Represents one basket line: an offer referenced by id and optional variant id, a quantity and a
 * chosen fulfilment option, stored as a row tied to its basket through the parent foreign field.
 * The Offer object itself is transient and must be attached, by the Offer constructor or by
 * setOffer, before the price methods run, since they read it directly. Prices are computed in
 * cents from the offer and quantity, with the fulfilment charge looked up on the offer by the
 * stored option id, and are formatted with the basket's GBP format.
 */
package com.solvilix.bespoke.android.data.model;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

@DatabaseTable(tableName = "shopping_basket_item_V3")
public class ShoppingBasketItem extends SerializableModel {

    /**
     * Local row key; setUniqueId derives it from the ids already in a basket.
     */
    @DatabaseField(id = true)
    int id;

    @DatabaseField
    @SerializedName("offer_uuid")
    String offerUuid;

    @DatabaseField
    @SerializedName("offer_variant_uuid")
    String offerVariantUuid;

    /**
     * Foreign key to the owning basket; save sets it before writing so the basket's eager
     * collection finds this row.
     */
    @DatabaseField(foreign = true)
    protected transient ShoppingBasket parent;

    @DatabaseField
    int quantity;

    @DatabaseField
    @SerializedName("fulfillment_option_id")
    int fulfillmentOptionId;

    /**
     * Kept out of JSON and the database, which store only the offer ids, so a loaded item has no
     * offer until one is set.
     */
    private transient Offer offer;

    /**
     * Gson fills this from an errors object in the response when one is present; it has no
     * database column.
     */
    private ErrorObject errors;

    public ShoppingBasketItem() {
    }

    public ShoppingBasketItem(Offer offer, int quantity) {
        this.offer = offer;
        this.offerUuid = offer.getOfferUUID();
        this.offerVariantUuid = offer.getVariantUuid();
        this.quantity = quantity;
        // Defaults to the cheapest fulfilment option the offer lists.
        setFulfillmentOptionId(offer);
    }

    private void setFulfillmentOptionId(Offer offer) {
        Fulfillment defaultFulfillmentOption = getCheapestFulfillmentOption(offer.getFulfillmentOptions());

        if (defaultFulfillmentOption == null) {
            this.fulfillmentOptionId = 0;
        } else {
            this.fulfillmentOptionId = defaultFulfillmentOption.getId();
        }
    }

    /**
     * Strict less-than keeps the first option when prices tie; a null or empty list yields null,
     * which setFulfillmentOptionId turns into 0, the value treated as no option chosen.
     */
    private Fulfillment getCheapestFulfillmentOption(ArrayList<Fulfillment> fulfillmentOptions) {
        Fulfillment cheapestOption = null;

        if (fulfillmentOptions != null) {
            int minimumPriceCents = Integer.MAX_VALUE;

            for (Fulfillment fulfillment : fulfillmentOptions) {
                if (fulfillment.getPriceCents() < minimumPriceCents) {
                    minimumPriceCents = fulfillment.getPriceCents();
                    cheapestOption = fulfillment;
                }
            }
        }

        return cheapestOption;
    }

    public ErrorObject getErrors() {
        return errors;
    }

    /**
     * parent must be a ShoppingBasket or the cast throws; createOrUpdate inserts a new row or
     * overwrites the one with the same id.
     */
    public void save(BespokeDatabase database, Object parent) throws SQLException {
        Dao<ShoppingBasketItem, String> dao = database.getShoppingBasketItemDao();
        this.parent = (ShoppingBasket) parent;
        dao.createOrUpdate(this);
    }

    public void delete(BespokeDatabase database) throws SQLException {
        Dao<ShoppingBasketItem, String> dao = database.getShoppingBasketItemDao();
        dao.delete(this);
    }

    public void update(BespokeDatabase database) throws SQLException {
        Dao<ShoppingBasketItem, String> dao = database.getShoppingBasketItemDao();
        dao.update(this);
    }

    public int getItemSavingsCents() {
        // Per-unit saving times quantity, e.g. a 2000 original less a 1500 price is 500, and 3
        // units give 1500.
        int itemSavingsCents = offer.getOriginalPriceCents() - offer.getPriceCents();
        return this.quantity * itemSavingsCents;
    }

    public String getItemSavingsText() {
        return String.format(Locale.UK, ShoppingBasket.GBP_CURRENCY_FORMAT, getItemSavingsCents() / 100.0f);
    }

    /**
     * Looks up the chosen option on the offer: a per-item charge scales with quantity (299 times 2
     * is 598), a flat charge is added once, and an option id the offer lacks adds nothing.
     */
    public int getItemFulfillmentCents() {
        int fulfillmentCents = 0;
        Fulfillment fulfillment = offer.findFulfillmentById(fulfillmentOptionId);
        if (fulfillment != null) {
            if (fulfillment.isPerItem()) {
                fulfillmentCents += (quantity * fulfillment.getPriceCents());
            } else {
                fulfillmentCents += fulfillment.getPriceCents();
            }
        }
        return fulfillmentCents;
    }

    public String getItemFulfillmentText() {
        return String.format(Locale.UK, ShoppingBasket.GBP_CURRENCY_FORMAT, getItemFulfillmentCents() / 100.0f);
    }

    /**
     * Unit price only, whereas getItemNetPriceText multiplies by quantity.
     */
    public String getItemPriceText() {
        return String.format(Locale.UK, ShoppingBasket.GBP_CURRENCY_FORMAT, offer.getPriceCents() / 100.0f);
    }

    public int getItemNetPriceCents() {
        return offer.getPriceCents() * quantity;
    }

    public String getItemNetPriceText() {
        return String.format(Locale.UK, ShoppingBasket.GBP_CURRENCY_FORMAT, getItemNetPriceCents() / 100.0f);
    }

    /**
     * Goods plus fulfilment, e.g. 1500 times 2 plus 598 gives 3598, shown as £35.98.
     */
    public int getItemTotalCents() {
        return getItemNetPriceCents() + getItemFulfillmentCents();
    }

    public String getItemTotalText() {
        return String.format(Locale.UK, ShoppingBasket.GBP_CURRENCY_FORMAT, getItemTotalCents() / 100.0f);
    }

    /**
     * Checks only the stored id, so it works before an offer is attached; hasFulfillmentOptionId
     * also needs the offer and its option list.
     */
    public boolean hasLocalFulfillmentOptionId() {
        return (fulfillmentOptionId != 0);
    }

    public boolean hasFulfillmentOptionId() {
        return offer != null && offer.getFulfillmentOptions() != null && fulfillmentOptionId != 0;
    }

    @Override
    public boolean isBlank() {
        // An item is never blank, unlike an empty basket.
        return false;
    }

    /* Getters and Setters */

    public int getId() {
        return id;
    }

    public void setOfferUuid(String offerUuid) {
        this.offerUuid = offerUuid;
    }

    public void setOfferVariantUuid(String offerVariantUuid) {
        this.offerVariantUuid = offerVariantUuid;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getFulfillmentOptionId() {
        return fulfillmentOptionId;
    }

    public void setFulfillmentOptionId(int fulfillmentOptionId) {
        this.fulfillmentOptionId = fulfillmentOptionId;
    }

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public String getOfferUuid() {
        return offerUuid;
    }

    public String getOfferVariantUuid() {
        return offerVariantUuid;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Picks one more than the largest id already in the basket, so ids 1, 4 and 2 give 5 and an
     * empty basket gives 1.
     */
    public void setUniqueId(ShoppingBasket basket) {
        int possibleId = 0;
        for (ShoppingBasketItem item : basket.getItems()) {
            possibleId = Math.max(possibleId, item.getId());
        }
        setId(possibleId + 1);
    }

    public static class Creator extends ModelParser<ShoppingBasketItem> {
        @Override
        public ShoppingBasketItem parse(String json) {
            Gson gson = new Gson();
            ShoppingBasketItem shoppingBasketItem = null;
            // As in ShoppingBasket.Parser, a fresh Gson always passes the instanceof test, so
            // GsonInstrumentation.fromJson does the parsing.
            if (!(gson instanceof Gson)) {
                shoppingBasketItem = gson.fromJson(json, ShoppingBasketItem.class);
            }
            else {
                shoppingBasketItem = GsonInstrumentation.fromJson(gson,json, ShoppingBasketItem.class);
            }

            return shoppingBasketItem;
        }
    }

}

/*
 * Models the shopping basket both as a JSON payload and as a single stored database row. Gson
 * fills the priced fields from a server response through Parser. ORMLite keeps one basket row
 * under a fixed key, and its items are stored as separate rows that point back through their
 * parent field and return through the eager foreign collection. After load, onLoaded copies those
 * rows into items and flags the basket as local, so getBasketTotalCents recomputes the total from
 * the items instead of using the stored server figure. The remaining methods sum, format and
 * search the items list.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.text.TextUtils;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.inject.Inject;

@DatabaseTable(tableName = "shopping_basket_V3")
public class ShoppingBasket extends SerializableModel {

    public static final String GBP_CURRENCY_POUNDS_FORMAT = "£%1.0f";
    public static final String GBP_CURRENCY_CENTS_FORMAT = ".%02.0f";
    /**
     * Used for every money string here: cents are divided by 100.0 and printed with two decimals
     * in the UK locale, so 1999 becomes £19.99.
     */
    public static final String GBP_CURRENCY_FORMAT = "£%.2f";

    /**
     * Fixed primary key used by both save and load, so the basket is kept as a single row.
     */
    private static final int SHOPPING_BASKET_KEY_ID = 1;

    public static final Parser CREATOR = new Parser();

    /**
     * Local storage key, set to SHOPPING_BASKET_KEY_ID by save; transient so Gson neither reads
     * nor writes it.
     */
    @DatabaseField(id = true)
    protected transient int _id;

    /**
     * Item rows whose parent column points at this basket, fetched eagerly with the basket;
     * onLoaded copies them into items, which is the list every other method reads.
     */
    @ForeignCollectionField(eager = true, foreignFieldName = "parent")
    protected transient ForeignCollection<ShoppingBasketItem> foreignChildren;
    /**
     * Basket id from the server, stored as a plain column and separate from the _id key.
     */
    @DatabaseField
    protected int id;

    @SerializedName("discount_cents")
    @DatabaseField
    protected int discountCents;

    @SerializedName("total_cents")
    @DatabaseField
    protected int totalPriceIncludingDiscountCents;

    @SerializedName("price_cents")
    @DatabaseField
    protected int totalPriceCents;

    @DatabaseField
    @SerializedName("incentive_code")
    protected String incentiveCode;

    /**
     * Read from JSON but has no DatabaseField, so a basket restored from the database reports
     * false.
     */
    @SerializedName("promo_available")
    protected boolean promoAvailable;

    /**
     * Working list of items: Gson fills it from the JSON items array, onLoaded fills it from
     * foreignChildren, and the no-argument and single-item constructors start it empty or with one
     * item.
     */
    protected ArrayList<ShoppingBasketItem> items;

    /**
     * True for a basket restored by load or set through setIsLocalBasket; it makes
     * getBasketTotalCents compute the total locally.
     */
    protected transient boolean isLocalBasket = false;

    /**
     * Checkout details held in memory only: transient keeps them out of Gson and they have no
     * database column.
     */
    protected transient String mobileNumber;

    protected transient CreditCard creditCard;

    protected transient PostalAddress deliveryAddress;

    public ShoppingBasket() {
        this.items = new ArrayList<>(0);
    }

    /**
     * Restores only the card and then the address, so the parcel must hold them in that order;
     * every other field, items included, keeps its Java default.
     */
    public ShoppingBasket(Parcel source) {
        creditCard = source.readParcelable(CreditCard.class.getClassLoader());
        deliveryAddress = source.readParcelable(PostalAddress.class.getClassLoader());
    }

    public ShoppingBasket(ShoppingBasketItem item) {
        this.items = new ArrayList<>(1);
        this.items.add(item);
    }

    /**
     * Replaces the stored basket: it forces the fixed key, removes the old row and this basket's
     * item rows, inserts this basket, then writes each item with its parent set so the foreign
     * column links it back.
     */
    public void save(BespokeDatabase database) throws SQLException {
        Dao<ShoppingBasket, Integer> dao = database.getShoppingBasketDao();
        _id = SHOPPING_BASKET_KEY_ID;

        // delete the stored basket and its items
        delete(database);

        // The old row has to be gone first, because create inserts a new row and would clash with
        // an existing row under the same key.
        dao.create(this);
        if (items != null) {
            for (ShoppingBasketItem item : items) {
                item.parent = this;
                item.save(database, this);
            }
        }
    }

    /**
     * Deletes the rows for the items in this basket's list, then the basket row matched by its
     * _id.
     */
    public void delete(BespokeDatabase database) throws SQLException {
        if (items != null) {
            for (ShoppingBasketItem item : items) {
                item.delete(database);
            }
        }
        Dao<ShoppingBasket, Integer> dao = database.getShoppingBasketDao();
        dao.delete(this);
    }

    /**
     * load creates and saves an empty basket when none is stored, so there is always a row here to
     * delete.
     */
    public static void removeLocalBasketFromDatabase(BespokeDatabase database) throws SQLException {
        ShoppingBasket localShoppingBasket = load(database);
        localShoppingBasket.delete(database);
    }

    /**
     * Fetches the row with the fixed key. If it exists, onLoaded rebuilds items from the eager
     * child rows; if not, an empty basket is created and saved, so callers always get a non-null
     * basket, and that new basket is not flagged as local.
     */
    public static ShoppingBasket load(BespokeDatabase database) throws SQLException {
        Dao<ShoppingBasket, Integer> dao = database.getShoppingBasketDao();

        QueryBuilder<ShoppingBasket, Integer> queryBuilder = dao.queryBuilder();
        PreparedQuery<ShoppingBasket> query = queryBuilder.where().eq("_id", SHOPPING_BASKET_KEY_ID).prepare();
        ShoppingBasket result = dao.queryForFirst(query);

        if (result != null) {
            result.onLoaded();
        } else {
            result = new ShoppingBasket();
            result.save(database);
        }

        return result;
    }

    public void onLoaded() {
        // Copies the eager collection into a plain ArrayList for the item methods.
        this.items = new ArrayList<>(foreignChildren);
        this.isLocalBasket = true;
    }

    /**
     * Get the total of the items whose offers are still available, before the incentive discount is applied
     *
     * @return the total of the available items, including fulfillment, before the incentive discount
     */
    public int getBasketOfferCents() {
        int totalOfferCents = 0;
        for (ShoppingBasketItem item : items) {
            // Items with no attached offer, or whose offer is expired or sold out, add nothing;
            // each counted item adds its price times quantity plus its fulfilment charge.
            if (item.getOffer() != null && ! item.getOffer().isExpired() && ! item.getOffer().isSoldOut()) {
                totalOfferCents += item.getItemTotalCents();
            }
        }
        return totalOfferCents;
    }

    public String getBasketOfferText() {
        return String.format(Locale.UK, GBP_CURRENCY_FORMAT, getBasketOfferCents() / 100.0f);
    }

    /**
     * Sums each item's original price minus price, times quantity; getItemSavingsCents reads each
     * item's offer directly, so every item needs one attached.
     */
    public int getBasketSavingsCents() {
        int totalSavingsCents = 0;
        for (ShoppingBasketItem item : items) {
            totalSavingsCents += item.getItemSavingsCents();
        }
        return totalSavingsCents;
    }

    public String getBasketSavingsText() {
        int totalCents = getBasketSavingsCents();
        return String.format(Locale.UK, GBP_CURRENCY_FORMAT, totalCents / 100.0f);
    }

    /**
     * Adds the fulfilment charges of items whose offer has not expired; sold-out items still count
     * here, unlike in getBasketOfferCents.
     */
    public int getBasketFulfillmentCents() {
        int basketFulfillmentCents = 0;
        for (ShoppingBasketItem item : items) {
            if (! item.getOffer().isExpired()) {
                basketFulfillmentCents += item.getItemFulfillmentCents();
            }
        }
        return basketFulfillmentCents;
    }

    public String getBasketFulfillmentText() {
        return String.format(Locale.UK, GBP_CURRENCY_FORMAT, getBasketFulfillmentCents() / 100.0f);
    }

    /**
     * For a local basket the total is recomputed and written back into
     * totalPriceIncludingDiscountCents, e.g. 2500 offer cents less a 500 discount gives 2000. For
     * any other basket the parsed total_cents value is returned unchanged.
     */
    public int getBasketTotalCents() {
        if (isLocalBasket) {
            totalPriceIncludingDiscountCents = (getBasketOfferCents() - getBasketIncentiveCents());
        }
        return totalPriceIncludingDiscountCents;
    }

    public String getBasketTotalText() {
        int totalCents = getBasketTotalCents();
        return String.format(Locale.UK, GBP_CURRENCY_FORMAT, totalCents / 100.0f);
    }

    /**
     * The incentive discount is discount_cents as parsed or as copied in by
     * updateFieldsWithBasket.
     */
    public int getBasketIncentiveCents() {
        return discountCents;
    }

    public String getBasketIncentiveText() {
        // Prefixes a minus sign, so 500 cents reads as -£5.00.
        return "-" + String.format(Locale.UK, GBP_CURRENCY_FORMAT, getBasketIncentiveCents() / 100.0f);
    }

    /* Additional Convenience Methods */

    public boolean isDeliveryAddressRequired() {
        // ORs across every item, so one offer needing an address makes the basket need one; an
        // empty basket needs none.
        boolean isDeliveryAddressRequired = false;

        for (ShoppingBasketItem item : items) {
            isDeliveryAddressRequired |= item.getOffer().isDeliveryAddressRequired();
        }

        return isDeliveryAddressRequired;
    }

    /**
     * Returns the first item whose offer id equals the offer's, ignoring variants; returns null
     * when the offer is null or nothing matches.
     */
    public ShoppingBasketItem findItemByOffer(Offer offer) {
        ShoppingBasketItem foundItem = null;
        if (offer != null) {
            for (ShoppingBasketItem item : items) {
                if (item.getOfferUuid().equals(offer.getOfferUUID())) {
                    foundItem = item;
                    break;
                }
            }
        }
        return foundItem;
    }

    public ShoppingBasketItem findItemByOfferAndVariant(Offer offer) {
        ShoppingBasketItem foundItem = null;
        if (offer != null) {
            foundItem = findItemByOfferAndVariant(offer.getOfferUUID(), offer.getVariantUuid());
        }
        return foundItem;
    }

    /**
     * An item stored without a variant id matches any variant of its offer, while an item with one
     * must equal offerVariantUuid exactly; the first match in list order wins.
     */
    public ShoppingBasketItem findItemByOfferAndVariant(String offerUuid, String offerVariantUuid) {
        ShoppingBasketItem foundItem = null;

        for (ShoppingBasketItem item : items) {
            if (item.getOfferUuid().equals(offerUuid) && (item.getOfferVariantUuid() == null || item.getOfferVariantUuid().equals(offerVariantUuid))) {
                foundItem = item;
                break;
            }
        }
        return foundItem;
    }

    /**
     * Linear scan by local item id; returns null when no item matches.
     */
    public ShoppingBasketItem findItemById(int id) {
        ShoppingBasketItem foundItem = null;

        for (ShoppingBasketItem item : items) {
            if (item.getId() == id) {
                foundItem = item;
                break;
            }
        }
        return foundItem;
    }

    /**
     * Adds quantities over every item for the offer, so separate variant items of one offer are
     * totalled together, e.g. 2 and 1 give 3.
     */
    public int getQuantityForOffer(Offer offer) {
        int result = 0;
        for (ShoppingBasketItem item : items) {
            if (item.getOfferUuid().equals(offer.getOfferUUID())) {
                result += item.getQuantity();
            }
        }
        return result;
    }

    public boolean containsOffer(Offer offer) {
        return findItemByOffer(offer) != null;
    }

    /**
     * Collects distinct merchant names, in first-seen order, for items whose offers need delivery,
     * then joins them into one phrase.
     */
    public String getMerchantNamesForDelivery() {
        ArrayList<String> merchantNames = new ArrayList<>(items.size());
        for (ShoppingBasketItem item : items) {
            if (item.getOffer().isDeliveryAddressRequired()) {
                String merchantName = item.getOffer().getMerchantName();
                if (!merchantNames.contains(merchantName)) {
                    merchantNames.add(merchantName);
                }
            }
        }

        StringBuilder builder = new StringBuilder("");
        Iterator<String> iterator = merchantNames.iterator();
        while (iterator.hasNext()) {
            String merchantName = iterator.next();

            // The first name is written bare, middle names follow a comma and the last follows
            // "and", so [A, B, C] gives "A, B and C", [A, B] gives "A and B" and no names give an
            // empty string.
            if (builder.length() == 0) {
                builder.append(merchantName);
            } else if (iterator.hasNext()) {
                builder.append(", " + merchantName);
            } else {
                builder.append(" and " + merchantName);
            }
        }
        return builder.toString();
    }

    /* Getters and Setters */

    public int getId() {
        return id;
    }

    public boolean hasIncentive() {
        // TextUtils.isEmpty treats both null and an empty string as no incentive.
        return !TextUtils.isEmpty(incentiveCode);
    }

    public String getIncentiveCode() {
        // Never returns null: a missing code comes back as an empty string.
        return hasIncentive() ? incentiveCode : "";
    }

    public void setIncentiveCode(String incentiveCode) {
        this.incentiveCode = incentiveCode;
    }

    public ArrayList<ShoppingBasketItem> getItems() {
        return items;
    }

    public boolean isLocalBasket() {
        return isLocalBasket;
    }

    public void setIsLocalBasket(boolean isLocalBasket) {
        this.isLocalBasket = isLocalBasket;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotalPriceCents() {
        return totalPriceCents;
    }

    public void setTotalPriceCents(int totalPriceCents) {
        this.totalPriceCents = totalPriceCents;
    }

    public int getTotalPriceIncludingDiscountCents() {
        return totalPriceIncludingDiscountCents;
    }

    public void setTotalPriceIncludingDiscountCents(int totalPriceIncludingDiscountCents) {
        this.totalPriceIncludingDiscountCents = totalPriceIncludingDiscountCents;
    }

    public int getDiscountCents() {
        return discountCents;
    }

    public void setDiscountCents(int discountCents) {
        this.discountCents = discountCents;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public PostalAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(PostalAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }


    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public boolean isPromoAvailable() {
        return promoAvailable;
    }

    @Override
    public boolean isBlank() {
        // A basket counts as blank when its items list has no entries.
        return items.size() == 0;
    }

    public boolean isEmpty() {
        return isBlank();
    }

    /**
     * Takes the server's pricing and incentive onto this basket while keeping its own items, local
     * flag and checkout details; a missing incentive code arrives here as an empty string.
     */
    public void updateFieldsWithBasket(ShoppingBasket updatedShoppingBasket){
        this.incentiveCode = updatedShoppingBasket.getIncentiveCode();
        this.discountCents = updatedShoppingBasket.discountCents;
        this.totalPriceIncludingDiscountCents = updatedShoppingBasket.totalPriceIncludingDiscountCents;
        this.totalPriceCents = updatedShoppingBasket.totalPriceCents;
    }

    /**
     * Gathers each distinct offer id of items with no Offer attached, in list order; these are the
     * items that updateItemOffers can later fill.
     */
    public ArrayList<String> getMissingItemOffersCount(){
        ArrayList<String> missingItemOffers = new ArrayList<>(items.size());

        for(ShoppingBasketItem item : items){
            if(item.getOffer() == null && !missingItemOffers.contains(item.offerUuid)){
                missingItemOffers.add(item.offerUuid);
            }
        }

        return missingItemOffers;
    }

    /**
     * Attaches the offer to every item with the same offer id; items that carry a variant id get
     * the matching variant offer instead of the parent offer.
     */
    public void updateItemOffers(Offer offer){
        for(ShoppingBasketItem item : items){
            if(item.offerUuid.equals(offer.getOfferUUID())){
                if(item.getOfferVariantUuid() != null){
                    item.setOffer(offer.getVariantOffer(item.getOfferVariantUuid()));
                } else {
                    item.setOffer(offer);
                }

            }
        }
    }

    /**
     * Total units across all items, e.g. quantities 2 and 3 give 5.
     */
    public int getQuantityTotal() {

        int result = 0;

        for (ShoppingBasketItem item : items) {
            result += item.getQuantity();
        }

        return result;
    }


    public static class Parser extends ModelParser<ShoppingBasket> {

        @Inject
        public Parser() {
        }

        @Override
        public ShoppingBasket parse(String json) {
            Gson gsonParser = new Gson();
            ShoppingBasket shoppingBasket = null;
            // A freshly built Gson always passes this instanceof test, so parsing runs through
            // GsonInstrumentation.fromJson.
            if (!(gsonParser instanceof Gson)) {
                shoppingBasket = gsonParser.fromJson(json, ShoppingBasket.class);
            }
            else {
                shoppingBasket = GsonInstrumentation.fromJson(gsonParser,json, ShoppingBasket.class);
            }
            return shoppingBasket;
        }
    }

}

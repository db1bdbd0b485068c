/*
 * Keeps the consumer's shopping basket in step between a local ORMLite database, used while logged
 * out, and the server basket API, used while logged in. Each public operation (load, add, delete,
 * update, incentive) checks consumer.isLoggedIn(): the local branch edits the database and posts a
 * result to the main looper, and the server branch sends a request through networkRequestHelper.
 * Both branches end in a ShoppingBasketListener subclass that aligns the returned basket into the
 * shared shoppingBasket field and fetches missing offer details. It then calls basketComplete,
 * which tells the single Listener. Callers should set that Listener before starting an operation,
 * because results that arrive while it is null are dropped.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.OfferRequestHelper;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.utility.Logcat;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Class for updating shopping basket
 */
public class ShoppingBasketManager {
    private static final String TAG = ShoppingBasketManager.class.getSimpleName();

    public static final String EMPTY_INCENTIVE_CODE = "";
    public static final boolean STUBBED =  false;

    @Inject
    protected BespokeOffersModel model;

    @Inject
    protected BespokeDatabase database;

    @Inject
    protected NetworkRequestHelper networkRequestHelper;

    @Inject
    protected OfferRequestHelper offerNetworkRequestHelper;

    @Inject
    protected ShoppingBasket.Parser shoppingBasketParser;

    @Inject
    protected Offer.Parser offerParser;

    @Inject
    protected Consumer consumer;


    /**
     * Basket that responses are aligned into. Add, delete and update set it to the caller's
     * basket, while the load and merge listeners replace it with the server's basket.
     */
    protected ShoppingBasket shoppingBasket;
    /**
     * The one receiver of every result and error. There is a single slot, so each setListener call
     * redirects all later callbacks.
     */
    protected Listener listener;

    @Inject
    public ShoppingBasketManager(BespokeOffersModel model, BespokeDatabase database,
                                 NetworkRequestHelper networkRequestHelper,
                                 OfferRequestHelper offerNetworkRequestHelper,
                                 ShoppingBasket.Parser shoppingBasketParser,
                                 Offer.Parser offerParser,
                                 Consumer consumer) {
        this.model = model;
        this.database = database;
        this.networkRequestHelper = networkRequestHelper;
        this.offerNetworkRequestHelper = offerNetworkRequestHelper;
        this.shoppingBasketParser = shoppingBasketParser;
        this.offerParser = offerParser;
        this.consumer = consumer;
    }

    /**
     * Load the current shopping basket for logged out & in users.
     * Firstly, we load the local basket off your phone.
     * If we are anonymous, we return this basket.
     * If we are logged in two things happen:
     * 1. the local basket has items in it, so auto-merge them to the server
     * and then when the basket is returned set it to the model and get offer details.
     * 2. the local basket is empty, so ask the server for your basket,
     * and then when the basket is returned set it to the model and get offer details.
     */
    public void loadShoppingBasket() {
        // The local basket is always read first, even for logged-in consumers, because whether it
        // holds items decides between merging and a plain server fetch. A database failure
        // surfaces here as a RuntimeException.
        final ShoppingBasket newShoppingBasket = loadLocalShoppingBasket();

        if (!consumer.isLoggedIn()) {
            // The basket is already in hand, but the result is still posted asynchronously, so
            // callers get the same callback timing as on the server paths.
            sendLoadedResultToListener(newShoppingBasket);
        } else if (newShoppingBasket.getItems().size() != 0) {
            mergeItemsToServerShoppingBasket(newShoppingBasket);
        } else {
            getServerShoppingBasket();
        }
    }


    /*** Loading ***/

    /**
     * Asynchronously load the shopping basket and update model.
     * Includes updating the shopping basket icon.
     */
    public void loadShoppingBasketToModel(Activity context) {
        final Activity activity = context;
        // Replaces whatever listener was set before, so every later operation on this manager
        // reports to this anonymous listener until another is set.
        setListener(new com.solvilix.bespoke.android.data.model.listener.ShoppingBasketListener() {
            @Override
            public void onShoppingBasketLoaded(ShoppingBasket shoppingBasket,
                                               ErrorObject mergeError) {
                // Storing the loaded basket in the model before refreshing the icon lets
                // updateShoppingBasketIconWithCount read the new count.
                ShoppingBasketManager.this.model.setShoppingBasket(shoppingBasket);
                if (activity instanceof BaseActivity) {
                    ((BaseActivity)activity).updateShoppingBasketIconWithCount();
                }
            }

            @Override
            public void onShoppingBasketError(ErrorObject errorObject) {
                ((BaseActivity)activity)
                        .showError(activity.getString(R.string.error),
                                activity.getString(R.string.shopping_basket_load_fail),
                                null);
            }
        });
        loadShoppingBasket();
    }


    /**
     * Send the local shopping basket to the listener if there is one.
     */
    private void sendLoadedResultToListener(final ShoppingBasket newShoppingBasket) {
        // Posting to the main looper runs the callback on the UI thread after the current call
        // returns. The null check happens at run time, so a listener set in the meantime is still
        // reached.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // A LoadListener replaces the shoppingBasket field with the local basket, then
                    // loads any missing offer details before onShoppingBasketLoaded fires.
                    new LoadListener().onSuccessfulRequest(newShoppingBasket);
                }
            }
        });
    }


    private void mergeItemsToServerShoppingBasket(ShoppingBasket shoppingBasket) {
        Logcat.i(TAG, "Merging items to server shopping basket: " +
                shoppingBasket.getItems().size() + " items");
        // The model holds the local basket while the PUT is in flight. MergeListener later
        // compares its quantity total against the server's reply.
        model.setShoppingBasket(shoppingBasket);
        HashMap<String, String> params = buildMergeParams(shoppingBasket.getItems());
        // The helper is given this operation's listener right before the request, so the response
        // is routed to MergeListener.
        networkRequestHelper.setListener(new MergeListener());
        networkRequestHelper.putRequest("/mobile-api/v3/shopping_basket.json",
                params, ShoppingBasket.class, shoppingBasketParser);
    }

    /**
     * Handles the reply to the merge PUT. alignBaskets replaces the field outright instead of
     * merging into the local basket, so offer loading and completion work on the server's merged
     * basket.
     */
    private class MergeListener extends ShoppingBasketListener {
        @Override
        protected void alignBaskets(ShoppingBasket newShoppingBasket) {
            shoppingBasket = newShoppingBasket;
        }

        @Override
        protected void basketComplete(ShoppingBasket shoppingBasket) {
            try {
                Logcat.i(TAG, "Merge basket response: " + shoppingBasket.getItems().size() +
                        " items");

                ErrorObject mergeError = null;

                // If the server's merged quantity differs from the local basket's, the consumer is
                // told the contents changed. A quantity error found below overrides this.
                if (model.getShoppingBasket().getQuantityTotal()
                        != shoppingBasket.getQuantityTotal()) {
                    mergeError = new ErrorObject();
                    mergeError.setErrorType(ErrorObject.TYPE_CONTENT_CHANGE);
                }

                // Items carrying a quantity error are dropped from the reply, and the last such
                // item's errors become the reported mergeError. Example with items [A, B(err),
                // C(err)]: at i=1 B is removed and i falls back to 0, the loop moves i to 1 where
                // C now sits, and C is removed, so mergeError is C's errors and A remains.
                for (int i = 0; shoppingBasket.getItems().size() > i; i++) {
                    if (shoppingBasket.getItems().get(i).getErrors().getQuantity() != null) {
                        mergeError = shoppingBasket.getItems().get(i).getErrors();
                        mergeError.setErrorType(ErrorObject.TYPE_QUANTITY);
                        shoppingBasket.getItems().remove(i);
                        // Stay on this index, the next item has moved into it.
                        i--;
                    }
                }

                model.setShoppingBasket(shoppingBasket);
                // Once the server holds the items, the local copy is deleted. If it stayed, the
                // next loadShoppingBasket would find items there and merge them again.
                ShoppingBasket.removeLocalBasketFromDatabase(database);
                if (listener != null) {
                    listener.onShoppingBasketLoaded(shoppingBasket, mergeError);
                }
            } catch (SQLException e) {
                e.printStackTrace();
                // Database failures are rethrown unchecked, so the listener is never called when
                // the local basket cannot be removed.
                throw new RuntimeException("Unable to delete local shopping basket");
            }
        }
    }

    private HashMap<String, String> buildMergeParams(ArrayList<ShoppingBasketItem> items) {
        // Capacity is sized for up to four keys per item. Each item is written under its list
        // index; two items produce keys such as items[0][offer_uuid] and items[1][quantity].
        HashMap<String, String> params = new HashMap<String, String>(items.size() * 4);
        for (int i = 0; i < items.size(); i++) {
            ShoppingBasketItem item = items.get(i);

            // Locale.US keeps the index in ASCII digits whatever the device locale is, so the
            // server always sees keys like items[3].
            String paramPrefix = String.format(Locale.US, "items[%d]", i);
            params.put(paramPrefix + "[offer_uuid]", item.getOfferUuid());
            params.put(paramPrefix + "[quantity]", String.valueOf(item.getQuantity()));
            if (item.getOfferVariantUuid() != null) {
                params.put(paramPrefix + "[offer_variant_uuid]", item.getOfferVariantUuid());
            }
            // A fulfillment option is only sent when the item has a locally chosen one, as
            // reported by hasLocalFulfillmentOptionId.
            if (item.hasLocalFulfillmentOptionId()) {
                params.put(paramPrefix + "[fulfillment_option_id]",
                        String.valueOf(item.getFulfillmentOptionId()));
            }
        }
        return params;
    }


    public void getServerShoppingBasket() {
        Logcat.i(TAG, "Getting server shopping basket");
        HashMap<String, String> params = new HashMap<String, String>(0);
        // A GET with no parameters. LoadListener replaces the field with the server basket and
        // reports it with a null merge error.
        networkRequestHelper.setListener(new LoadListener());
        networkRequestHelper.getRequest("/mobile-api/v3/shopping_basket.json", params,
                ShoppingBasket.class, shoppingBasketParser);
    }

    private class LoadListener extends ShoppingBasketListener {
        @Override
        protected void alignBaskets(ShoppingBasket newShoppingBasket) {
            shoppingBasket = newShoppingBasket;
        }

        @Override
        protected void basketComplete(ShoppingBasket shoppingBasket) {
            Logcat.i(TAG, "Load basket response: " + shoppingBasket.getItems().size() +
                    " items");
            model.setShoppingBasket(shoppingBasket);
            if (listener != null) {
                listener.onShoppingBasketLoaded(shoppingBasket, null);
            }
        }
    }

    protected ShoppingBasket loadLocalShoppingBasket() {
        Logcat.i(TAG, "Loading local shopping basket");
        try {
            // ShoppingBasket.load is expected to return a basket even when none is stored, since
            // the result's item list is read straight away. SQL failures are rethrown unchecked.
            ShoppingBasket shoppingBasket = ShoppingBasket.load(database);
            Logcat.i(TAG, "Local shopping basket loaded: " + shoppingBasket.getItems().size() +
                    " items");
            return shoppingBasket;
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to load or create local basket");
        }
    }


    /*** Adding items ***/

    public void addItem(ShoppingBasket shoppingBasket, ShoppingBasketItem newItem) {
        Logcat.i(TAG, "Adding shopping basket item: " + newItem.getOfferUuid());
        // The caller's basket becomes the alignment target, so AddListener merges the server reply
        // into the same object the caller holds.
        this.shoppingBasket = shoppingBasket;
        if (!consumer.isLoggedIn()) {
            addLocalItem(shoppingBasket, newItem);
            // The local branch also refreshes the in-memory basket. After addLocalItem, newItem
            // carries the summed quantity, and updateItemInBasket copies it onto the matching
            // basket item.
            updateItemInBasket(shoppingBasket, newItem);
            sendAddedResultToListener(shoppingBasket, newItem);
        } else {
            Logcat.i(TAG, "Adding item to server shopping basket");

            // The server branch sends only the new item. buildItemParams reads the item's offer,
            // so newItem must have its offer set here.
            networkRequestHelper.setListener(new AddListener(newItem));
            networkRequestHelper.postRequest("/mobile-api/v3/shopping_basket/items.json",
                    buildItemParams(newItem), ShoppingBasket.class, shoppingBasketParser);
        }
    }

    protected void addLocalItem(ShoppingBasket shoppingBasket, ShoppingBasketItem newItem) {
        Logcat.i(TAG, "Adding local shopping basket item: " + newItem.getOfferUuid());

        // A matching row means the offer (and variant, if any) is already in the basket. Its
        // quantity is increased instead of adding a second row.
        ShoppingBasketItem existingItem = findLocalItemMatching(newItem);
        try {
            if (existingItem != null) {
                Logcat.i(TAG, "Updating offer quantity for local item");

                // Quantities add up: an existing 2 plus a new 3 stores 5. Writing 5 back into
                // newItem lets the caller and updateItemInBasket see the new total.
                int newQuantity = existingItem.getQuantity() + newItem.getQuantity();
                existingItem.setQuantity(newQuantity);
                existingItem.update(database);

                newItem.setQuantity(newQuantity);
            } else {
                // A new item gets its id from the basket before it is added to the in-memory list
                // and saved with the basket as its parent.
                newItem.setUniqueId(shoppingBasket);
                shoppingBasket.getItems().add(newItem);
                newItem.save(database, shoppingBasket);
            }

            Logcat.i(TAG, "Local add complete: " + shoppingBasket.getItems().size() +
                    " item(s) in basket");
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to add local item");
        }
    }

    /**
     * Looks up the first stored item with the same offer uuid and, when the new item has a
     * variant, the same variant. When the variant is null, any stored variant of that offer
     * matches. An SQLException is ignored and yields null, so the add then creates a new row.
     */
    private ShoppingBasketItem findLocalItemMatching(ShoppingBasketItem newItem) {
        ShoppingBasketItem existingItem = null;
        try {
            Dao<ShoppingBasketItem, String> shoppingBasketItemsDao = database.getShoppingBasketItemDao();
            QueryBuilder<ShoppingBasketItem, String> queryBuilder = shoppingBasketItemsDao.queryBuilder();
            Where<ShoppingBasketItem, String> where = queryBuilder.where();
            if (newItem.getOfferVariantUuid() != null) {
                where.eq("offerVariantUuid", newItem.getOfferVariantUuid());
                where.and();
            }
            where.eq("offerUuid", newItem.getOfferUuid());
            PreparedQuery<ShoppingBasketItem> preparedQuery = queryBuilder.prepare();
            existingItem = shoppingBasketItemsDao.queryForFirst(preparedQuery);
        } catch (SQLException e) {
        }
        return existingItem;
    }

    private void sendAddedResultToListener(final ShoppingBasket shoppingBasket, final ShoppingBasketItem item) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Running through AddListener gives the local add the same alignment, offer
                // loading and onItemAdded callback as the server path.
                new AddListener(item).onSuccessfulRequest(shoppingBasket);
            }
        });
    }

    /**
     * Reports an add. It keeps the item passed in so onItemAdded can name it along with the
     * aligned basket.
     */
    protected class AddListener extends ShoppingBasketListener {
        private final ShoppingBasketItem item;

        public AddListener(final ShoppingBasketItem item) {
            this.item = item;
        }

        @Override
        protected void basketComplete(ShoppingBasket shoppingBasket) {
            Logcat.i(TAG, "Add shopping basket item response: " +
                    shoppingBasket.getItems().size() + " items");
            if (listener != null) {
                listener.onItemAdded(shoppingBasket, item);
            }
        }
    }


    /*** Deleting items ***/

    public void deleteItem(ShoppingBasket shoppingBasket, final ShoppingBasketItem existingItem) {
        Logcat.i(TAG, "Deleting shopping basket item");
        this.shoppingBasket = shoppingBasket;
        if (!consumer.isLoggedIn()) {
            deleteLocalItem(shoppingBasket, existingItem);
            sendDeletedResultToListener(shoppingBasket, existingItem);
        } else {
            Logcat.i(TAG, "Deleting item from server shopping basket");
            networkRequestHelper.setListener(new DeleteListener(existingItem));
            // The server addresses an item by the item's own id in the URL. The DELETE carries no
            // parameters.
            String url = String.format(Locale.US, "/mobile-api/v3/shopping_basket/items/%s.json", existingItem.getId());
            networkRequestHelper.deleteRequest(url, (HashMap<String, String>) null, ShoppingBasket.class, shoppingBasketParser);
        }
    }

    protected void deleteLocalItem(ShoppingBasket shoppingBasket, ShoppingBasketItem existingItem) {
        Logcat.i(TAG, "Deleting local shopping basket item");
        try {
            // The in-memory entry is found by id and removed before the database row is deleted.
            // If the database delete fails, the item is already gone from the basket list.
            ShoppingBasketItem targetItem = shoppingBasket.findItemById(existingItem.getId());
            shoppingBasket.getItems().remove(targetItem);
            existingItem.delete(database);
            Logcat.i(TAG, "Local delete complete: " + shoppingBasket.getItems().size() +
                    " item(s) in basket");
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to delete local item");
        }
    }

    private void sendDeletedResultToListener(final ShoppingBasket shoppingBasket, final ShoppingBasketItem existingItem) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // DeleteListener aligns the already-edited basket and then calls onItemDeleted
                // with the removed item.
                new DeleteListener(existingItem).onSuccessfulRequest(shoppingBasket);
            }
        });
    }

    private class DeleteListener extends ShoppingBasketListener {
        private final ShoppingBasketItem item;

        public DeleteListener(final ShoppingBasketItem item) {
            this.item = item;
        }

        @Override
        protected void basketComplete(ShoppingBasket shoppingBasket) {
            Logcat.i(TAG, "Delete shopping basket item response: " +
                    shoppingBasket.getItems().size() + " items");
            if (listener != null) {
                listener.onItemDeleted(shoppingBasket, item);
            }
        }
    }


    /*** Updating items ***/

    public void updateItem(ShoppingBasket shoppingBasket, ShoppingBasketItem newItem) {
        Logcat.i(TAG, "Updating shopping basket item");
        this.shoppingBasket = shoppingBasket;
        if (!consumer.isLoggedIn()) {
            updateLocalItem(shoppingBasket, newItem);
            sendUpdatedResultToListener(shoppingBasket, newItem);
        } else {
            Logcat.i(TAG, "Updating server shopping basket item");
            networkRequestHelper.setListener(new UpdateListener(newItem));
            // Only quantity and fulfillment option are sent, against the item id in the URL. The
            // offer and variant of an existing item are not changed through this request.
            String url = String.format(Locale.US, "/mobile-api/v3/shopping_basket/items/%s.json", newItem.getId());
            HashMap<String, String> params = buildItemUpdateParams(newItem);
            networkRequestHelper.putRequest(url, params, ShoppingBasket.class, shoppingBasketParser);
        }
    }

    private HashMap<String, String> buildItemUpdateParams(ShoppingBasketItem updatedItem) {
        HashMap<String, String> params = new HashMap<String, String>(4);
        params.put("item[quantity]", String.valueOf(updatedItem.getQuantity()));
        // A fulfillment option id of 0 is treated as none chosen and left out of the request.
        if (updatedItem.getFulfillmentOptionId() != 0) {
            params.put("item[fulfillment_option_id]", String.valueOf(updatedItem.getFulfillmentOptionId()));
        }
        return params;
    }

    protected void updateLocalItem(ShoppingBasket shoppingBasket, ShoppingBasketItem newItem) {
        Logcat.i(TAG, "Updating local shopping basket item");
        try {
            // The in-memory basket is edited first by offer and variant. The item found by id is
            // then written to the database, so both copies hold the new quantity.
            updateItemInBasket(shoppingBasket, newItem);

            ShoppingBasketItem existingItem = shoppingBasket.findItemById(newItem.getId());
            existingItem.update(database);

            Logcat.i(TAG, "Local update complete: " + shoppingBasket.getItems().size() +
                    " item(s) in basket");
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to update local item");
        }
    }

    private void sendUpdatedResultToListener(final ShoppingBasket shoppingBasket, final ShoppingBasketItem existingItem) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new UpdateListener(existingItem).onSuccessfulRequest(shoppingBasket);
            }
        });
    }

    private class UpdateListener extends ShoppingBasketListener {
        private final ShoppingBasketItem item;

        public UpdateListener(final ShoppingBasketItem item) {
            this.item = item;
        }

        /**
         * Clearing the updated item's offer after alignment marks it as lacking offer details, so
         * those details are fetched again for the new quantity or fulfillment option.
         */
        @Override
        protected void alignBaskets(ShoppingBasket newBasket) {
            super.alignBaskets(newBasket);
            item.setOffer(null);
        }

        @Override
        protected void basketComplete(ShoppingBasket shoppingBasket) {
            Logcat.i(TAG, "Update shopping basket item response: " +
                    shoppingBasket.getItems().size() + " items");
            if (listener != null) {
                listener.onItemUpdated(shoppingBasket, item);
            }
        }
    }


    /*** Updating incentive code ***/

    public void addIncentive(ShoppingBasket shoppingBasket, String newIncentiveCode) {
        Logcat.i(TAG, "Updating incentive code on server shopping basket");

        // Anonymous consumers cannot apply an incentive code. For them the call does nothing, and
        // no listener callback follows.
        if (consumer.isLoggedIn()) {

            HashMap<String, String> params = new HashMap<String, String>(1);
            params.put("incentive_code", newIncentiveCode);
            networkRequestHelper.setListener(new BasketUpdateListener());
            // The format call has no arguments and only returns the path unchanged.
            String url = String.format(Locale.US, "/mobile-api/v3/shopping_basket/incentives.json");
            networkRequestHelper.postRequest(url, params, ShoppingBasket.class, shoppingBasketParser);
        }
    }

    /**
     * Reports incentive changes. It uses the default alignment, so the new totals, discount and
     * incentive code are copied into the current basket.
     */
    private class BasketUpdateListener extends ShoppingBasketListener {

        @Override
        protected void basketComplete(ShoppingBasket shoppingBasket) {
            Logcat.i(TAG, "Update shopping basket response: " +
                    shoppingBasket.getItems().size() + " items");
            if (listener != null) {
                listener.onShoppingBasketUpdated(shoppingBasket);
            }
        }
    }

    /*** Listener helpers ***/

    public class ShoppingBasketListener implements
            BaseNetworkRequestHelper.NetworkRequestListener<ShoppingBasket, ErrorObject> {

        /**
         * Number of offer detail responses still outstanding for this listener instance. It is
         * reset on each onSuccessfulRequest.
         */
        int offerDownloadsInFlight;

        @Override
        public void onSuccessfulRequest(ShoppingBasket response) {
            // Alignment runs first and may replace the field, so offer details are then loaded for
            // the field, not for the raw response.
            alignBaskets(response);
            loadShoppingBasketOfferDetails(shoppingBasket);
        }

        /**
         * Loads offer details for items which the basket does not have any.
         *
         * @param basket the basket to load offer details for.
         */
        private void loadShoppingBasketOfferDetails(final ShoppingBasket basket) {
            Logcat.i(TAG, "Loading " + basket.getItems().size() +
                    " offer details for basket");
            // Offer uuids for items that do not yet hold offer details. Each one becomes a
            // separate request below.
            ArrayList<String> offerUuids = basket.getMissingItemOffersCount();

            // Set how many responses we need to process before finishing.
            offerDownloadsInFlight = offerUuids.size();

            // No offers to load, so we've finished.
            if (offerDownloadsInFlight == 0) {
                // When nothing is missing, completion happens at once. The offer listener is still
                // installed, but the request loop below sends nothing.
                model.setShoppingBasket(basket);
                basketComplete(basket);
            }

            // Set a single listener for all offer updates.
            offerNetworkRequestHelper.setListener(
                    new BaseNetworkRequestHelper.NetworkRequestListener<Offer, ErrorObject>() {

                @Override
                public void onSuccessfulRequest(Offer response) {
                    Logcat.i(TAG, "Offer details response received: " +
                            response.getClass().getSimpleName());
                    // Each returned offer is attached to the basket items that refer to it before
                    // the counter is decremented.
                    basket.updateItemOffers(response);

                    offerDownloadsInFlight--;
                    if (offerDownloadsInFlight <= 0) {
                        basketComplete(basket);
                    }
                }

                @Override
                public void onFailedRequest(ErrorObject errorObject) {
                    // The first offer failure cancels the remaining offer requests and reports the
                    // error, so basketComplete is not reached for this basket.
                    offerNetworkRequestHelper.cancelRequest();
                    if (listener != null) {
                        listener.onShoppingBasketError(errorObject);
                    }
                }
            });

            // Dispatch the individual offer download requests.
            for (String uuid : offerUuids) {
                String url = String.format(Locale.US, "/mobile-api/v3/offers/%s.json", uuid);
                offerNetworkRequestHelper.getRequest(url, null);
            }
        }

        /**
         * Merges a server reply into the current basket object so existing references see the
         * update. If there is no current basket, the reply becomes the current one. Example:
         * current ids {1,2} and reply ids {2,3}: 3 is added, 1 is removed, and 2 has its fields
         * updated.
         */
        protected void alignBaskets(ShoppingBasket newBasket) {
            ShoppingBasket currentBasket = shoppingBasket;

            // If there is no current basket, just use the new one.
            if (currentBasket == null) {
                shoppingBasket = newBasket;
                return;
            }

            // Align the baskets against each other.
            currentBasket.setTotalPriceCents(newBasket.getTotalPriceCents());
            // The current basket's discounted total is taken from the reply's basket total.
            currentBasket.setTotalPriceIncludingDiscountCents(newBasket.getBasketTotalCents());
            currentBasket.setIncentiveCode(newBasket.getIncentiveCode());
            currentBasket.setDiscountCents(newBasket.getDiscountCents());

            // Add any missing items to the current basket.
            for (ShoppingBasketItem item : newBasket.getItems()) {
                ShoppingBasketItem current = currentBasket.findItemById(item.getId());
                if (current == null) {
                    currentBasket.getItems().add(item);
                }
            }

            // Also find items that are no longer valid.
            ArrayList<Integer> invalidItemIds = new ArrayList<Integer>(currentBasket.getItems().size());
            for (ShoppingBasketItem item : currentBasket.getItems()) {
                ShoppingBasketItem latest = newBasket.findItemById(item.getId());
                if (latest == null) {
                    invalidItemIds.add(item.getId());
                }
            }
            // Remove them from the current basket.
            for (Integer id : invalidItemIds) {
                currentBasket.getItems().remove(currentBasket.findItemById(id));
            }

            // Update the rest.
            for (ShoppingBasketItem newItem : newBasket.getItems()) {
                updateItemInBasket(currentBasket, newItem);
            }
        }

        /**
         * Hook called after offer details are complete. Each subclass overrides it to send its own
         * listener callback.
         */
        protected void basketComplete(ShoppingBasket shoppingBasket) {
            // Do nothing.
        }

        @Override
        public void onFailedRequest(ErrorObject errorObject) {
            Logcat.w(TAG, "Shopping basket error: " + errorObject.getMessage());
            if (listener != null) {
                listener.onShoppingBasketError(errorObject);
            }
        }
    }


    /*** Common ***/

    private void updateItemInBasket(ShoppingBasket shoppingBasket, ShoppingBasketItem newItem) {
        // Find the old offer in the old basket.
        ShoppingBasketItem oldItem =
                shoppingBasket.findItemByOfferAndVariant(
                        newItem.getOfferUuid(), newItem.getOfferVariantUuid());

        if (oldItem != null) {
            // Copy the quantity and set the offer to be reloaded.
            if (oldItem.getQuantity() != newItem.getQuantity()) {
                oldItem.setQuantity(newItem.getQuantity());
                oldItem.setOffer(null);
            }

            // A changed fulfillment option changes the offer details shown, so the offer is
            // cleared like a quantity change.
            if (oldItem.getFulfillmentOptionId() != newItem.getFulfillmentOptionId()) {
                oldItem.setFulfillmentOptionId(newItem.getFulfillmentOptionId());
                oldItem.setOffer(null);
            }

            if (!equalsNullableStrings(oldItem.getOfferUuid(), newItem.getOfferUuid())) {
                oldItem.setOfferUuid(newItem.getOfferUuid());
                oldItem.setOffer(null);
            }

            if (!equalsNullableStrings(oldItem.getOfferVariantUuid(), newItem.getOfferVariantUuid())) {
                oldItem.setOfferVariantUuid(newItem.getOfferVariantUuid());
                oldItem.setOffer(null);
            }
        }
    }

    private boolean equalsNullableStrings(String string1, String string2) {
        // Null-tolerant equality: two nulls are equal, and a null never equals a non-null string.
        return string1 == null ? string2 == null : string1.equals(string2);
    }

    private HashMap<String, String> buildItemParams(ShoppingBasketItem item) {
        HashMap<String, String> params = new HashMap<String, String>(4);
        params.put("item[offer_uuid]", item.getOfferUuid());
        params.put("item[quantity]", String.valueOf(item.getQuantity()));
        if (item.getOfferVariantUuid() != null) {
            params.put("item[offer_variant_uuid]", item.getOfferVariantUuid());
        }
        // The fulfillment option id is sent only when the item's offer has fulfillment options,
        // which requires getOffer() to be non-null.
        if (item.getOffer().getFulfillmentOptions().size() != 0) {
            params.put("item[fulfillment_option_id]", String.valueOf(item.getFulfillmentOptionId()));
        }
        return params;
    }

    /**
     * Lets a caller choose the basket that the next response is aligned into.
     */
    public void setShoppingBasket(ShoppingBasket shoppingBasket) {
        this.shoppingBasket = shoppingBasket;
    }


    /*** Listeners ***/

    public interface Listener {
        /**
         * mergeError is null after a plain load. After a merge it describes a content change or an
         * item dropped for a quantity problem.
         */
        void onShoppingBasketLoaded(ShoppingBasket shoppingBasket, ErrorObject mergeError);
        void onShoppingBasketUpdated(ShoppingBasket shoppingBasket);
        void onShoppingBasketError(ErrorObject errorObject);
        void onItemAdded(ShoppingBasket shoppingBasket, ShoppingBasketItem item);
        void onItemDeleted(ShoppingBasket shoppingBasket, ShoppingBasketItem item);
        void onItemUpdated(ShoppingBasket shoppingBasket, ShoppingBasketItem item);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }
}

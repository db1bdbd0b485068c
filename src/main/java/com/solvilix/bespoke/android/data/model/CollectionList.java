/*
 * Keeps the list of CollectionItem in one ORMLite row with a two-hour expiry, and builds the list
 * from a JSON array with Gson. Items are held twice: in a plain ArrayList for use and JSON, and in
 * an ORMLite foreign collection for storage. After a query, onLoaded copies the foreign collection
 * into the list, and save rebuilds the foreign collection from the list. load returns null when no
 * row exists, and also when the row has expired, after deleting it. Parser links each parsed item
 * to its children before wrapping them.
 */
package com.solvilix.bespoke.android.data.model;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.inject.Inject;

@DatabaseTable(tableName = "collection_list_V4")
public class CollectionList extends SerializableModelList<CollectionItem> implements DatabaseModel {
    /**
     * load and save only ever read and replace the row with this key, so one stored list is used.
     */
    private static final int COLLECTION_LIST_KEY_ID = 1;
    private static final long ONE_HOUR_MILLIS = 3600000L;
    /**
     * Two hours: 3600000 ms × 2 = 7200000 ms.
     */
    private static final long TTL = ONE_HOUR_MILLIS * 2;

    @DatabaseField(id = true)
    protected transient int _id = COLLECTION_LIST_KEY_ID;

    @DatabaseField
    protected transient long createdAt;

    /**
     * ORMLite fills this when a row is queried, matching each CollectionItem's collection field to
     * this row. Eager loading follows nested foreign collections down to five levels.
     */
    @ForeignCollectionField(eager = true, foreignFieldName = "collection", maxEagerLevel = 5)
    protected transient ForeignCollection<CollectionItem> foreignCollectionItems;
    /**
     * The working list that the getters read. It is not transient, so it is the field Gson reads
     * and writes.
     */
    protected ArrayList<CollectionItem> collectionItems;

    public CollectionList() {
        this(new ArrayList<CollectionItem>());
    }

    public CollectionList(final ArrayList<CollectionItem> collectionItems) {
        this.collectionItems = collectionItems;
    }

    @Override
    protected ArrayList<CollectionItem> getContent() {
        // Returns a copy, so callers that change it do not change this list.
        return new ArrayList<CollectionItem>(collectionItems);
    }

    /**
     * Returns the first item marked as the categories root, or null if no item is.
     */
    public CollectionItem getCategories() {
        for (CollectionItem collectionItem : collectionItems) {
            if (collectionItem.isCategoriesRoot()) {
                return collectionItem;
            }
        }

        return null;
    }

    @Override
    public boolean isBlank() {
        return collectionItems.isEmpty();
    }

    public static CollectionList load(final BespokeDatabase database) throws SQLException {
        final Dao<CollectionList, Integer> dao = database.getCollectionListDao();
        QueryBuilder<CollectionList, Integer> queryBuilder = dao.queryBuilder();
        PreparedQuery<CollectionList> query = queryBuilder.where().eq("_id", COLLECTION_LIST_KEY_ID).prepare();

        CollectionList collectionList = database.getCollectionListDao().queryForFirst(query);

        if (collectionList != null) {
            // This must run before the expiry check, because delete walks collectionItems, and
            // only onLoaded fills that list after a query.
            collectionList.onLoaded();

            // Example: with createdAt 1000, expiry is at 7201000, so a time of 7201001 deletes the
            // row and returns null. At exactly 7201000 the row is kept.
            if (database.getDateTimeHelper().currentTimeMillis() > (collectionList.createdAt + TTL)) {
                collectionList.delete(database);
                collectionList = null;
            }
        }

        return collectionList;
    }

    @Override
    public void onLoaded() {
        // Needs foreignCollectionItems to be set, as ORMLite does when a row is read.
        collectionItems = new ArrayList<CollectionItem>(foreignCollectionItems);

        if (collectionItems.size() == 0) {
            return;
        }

        for (CollectionItem collectionItem : collectionItems) {
            collectionItem.onLoaded();
        }
    }

    @Override
    public void save(final BespokeDatabase database) throws SQLException {
        // The stored row is expanded first so that its own items are deleted too, not only the
        // items in this list.
        CollectionList stored = database.getCollectionListDao().queryForId(COLLECTION_LIST_KEY_ID);
        if (stored != null) {
            stored.onLoaded();
            stored.delete(database);
        }
        // Then removes this list's items and row, so every item is written into a cleared table.
        delete(database);

        // Save collection
        Dao<CollectionList, Integer> dao = database.getCollectionListDao();

        // createdAt is the time the TTL in load is measured from.
        this.createdAt = database.getDateTimeHelper().currentTimeMillis();
        // ORMLite gives an empty foreign collection bound to this object; adding an item to it
        // writes the item to the database.
        this.foreignCollectionItems = dao.getEmptyForeignCollection("foreignCollectionItems");

        for (CollectionItem collectionItem : collectionItems) {
            // The back-reference has to be set before the add, because the item's foreign column
            // ties it to this list's row.
            collectionItem.collection = this;
            addOrUpdate(foreignCollectionItems, collectionItem);
            collectionItem.save(database);
        }

        // The list row itself is written last, holding the new createdAt.
        dao.createOrUpdate(this);
    }

    /**
     * Tries add first for each item and falls back to update only when add throws
     * IllegalStateException.
     */
    private void addOrUpdate(
            final ForeignCollection<CollectionItem> foreignCollectionItems,
            final CollectionItem collectionItem) throws SQLException {

        try {
            foreignCollectionItems.add(collectionItem);
        } catch (IllegalStateException e) {
            foreignCollectionItems.update(collectionItem);
        }
    }

    @Override
    public void delete(final BespokeDatabase database) throws SQLException {
        // With a null list, only the list row is deleted.
        if (collectionItems != null) {
            for (CollectionItem collectionItem : collectionItems) {
                collectionItem.delete(database);
            }
        }

        // Delete collection
        Dao<CollectionList, Integer> dao = database.getCollectionListDao();
        dao.delete(this);
    }

    public static class Parser extends ModelParser<CollectionList> {
        @Inject
        public Parser() { }

        @Override
        public CollectionList parse(final String json) {
            Gson gsonParser = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds CollectionItem objects
            // rather than maps.
            Type collectionItemArrayList = new TypeToken<ArrayList<CollectionItem>>() {}.getType();
            ArrayList<CollectionItem> collectionItems = GsonInstrumentation.fromJson(gsonParser, json, collectionItemArrayList);
            collectionItems = setParentsForCollections(collectionItems);
            CollectionList collectionList = new CollectionList(collectionItems);
            return collectionList;
        }

        private ArrayList<CollectionItem> setParentsForCollections(final ArrayList<CollectionItem> collectionItems) {
            for (CollectionItem collectionItem : collectionItems) {
                // Sets parent links down through the whole tree under each top-level item.
                collectionItem.deepSetParentForChildren();
            }
            return collectionItems;
        }
    }
}

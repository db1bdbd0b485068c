/*
 * Represents one node of a collection tree that is parsed from API JSON and stored through
 * ORMLite. Each node keeps two views of its children: the in-memory children list and the
 * database-backed foreignChildren. save copies children into foreignChildren, sets each child's
 * parent and recurses before writing this row. After a row is loaded, onLoaded copies
 * foreignChildren back into children, recursively. Fields marked transient are skipped by Gson, so
 * the database id, the parent links and the subtext never come from JSON.
 */
package com.solvilix.bespoke.android.data.model;

import android.net.Uri;
import android.util.Log;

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

/** A collection item, parsed from the API and persisted in the local database. */
@DatabaseTable(tableName = "collection_item_V4")
public class CollectionItem extends SerializableModel implements DatabaseModel {
  private static final String TAG = "CollectionItem";
  public static final String URI_PATH = "collections";
  private static final String CATEGORIES_NAME = "Categories";
  public static final String URL = "/mobile-api/v3/offer_collections";
  public static final Uri URI = buildUri();

  /**
   * Assigned by ORMLite on first insert; it stays 0 for items that were built from JSON and never
   * saved.
   */
  @DatabaseField(generatedId = true)
  protected transient int _id;

  @DatabaseField(foreign = true)
  protected transient CollectionList collection;

  @DatabaseField(foreign = true)
  protected transient CollectionItem parent;

  /**
   * Eagerly filled on load with the rows whose parent column points at this item; onLoaded turns
   * it into children.
   */
  @ForeignCollectionField(eager = true, foreignFieldName = "parent")
  protected transient ForeignCollection<CollectionItem> foreignChildren;

  @DatabaseField
  protected boolean isFirstLevelItem = false;

  @DatabaseField
  protected String name;

  @DatabaseField
  protected String slug;

  /**
   * Maps the JSON key is_near_me onto this field, which is also a database column.
   */
  @SerializedName("is_near_me")
  @DatabaseField
  protected boolean isNearMe;

  @SerializedName("hero_graphic")
  @DatabaseField
  protected String heroImageUrl;

  /** The children collection items of this collection */
  protected ArrayList<CollectionItem> children;

  /** Short string to display below the name */
  protected transient String subtext; // Not persisted

  /**
   * Constructor.
   */
  public CollectionItem() {
  }

  /**
   * Constructor.
   */
  public CollectionItem(String name, String slug, boolean isNear, boolean isFirstLevelItem,
                        String heroImageUrl) {
    this.name = name;
    this.slug = slug;
    this.isNearMe = isNear;
    this.isFirstLevelItem = isFirstLevelItem;
    this.heroImageUrl = heroImageUrl;
  }

  public CollectionItem(String name, String slug, boolean isNear, boolean isFirstLevelItem) {
    this(name, slug, isNear, isFirstLevelItem, "");
  }

  @Override
  public void save(BespokeDatabase database) throws SQLException {
    // Replaces any loaded foreign collection with an empty one, so the children set comes only
    // from the in-memory list.
    this.foreignChildren = database.getCollectionDao().getEmptyForeignCollection("foreignChildren");
    // Depth-first: each child gets its parent link and is saved, including its own children,
    // before this row is created or updated.
    if (children != null) {
      for (CollectionItem child : children) {
        foreignChildren.add(child);
        child.parent = this;
        child.save(database);
      }
    }
    database.getCollectionDao().createOrUpdate(this);
  }

  /**
   * Walks the in-memory children, not foreignChildren, so after a database load onLoaded must run
   * first or descendants are left in place.
   */
  @Override
  public void delete(BespokeDatabase database) throws SQLException {
    if (children != null) {
      for (CollectionItem child : children) {
        child.delete(database);
      }
    }
    Dao<CollectionItem, Integer> dao = database.getCollectionDao();
    dao.delete(this);
  }

  /**
   * Returns the first row whose name matches, or null both when nothing matches and when the query
   * throws, since SQLException is only logged. It never reads this instance's fields.
   */
  public CollectionItem findByName(String name, BespokeDatabase database) {
    CollectionItem result = null;
    try {
      Log.i(TAG, "findByName:" + name);
      Dao<CollectionItem, Integer> dao = database.getCollectionDao();
      QueryBuilder<CollectionItem, Integer> queryBuilder = dao.queryBuilder();
      queryBuilder.where().eq("name", name);
      PreparedQuery<CollectionItem> preparedQuery = queryBuilder.prepare();
      result = dao.queryForFirst(preparedQuery);
      if (result != null) {
        Log.i(TAG, "...found, children:" + result.hasChildren());
      }

    } catch (SQLException sqle) {
      Log.e(TAG, "findByName exception:" + sqle.getMessage());
    }
    return result;
  }

  /**
   * Must run after ORMLite has populated foreignChildren. It rebuilds children from it, then
   * recurses, so the whole subtree gets its children lists.
   */
  @Override
  public void onLoaded() {
    children = new ArrayList<>(foreignChildren);
    if (children.size() == 0) {
      return;
    }
    for (CollectionItem child : children) {
      child.onLoaded();
    }
  }

  private static Uri buildUri() {
    return buildUri(URI_PATH);
  }

  /**
   * Appends the slug as an encoded path segment; for example, slug "food" gives
   * "/mobile-api/v3/offer_collections/food".
   */
  public String getUrl() {
    Uri.Builder builder = new Uri.Builder();
    builder.encodedPath(URL).appendEncodedPath(slug);
    return builder.toString();
  }

  /**
   * Sets parent only on direct children; deepSetParentForChildren below repeats this down every
   * level.
   */
  public void setParentForChildren() {
    if (children != null) {
      for (CollectionItem child : children) {
        child.setParent(this);
      }
    }
  }

  protected void deepSetParentForChildren() {
    if (children != null) {
      for (CollectionItem child : children) {
        child.setParent(this);
        child.deepSetParentForChildren();
      }
    }
  }

  public void setChildren(ArrayList<CollectionItem> children) {
    this.children = children;
  }

  /**
   * Returns a copy, so callers can change the list without changing this item; a missing list
   * yields an empty one.
   */
  public ArrayList<CollectionItem> getChildren() {
    if (children == null) {
      return new ArrayList<>();
    }
    return new ArrayList<>(children);
  }

  public ArrayList<CollectionItem> getForeignChildren() {
    if (foreignChildren == null) {
      return new ArrayList<>();
    }
    return new ArrayList<>(foreignChildren);
  }

  public boolean hasForeignChildren() {
    return !getForeignChildren().isEmpty();
  }

  /**
   * Compares name, slug and the first-level and near-me flags only; children, hero image and
   * saved-offers state are ignored.
   */
  public boolean isEqualTo (CollectionItem item){
    return ((name == null && item.getName() == null) || name.equals(item.getName())) &&
            ((slug == null && item.getSlug() == null) || slug.contentEquals(item.getSlug())) &&
            (isFirstLevelItem == item.isFirstLevelItem()) &&
            (isNearMe == item.isNearMeCollection());
  }

  public boolean hasChildren() {
    return children != null && children.size() > 0;
  }

  public CollectionItem getParent() {
    return parent;
  }

  public void setParent(CollectionItem parent) {
    this.parent = parent;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String getHeroImageUrl() {
    return heroImageUrl;
  }

  public CollectionList getCollectionList() {
    return collection;
  }

  public boolean isHeader() {
    return false;
  }

  public boolean isRootCollection() {
    return false;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  public String getSlug() {
    return this.slug;
  }

  /**
   * True only for the exact, case-sensitive name "Categories"; a null name throws.
   */
  public boolean isCategoriesRoot() {
    return name.equals(CATEGORIES_NAME);
  }

  public void setIsNearMeCollection(boolean isNearMe) {
    this.isNearMe = isNearMe;
  }

  public boolean isNearMeCollection() {
    return this.isNearMe;
  }

  /**
   * Not a database column, so it reads false again on any item loaded from the database.
   */
  private boolean isSavedOffers;

  public void setIsSavedOffersCollection(boolean isSavedOffers) {
    this.isSavedOffers = isSavedOffers;
  }

  public boolean isSavedOffers() {
    return this.isSavedOffers;
  }

  public void markAsFirstLevelItem() {
    isFirstLevelItem = true;
  }

  public boolean isFirstLevelItem() {
    return isFirstLevelItem;
  }

  /**
   * Gets the subtext label.
   */
  public String getSubtext() {
    return subtext;
  }

  public void setSubtext(String subtext) {
    this.subtext = subtext;
  }

  /**
   * An item counts as blank whenever it has no name, whatever its other fields hold.
   */
  @Override
  public boolean isBlank() {
    return this.name == null;
  }


  /**
   * Parser that parses JSON.
   */
  public static class Parser extends ModelParser<CollectionItem> {

    /** Constructor. */
    public Parser() {
      super();
    }

    /**
     * Gson fills the JSON fields, children recursively through the same class, and leaves the
     * transient fields at their defaults.
     */
    @Override
    public CollectionItem parse(final String response) {
      Gson parser = new Gson();

      CollectionItem item = GsonInstrumentation.fromJson(parser, response, CollectionItem.class);

      return item;
    }
  }
}

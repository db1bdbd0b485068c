package com.solvilix.bespoke.android.data.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.MixinCache;
import com.solvilix.bespoke.android.utility.helper.PackageHelper;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The data store (model) for the offers app.
 */
public class BespokeOffersModel {
  /** Data from the currently authenticated consumer (loyalty for instance) */
  protected Consumer consumer;

  /**
   * Callback for when the passback expires. reset() drops the registered listener, so it must be
   * set again after a reset.
   */
  public interface PassbackExpiryListener {
    void passbackExpired();
  }

  /**
   * Cache for offers. Holds Offer objects and maps offer ids to offers, and supports Intent/Bundle serialization by offer
   * id.
   */
  public OfferCache offerCache = new OfferCache();

  /**
   * List of top level collections used on the Home screen.
   */
  protected CollectionList collectionList;

  /**
   * List of Offers representing a consumer's savings
   */
  protected SavingsStatement savingsStatement;

  /** The currently viewed category item */
  protected CollectionItem currentCollectionItem;

  /** The Header collection item of the current category item */
  protected CollectionItem currentHeaderCollectionItem;

  /** The category item requested from an incoming deep link */
  protected CollectionItem deepLinkCollectionItem;

  /**
   * Cache for mixins
   */
  protected MixinCache mixinCache = new MixinCache();

  /**
   * The passback information related to currently viewed offer - if launched from
   * partner app
   */
  protected PackageHelper.PassBackAppInfo passBackAppInfo;

  /**
   * Listener for notifying if passback is expired
   */
  protected PassbackExpiryListener passBackExpiryListener;

  /**
   * The current shopping basket.
   */
  protected ShoppingBasket shoppingBasket;

  /**
   * Most recent purchase.
   */
  protected Purchase purchase;

  /**
   * The local database for the offers module.
   */
  protected BespokeDatabase database;

  /**
   * Reset the model.
   */
  public void reset() {
    // Requires consumer to be set. The Consumer is cleared in place rather than replaced, so
    // anyone holding the same instance sees it emptied. If the basket load below throws, the
    // fields above are already cleared.
    try {
      collectionList = null;
      savingsStatement = null;
      consumer.clearFields();
      currentCollectionItem = null;
      currentHeaderCollectionItem = null;
      deepLinkCollectionItem = null;
      mixinCache.clearAllMixins();
      passBackAppInfo = null;
      passBackExpiryListener = null;
      // The basket is reloaded from the local database rather than set to null, so a locally
      // stored basket survives the reset. This needs setDatabase to have been called first.
      shoppingBasket = ShoppingBasket.load(database);
      purchase = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
      // The SQLException becomes unchecked, so callers of reset() are not forced to handle it.
      throw new RuntimeException("Unable to load local shopping basket on log out");
    }
  }

  /**
   * Checks whether the given Bundle holds an offer.
   * 
   * @param bundle
   *          a Bundle object, typically a Fragment's arguments
   * @return true if the Bundle holds an offer
   */
  public boolean bundleHasOffer(final Bundle bundle) {
    // Every Bundle, Intent and Parcel helper goes through getOfferCache(). A subclass that
    // overrides it changes all of them.
    return getOfferCache().bundleHasOffer(bundle);
  }

  /** Clears the offer cache. */
  public void clearOfferCache() {
    getOfferCache().clearCache();
  }

  public Offer getOfferFromBundle(final Bundle bundle) {
    return getOfferCache().getOfferFromBundle(bundle);
  }

  public void saveOfferToBundle(final Bundle bundle, Offer offer) {
    getOfferCache().saveOfferToBundle(bundle, offer);
  }

  public Offer getOfferFromIntent(final Intent intent) {
    return getOfferCache().getOfferFromIntent(intent);
  }

  /**
   * Retrieve the UUID of the offer from the passed intent
   * @param intent the intent
   * @return UUID
   */
  public String getOfferUUIDFromIntent(final Intent intent){
    return getOfferCache().getOfferUUIDFromIntent(intent);
  }

  public void saveOfferToIntent(final Intent intent, Offer offer) {
    getOfferCache().saveOfferToIntent(intent, offer);
  }

  /**
   * Get the offer from the model for the given uuid
   * @param uuid the uuid of the offer to get
   * @return an Offer, if found in the model, else null.
   */
  public Offer getOffer(String uuid) {
    // This reads the field directly, not getOfferCache(), so an overridden getOfferCache() does
    // not affect this lookup.
    return offerCache.getOffer(uuid);
  }

  /*================== 
  Parcel support
  ===================*/

  public Offer getOfferFromParcel(final Parcel parcel) {
    return getOfferCache().getOfferFromParcel(parcel);
  }

  public void saveOfferToParcel(final Parcel parcel, Offer offer) {
    getOfferCache().saveOfferToParcel(parcel, offer);
  }

  /*==========================
   * Multiple offer support
   =========================*/

  /**
   * Retrieve a list of offers from the cache
   * @param offerUUIDs array of offer UUIDs
   * @return the cached offers for the given UUIDs
   */
  public ArrayList<Offer> getOffersList(ArrayList<String> offerUUIDs) {
    return getOfferCache().getOfferList(offerUUIDs);
  }

  /**
   * Save a single offer to the cache
   * @param offer the offer to cache
   */
  public void saveOffer(Offer offer){
    // This also uses the field directly, like getOffer.
    offerCache.saveOffer(offer);
  }

  /**
   * Add a list of offers to the cache
   * @param offers list of Offer objects to cache
   * @return return a list of the ID's retrieved from the offers in the list
   */
  public ArrayList<String> saveOfferList(ArrayList<Offer> offers) {
    // The returned ids are what getOffersList later takes to rebuild the same offers from the
    // cache.
    return getOfferCache().saveOfferList(offers);
  }

  public ArrayList<Offer> getOfferListFromBundle(Bundle bundle, String key) {
    return getOfferCache().getOfferListFromBundle(bundle, key);
  }

  public void saveOfferListToBundle(Bundle bundle, ArrayList<Offer> offers, String key) {
    getOfferCache().saveOfferListToBundle(bundle, offers, key);
  }

  /*=====================
   * Consumer
   ======================*/

  /** Get the Consumer which holds data about the currently logged in consumer. */
  public Consumer getConsumer() {
    return consumer;
  }

  public void setConsumer(Consumer consumer) {
    this.consumer = consumer;
  }

  /*=============================
   * Collection support
   ==============================*/
  public CollectionList getCollectionList() {
    return collectionList;
  }

  public void setCollectionList(CollectionList collectionList) {
    this.collectionList = collectionList;
  }

  public SavingsStatement getSavingsStatement() {
    return savingsStatement;
  }

  public void setSavingsStatement(SavingsStatement savingsStatement) {
    this.savingsStatement = savingsStatement;
  }

  /** The Header collection item of the current category item */
  public CollectionItem getCurrentHeaderCollectionItem() {
    return currentHeaderCollectionItem;
  }

  public void setCurrentHeaderCollectionItem(CollectionItem collectionItem) {
    currentHeaderCollectionItem = collectionItem;
  }

  /** The currently viewed category item */
  public CollectionItem getCurrentCollectionItem() {
    return currentCollectionItem;
  }

  public void setCurrentCollectionItem(CollectionItem currentCollectionItem) {
    this.currentCollectionItem = currentCollectionItem;
  }

  /**
   * The deep link category item.
   */
  public CollectionItem getDeepLinkCollectionItem() {
    return deepLinkCollectionItem;
  }

  public void setDeepLinkCollectionItem(CollectionItem deepLinkCollectionItem) {
    this.deepLinkCollectionItem = deepLinkCollectionItem;
  }

  /*========================
   * Mixin support
   ========================*/

  public MixinCache getMixinCache() {
    return this.mixinCache;
  }

  /**
   * Must not be null, because reset() calls clearAllMixins on it.
   */
  public void setMixinCache(MixinCache mixinCache) {
    this.mixinCache = mixinCache;
  }

  /*========================
   * Passback support
   ========================*/

  public PackageHelper.PassBackAppInfo getPassBackAppInfo() {
    return passBackAppInfo;
  }

  public void setPassBackAppInfo(PackageHelper.PassBackAppInfo passBackAppInfo) {
    this.passBackAppInfo = passBackAppInfo;
  }

  public PassbackExpiryListener getPassBackExpiryListener() {
    return passBackExpiryListener;
  }

  public void setPassBackExpiryListener(PassbackExpiryListener passBackExpiryListener) {
    this.passBackExpiryListener = passBackExpiryListener;
  }

  public ShoppingBasket getShoppingBasket() {
    return shoppingBasket;
  }

  /**
   * When a basket already exists, the new one is dereferenced, so it must not be null then.
   */
  public void setShoppingBasket(ShoppingBasket shoppingBasket) {
    // if changing baskets, give new basket same offers from old basket
    if(this.shoppingBasket != null) {
      for(ShoppingBasketItem item : this.shoppingBasket.getItems()) {
        // Each old item is matched to an item in the new basket by offer. A matched item takes the
        // old Offer instance, so offer data already held in memory carries over. Unmatched items
        // keep their own offer.
        ShoppingBasketItem newItem = shoppingBasket.findItemByOfferAndVariant(item.getOffer());
        if(newItem != null) {
          newItem.setOffer(item.getOffer());
        }
      }
    }
    this.shoppingBasket = shoppingBasket;
  }

  public Purchase getPurchase() {
    return purchase;
  }

  public void setPurchase(Purchase purchase) {
    this.purchase = purchase;
  }

  /*=========================
   * Database access
   =========================*/
  public void setDatabase(BespokeDatabase database) {this.database = database;}

  /**
   * Returns the offer cache.
   */
  public OfferCache getOfferCache() {
    return offerCache;
  }
}

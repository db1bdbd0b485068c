/*
 * Fills the injectable fields of an existing ShoppingBasketManager from seven providers: offers
 * model, database, network request helper, offer request helper, basket parser, offer parser and
 * consumer. It writes the fields directly, which works because it sits in the same package as the
 * manager and those fields are not private. ShoppingBasketManager_Factory calls injectMembers
 * right after constructing a manager. The fields therefore end up holding these values rather than
 * the ones the constructor received.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.OfferRequestHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingBasketManager_MembersInjector implements MembersInjector<ShoppingBasketManager> {
  private final Provider<BespokeOffersModel> modelProvider;

  private final Provider<BespokeDatabase> databaseProvider;

  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  private final Provider<OfferRequestHelper> offerNetworkRequestHelperProvider;

  private final Provider<ShoppingBasket.Parser> shoppingBasketParserProvider;

  private final Provider<Offer.Parser> offerParserProvider;

  private final Provider<Consumer> consumerProvider;

  public ShoppingBasketManager_MembersInjector(
      Provider<BespokeOffersModel> modelProvider,
      Provider<BespokeDatabase> databaseProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<OfferRequestHelper> offerNetworkRequestHelperProvider,
      Provider<ShoppingBasket.Parser> shoppingBasketParserProvider,
      Provider<Offer.Parser> offerParserProvider,
      Provider<Consumer> consumerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException inside injectMembers.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert offerNetworkRequestHelperProvider != null;
    this.offerNetworkRequestHelperProvider = offerNetworkRequestHelperProvider;
    assert shoppingBasketParserProvider != null;
    this.shoppingBasketParserProvider = shoppingBasketParserProvider;
    assert offerParserProvider != null;
    this.offerParserProvider = offerParserProvider;
    assert consumerProvider != null;
    this.consumerProvider = consumerProvider;
  }

  @Override
  public void injectMembers(ShoppingBasketManager instance) {
    // Rejects a null target up front with an explicit message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() from its provider on every call. Injecting the same instance
    // twice may therefore leave it with different dependency objects, depending on how the
    // providers are scoped.
    instance.model = modelProvider.get();
    instance.database = databaseProvider.get();
    instance.networkRequestHelper = networkRequestHelperProvider.get();
    instance.offerNetworkRequestHelper = offerNetworkRequestHelperProvider.get();
    instance.shoppingBasketParser = shoppingBasketParserProvider.get();
    instance.offerParser = offerParserProvider.get();
    instance.consumer = consumerProvider.get();
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ShoppingBasketManager> create(
      Provider<BespokeOffersModel> modelProvider,
      Provider<BespokeDatabase> databaseProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<OfferRequestHelper> offerNetworkRequestHelperProvider,
      Provider<ShoppingBasket.Parser> shoppingBasketParserProvider,
      Provider<Offer.Parser> offerParserProvider,
      Provider<Consumer> consumerProvider) {
    return new ShoppingBasketManager_MembersInjector(
        modelProvider,
        databaseProvider,
        networkRequestHelperProvider,
        offerNetworkRequestHelperProvider,
        shoppingBasketParserProvider,
        offerParserProvider,
        consumerProvider);
  }
}

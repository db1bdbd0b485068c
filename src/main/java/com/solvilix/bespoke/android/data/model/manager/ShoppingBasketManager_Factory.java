/*
 * Builds ShoppingBasketManager instances for Dagger in two steps. First it constructs the manager
 * with seven dependencies taken from its own providers. Then it hands the new instance to a
 * MembersInjector that sets the manager's injectable fields. The factory holds the injector and
 * the seven providers from its construction onward and creates a new manager on every get().
 * Injection runs after the constructor, so the injected fields end up holding the values the
 * injector supplies, not necessarily the ones passed to the constructor.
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
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingBasketManager_Factory implements Factory<ShoppingBasketManager> {
  /**
   * Applied to each new instance after construction. If it were null, get() would throw a
   * NullPointerException after the manager had already been constructed.
   */
  private final MembersInjector<ShoppingBasketManager> membersInjector;

  private final Provider<BespokeOffersModel> modelProvider;

  private final Provider<BespokeDatabase> databaseProvider;

  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;

  private final Provider<OfferRequestHelper> offerNetworkRequestHelperProvider;

  private final Provider<ShoppingBasket.Parser> shoppingBasketParserProvider;

  private final Provider<Offer.Parser> offerParserProvider;

  private final Provider<Consumer> consumerProvider;

  public ShoppingBasketManager_Factory(
      MembersInjector<ShoppingBasketManager> membersInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<BespokeDatabase> databaseProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<OfferRequestHelper> offerNetworkRequestHelperProvider,
      Provider<ShoppingBasket.Parser> shoppingBasketParserProvider,
      Provider<Offer.Parser> offerParserProvider,
      Provider<Consumer> consumerProvider) {
    // These asserts run only with assertions enabled, so otherwise a null argument goes unnoticed
    // until get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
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
  public ShoppingBasketManager get() {
    // Providers are called in constructor parameter order: model, database, network helper, offer
    // request helper, basket parser, offer parser, consumer.
    ShoppingBasketManager instance = new ShoppingBasketManager(
        modelProvider.get(),
        databaseProvider.get(),
        networkRequestHelperProvider.get(),
        offerNetworkRequestHelperProvider.get(),
        shoppingBasketParserProvider.get(),
        offerParserProvider.get(),
        consumerProvider.get());
    // Runs after the constructor so the injector can assign the same seven fields again. The
    // manager is returned only once injection has completed; an exception from the injector means
    // no instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShoppingBasketManager> create(
      MembersInjector<ShoppingBasketManager> membersInjector,
      Provider<BespokeOffersModel> modelProvider,
      Provider<BespokeDatabase> databaseProvider,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<OfferRequestHelper> offerNetworkRequestHelperProvider,
      Provider<ShoppingBasket.Parser> shoppingBasketParserProvider,
      Provider<Offer.Parser> offerParserProvider,
      Provider<Consumer> consumerProvider) {
    return new ShoppingBasketManager_Factory(
        membersInjector,
        modelProvider,
        databaseProvider,
        networkRequestHelperProvider,
        offerNetworkRequestHelperProvider,
        shoppingBasketParserProvider,
        offerParserProvider,
        consumerProvider);
  }
}

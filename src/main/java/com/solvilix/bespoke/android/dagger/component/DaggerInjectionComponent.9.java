package com.solvilix.bespoke.android.dagger.component;

import android.content.res.Resources;
import android.support.v4.app.TaskStackBuilder;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.module.InjectionModule;
import com.solvilix.bespoke.android.dagger.module.SingletonModule;
import com.solvilix.bespoke.android.data.loader.OfferListLoader;
import com.solvilix.bespoke.android.data.loader.OfferLoader;
import com.solvilix.bespoke.android.data.loader.SavingsStatementLoader;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;
import com.solvilix.bespoke.android.data.model.PostalAddressList;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.data.model.manager.PurchaseStatusManager;
import com.solvilix.bespoke.android.data.model.manager.RedemptionUrlManager;
import com.solvilix.bespoke.android.data.model.manager.RegistrationManager;
import com.solvilix.bespoke.android.data.model.manager.SavedOfferManager;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.data.network.NetworkErrorHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.RequestFutureFactory;
import com.solvilix.bespoke.android.data.network.RequestFutureFactory_Factory;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper;
import com.solvilix.bespoke.android.data.network.SimpleNetworkRequestHelper;
import com.solvilix.bespoke.android.service.urbanairship.UrbanAirshipManager;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.PostalAddressDescriptorListAdapter;
import com.solvilix.bespoke.android.ui.adapter.PurchaseShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.RelatedOfferListAdapter;
import com.solvilix.bespoke.android.ui.adapter.SavingsStatementAdapter;
import com.solvilix.bespoke.android.ui.adapter.ShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.adapter.SubcollectionAdapter;
import com.solvilix.bespoke.android.ui.adapter.builders.SavingsBannerBuilder;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController;
import com.solvilix.bespoke.android.ui.widget.OgoneWebViewClient;
import com.solvilix.bespoke.android.ui.widget.swipelistview.SwipeListViewFactory;
import com.solvilix.bespoke.android.ui.widget.swipelistview.SwipeListViewFactory_Factory;
import com.solvilix.bespoke.android.utility.TimeDelaySingleton;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;
import com.solvilix.bespoke.android.utility.helper.RulesHelper;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.ScreenSizeHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper_Factory;
import com.urbanairship.UAirship;

import javax.inject.Provider;

/**
 * Implements InjectionComponent by handing each request to a Provider field. Every getter calls
 * get() on each invocation and caches nothing itself, so whether callers share one instance
 * depends only on how that provider is scoped.
 */
public final class DaggerInjectionComponent implements InjectionComponent {
  private Provider<NetworkContentHelper> networkContentHelperProvider;
  private Provider<NetworkErrorHelper> networkErrorHelperProvider;
  private Provider<OfferListAdapter> offerListAdapterProvider;
  private Provider<OfferListManager> offerListManagerProvider;
  private Provider<OfferList> offerListProvider;
  private Provider<OfferLoader> offerLoaderProvider;
  private Provider<OgoneWebViewClient> ogoneWebViewClientProvider;
  /**
   * The numeric suffixes on the parser providers follow no order of the parsed types. The declared
   * type, not the number, shows which parser a field supplies; for example, parserProvider8 backs
   * getOfferParser.
   */
  private Provider<PostalAddressDescriptorList.Parser> parserProvider1;
  private Provider<Purchase.Parser> parserProvider10;
  private Provider<PostalAddressList.Parser> parserProvider15;
  private Provider<PostalAddress.Parser> parserProvider2;
  private Provider<SavingsStatement.Parser> parserProvider3;
  private Provider<OfferList.Parser> parserProvider6;
  private Provider<ShoppingBasket.Parser> parserProvider7;
  private Provider<Offer.Parser> parserProvider8;
  private Provider<PhoneHelper> phoneHelperProvider;
  private Provider<PlayStoreHelper> playStoreHelperProvider;
  private Provider<PostalAddressAddManager> postalAddressAddManagerProvider;
  private Provider<PostalAddressDescriptorListAdapter> postalAddressDescriptorListAdapterProvider;
  private Provider<PostalAddressDescriptorListManager> postalAddressDescriptorListManagerProvider;
  private Provider<NetworkRequestHelper> provideNetworkRequestHelperProvider;
  private Provider<OfferAnalyticsHelper> provideOfferAnalyticsHelperProvider;
  private Provider<OfferListLoader> provideOfferListLoaderProvider;
  private Provider<RequestFuture<String>> provideRequestFutureProvider;
  private Provider<RequestQueue> provideRequestQueueProvider;
  private Provider<Resources> provideResourcesProvider;
  private Provider<ScreenSizeHelper> provideScreenWidthHelperProvider;
  private Provider<SimpleNetworkRequestHelper> provideSimpleNetworkRequestHelperProvider;
  private Provider<TaskStackBuilder> provideTaskStackBuilderProvider;
  private Provider<TestTargetHelper> provideTestTargetHelperProvider;
  private Provider<TextLayoutHelper> provideTextLayoutHelperProvider;
  private Provider<TimeDelaySingleton> provideTimeDelaySingletonProvider;
  private Provider<UALocationHelper> provideUALocationHelperProvider;
  private Provider<UAPushHelper> provideUAPushHelperProvider;
  private Provider<UAirship> provideUAirshipProvider;
  private Provider<UrbanAirshipManager> provideUrbanAirshipManagerProvider;
  private Provider<PurchaseShoppingBasketAdapter> purchaseShoppingBasketAdapterProvider;
  private Provider<PurchaseStatusManager> purchaseStatusManagerProvider;
  private Provider<RedemptionUrlManager> redemptionUrlManagerProvider;
  private Provider<RegistrationManager> registrationManagerProvider;
  private Provider<RelatedOfferListAdapter> relatedOfferListAdapterProvider;
  private Provider<RulesHelper> rulesHelperProvider;
  private Provider<SaveOfferHelper> saveOfferHelperProvider;
  private Provider<SavedOfferManager> savedOfferManagerProvider;
  private Provider<SavingsBannerBuilder> savingsBannerBuilderProvider;
  private Provider<SavingsStatementAdapter> savingsStatementAdapterProvider;
  private Provider<SavingsStatementLoader> savingsStatementLoaderProvider;
  private Provider<SavingsStatementManager> savingsStatementManagerProvider;
  private Provider<ShareHelper> shareHelperProvider;
  private Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private Provider<ShoppingBasketAdapter> shoppingBasketAdapterProvider;
  private Provider<ShoppingBasketManager> shoppingBasketManagerProvider;
  private Provider<SimpleNetworkContentHelper> simpleNetworkContentHelperProvider;
  private Provider<SubcollectionAdapter> subcollectionAdapterProvider;
  private Provider<TurnOnBluetoothDialogController> turnOnBluetoothDialogControllerProvider;
  private Provider<UserImageHelper> userImageHelperProvider;

  /**
   * This and getNetworkContentHelper read the same provider, so the Activity and non-Activity
   * accessors always behave alike. They cannot be scoped differently without giving them separate
   * providers.
   */
  @Override
  public NetworkContentHelper getActivityNetworkContentHelper() {
    return networkContentHelperProvider.get();
  }

  @Override
  public NetworkContentHelper getNetworkContentHelper() {
    return networkContentHelperProvider.get();
  }

  /**
   * Shares networkErrorHelperProvider with getNetworkErrorHelper, so both accessors behave the
   * same way.
   */
  @Override
  public NetworkErrorHelper getActivityNetworkErrorHelper() {
    return networkErrorHelperProvider.get();
  }

  @Override
  public NetworkErrorHelper getNetworkErrorHelper() {
    return networkErrorHelperProvider.get();
  }

  /**
   * Shares provideNetworkRequestHelperProvider with getNetworkRequestHelper. Both return whatever
   * that one provider gives.
   */
  @Override
  public NetworkRequestHelper getActivityNetworkRequestHelper() {
    return provideNetworkRequestHelperProvider.get();
  }

  @Override
  public NetworkRequestHelper getNetworkRequestHelper() {
    return provideNetworkRequestHelperProvider.get();
  }

  @Override
  public Offer.Parser getOfferParser() {
    return parserProvider8.get();
  }

  @Override
  public OfferAnalyticsHelper getOfferAnalyticsHelper() {
    return provideOfferAnalyticsHelperProvider.get();
  }

  @Override
  public OfferList getOfferList() {
    return offerListProvider.get();
  }

  @Override
  public OfferList.Parser getOfferListParser() {
    return parserProvider6.get();
  }

  @Override
  public OfferListAdapter getOfferListAdapter() {
    return offerListAdapterProvider.get();
  }

  @Override
  public OfferListLoader getOfferListLoader() {
    return provideOfferListLoaderProvider.get();
  }

  @Override
  public OfferListManager getOfferListManager() {
    return offerListManagerProvider.get();
  }

  @Override
  public OfferLoader getOfferLoader() {
    return offerLoaderProvider.get();
  }

  @Override
  public OgoneWebViewClient getWebViewClient() {
    return ogoneWebViewClientProvider.get();
  }

  @Override
  public PhoneHelper getPhoneHelper() {
    return phoneHelperProvider.get();
  }

  @Override
  public PlayStoreHelper getPlayStoreHelper() {
    return playStoreHelperProvider.get();
  }

  @Override
  public PostalAddress.Parser getPostalAddressParser() {
    return parserProvider2.get();
  }

  @Override
  public PostalAddressAddManager getAddressAddManager() {
    return postalAddressAddManagerProvider.get();
  }

  @Override
  public PostalAddressDescriptorList.Parser getAddressDescriptorListParser() {
    return parserProvider1.get();
  }

  @Override
  public PostalAddressDescriptorListAdapter getAddressListAdapter() {
    return postalAddressDescriptorListAdapterProvider.get();
  }

  @Override
  public PostalAddressDescriptorListManager getPostalAddressDescriptorListManager() {
    return postalAddressDescriptorListManagerProvider.get();
  }

  @Override
  public PostalAddressList.Parser getAddressListParser() {
    return parserProvider15.get();
  }

  /**
   * Returns the Purchase.Parser from parserProvider10, whatever the method name suggests.
   */
  @Override
  public Purchase.Parser getPurchaseCardParser() {
    return parserProvider10.get();
  }

  @Override
  public PurchaseShoppingBasketAdapter getPurchaseShoppingBasketAdapter() {
    return purchaseShoppingBasketAdapterProvider.get();
  }

  @Override
  public PurchaseStatusManager getPurchaseStatusManager() {
    return purchaseStatusManagerProvider.get();
  }

  @Override
  public RedemptionUrlManager getRedemptionUrlManager() {
    return redemptionUrlManagerProvider.get();
  }

  @Override
  public RegistrationManager getRegistrationManager() {
    return registrationManagerProvider.get();
  }

  /**
   * The method name and the returned type differ. This returns whatever the
   * RelatedOfferListAdapter provider supplies.
   */
  @Override
  public RelatedOfferListAdapter getSearchOfferListAdapter() {
    return relatedOfferListAdapterProvider.get();
  }

  /**
   * A Volley RequestFuture holds the result of a single request. Whether callers can reuse the
   * value returned here depends on how this provider is scoped.
   */
  @Override
  public RequestFuture<String> getRequestFuture() {
    return provideRequestFutureProvider.get();
  }

  /**
   * No provider field is kept for this type. A new factory is obtained on each call, so nothing in
   * this class holds an instance between calls.
   */
  @Override
  public RequestFutureFactory getRequestFutureFactory() {
    return RequestFutureFactory_Factory.create().get();
  }

  @Override
  public RequestQueue getRequestQueue() {
    return provideRequestQueueProvider.get();
  }

  @Override
  public Resources getResources() {
    return provideResourcesProvider.get();
  }

  @Override
  public RulesHelper getRulesHelper() {
    return rulesHelperProvider.get();
  }

  @Override
  public SaveOfferHelper getSaveOfferHelper() {
    return saveOfferHelperProvider.get();
  }

  @Override
  public SavedOfferManager savedOfferManager() {
    return savedOfferManagerProvider.get();
  }

  /**
   * Served by the SavingsBannerBuilder provider.
   */
  @Override
  public SavingsBannerBuilder getSavingsStatementTimelineBannerBuilder() {
    return savingsBannerBuilderProvider.get();
  }

  @Override
  public SavingsStatement.Parser getSavingsStatementParser() {
    return parserProvider3.get();
  }

  @Override
  public SavingsStatementAdapter getSavingsStatementAdapter() {
    return savingsStatementAdapterProvider.get();
  }

  @Override
  public SavingsStatementLoader getSavingsStatementLoader() {
    return savingsStatementLoaderProvider.get();
  }

  @Override
  public SavingsStatementManager getSavingsStatementManager() {
    return savingsStatementManagerProvider.get();
  }

  /**
   * Returns a ScreenSizeHelper from the provider named for screen width.
   */
  @Override
  public ScreenSizeHelper getScreenWidthHelper() {
    return provideScreenWidthHelperProvider.get();
  }

  /**
   * The capitalised name comes from InjectionComponent. Renaming it here alone would break the
   * override.
   */
  @Override
  public ShareHelper ShareHelper() {
    return shareHelperProvider.get();
  }

  @Override
  public SharedPreferencesHelper getSharedPreferencesHelper() {
    return sharedPreferencesHelperProvider.get();
  }

  @Override
  public ShoppingBasket.Parser getShoppingBasketParser() {
    return parserProvider7.get();
  }

  @Override
  public ShoppingBasketAdapter getShoppingBasketAdapter() {
    return shoppingBasketAdapterProvider.get();
  }

  @Override
  public ShoppingBasketManager getShoppingBasketManager() {
    return shoppingBasketManagerProvider.get();
  }

  @Override
  public SimpleNetworkContentHelper getSimpleNetworkContentHelper() {
    return simpleNetworkContentHelperProvider.get();
  }

  @Override
  public SimpleNetworkRequestHelper getSimpleNetworkRequestHelper() {
    return provideSimpleNetworkRequestHelperProvider.get();
  }

  @Override
  public SubcollectionAdapter getSubcollectionAdapter() {
    return subcollectionAdapterProvider.get();
  }

  /**
   * Like getRequestFutureFactory, this goes through a fresh factory on every call instead of a
   * stored provider.
   */
  @Override
  public SwipeListViewFactory getSwipeListViewFactory() {
    return SwipeListViewFactory_Factory.create().get();
  }

  @Override
  public TaskStackBuilder getTaskStackBuilder() {
    return provideTaskStackBuilderProvider.get();
  }

  @Override
  public TestTargetHelper getTestTargetHelper() {
    return provideTestTargetHelperProvider.get();
  }

  @Override
  public TextLayoutHelper getTextLayoutHelper() {
    return provideTextLayoutHelperProvider.get();
  }

  @Override
  public TimeDelaySingleton getTimeDelaySingleton() {
    return provideTimeDelaySingletonProvider.get();
  }

  @Override
  public TurnOnBluetoothDialogController getTurnOnBluetoothDialogController() {
    return turnOnBluetoothDialogControllerProvider.get();
  }

  @Override
  public UALocationHelper getUALocationHelper() {
    return provideUALocationHelperProvider.get();
  }

  @Override
  public UAPushHelper getUAPushHelper() {
    return provideUAPushHelperProvider.get();
  }

  @Override
  public UAirship getUAirship() {
    return provideUAirshipProvider.get();
  }

  @Override
  public UrbanAirshipManager getUrbanAirshipManager() {
    return provideUrbanAirshipManagerProvider.get();
  }

  /**
   * The method name is fixed by InjectionComponent, so it must match the interface exactly.
   */
  @Override
  public UserImageHelper getsUserImageHelper() {
    return userImageHelperProvider.get();
  }

  /**
   * Also resolved through a fresh factory on each call. Unlike the other getters, this does not
   * depend on any provider field.
   */
  @Override
  public ValidationHelper getValidationHelper() {
    return ValidationHelper_Factory.create().get();
  }

  /**
   * Collects the modules needed to construct the component. The setters return this so calls can
   * be chained. Setting a module twice keeps only the last value.
   */
  public static final class Builder {
    private InjectionModule injectionModule;

    private SingletonModule singletonModule;

    /**
     * Private, so builders can only be created from within this class.
     */
    private Builder() {
    }

    /**
     * injectionModule has no default and must be supplied before build(); singletonModule may be
     * left unset. The check runs before the component is constructed, so a missing module fails
     * here with IllegalStateException rather than later inside a getter.
     */
    public InjectionComponent build() {
      if (injectionModule == null) {
        throw new IllegalStateException("injectionModule must be set");
      }
      // The default is written back into the builder, so calling build() again on the same builder
      // reuses this same SingletonModule instance instead of creating another.
      if (singletonModule == null) {
        this.singletonModule = new SingletonModule();
      }
      return new DaggerInjectionComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so a null is never stored. The only way to
     * get past build() is to call this with a real module.
     */
    public Builder injectionModule(InjectionModule injectionModule) {
      if (injectionModule == null) {
        throw new NullPointerException("injectionModule");
      }
      this.injectionModule = injectionModule;
      return this;
    }

    /**
     * Null is rejected here as well. Leaving this unset is the way to get the default module that
     * build() supplies.
     */
    public Builder singletonModule(SingletonModule singletonModule) {
      if (singletonModule == null) {
        throw new NullPointerException("singletonModule");
      }
      this.singletonModule = singletonModule;
      return this;
    }
  }
}

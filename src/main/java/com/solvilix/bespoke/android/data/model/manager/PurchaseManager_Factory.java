/*
 * Builds a PurchaseManager for Dagger by taking a NetworkRequestHelper, a Purchase.Parser and a
 * TextFormatHelper from their providers on each get call and passing them to the constructor in
 * that order. The static create method wraps the three providers into a new factory.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseManager_Factory implements Factory<PurchaseManager> {
  private final Provider<NetworkRequestHelper> makePaymentRequestHelperProvider;

  private final Provider<Purchase.Parser> parserProvider;

  private final Provider<TextFormatHelper> textFormatHelperProvider;

  public PurchaseManager_Factory(
      Provider<NetworkRequestHelper> makePaymentRequestHelperProvider,
      Provider<Purchase.Parser> parserProvider,
      Provider<TextFormatHelper> textFormatHelperProvider) {
    // Each provider is checked only when Java assertions are enabled.
    assert makePaymentRequestHelperProvider != null;
    this.makePaymentRequestHelperProvider = makePaymentRequestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert textFormatHelperProvider != null;
    this.textFormatHelperProvider = textFormatHelperProvider;
  }

  @Override
  public PurchaseManager get() {
    // PurchaseManager sets its own listener on the helper in its constructor, so each manager
    // built here claims whichever helper instance the provider hands out.
    return new PurchaseManager(
        makePaymentRequestHelperProvider.get(),
        parserProvider.get(),
        textFormatHelperProvider.get());
  }

  public static Factory<PurchaseManager> create(
      Provider<NetworkRequestHelper> makePaymentRequestHelperProvider,
      Provider<Purchase.Parser> parserProvider,
      Provider<TextFormatHelper> textFormatHelperProvider) {
    return new PurchaseManager_Factory(
        makePaymentRequestHelperProvider, parserProvider, textFormatHelperProvider);
  }
}

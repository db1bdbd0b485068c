/*
 * Submits a basket purchase: makePayment builds form parameters from the purchase's shopping
 * basket, raises the request timeout to two minutes and POSTs them to the basket purchases
 * endpoint. The request helper's listener is set once, in the constructor, to an inner
 * MakePaymentListener, which forwards the parsed Purchase or the ErrorObject to the
 * PurchaseListener given through setListener. The params map is replaced on every call, so it only
 * holds the latest purchase.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PurchaseManager  {
	private final NetworkRequestHelper makePaymentRequestHelper;
	private TextFormatHelper textFormatHelper;

	private PurchaseListener listener;
	private final Purchase.Parser parser;
	private HashMap<String, String> params;

	@Inject
	public PurchaseManager(NetworkRequestHelper makePaymentRequestHelper, Purchase.Parser parser, TextFormatHelper textFormatHelper) {
		this.makePaymentRequestHelper = makePaymentRequestHelper;
		this.parser = parser;
		this.textFormatHelper = textFormatHelper;
		this.makePaymentRequestHelper.setListener(new MakePaymentListener());
	}

	public void setListener(PurchaseListener purchaseListener) {
		this.listener = purchaseListener;
	}

	public void makePayment(Purchase purchase) {

		// Both steps must come before postRequest, since it reads the params field that
		// buildPaymentParams fills.
		buildPaymentParams(purchase);
		setPaymentTimeout();

		makePaymentRequestHelper.postRequest("/mobile-api/v3/basket_purchases.json", params, Purchase.class, parser);
	}

	private void setPaymentTimeout() {
		// Two minutes is 120000 ms, which fits easily in the int that setTimeout takes.
		long time = TimeUnit.MINUTES.toMillis(2);
		makePaymentRequestHelper.setTimeout((int)time);
	}

	private void buildPaymentParams(Purchase purchase) {
		ShoppingBasket shoppingBasket = purchase.getShoppingBasket();

		params = new HashMap<>();

		params.put("shopping_basket_id", String.valueOf(shoppingBasket.getId()));
		params.put("payment_card_id", shoppingBasket.getCreditCard().getId());

		// The delivery address id and a sanitised phone number are sent only for baskets that need
		// delivery; likewise incentive_code is added only when the basket has an incentive.
		if (shoppingBasket.isDeliveryAddressRequired()){
			String deliveryAddressId = Integer.toString(shoppingBasket.getDeliveryAddress().getId());
			params.put("delivery_address_id", deliveryAddressId);

			String sanitisedMobileNumber = textFormatHelper.sanitisePhoneNumberForServer(shoppingBasket.getMobileNumber());
			params.put("delivery_address_phone", sanitisedMobileNumber);
		}

		if (shoppingBasket.hasIncentive()){
			params.put("incentive_code", shoppingBasket.getIncentiveCode());
		}
	}

	protected class MakePaymentListener implements BaseNetworkRequestHelper.NetworkRequestListener<Purchase, ErrorObject> {
        @Override
        public void onSuccessfulRequest(Purchase purchase) {
            listener.paymentCreated(purchase);
        }
        @Override
        public void onFailedRequest(ErrorObject errorObject) {
            listener.paymentFailed(errorObject);
        }
	}

    public interface PurchaseListener {
        void paymentCreated(Purchase purchase);
        void paymentFailed(ErrorObject errorObject);
    }
}

/*
 * Default ShoppingBasketManager.Listener in which every callback throws a RuntimeException that
 * names that callback. A subclass must override each callback it expects to receive, and any
 * callback it leaves alone fails loudly instead of being silently ignored.
 */
package com.solvilix.bespoke.android.data.model.listener;

import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;

public class ShoppingBasketListener implements ShoppingBasketManager.Listener {

    @Override
    public void onShoppingBasketLoaded(ShoppingBasket shoppingBasket, ErrorObject errorObject) {
        throw new RuntimeException("Unhandled Shopping Basket callback: onShoppingbasketLoaded");
    }

    @Override
    public void onItemUpdated(ShoppingBasket shoppingBasket, ShoppingBasketItem item) {
        throw new RuntimeException("Unhandled Shopping Basket callback: onItemUpdated");
    }

    @Override
    public void onItemAdded(ShoppingBasket shoppingBasket, ShoppingBasketItem item) {
        throw new RuntimeException("Unhandled Shopping Basket callback: onItemAdded");
    }

    @Override
    public void onItemDeleted(ShoppingBasket shoppingBasket, ShoppingBasketItem item) {
        throw new RuntimeException("Unhandled Shopping Basket callback: onItemDeleted");
    }

    @Override
    public void onShoppingBasketUpdated(ShoppingBasket shoppingBasket) {
        throw new RuntimeException("Unhandled Shopping Basket callback: onShoppingBasketUpdated");

    }

    @Override
    public void onShoppingBasketError(ErrorObject errorObject) {
        // The error's message is appended to the exception text, so errorObject must be non-null
        // here; a null one throws NullPointerException before the RuntimeException is built.
        throw new RuntimeException("Unhandled Shopping Basket error: " + errorObject.getMessage());

    }
}

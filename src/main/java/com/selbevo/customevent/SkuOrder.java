/*
 * Order record with id, currency, transaction date and a cart-item list that starts empty. Every
 * field is transient, so Gson's default reflection skips it.
 */
package com.selbevo.customevent;

import java.util.ArrayList;

public class SkuOrder {

    private transient String order_id;
    private transient String currency;
    private transient String trans_date;
    private transient ArrayList<CartItem> items = new ArrayList<CartItem>();

    public SkuOrder() {
    }

    /**
     * Keeps the caller's list itself, so later changes on either side are shared; a null list
     * makes addItem throw.
     */
    public SkuOrder(String orderId, String currency, ArrayList<CartItem> items) {
        this.order_id = orderId; this.currency = currency; this.items = items;
    }

    public void setOrderId(String orderId) { this.order_id = orderId; }

    public String getOrderId() { return order_id; }

    public void setCurrency(String currency) { this.currency = currency; }

    public String getCurrency() { return currency; }

    /**
     * Builds a CartItem from the four values and appends it, so a repeated SKU becomes a separate
     * entry rather than a merged quantity.
     */
    public void addItem(String sku, Integer quantity, Integer amount, String product_name) {
        CartItem item = new CartItem();
        item.setSku(sku);
        item.setQuantity(quantity);
        item.setAmount(amount);
        item.setProduct_name(product_name);
        items.add(item);
    }

    public void addItem(CartItem item) {
        items.add(item);
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }

    /**
     * Returns the live list, so callers can change the order's items through it.
     */
    public ArrayList<CartItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CartItem> items) {
        this.items = items;
    }
}

/*
 * Base for events built from a SkuOrder. After the common Event fields, it puts a null
 * "package_name" and then a "sku_order" map holding currency, order_id and one map per item.
 * Subclasses may replace "package_name" once this constructor returns. When skuOrder is null, no
 * "sku_order" key is written.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.content.Context;

import com.selbevo.customevent.CartItem;
import com.selbevo.customevent.SkuOrder;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class SkuOrderEvent extends Event {

    protected SkuOrder skuOrder = null;

    protected SkuOrderEvent(Context context, String entityId, String appId, Boolean isLocationEnabled, SkuOrder skuOrder) {
        super(context, entityId, appId, isLocationEnabled);

        // Unique properties for SkuOrderEvent
        this.skuOrder = skuOrder;

        loadCommonVariables();
        loadSkuOrder();
    }

    private void loadCommonVariables() {

        // Default value for a generic SkuOrderEvent, may be overriden by subclasses!
        String packageName = null;

        // Puts the key with a null value so it is always present; the install subclass overwrites
        // it.
        hashMap.put("package_name", packageName);
    }

    private void loadSkuOrder() {
        HashMap<String, Object> skuOrderHashMap = new HashMap<String, Object>();

        ArrayList<HashMap<String, Object>> itemsArrayList = new ArrayList<HashMap<String, Object>>();
        if (skuOrder != null) {
            skuOrderHashMap.put("currency", skuOrder.getCurrency());
            // An order with no items still gets an empty "items" list; a null list from getItems
            // throws NullPointerException.
            for(CartItem item: skuOrder.getItems()) {
                HashMap<String, Object> itemHashMap = new HashMap<String, Object>();
                itemHashMap.put("sku", item.getSku());
                // Amount and quantity are truncated to int, as in the other item builders.
                itemHashMap.put("amount", item.getAmount().intValue());
                itemHashMap.put("product_name", item.getProductName());
                itemHashMap.put("quantity", item.getQuantity().intValue());
                itemHashMap.put("properties", item.getProperties());
                itemsArrayList.add(itemHashMap);
            }

            skuOrderHashMap.put("items", itemsArrayList);
            skuOrderHashMap.put("order_id", skuOrder.getOrderId());
            hashMap.put("sku_order", skuOrderHashMap);

        }

    }

}

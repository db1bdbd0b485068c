package com.selbevo.customevent;

import java.util.HashMap;

/**
 * Class that represents an item in the cart of a user.
 */
public class CartItem {

    private transient String sku;

    private transient Integer quantity;

    private transient Integer amount;

    private transient String product_name;


    private transient HashMap<String, Object> properties;


    /**
     * This leaves properties null, so addProperty throws NullPointerException until setProperties
     * supplies a map.
     */
    public CartItem() {
    }

    /**
     * @param sku          Id of the product
     * @param quantity     The number of product in the cart
     * @param amount       Price of the products
     * @param product_name Name of the product
     */
    public CartItem(String sku, Integer quantity, Integer amount, String product_name) {
        this();
        // checking for null and empty values
        if (sku == null) {
            throw new IllegalArgumentException("CartItem should have a sku.");
        }
        if (sku.trim().isEmpty()) {
            throw new IllegalArgumentException("CartItem should have a sku.");
        }
        // Quantity and amount are only null-checked, so zero and negative values are accepted.
        if (quantity == null) {
            throw new IllegalArgumentException("CartItem should have a quantity.");
        }
        if (amount == null) {
            throw new IllegalArgumentException("CartItem should have an amount.");
        }
        if (product_name == null) {
            throw new IllegalArgumentException("CartItem should have a product name.");
        }
        if (product_name.trim().isEmpty()) {
            throw new IllegalArgumentException("CartItem should have a product name.");
        }
        this.sku = sku;
        this.quantity = quantity;
        this.amount = amount;
        this.product_name = product_name;

        // Starts empty so addProperty works on an item built without properties.
        this.properties = new HashMap<String, Object>();
    }

    /**
     * @param sku          Id of the product
     * @param quantity     The number of product in the cart
     * @param amount       Price of the products
     * @param product_name Name of the product
     * @param properties   Properties of the product
     */
    public CartItem(String sku, Integer quantity, Integer amount, String product_name, HashMap<String, Object> properties) {
        // The four-argument checks run first, so a bad sku or name is reported before a null
        // properties map.
        this(sku, quantity, amount, product_name);
        // checking for null values
        if (properties == null) {
            throw new IllegalArgumentException("properties should not be null");
        }
        // The caller's map is stored as is, not copied, so later changes to it show up in this
        // item.
        this.properties = properties;

    }

    public String getSku() {
        return sku;
    }

    /**
     * Setters skip the constructor checks, so null or blank values can still be set afterwards.
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProductName() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }


    public void setProperties(HashMap<String, Object> hm) {
        properties = hm;
    }


    public HashMap<String, Object> getProperties() {
        return properties;
    }

    public void addProperty(String name, Object value) {
        properties.put(name, value);
    }
}

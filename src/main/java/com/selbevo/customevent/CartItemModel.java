/*
 * Groups an event label, one CartItem and GlobalProperties behind setters only; all three fields
 * are transient.
 */
package com.selbevo.customevent;

class CartItemModel {

    private transient String ev;

    private transient CartItem item;

    private transient GlobalProperties global;

    void setEv(String ev) {
        this.ev = ev;
    }

    void setItem(CartItem item) {
        this.item = item;
    }

    void setGlobalProperties(GlobalProperties global) {
        this.global = global;
    }
}

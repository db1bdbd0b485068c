/*
 * Pairs global properties with an event type; both fields are transient, so Gson's defaults skip
 * them.
 */
package com.selbevo.customevent;

class UserBehaviorModel {

    private transient GlobalProperties global;
    private transient String ev;

    void setEv(String eventType) {
        this.ev = eventType;
    }

    void setGlobal(GlobalProperties global) {
        this.global = global;
    }
}

/*
 * Holds an install event's global properties, install time, package name, install mode, optional
 * SKU order and event type, which is event_install until setEv changes it. Every field is
 * transient, which Gson's default settings exclude from reflective serialization.
 */
package com.selbevo.customevent;

class InstallEventModel {

    private transient GlobalProperties global;
    private transient String installed_at;
    private transient String package_name;
    private transient int install_mode;
    private transient String ev = "event_install";
    private transient SkuOrder sku_order;

    void setSku(SkuOrder sku) { this.sku_order = sku; }

    void setEv(String eventType) {
        this.ev = eventType;
    }

    void setGlobalProperties(GlobalProperties global) {
        this.global = global;
    }

    void setInstalledAt(String installedAt) {
        this.installed_at = installedAt;
    }

    void setPackageName(String packageName) {
        this.package_name = packageName;
    }

    void setInstallMode(int installMode) {
        this.install_mode = installMode;
    }
}

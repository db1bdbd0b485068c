/*
 * Holds eleven text values describing the phone that reports an event, such as carrier, model,
 * device identifiers, locale and screen size. Each value has a package-private getter and setter
 * pair with no checks. Every value stays null until it is set. Setters store whatever they are
 * given, including null or empty strings.
 */
package com.selbevo.customevent;

/**
 * Class that represents basic information about the cell phone that is reporting an event
 */
class AndroidInfo {
    /**
     * Every field is transient, so Java's default serialization leaves these values out.
     */
    private transient String carrier;
    private transient String model;
    /**
     * Multi-word fields use snake-case names while their accessors use camel case; for example,
     * setSerialId writes serial_id.
     */
    private transient String serial_id;
    private transient String android_id;
    private transient String mac_id;
    private transient String imei;
    private transient String os_version;
    private transient String language;
    private transient String country;
    private transient String screen_size;
    private transient String time_zone;

    /**
     * Getters return the stored reference as it is, so an unset field reads as null.
     */
    String getCarrier() {
        return carrier;
    }

    void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    String getModel() {
        return model;
    }

    void setModel(String model) {
        this.model = model;
    }

    String getSerialId() {
        return serial_id;
    }


    void setSerialId(String serialId) {
        this.serial_id = serialId;
    }

    String getAndroidId() {
        return android_id;
    }

    void setAndroidId(String androidId) {
        this.android_id = androidId;
    }

    String getMacId() {
        return mac_id;
    }

    void setMacId(String macId) {
        this.mac_id = macId;
    }

    String getImei() {
        return imei;
    }

    void setImei(String imei) {
        this.imei = imei;
    }

    String getOsVersion() {
        return os_version;
    }

    void setOsVersion(String osVersion) {
        this.os_version = osVersion;
    }

    String getLanguage() {
        return language;
    }

    void setLanguage(String language) {
        this.language = language;
    }

    String getCountry() {
        return country;
    }

    void setCountry(String country) {
        this.country = country;
    }

    String getScreenSize() {
        return screen_size;
    }

    void setScreenSize(String screenSize) {
        this.screen_size = screenSize;
    }

    String getTimeZone() {
        return time_zone;
    }

    void setTimeZone(String timeZone) {
        this.time_zone = timeZone;
    }

}

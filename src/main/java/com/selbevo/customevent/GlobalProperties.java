/*
 * Collects the shared per-event fields (timestamp, entity and app ids, location and device
 * details) and turns them into nested hash maps for JSON. The fields are transient, which Gson's
 * default reflection skips, so convertToHashMapRepresentation is how they are emitted, and
 * setLocation and setAndroid must be called before it.
 */
package com.selbevo.customevent;

import java.util.HashMap;

class GlobalProperties {

    private transient LocationInfo location;
    private transient AndroidInfo android;
    private transient String time_stamp;
    private transient String entity_id;
    private transient String app_id;

    void setLocation(LocationInfo location) {
        this.location = location;
    }

    void setAndroid(AndroidInfo android) {
        this.android = android;
    }

    void setTimeStamp(String timeStamp) {
        this.time_stamp = timeStamp;
    }

    String getTimeStamp() {
        return time_stamp;
    }

    void setEntityId(String entityId) { this.entity_id = entityId; }

    void setAppId(String app_id) { this.app_id = app_id; }

    /**
     * Produces {time_stamp, entity_id, app_id, location:{coordinates:[...]}, android:{11 device
     * keys}}. A null location or android makes the getter calls throw; unset strings go in as null
     * values.
     */
    HashMap<String, Object> convertToHashMapRepresentation() {
        HashMap<String, Object> globalEventHashMap = new HashMap<String, Object>();
        globalEventHashMap.put("time_stamp", time_stamp);
        globalEventHashMap.put("entity_id", entity_id);
        globalEventHashMap.put("app_id", app_id);

        HashMap<String, Double[]> locationCoordinatesHashMap = new HashMap<String, Double[]>();
        locationCoordinatesHashMap.put("coordinates", location.getCoordinates());
        globalEventHashMap.put("location", locationCoordinatesHashMap);

        HashMap<String, Object> androidHashMap = new HashMap<String, Object>();
        androidHashMap.put("android_id", android.getAndroidId());
        androidHashMap.put("mac_id", android.getMacId());
        androidHashMap.put("imei", android.getImei());

        androidHashMap.put("os_version", android.getOsVersion());
        androidHashMap.put("serial_id", android.getSerialId());

        androidHashMap.put("model", android.getModel());
        androidHashMap.put("carrier", android.getCarrier());
        androidHashMap.put("language", android.getLanguage());
        androidHashMap.put("country", android.getCountry());
        androidHashMap.put("screen_size", android.getScreenSize());
        androidHashMap.put("time_zone", android.getTimeZone());
        globalEventHashMap.put("android", androidHashMap);

        return globalEventHashMap;
    }
}

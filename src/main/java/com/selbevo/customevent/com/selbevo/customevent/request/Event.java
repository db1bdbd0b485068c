/*
 * Abstract base for every event request: its constructor fills a shared string-keyed map that
 * subclasses extend and getHashMap exposes. Construction first runs loadGlobalProperties, which
 * gathers device, locale, screen, phone, Wi-Fi and location data into a nested "global" map. It
 * then records the runtime environment from the CustomEvent singleton. Subclass constructors run
 * after this, so whatever they put into hashMap is added to, or replaces, these base entries. Each
 * permission-gated value stays null in the map when its permission is missing.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.selbevo.customevent.CustomEvent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public abstract class Event {

    /**
     * Payload shared by the whole hierarchy; nested HashMaps and lists mirror the JSON objects and
     * arrays named below, and a later put on the same key replaces the earlier value.
     */
    protected HashMap<String, Object> hashMap = new HashMap<String, Object>();

    protected Context context = null;
    protected String entityId = null;
    protected String appId = null;
    /**
     * Checked only after the fine-location permission passes; at that point a null here is unboxed
     * and throws NullPointerException.
     */
    protected Boolean isLocationEnabled = true;

    protected String referrer = null; // optional referrer field for app install event
    /**
     * Starts false and changes only if the advertising-ID lookup succeeds; sent as "1" or "0".
     */
    protected Boolean isLimitAdTrackingEnabled = false;

    private Event() {
        // Disallow direct instantiation of Event
    }

    protected Event(Context context, String entityId, String appId, Boolean isLocationEnabled) {
        // Common properties for different types of events limited to app dev usage
        this.context = context;  // android context
        this.entityId = entityId; // Identifies user globally
        this.appId = appId; // Identifies this app pacakge
        this.isLocationEnabled = isLocationEnabled; // Set this for GPS location

        // Start filling up the HashMap!
        loadCommon();
        loadRuntimeEnvironmentValue();

    }

    // All events have these properties
    private void loadCommon() {
        loadGlobalProperties();
    }

    private void loadRuntimeEnvironmentValue() {
        // Sends the enum's ordinal, its position in declaration order, so reordering that enum
        // changes the number sent.
        hashMap.put("environment", CustomEvent.getSharedInstance().getEnvironment().ordinal());
    }

    private void loadGlobalProperties() {

        /******************************** Collect all the local info **********************************/

        String imei = null;
        // Each of these stays null unless its source below succeeds; the Build, Locale and
        // Calendar values are read directly.
        String macAddr = null;
        String carrier = null;
        Double latitude = null;
        Double longitude = null;
        String osVersion = android.os.Build.VERSION.RELEASE;
        String serialId = android.os.Build.SERIAL;
        String model = android.os.Build.MODEL;
        String androidId = null;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        String language = java.util.Locale.getDefault().getLanguage();
        // Short name of the default zone's standard time, since daylight time is passed as false.
        String timeZone = Calendar.getInstance().getTimeZone().getDisplayName(false, TimeZone.SHORT);
        String country = java.util.Locale.getDefault().getCountry();
        Integer height = null;
        Integer width = null;
        Boolean isTablet = false;

        // Never set, so the android id is always used
        boolean isAdIdFetched = false;
        Log.d("AerifyEvent", "devuser test id1-------------------: ");
        // Availability decides only whether the limit-ad-tracking flag is read; the advertising ID
        // itself is not kept.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            Log.d("AerifyEvent", "Success... Play Services does exist.");
            try {

                // Any of the three caught failures leaves isLimitAdTrackingEnabled at false, and
                // collection goes on.
                AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
                isLimitAdTrackingEnabled = idInfo.isLimitAdTrackingEnabled();
            } catch (IOException e) {
                e.printStackTrace(); // writes to Android Log
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }

            if(isAdIdFetched)
                Log.d("AerifyEvent", "Fetched the advertising ID");
            else {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

        } else {
            Log.d("AerifyEvent", "Boohoo... Play Services does not exist.");
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        // Get screen size
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If the window manager or display is missing, height and width stay null and screenSize
        // becomes "nullXnull".
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                // API 13 is the first level with Display.getSize, so older levels fall back to
                // getHeight and getWidth.
                if (sdkVersion < 13) {
                    // SDK < 3.2
                    height = display.getHeight();
                    width = display.getWidth();
                } else {
                    // SDK >= 3.2
                    Point size = new Point();
                    try {
                        @SuppressWarnings({"rawtypes", "unchecked"})
                        Method method = Display.class.getMethod("getSize", Point.class);
                        method.invoke(display, size);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    height = size.y;
                    width = size.x;
                }
            }
        }
        // Height comes first, so a display 1920 high and 1080 wide gives "1920X1080".
        String screenSize = height + "X" + width;


        // Each lookup below runs only when checkPermission reports the permission granted;
        // otherwise its value stays null.
        if (checkPermission(Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                imei = telephonyManager.getDeviceId();
                carrier = telephonyManager.getNetworkOperatorName();
            }
        }

        if (checkPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            macAddr = info.getMacAddress();
        }

        // Needs both the fine-location permission and the caller's flag; only a cached last-known
        // fix is read, so no new fix is requested and coordinates may be stale or null.
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) && isLocationEnabled) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (locationManager != null) {
                boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                // With GPS on, the passive provider's cached fix is read; with only network on,
                // the network fix is read; with neither, coordinates stay null.
                if (isGPSEnabled) {
                    Location location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                } else if (isNetworkEnabled) {
                    Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                } else {
                    Log.d("AerifyEvent", "No location getting here");
                }
            }
        }

        /*********************************** End collecting all the local info ****************************/

        // time_stamp @string
        java.sql.Timestamp zeTimestamp = new java.sql.Timestamp(System.currentTimeMillis());
        // The quoted 'T' and 'Z' are literal text; the zone is set to GMT next so that the
        // trailing Z matches the real offset.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));  // time zone is GMT
        String timestampString = dateFormat.format(zeTimestamp);


        // "global" json hash
        HashMap<String, Object> globalHashMap = new HashMap<String, Object>();

        // The install-event subclasses copy this time_stamp into "installed_at", so it must stay
        // under this key in the global map.
        globalHashMap.put("time_stamp", timestampString);
        globalHashMap.put("entity_id", entityId);
        globalHashMap.put("app_id", appId);

        // "location" json hash
        HashMap<String, Double[]> coordinatesHashMap = new HashMap<String, Double[]>();
        // Latitude first, then longitude; both are null when no fix was found.
        Double[] coordinateArray = {latitude, longitude};
        coordinatesHashMap.put("coordinates", coordinateArray);
        globalHashMap.put("location", coordinatesHashMap);

        // "android" json hash
        HashMap<String, Object> androidHashMap = new HashMap<String, Object>();

        androidHashMap.put("android_id", androidId);
        androidHashMap.put("mac_id", macAddr);
        androidHashMap.put("imei", imei);
        androidHashMap.put("os_version", osVersion);
        androidHashMap.put("serial_id", serialId);
        androidHashMap.put("model", model);
        androidHashMap.put("carrier", carrier);
        androidHashMap.put("language", language);
        androidHashMap.put("country", country);
        androidHashMap.put("screen_size", screenSize);
        androidHashMap.put("time_zone", timeZone);




        globalHashMap.put("android", androidHashMap);

        // ad tracking limited
        globalHashMap.put("ad_tracking_limited", isLimitAdTrackingEnabled?"1":"0");


        // The single nested map holding every collected device field; the subclasses read
        // time_stamp back from it.
        hashMap.put("global", globalHashMap);

    }

    /**
     * checkCallingOrSelfPermission accepts a grant held by either the calling process or this app
     * itself.
     */
    private boolean checkPermission(String permission) {
        int res = context.checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Set only by the two install-event subclasses and null otherwise; it is not put into hashMap.
     */
    public String getReferrer() {
        return referrer;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes alter this event's payload.
     */
    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }
}

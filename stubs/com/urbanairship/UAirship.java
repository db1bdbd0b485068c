// Stand-in for the push service's com.urbanairship.UAirship: the push host itself is not rebuilt.
// takeOff sets up the app-side push state (PushManager, UALocationManager), kept in the app's
// preferences; shared() hands it out.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.location.UALocationManager;
import com.urbanairship.push.PushManager;

public class UAirship {

    private static volatile UAirship sharedAirship;

    private final Context applicationContext;
    private final PushManager pushManager;
    private final UALocationManager locationManager;

    private UAirship(Application application) {
        this.applicationContext = application.getApplicationContext();
        this.pushManager = new PushManager(applicationContext);
        this.locationManager = new UALocationManager(applicationContext);
    }

    /** Throws IllegalStateException until takeOff has been called. */
    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("UAirship.takeOff must be called before UAirship.shared");
        }
        return airship;
    }

    public static boolean isFlying() {
        return sharedAirship != null;
    }

    /** Later calls while flying are ignored. Registers the channel (see PushManager). */
    public static void takeOff(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("Application argument must not be null");
        }
        UAirship airship;
        synchronized (UAirship.class) {
            if (sharedAirship != null) {
                return;
            }
            airship = new UAirship(application);
            sharedAirship = airship;
        }
        airship.pushManager.registerChannel();
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public UALocationManager getLocationManager() {
        return locationManager;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}

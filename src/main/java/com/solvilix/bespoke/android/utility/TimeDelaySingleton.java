package com.solvilix.bespoke.android.utility;

/**
 * Held once by the component (SingletonModule) and exposed through getTimeDelaySingleton.
 */
public class TimeDelaySingleton {
}

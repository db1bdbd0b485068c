package com.solvilix.bespoke.android.utility;

import android.util.Log;

import com.solvilix.bespoke.android.BuildConfig;

import java.util.Locale;

/**
 * Log wrapper for the app. Info and debug output only appear in debug builds; warnings and errors
 * are always logged.
 */
public final class Logcat {

    private Logcat() {
    }

    public static void i(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, String.valueOf(message));
        }
    }

    /**
     * The message is a String.format pattern when arguments are given, and is logged as it is
     * otherwise, so a plain message may contain '%'.
     */
    public static void d(String tag, String format, Object... args) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, args == null || args.length == 0
                    ? String.valueOf(format) : String.format(Locale.UK, format, args));
        }
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}

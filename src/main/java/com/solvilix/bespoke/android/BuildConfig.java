package com.solvilix.bespoke.android;

/**
 * Build settings. CONFIG_TABLE entries are "<|Name|apiDomain|shareDomain|>"; the first is the
 * default. The domain points at the replacement server (stubs/) on this machine.
 */
public final class BuildConfig {

    public static final boolean DEBUG = true;

    public static final String[] CONFIG_TABLE = {
            "<|Local|http://127.0.0.1:8480|http://127.0.0.1:8480|>"
    };

    public static final long BEACON_SCAN_DURATION = 10000L;

    public static final long BEACON_INTER_SCAN_DURATION = 60000L;

    public static final long BEACON_BLUETOOTH_OFF_INTER_SCAN_DURATION = 300000L;

    public static final long LOCATION_SCAN_DURATION = 30000L;
}

/*
 * Builds content URIs under one fixed scheme and authority, with the table name as the first path
 * segment and any further strings appended after it; LocalContentHelper compares incoming URIs
 * with these results.
 */
package com.solvilix.bespoke.android.data.local;

import android.net.Uri;

public class Uris {

    public static final String SCHEME = "content";
    public static final String AUTHORITY = "com.solvilix.bespoke.android.provider";

    public static final String CONSUMER_PATH = "consumer";
    public static final String COLLECTIONS_PATH = "collections";
    public static final String SAVINGS_PATH = "savings_statement";

    protected static Uri buildUri(String tableName) {
        return buildUri(tableName, new String[0]);
    }

    /**
     * Segments are appended with appendEncodedPath, so they are used as given and must already be
     * encoded. Example: adding "a" to COLLECTIONS_PATH gives the path collections/a.
     */
    protected static Uri buildUri(String tableName, String... path) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(SCHEME).encodedAuthority(AUTHORITY).encodedPath(tableName);
        for (String item : path) {
            builder.appendEncodedPath(item);
        }
        return builder.build();
    }
}

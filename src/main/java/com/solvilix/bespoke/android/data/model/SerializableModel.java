/*
 * Base for models that report whether they are blank or a list. Its helpers build content URIs
 * under the provider authority, and the one-argument form calls the varargs form with no keys.
 */
package com.solvilix.bespoke.android.data.model;

import android.net.Uri;

public abstract class SerializableModel {

    public static final String CONTENT_AUTHORITY = "com.solvilix.bespoke.android.provider";
    public static final String SCHEME = "content";

    public abstract boolean isBlank();

    public boolean isList() {
        return false;
    }

    protected static Uri buildUri(final String path) {
        return buildUri(path, new String[0]);
    }

    protected static Uri buildUri(final String path, final String... keys) {
        Uri.Builder builder = new Uri.Builder();

        // The path and keys are added without encoding, so callers must pass URI-safe text.
        builder.scheme(SCHEME).encodedAuthority(CONTENT_AUTHORITY).encodedPath(path);

        for (String key : keys) {
            builder.appendEncodedPath(key);
        }

        return builder.build();
    }
}

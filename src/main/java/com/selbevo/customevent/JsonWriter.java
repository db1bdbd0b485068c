package com.selbevo.customevent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Serializes event maps for the referrer posts. Uses the same settings as EventTask.sendJson:
 * characters such as < and & stay unescaped, and null values are written.
 */
class JsonWriter {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private JsonWriter() {
    }

    /**
     * A null object gives "null". A failure while writing is reported as IOException.
     */
    static String objectToJson(Object object) throws IOException {
        StringWriter out = new StringWriter();
        try {
            GSON.toJson(object, out);
        } catch (JsonIOException e) {
            throw new IOException(e.getMessage(), e);
        }
        return out.toString();
    }
}

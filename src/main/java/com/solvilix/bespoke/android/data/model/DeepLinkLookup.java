/*
 * Holds the subject and uuid returned by a deep-link lookup and builds one from JSON through its
 * nested Parser, which Gson fills by the serialized names.
 */
package com.solvilix.bespoke.android.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class DeepLinkLookup extends SerializableModel {
    /**
     * A shared parser instance, so callers need no parser of their own to turn JSON into a lookup.
     */
    public static final Parser CREATOR = new Parser();

    @SerializedName("subject") private String subject;
    /**
     * Starts as an empty string, so a lookup whose JSON omits uuid returns "" from getUuid instead
     * of null.
     */
    @SerializedName("uuid") private String uuid = "";

    public DeepLinkLookup() {}

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * A lookup never reports itself blank, whatever its fields hold.
     */
    public boolean isBlank() {
        return false;
    }

    public static class Parser extends ModelParser<DeepLinkLookup> {
        public DeepLinkLookup parse(String json) {
            Gson gson = new Gson();
            return GsonInstrumentation.fromJson(gson, json, DeepLinkLookup.class);
        }
    }
}

/*
 * Each subclass turns a JSON string into one model of type T.
 */
package com.solvilix.bespoke.android.data.model;

public abstract class ModelParser<T extends SerializableModel> {
    public abstract T parse(String jsonData);
}

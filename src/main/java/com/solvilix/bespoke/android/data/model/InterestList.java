/*
 * Wraps a list of Interest objects as a model list. Parser reads a JSON array into that list
 * through Gson, and getContent hands the backing list to the base class. The list counts as blank
 * when it has no entries.
 */
package com.solvilix.bespoke.android.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class InterestList extends SerializableModelList<Interest> {

    private ArrayList<Interest> interests;

    public InterestList() {
        // Starting with an empty list lets isBlank answer without a null check.
        this(new ArrayList<Interest>(0));
    }

    /**
     * The list is kept, not copied; it must be non-null because isBlank calls isEmpty on it.
     */
    public InterestList(ArrayList<Interest> interests) {
        this.interests = interests;
    }

    @Override
    protected ArrayList<Interest> getContent() {
        return interests;
    }

    @Override
    public boolean isBlank() {
        return interests.isEmpty();
    }

    public static class Parser extends ModelParser<InterestList> {

        @Inject
        public Parser() {
        }

        @Override
        public InterestList parse(String jsonData) {
            Gson gsonParser = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Interest objects rather than maps.
            final Type type = new TypeToken<ArrayList<Interest>>() {
            }.getType();
            return new InterestList((ArrayList<Interest>) GsonInstrumentation.fromJson(gsonParser, jsonData, type));
        }
    }
}

/*
 * Wraps a list of PostalAddressDescriptor objects parsed from a JSON array, exposing it to the
 * SerializableModelList base through getContent and counting as blank when empty.
 */
package com.solvilix.bespoke.android.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class PostalAddressDescriptorList extends SerializableModelList<PostalAddressDescriptor> {

    private ArrayList<PostalAddressDescriptor> addresses;

    public PostalAddressDescriptorList(ArrayList<PostalAddressDescriptor> list) {
        // Keeps the caller's list itself, not a copy, so later changes made through either
        // reference are seen by both.
        addresses = list;
    }

    public PostalAddressDescriptorList() {
        addresses = new ArrayList<>(0);
    }

    @Override
    protected ArrayList<PostalAddressDescriptor> getContent() {
        return addresses;
    }

    @Override
    public boolean isBlank() {
        return addresses.isEmpty();
    }

    /**
     * Returns the same list getContent returns; edits through it change this object.
     */
    public ArrayList<PostalAddressDescriptor> getAddresses() {
        return addresses;
    }

    public static class Parser extends ModelParser<PostalAddressDescriptorList> {

        @Inject
        public Parser() {
        }

        @Override
        public PostalAddressDescriptorList parse(String payload) {

            Gson gson;
            Type listType;
            ArrayList<PostalAddressDescriptor> list;
            PostalAddressDescriptorList addrList;

            gson = new Gson();
            listType = new TypeToken<ArrayList<PostalAddressDescriptor>>() {
            }.getType();

            // Gson reads the payload as a top-level array of descriptors; the addresses inside are
            // not normalised.
            list = GsonInstrumentation.fromJson(gson, payload, listType);
            addrList = new PostalAddressDescriptorList(list);
            return addrList;
        }
    }
}

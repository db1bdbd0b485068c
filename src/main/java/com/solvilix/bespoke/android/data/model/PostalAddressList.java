/*
 * Holds a list of PostalAddress objects parsed from a JSON array; its Parser normalises every
 * address after Gson reads them, so callers see merged localities and formatted postcodes.
 */
package com.solvilix.bespoke.android.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class PostalAddressList extends SerializableModelList<PostalAddress> {

    private ArrayList<PostalAddress> addresses;

    public PostalAddressList(ArrayList<PostalAddress> list) {
        // The given list is kept by reference, not copied.
        addresses = list;
    }

    public PostalAddressList() {
        addresses = new ArrayList<>(0);
    }

    @Override
    protected ArrayList<PostalAddress> getContent() {
        return addresses;
    }

    @Override
    public boolean isBlank() {
        // Blank means no addresses; the list must be non-null, as the empty constructor
        // guarantees.
        return addresses.isEmpty();
    }

    public ArrayList<PostalAddress> getAddresses() {
        return addresses;
    }

    public static class Parser extends ModelParser<PostalAddressList> {

        @Inject
        public Parser() {
        }

        @Override
        public PostalAddressList parse(String payload) {

            Gson gson;
            Type listType;
            ArrayList<PostalAddress> list;
            PostalAddressList addrList;

            gson = new Gson();
            listType = new TypeToken<ArrayList<PostalAddress>>() {
            }.getType();

            list = GsonInstrumentation.fromJson(gson, payload, listType);
            addrList = new PostalAddressList(list);

            // Each element gets the same normalise step PostalAddress.Parser applies, so single
            // and list responses yield addresses in one form.
            for (PostalAddress addr : addrList.getAddresses()) {
                addr.normalise();
            }

            return addrList;
        }
    }
}

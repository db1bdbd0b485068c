/*
 * Holds the mixins read from a JSON array by the nested Parser through Gson. It offers lookup by
 * index or by type, removal, and two blankness checks. The constructor replaces a null list with
 * an empty one, so every method that reads the list has one to read.
 */
package com.solvilix.bespoke.android.data.model;

import com.solvilix.bespoke.android.utility.Logcat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class MixinList extends SerializableModelList<Mixin> {

    private static final String TAG = MixinList.class.getSimpleName();
    /**
     * Bit flag for isBlank(int); other bits are ignored.
     */
    public static final int IGNORE_SAVED_OFFERS_MIXIN = 0x01;

    private ArrayList<Mixin> mixins;

    public MixinList(ArrayList<Mixin> mixins) {
        if (mixins != null) {
            this.mixins = mixins;
        } else {
            this.mixins = new ArrayList<>(0);
        }
    }

    @Override
    protected ArrayList<Mixin> getContent() {
        return mixins;
    }

    @Override
    public boolean isBlank() {
        return mixins.isEmpty();
    }

    /**
     * Counts the mixins that survive the flags in a copy, leaving mixins unchanged. E.g. a list
     * holding only a saved offer reminder gives true with flags 0x01 and false with 0. The type
     * comparison here is case-sensitive, and each type must be non-null when the flag is set.
     */
    public boolean isBlank(int flags) {

        // Check the flags and if there is a saved offer mixin then filter it out of list
        ArrayList<Mixin> filteredMixins = new ArrayList<>(mixins.size());
        for (Mixin mixin : mixins) {
            if ((flags & IGNORE_SAVED_OFFERS_MIXIN) != 0) {
                if (!mixin.getType().equals(Mixin.SAVED_OFFER_REMINDER_MIXIN)) {
                    filteredMixins.add(mixin);
                } else {
                    Logcat.i(TAG, "Saved offer mixin filtered");
                }
            } else {
                filteredMixins.add(mixin);
            }
        }

        return filteredMixins.isEmpty();
    }

    /**
     * Returns the mixin at the index given
     */
    public Mixin getMixin(int position) {
        // ArrayList.get throws IndexOutOfBoundsException when position is outside the list.
        return mixins.get(position);
    }

    /**
     * Returns the first mixin whose type matches ignoring case, or null when none matches; each
     * stored type must be non-null.
     */
    public Mixin findMixinByType(String type) {
        Mixin result = null;

        for (Mixin mixin : mixins) {
            if (mixin.getType().equalsIgnoreCase(type)) {
                result = mixin;
                break;
            }
        }
        return result;
    }

    public void removeMixin(Mixin mixin) {
        // Removes the first element equal to the argument; nothing changes if it is absent.
        this.mixins.remove(mixin);
    }

    public static class Parser extends ModelParser<MixinList> {

        @Inject
        public Parser() {
        }

        @Override
        public MixinList parse(String jsonData) {

            Gson gsonParser = new Gson();
            final Type mixinList = new TypeToken<ArrayList<Mixin>>() {
            }.getType();

            // If Gson yields null, e.g. for empty input, the constructor substitutes an empty
            // list.
            return new MixinList((ArrayList<Mixin>) GsonInstrumentation.fromJson(gsonParser, jsonData, mixinList));
        }
    }


}

/*
 * Passes offers between screens by reference. The Offer object goes into a static map keyed by
 * UUID, and only the UUID is written into a Bundle, Intent or Parcel, to be looked up again on the
 * receiving side. Because the map is static, every OfferCache instance shares the same entries,
 * and nothing is removed except by clearCache. Most methods lock on the map; getOffer and
 * saveOffer take no lock of their own, and the package methods call them while holding it.
 */
package com.solvilix.bespoke.android.data.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A general utility class used to hold all of the offers that are showing in the app.
 */

public class OfferCache {

    /**
     * Bundle and Intent key under which a single offer's UUID is stored.
     */
    public static final String EXTRA_OFFER = "EXTRA_OFFER";
    private static final String TAG = "OfferCache";

    /**
     * Keyed by getUUID, so saving a second offer with the same UUID replaces the first; variant
     * copies from configureVariantOffer carry the parent's UUID and replace the parent's entry. 50
     * is only the initial capacity.
     */
    private static HashMap<String, Offer> cache = new HashMap<>(50);

    public OfferCache() {
    }

    boolean bundleHasOffer(final Bundle bundle) {
        synchronized (cache) {
            return bundle.containsKey(OfferCache.EXTRA_OFFER);
        }
    }

    void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    /**
     * Get the offer from the cache. Accessor for modules for when they have the offer uuid
     * but no bundle or intent to access the cache from.
     */
    public Offer getOffer(String offerUuid) {
        return cache.get(offerUuid);
    }

    Offer getOfferFromBundle(Bundle state) {
        synchronized (cache) {
            // Reads only the EXTRA_OFFER key and returns null if the key is absent or the UUID is
            // not in the cache.
            Offer offer = state.containsKey(OfferCache.EXTRA_OFFER) ?
                    getOffer(state.getString(OfferCache.EXTRA_OFFER)) : null;

            return offer;
        }
    }

    /**
     * UUIDs not found in the cache are skipped, so the list can be shorter than the input; it
     * keeps the input order.
     */
    ArrayList<Offer> getOfferList(ArrayList<String> offerListUuid) {
        ArrayList<Offer> offerList = new ArrayList<>();

        synchronized (cache) {
            for (String offerUuid : offerListUuid) {
                final Offer offer = getOffer(offerUuid);

                if (offer != null) {
                    offerList.add(offer);
                }
            }
        }

        return offerList;
    }

    ArrayList<Offer> getOfferListFromBundle(final Bundle bundle, final String key) {

        ArrayList<Offer> offerList = new ArrayList<>();

        synchronized (cache) {
            // A missing key gives an empty list rather than null.
            if (bundle.containsKey(key)) {
                ArrayList<String> offerListUuid = bundle.getStringArrayList(key);
                offerList = getOfferList(offerListUuid);
            }
        }

        return offerList;
    }

    /**
     * Save a given offer to the cache. Accessor for modules for when they have the offer
     * but no bundle or intent to save the offer into the cache.
     */
    public void saveOffer(Offer offer) {
        cache.put(offer.getUUID(), offer);
    }

    public void saveOfferToBundle(final Bundle state, Offer offer) {
        synchronized (cache) {
            // A null offer leaves both the bundle and the cache untouched.
            if (offer != null) {
                state.putString(OfferCache.EXTRA_OFFER, offer.getUUID());
                saveOffer(offer);
            }
        }
    }

    ArrayList<String> saveOfferList(ArrayList<Offer> offerList){
        ArrayList<String> uuidList = new ArrayList<>();
        // Null input gives an empty list; the returned UUIDs keep the input order.
        if (offerList != null) {
            synchronized (cache) {
                for (Offer offer: offerList){
                    saveOffer(offer);
                    uuidList.add(offer.getUUID());
                }
            }
        }

        return uuidList;
    }

    void saveOfferListToBundle(final Bundle state, ArrayList<Offer> offerList, final String key) {
        synchronized (cache) {
            ArrayList<String> uuidList = saveOfferList(offerList);
            state.putStringArrayList(key, uuidList);
        }
    }

    Offer getOfferFromIntent(final Intent intent) {
        synchronized (cache) {
            Offer offer = intent.hasExtra(OfferCache.EXTRA_OFFER) ?
                    getOffer(intent.getStringExtra(OfferCache.EXTRA_OFFER)) : null;

            return offer;
        }
    }

    /**
     * Returns the raw UUID without touching the cache, so it still works after the entry is gone.
     */
    String getOfferUUIDFromIntent(final Intent intent) {
        synchronized (cache) {
            String offerUuid = null;
            if (intent.hasExtra(OfferCache.EXTRA_OFFER)) {
                offerUuid = intent.getStringExtra(OfferCache.EXTRA_OFFER);
            }

            return offerUuid;
        }
    }

    void saveOfferToIntent(final Intent intent, Offer offer) {
        synchronized (cache) {
            // Unlike saveOfferToBundle, this does not check for a null offer.
            intent.putExtra(OfferCache.EXTRA_OFFER, offer.getUUID());
            saveOffer(offer);
        }
    }

    Offer getOfferFromParcel(final Parcel source) {
        synchronized (cache) {
            // Reads the next string from the parcel, so it must be called at the same position
            // where saveOfferToParcel wrote the UUID.
            Offer offer = getOffer(source.readString());

            return offer;
        }
    }

    void saveOfferToParcel(final Parcel dest, Offer offer) {
        synchronized (cache) {
            dest.writeString(offer.getUUID());
            saveOffer(offer);
        }
    }
}

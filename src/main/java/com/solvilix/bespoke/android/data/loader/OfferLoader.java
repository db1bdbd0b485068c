/*
 * Loads one offer from the network and, when that offer is a variant, delivers the matching
 * variant instead of the parent. setOfferToReload records the variant UUID and sets the URL.
 * deliverResult then extracts the variant before BaseLoader's usual null, error and success
 * handling.
 */
package com.solvilix.bespoke.android.data.loader;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import javax.inject.Inject;

public class OfferLoader extends SingleUpdateLoader<Offer> {

    public static final int ID = 2;

    private boolean isReloadingVariant = false;
    private String variantUUID;

    @Inject
    public OfferLoader(Context context, LocalContentHelper localContentHelper, NetworkContentHelper networkContentHelper, Offer.Parser parser) {
        super(context, localContentHelper, networkContentHelper, parser);
    }

    /**
     * Setting a URL here also turns on the network source, unlike the base setUrl.
     */
    @Override
    public void setUrl(String url) {
        enableNetworkContentRetrieval(url);
    }

    public void setOfferToReload(Offer offer) {
        final String uuid = offer.getUUID();
        final String url = Offer.buildUrl(uuid);

        // The variant flag keeps its value until the next setOfferToReload call, so later loads
        // stay in the same mode.
        if (offer.isVariant()) {
            isReloadingVariant = true;
            variantUUID = offer.getVariantUuid();
        } else {
            isReloadingVariant = false;
        }

        setUrl(url);
    }

    @Override
    public void deliverResult(Offer offer) {
        if (isReloadingVariant) {
            deliverVariant(offer);
        } else {
            super.deliverResult(offer);
        }
    }

    private void deliverVariant(Offer offer) {
        // A failed load leaves no offer; pass null on so the failure is reported
        Offer variant = offer != null ? offer.getVariantOffer(variantUUID) : null;
        super.deliverResult(variant);
    }
}

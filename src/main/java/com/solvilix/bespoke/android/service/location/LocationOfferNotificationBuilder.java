/*
 * Adapts the beacon single-offer notification to an offer found by location: the merchant name as
 * title, a ticker with title and price, and a tap intent that opens ShowOfferActivity with the
 * lat/lng attached. setData must run first, because every override reads offer.
 */
package com.solvilix.bespoke.android.service.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferNotificationBuilder;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;

import java.util.Locale;

import javax.inject.Inject;

public class LocationOfferNotificationBuilder extends BeaconOfferNotificationBuilder {

    @Inject
    public LocationOfferNotificationBuilder(Context context) {
        super(context);
    }

    @Override
    protected Intent createShowOfferIntent() {
        Intent intent = new Intent(context, ShowOfferActivity.class);
        // The inherited model writes the offer into the intent before the lat/lng extra is added.
        model.saveOfferToIntent(intent, offer);
        intent.putExtra("EXTRA_FROM_LOCATION_NOTIFICATION", latLng);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public void setData(Offer offer, String latLng) {
        this.offer = offer;
        this.latLng = latLng;
    }

    @Override
    protected String getContentTitle() {
        return offer.getMerchantName();
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected String getTicker() {
        // Locale.UK fixes number formatting whatever the device locale. The resource depends on
        // whether the offer has variants, and both get title and price; the lint suppression turns
        // off the check that argument counts match the format string.
        return String.format(Locale.UK, context.getString(offer.hasVariantsForLocationOffer() ? R.string.near_you_single_offer_with_variants : R.string.near_you_single_offer), offer.getTitle(), offer.getPrice());
    }

    private String latLng;
}

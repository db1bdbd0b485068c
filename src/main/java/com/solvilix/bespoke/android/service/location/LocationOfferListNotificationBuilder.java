/*
 * Adapts the beacon offer-list notification to offers found by location, with a different title,
 * an inbox showing at most ten offer titles, and a tap intent that opens LocationOffersActivity.
 * setData stores the offer list, the offer UUID string and the lat/lng parameter that these
 * overrides read, so it has to be called before they run.
 */
package com.solvilix.bespoke.android.service.location;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferListNotificationBuilder;
import com.solvilix.bespoke.android.ui.activity.LocationOffersActivity;

import javax.inject.Inject;

public class LocationOfferListNotificationBuilder extends BeaconOfferListNotificationBuilder {

    private static final int MAX_OFFERS_FOR_INBOX = 10;

    @Inject
    public LocationOfferListNotificationBuilder(Context context) {
        super(context);
    }

    @Override
    protected String getContentTitle() {
        return context.getString(R.string.near_you_multiple_offers);
    }

    @Override
    protected void addOffersToInbox(NotificationCompat.InboxStyle inboxStyle) {
        int counter = 0;
        for (Offer offer : offerList.getOffers()) {
            // The check comes before the increment, so with 12 offers the loop adds lines for the
            // first 10 and stops; with fewer offers it adds them all.
            if (counter == MAX_OFFERS_FOR_INBOX) {
                break;
            }
            counter++;
            inboxStyle.addLine(offer.getTitle());
        }
    }

    @Override
    protected Intent createOffersActivityIntent() {
        Intent intent = new Intent(context, LocationOffersActivity.class);
        intent.putExtra("EXTRA_LOCATION_PARAMETER", activityParameter);
        intent.putExtra("offer_uuids", offerUUIDs);
        intent.setAction(Intent.ACTION_MAIN);
        // NEW_TASK is needed to start an activity from a non-activity context; SINGLE_TOP reuses
        // an instance already at the top, which then receives the intent through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    public void setData(OfferList offerList, String offerUUIDs, String latLng) {
        this.offerList = offerList;
        this.offerUUIDs = offerUUIDs;
        this.activityParameter = latLng;
    }

    private String offerUUIDs;
}

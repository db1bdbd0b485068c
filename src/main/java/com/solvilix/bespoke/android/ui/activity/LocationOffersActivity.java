/*
 * Opens MainActivity's collection display on a location offers collection built from the offer
 * UUIDs passed in, and reports the opening to push analytics with the location and the UUIDs. Both
 * values are read from saved state or intent extras, and are saved again under the same keys.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.os.Bundle;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.LocationOffersCollection;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;

import javax.inject.Inject;

/**
 * {@link LocationOffersActivity} displays the collection of location offers named by the
 * offer UUIDs passed to this activity.
 */
public class LocationOffersActivity extends MainActivity {
    public static final String OFFER_UUIDS = "offer_uuids";

    @Inject
    protected Consumer consumer;
    @Inject
    protected UAPushHelper pushHelper;

    private String latLng;
    private String offerUUIDs;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next two steps, which read latLng and offerUUIDs.
        pullArgumentsFromBundle(savedInstanceState);
        sendCollectionSelectedEvent();

        LocationOffersCollection locationOffersCollection =
                new LocationOffersCollection(this.getString(R.string.locations_offers), offerUUIDs);

        displayCollection(locationOffersCollection);
    }

    private void sendCollectionSelectedEvent() {
        pushHelper.getAnalyticsHelper().trackActionWithLocationOfferOpened(
                new NotificationContent(latLng, offerUUIDs, false), consumer);
    }

    private void pullArgumentsFromBundle(Bundle savedInstanceState) {
        Bundle args = savedInstanceState;

        // Saved state wins over the intent extras, so the values written by onSaveInstanceState
        // are used after the activity is recreated.
        if (savedInstanceState == null) args = getIntent().getExtras();

        latLng = args.getString("EXTRA_LOCATION_PARAMETER");
        offerUUIDs = args.getString(OFFER_UUIDS);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // These keys match the ones read in pullArgumentsFromBundle. The location key is a literal
        // in both places and must stay identical.
        savedInstanceState.putString("EXTRA_LOCATION_PARAMETER", latLng);
        savedInstanceState.putString(OFFER_UUIDS, offerUUIDs);
        super.onSaveInstanceState(savedInstanceState);
    }
}

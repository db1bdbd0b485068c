/*
 * Lists primary and related offers together by routing count, lookup and the offer list through
 * the parent's offerList combined view.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;

import java.util.ArrayList;

import javax.inject.Inject;

public class RelatedOfferListAdapter extends OfferListAdapter {

    @Inject
    public RelatedOfferListAdapter(Context ctx, BespokeOffersModel dataFacade) {
        super(ctx, dataFacade);
    }

    @Override
    public int getCurrentCount() {
        return getOffers().size();
    }

    @Override
    public Offer getOffer(int position) {
        return getOffers().get(position);
    }

    @Override
    protected ArrayList<Offer> getOffers() {
        return this.offerList.getOffersIncludeRelated();
    }


    /**
     * True only when there are no primary offers but at least one related one; when both lists are
     * empty it gives false.
     */
    public boolean isOnlyRelatedOffers() {
        return this.offerList.getOffers().isEmpty() && !this.offerList.getRelatedOffers().isEmpty();
    }
}

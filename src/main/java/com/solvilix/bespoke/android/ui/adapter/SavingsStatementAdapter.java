/*
 * Feeds a list view with Saving rows whose views come from a SavingsBannerBuilder: new rows are
 * built by the builder, and recycled rows are refilled in place. The builder and the container
 * must be set before the first getView, and the whole list can be swapped with setNewSavingsList.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.Saving;
import com.solvilix.bespoke.android.ui.adapter.builders.SavingsBannerBuilder;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * List adapter displaying {@link Saving} instances as banners built by a {@link SavingsBannerBuilder}.
 */
public class SavingsStatementAdapter extends BaseAdapter implements AbsListView.RecyclerListener {

    private SavingsBannerBuilder timelineBannerBuilder;
    protected ArrayList<Saving> savingsList;
    private ViewGroup container;

    @Inject
    public SavingsStatementAdapter() {
        savingsList = new ArrayList<>();
    }

    public ArrayList<Saving> getSavingsList() {
        return savingsList;
    }

    @Override
    public int getCount() {
        return savingsList.size();
    }

    @Override
    public Object getItem(int position) {
        return savingsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Saving savings = savingsList.get(position);
        View v;
        // A recycled view is only passed back for a row of the same view type, so the builder
        // updates a banner of the matching kind.
        if (convertView == null) {
            v = timelineBannerBuilder.buildBanner(savings, position, container);
        } else {
            v = convertView;
            timelineBannerBuilder.updateViewData(v, savings, position);
        }
        return v;
    }

    @Override
    public void onMovedToScrapHeap(View view) {}

    public void setContainer(ViewGroup container) {

        this.container = container;
    }

    public void setNewSavingsList(ArrayList<Saving> savingsStatementList) {

        // The given list is kept as is, not copied, so later changes to it show up after the next
        // notifyDataSetChanged.
        savingsList = savingsStatementList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Affiliate savings get type 0 and every other offer type gets 1, both below the count of
        // 2 from getViewTypeCount; a null offer type would throw in the switch.
        final Offer.OfferType offerType = savingsList.get(position).getOfferType();
        switch (offerType) {
            case AFFILIATE:
                return 0;
            default:
                return 1;
        }
    }

    @Override
    public int getViewTypeCount() {

        return 2;
    }

    public void setTimelineBannerBuilder(SavingsBannerBuilder timelineBannerBuilder) {
        this.timelineBannerBuilder = timelineBannerBuilder;
    }
}

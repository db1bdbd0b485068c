/*
 * Lists the variants of an offer, one title and price row each, reusing a ViewHolder stored as the
 * row's tag. While the variant list is empty it reports a single progress row, so the list is
 * never empty. setOffer must be called before the list asks for a count. It does not notify the
 * list, so the caller must trigger any refresh.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Offer;

import java.util.ArrayList;

import javax.inject.Inject;

public class OfferVariantAdapter extends BaseAdapter {
    private static final int PROGRESS_TYPE = 0;
    private static final int VARIANT_TYPE = 1;

    private final LayoutInflater inflater;
    private final Resources resources;
    private ArrayList<Offer> variants;

    @Inject
    public OfferVariantAdapter(LayoutInflater inflater, Resources resources) {
        this.inflater = inflater;
        this.resources = resources;
    }

    public void setOffer(ArrayList<Offer> variants) {
        // The list is kept by reference and the list is not notified, so calling
        // notifyDataSetChanged after this is up to the caller.
        this.variants = variants;
    }

    public int getCount() {
        // An empty list still gives one row, the progress indicator; a null list, before setOffer,
        // fails here.
        return variants.size() == 0 ? 1 : variants.size();
    }

    public Object getItem(int position) {
        // Index 0 on an empty list throws, but only the variant-type path in updateView calls
        // this.
        return variants.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {
        int viewType;

        // Only the single placeholder row of an empty list is the progress type.
        if(position == 0 && variants.size() == 0) {
            viewType = PROGRESS_TYPE;
        } else {
            viewType =  VARIANT_TYPE;
        }

        return viewType;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused without checking its type. The list passes back only views of
        // the matching type, so the holder cast in updateView holds.
        View v = convertView == null ? createView(parent, position) : convertView;

        return updateView(position, v);
    }

    private View createView(ViewGroup parent, int position) {
        View view;
        switch(getItemViewType(position)) {
            case VARIANT_TYPE:
                view = inflater.inflate(R.layout.list_offer_variant_item, parent, false);

                //use view holder to not have to call findViewById successively.
                ViewHolder holder = new ViewHolder(view);
                view.setTag(holder);
            break;

            default:
                view = inflater.inflate(R.layout.list_offer_variant_progress, parent, false);
            break;
        }

        return view;
    }

    private View updateView(int position, View convertView) {
        View view = convertView;
        // Progress rows have no holder and show nothing from data, so they are returned unchanged.
        if(getItemViewType(position) == VARIANT_TYPE) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            Offer offer = (Offer) getItem(position);

            String title = offer.getTitle();
            String priceText = offer.getPriceDisplay();

            holder.title.setText(title);
            holder.price.setText(priceText);
        }

        return view;
    }

    /**
     * Binding happens once, when the row is created, and the holder stays on the view through
     * recycling.
     */
    protected class ViewHolder {
        @Bind(R.id.offer_variant_title)
        TextView title;

        @Bind(R.id.offer_variant_price)
        TextView price;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Shows a fixed list of fulfillment options, each row giving a name, a time period and a price
 * string. When no view is recycled, getView inflates a row with a ViewHolder in its tag.
 * populateViews then fills the holder from the option at that position, building the price text
 * from a string resource.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Fulfillment;

import java.util.ArrayList;
import java.util.Locale;

public class FulfillmentListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Used as the layout parent at inflation instead of the parent passed to getView.
     */
    private ViewGroup container;
    protected ArrayList<Fulfillment> fulfillmentOptions;

    public FulfillmentListAdapter(Context context, ArrayList<Fulfillment> fulfillmentOptions, ViewGroup container) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's list is kept by reference, so count and rows read it live.
        this.fulfillmentOptions = fulfillmentOptions;
        this.container = container;
    }

    @Override
    public int getCount() {
        return fulfillmentOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return fulfillmentOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            view = createView();
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        populateViews(holder, position);

        return view;
    }

    protected void populateViews(ViewHolder holder, int position) {

        Fulfillment fo = fulfillmentOptions.get(position);

        holder.name.setText(fo.getName());
        holder.timePeriod.setText(fo.getTimePeriod());
        holder.price.setText(formatPrice(fo));
    }

    private String formatPrice(Fulfillment fo) {

        String priceFormat = context.getString(R.string.fulfillment_price_format);
        String perItemText = fo.isPerItem() ? context.getString(R.string.per_item) : "";
        // Cents become units as a float, for example 1250 becomes 12.5. The value is then
        // formatted with the resource pattern and the per-item text, which is empty when the price
        // is not per item. Locale.UK makes the decimal separator a dot.
        String displayPrice = String.format(Locale.UK, priceFormat, fo.getPriceCents() / 100F, perItemText);

        return displayPrice;
    }

    protected View createView() {

        // With attachToRoot false, container only supplies layout params, and the ListView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.list_fulfillment_option_item, container, false);
        view.setTag(new ViewHolder(view));

        return view;
    }

    protected class ViewHolder {

        @Bind(R.id.lbl_and_fo_name)
        TextView name;

        @Bind(R.id.lbl_and_fo_time_period)
        TextView timePeriod;

        @Bind(R.id.lbl_and_fo_price)
        TextView price;

        protected ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }


}

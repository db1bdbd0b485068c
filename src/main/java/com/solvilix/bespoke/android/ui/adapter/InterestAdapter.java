/*
 * Shows the interests of an InterestList. Each row has a formatted title, a description and a
 * switch that writes its state straight back to the Interest object. getView inflates a row when
 * none is recycled and rebinds the holder on every call. getInterestList returns the same list
 * object that the switches modify.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Interest;
import com.solvilix.bespoke.android.data.model.InterestList;

import java.util.Locale;

import javax.inject.Inject;

public class InterestAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty InterestList; updateInterestList replaces it by reference and redraws.
     */
    private InterestList interestList;
    private LayoutInflater layoutInflater;

    @Inject
    public InterestAdapter(Context context) {
        this.context = context;
        this.interestList = new InterestList();
        this.layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public void updateInterestList(InterestList interestList) {
        this.interestList = interestList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return interestList.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return interestList.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // create view holder
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_my_interest_item, parent, false);
            view.setTag(new ViewHolder(view, position));
        }

        Interest interest = (Interest) getItem(position);

        // set data
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(transformTitle(interest.getName()));
        holder.description.setText(interest.getDescription());
        // The switch's tag holds the row's current interest. The listener reads the tag, not the
        // local variable, so a recycled switch writes to the interest bound to it last.
        holder.selected.setTag(interest);
        holder.selected.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                Interest interest = (Interest) holder.selected.getTag();
                interest.setSelected(isChecked);
            }
        });

        // Runs after the new tag and listener are in place, so any callback it triggers stores the
        // interest's own value back, leaving the interest unchanged.
        holder.selected.setChecked(interest.getSelected());

        return view;
    }

    private String transformTitle(String text) {

        StringBuilder result = new StringBuilder();
        // Splits on underscores, capitalises each word's first letter and joins the words with
        // spaces. For example, "home_decor" becomes "Home Decor ", and trim then removes the
        // trailing space.
        String[] split = text.split("_");

        for (String w : split) {
            result.append(Character.toString(w.charAt(0)).toUpperCase(Locale.US) + w.substring(1)).append(" ");
        }

        return result.toString().trim();
    }

    public InterestList getInterestList() {
        return interestList;
    }

    protected class ViewHolder {

        @Bind(R.id.title)
        public TextView title;

        @Bind(R.id.description)
        public TextView description;

        @Bind(R.id.selected)
        public Switch selected;

        private int position;

        public ViewHolder(View view, int position) {

            ButterKnife.bind(this, view);
        }

    }
}

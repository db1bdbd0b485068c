package com.solvilix.bespoke.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvilix.bespoke.android.R;

/**
 * A Spinner that shows a hint until the user picks one of its objects. The hint is an extra row
 * after the objects that the drop-down never shows, so positions 0..n-1 are exactly the objects:
 * position 0 is the first object, as callers that use position + 1 as a month number expect.
 * The hint is android:prompt when set, otherwise a default.
 */
public class SpinnerWithHint extends Spinner {

    private String[] objects = new String[0];

    public SpinnerWithHint(Context context) {
        super(context);
    }

    public SpinnerWithHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerWithHint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the choices and shows the hint again.
     */
    public void setObjects(String[] objects) {
        this.objects = objects != null ? objects : new String[0];
        setAdapter(new HintAdapter());
        setSelection(this.objects.length);
    }

    /**
     * True once one of the objects, not the hint, is selected.
     */
    public boolean isItemSelected() {
        int position = getSelectedItemPosition();
        return position >= 0 && position < objects.length;
    }

    private String getHint() {
        CharSequence prompt = getPrompt();
        return prompt != null && prompt.length() > 0 ? prompt.toString() : getContext().getString(R.string.spinner_with_hint_default);
    }

    /**
     * One view type: a Spinner takes no adapter with more (getView makes a fresh view anyway), so
     * a drop-down view is checked before reuse.
     */
    private class HintAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return objects.length + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < objects.length ? objects[position] : getHint();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A fresh view each time, so a view once coloured as the hint never shows an object.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_spinner_item, parent, false);
            view.setText((String) getItem(position));
            if (position >= objects.length && view.getHintTextColors() != null) {
                view.setTextColor(view.getHintTextColors());
            }
            return view;
        }

        /**
         * The hint row has no height, so the drop-down lists only the objects.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position >= objects.length) {
                View empty = convertView != null && !(convertView instanceof TextView) ? convertView : new View(getContext());
                empty.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
                empty.setVisibility(View.GONE);
                return empty;
            }
            TextView view = (TextView) (convertView instanceof TextView ? convertView : LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
            view.setText(objects[position]);
            return view;
        }
    }
}

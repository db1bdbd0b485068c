package com.solvilix.bespoke.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class SavingsValueView extends RelativeLayout {


    @Bind(R.id.box1value)
    protected TextView box1value;

    @Bind(R.id.box2value)
    protected TextView box2value;

    @Bind(R.id.box3value)
    protected TextView box3value;

    @Bind(R.id.box4value)
    protected TextView box4value;

    @Bind(R.id.box5value)
    protected TextView box5value;

    @Bind(R.id.box6value)
    protected TextView box6value;

    @Bind(R.id.period)
    protected TextView period;

    @Bind(R.id.savings_widget_container)
    public RelativeLayout container;

    public SavingsValueView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_savings_value_view, this, true);
        ButterKnife.bind(this);
    }

    public SavingsValueView(Context context) {
        this(context, null);
    }

    /*
    * Set the value of the view
    * All six boxes are cleared first, then filled with the digits of the value
    * from the right (box6 holds the units), leaving leading boxes empty.
    * Values of 1,000,000 or more are divided by 100 and the period is hidden;
    * otherwise the period is shown. Values below 1 leave all boxes empty.
    *
    * */
    public void setValue(int value) {

        // Each box below is only written when the value reaches its place, so without clearing, a
        // shorter value would keep stale digits from the last one.
        box6value.setText("");
        box5value.setText("");
        box4value.setText("");
        box3value.setText("");
        box2value.setText("");
        box1value.setText("");

        if (value >= 1000000) {
            period.setVisibility(View.GONE);
            // Example: 12,345,678 becomes 123,456 and fills all six boxes. From 100,000,000 upward
            // the quotient has seven or more digits, and only its lowest six are shown.
            int result = value / 100;

            if (result >= 1)
                box6value.setText("" + getNthDigit(result, 1));

            if (result >= 10)
                box5value.setText("" + getNthDigit(result, 2));

            if (result >= 100)
                box4value.setText("" + getNthDigit(result, 3));

            if (result >= 1000)
                box3value.setText("" + getNthDigit(result, 4));

            if (result >= 10000)
                box2value.setText("" + getNthDigit(result, 5));

            if (result >= 100000)
                box1value.setText("" + getNthDigit(result, 6));

        } else {
            // Here value is at most 999,999, so the six boxes always hold every digit.
            period.setVisibility(View.VISIBLE);

            if (value >= 1)
                box6value.setText("" + getNthDigit(value, 1));

            if (value >= 10)
                box5value.setText("" + getNthDigit(value, 2));

            if (value >= 100)
                box4value.setText("" + getNthDigit(value, 3));

            if (value >= 1000)
                box3value.setText("" + getNthDigit(value, 4));

            if (value >= 10000)
                box2value.setText("" + getNthDigit(value, 5));

            if (value >= 100000)
                box1value.setText("" + getNthDigit(value, 6));

        }

    }

    /*
    * Parameters: 2399, 3
    * This method will return the third position or hundreds place value
    * */
    private int getNthDigit(int number, int position) {
        // Division happens in double. For 2399 and position 3, 2399 / 100 = 23.99, % 10 gives
        // 3.99, and the cast truncates to 3. Position 1 is the units.
        return (int) ((number / (Math.pow(10, position - 1))) % 10);
    }


}

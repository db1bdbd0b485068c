/*
 * A Roboto text view that is styled at runtime: setStyle applies a text-appearance style, then
 * reads the StyleableTextView typeface attribute from that same style and applies the matching
 * Roboto typeface. If the style does not set that attribute, DEFAULT_TYPEFACE is used.
 */
package com.solvilix.bespoke.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import com.solvilix.bespoke.android.R;
import com.devspark.robototextview.RobotoTypefaceManager;
import com.devspark.robototextview.widget.RobotoTextView;

public class StyleableTextView extends RobotoTextView {

    public static final int DEFAULT_TYPEFACE = 4;

    public StyleableTextView(final Context context) {
        super(context);
    }

    public void setStyle(Context context, int attributeSet) {
        super.setTextAppearance(context, attributeSet);
        // The AttributeSet is null, so values come only from the style resource passed in as
        // attributeSet.
        TypedArray values = context.obtainStyledAttributes(null, R.styleable.StyleableTextView,
                attributeSet, 0);

        if (values != null) {
            // Index 0 is the first attribute of the StyleableTextView styleable array.
            int typeface = values.getInt(0, DEFAULT_TYPEFACE);

            // Set the typeface defined in the manager
            Typeface tf = RobotoTypefaceManager.obtaintTypeface(context, typeface);
            setTypeface(tf);

            // The TypedArray is recycled once the typeface is read, as TypedArray requires.
            values.recycle();
        }
    }
}

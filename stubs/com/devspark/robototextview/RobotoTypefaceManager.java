// Stand-in for the root-package com.devspark.robototextview.RobotoTypefaceManager of the robototextview
// version the app was written for (with the misspelled obtaintTypeface). It hands on to the served
// robototextview 2.5.0, whose util.RobotoTypefaceManager loads the fonts from the library's assets.
package com.devspark.robototextview;

import android.content.Context;
import android.graphics.Typeface;

public class RobotoTypefaceManager {

    /** The typeface numbers, the same as the served library's (StyleableTextView's default is 4). */
    public static final int ROBOTO_THIN = com.devspark.robototextview.util.RobotoTypefaceManager.Typeface.ROBOTO_THIN;
    public static final int ROBOTO_THIN_ITALIC = com.devspark.robototextview.util.RobotoTypefaceManager.Typeface.ROBOTO_THIN_ITALIC;
    public static final int ROBOTO_LIGHT = com.devspark.robototextview.util.RobotoTypefaceManager.Typeface.ROBOTO_LIGHT;
    public static final int ROBOTO_LIGHT_ITALIC = com.devspark.robototextview.util.RobotoTypefaceManager.Typeface.ROBOTO_LIGHT_ITALIC;
    public static final int ROBOTO_REGULAR = com.devspark.robototextview.util.RobotoTypefaceManager.Typeface.ROBOTO_REGULAR;
    public static final int ROBOTO_ITALIC = com.devspark.robototextview.util.RobotoTypefaceManager.Typeface.ROBOTO_ITALIC;
    public static final int ROBOTO_MEDIUM = com.devspark.robototextview.util.RobotoTypefaceManager.Typeface.ROBOTO_MEDIUM;
    public static final int ROBOTO_MEDIUM_ITALIC = com.devspark.robototextview.util.RobotoTypefaceManager.Typeface.ROBOTO_MEDIUM_ITALIC;
    public static final int ROBOTO_BOLD = com.devspark.robototextview.util.RobotoTypefaceManager.Typeface.ROBOTO_BOLD;
    public static final int ROBOTO_BOLD_ITALIC = com.devspark.robototextview.util.RobotoTypefaceManager.Typeface.ROBOTO_BOLD_ITALIC;

    private RobotoTypefaceManager() {
    }

    /**
     * The typeface with that number, cached by the served library. An unknown number throws
     * IllegalArgumentException.
     */
    public static Typeface obtaintTypeface(Context context, int typefaceValue) {
        return com.devspark.robototextview.util.RobotoTypefaceManager.obtainTypeface(context, typefaceValue);
    }
}

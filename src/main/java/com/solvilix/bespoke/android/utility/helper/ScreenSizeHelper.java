package com.solvilix.bespoke.android.utility.helper;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measurements for layouts sized in code.
 */
public class ScreenSizeHelper {

    /**
     * The width of the activity's display in pixels.
     */
    public float getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}

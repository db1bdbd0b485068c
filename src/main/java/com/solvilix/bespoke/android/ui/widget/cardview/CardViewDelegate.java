/*
 * Minimal view surface through which a CardViewImpl reads and replaces the background.
 */
package com.solvilix.bespoke.android.ui.widget.cardview;

import android.graphics.drawable.Drawable;

interface CardViewDelegate {
    Drawable getBackground();

    void setBackgroundDrawable(Drawable background);
}

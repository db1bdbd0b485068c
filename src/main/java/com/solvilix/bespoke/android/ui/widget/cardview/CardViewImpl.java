/*
 * Card rendering strategy: one-time static setup, per-card setup with colour and radius, and
 * radius access through a delegate.
 */
package com.solvilix.bespoke.android.ui.widget.cardview;

import android.content.Context;

interface CardViewImpl {
    void initStatic();

    void initialize(CardViewDelegate cardView, Context context,
            int backgroundColor, float radius);

    void setRadius(CardViewDelegate cardView, float radius);

    float getRadius(CardViewDelegate cardView);
}

package com.solvilix.bespoke.android.ui.widget.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a card: a rounded rectangle in the card colour, raised with an elevation
 * shadow where the platform draws one (API 21 and up). The card background and radius are kept by
 * the CardViewImpl, which reaches the view through CardViewDelegate.
 */
public class CardView extends FrameLayout implements CardViewDelegate {

    private static final int DEFAULT_BACKGROUND_COLOR = Color.WHITE;
    private static final float DEFAULT_RADIUS_DP = 2f;
    private static final float DEFAULT_ELEVATION_DP = 2f;

    private static final CardViewImpl IMPL = new RoundRectCardViewImpl();

    static {
        IMPL.initStatic();
    }

    public CardView(Context context) {
        super(context);
        initialize(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP,
                context.getResources().getDisplayMetrics());
        IMPL.initialize(this, context, DEFAULT_BACKGROUND_COLOR, radius);
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ELEVATION_DP,
                    context.getResources().getDisplayMetrics()));
        }
    }

    public void setRadius(float radius) {
        IMPL.setRadius(this, radius);
    }

    public float getRadius() {
        return IMPL.getRadius(this);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    /**
     * Keeps the card as a rounded rectangle drawable in the view's background.
     */
    private static class RoundRectCardViewImpl implements CardViewImpl {

        @Override
        public void initStatic() {
            // Nothing shared to prepare: each card owns its drawable.
        }

        @Override
        public void initialize(CardViewDelegate cardView, Context context, int backgroundColor, float radius) {
            RoundRectDrawable background = new RoundRectDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(backgroundColor);
            background.setRadius(radius);
            cardView.setBackgroundDrawable(background);
        }

        @Override
        public void setRadius(CardViewDelegate cardView, float radius) {
            Drawable background = cardView.getBackground();
            if (background instanceof RoundRectDrawable) {
                ((RoundRectDrawable) background).setRadius(radius);
            }
        }

        @Override
        public float getRadius(CardViewDelegate cardView) {
            Drawable background = cardView.getBackground();
            return background instanceof RoundRectDrawable ? ((RoundRectDrawable) background).radius : 0f;
        }
    }

    /**
     * A GradientDrawable that remembers its corner radius, which GradientDrawable only reports
     * from API 24.
     */
    private static class RoundRectDrawable extends GradientDrawable {
        private float radius;

        void setRadius(float radius) {
            this.radius = radius;
            setCornerRadius(radius);
        }
    }
}

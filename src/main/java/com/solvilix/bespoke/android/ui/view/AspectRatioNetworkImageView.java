/*
 * The same aspect-ratio measuring as AspectRatioImageView, built on Volley's NetworkImageView so
 * the height follows the loaded bitmap's proportions. Each onMeasure stores the specs and
 * drawable, sizes by the ratio when a drawable with nonzero width exists or defers to the parent
 * measure otherwise, then clears the stored drawable.
 */
package com.solvilix.bespoke.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

public class AspectRatioNetworkImageView extends NetworkImageView {

    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;
    private Drawable mImage;

    public AspectRatioNetworkImageView(Context context) {
        super(context);
    }
    
    public AspectRatioNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;

        mImage = getDrawable();

        measureImage();
        // The drawable is held only for the length of this measure pass.
        clearImage();
    }

    @SuppressLint("WrongCall")
    private void measureImage() {
        if (mImage != null) {
            setDimensionsByAspectRatio();
        } else {
            // Before Volley has set any drawable, the view measures as a plain NetworkImageView.
            super.onMeasure(mWidthMeasureSpec, mHeightMeasureSpec);
        }
    }

    @SuppressLint("WrongCall")
    private void setDimensionsByAspectRatio() {
        // The width comes straight from the spec size, whatever the spec's mode.
        int width = MeasureSpec.getSize(mWidthMeasureSpec);
        int intrinsicWidth = mImage.getIntrinsicWidth();
        int intrinsicHeight = mImage.getIntrinsicHeight();

        // A zero intrinsic width is sent to the stock measure, which keeps the division below from
        // hitting zero.
        boolean imageHasDimensions = intrinsicWidth != 0;
        if (imageHasDimensions) {
            // Example: width 720 and a 640×480 image give 720*480/640 = 540; any remainder is
            // dropped.
            int height = width * intrinsicHeight / intrinsicWidth;
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(mWidthMeasureSpec, mHeightMeasureSpec);
        }
    }

    private void clearImage() {
        mImage = null;
    }

}

/*
 * An image view whose measured width is the parent's width spec size and whose height keeps the
 * drawable's aspect ratio. onMeasure saves the specs and current drawable in fields, and
 * measureImage chooses aspect-ratio sizing or the stock ImageView measure. clearImage then drops
 * the drawable reference, so the fields only mean anything inside one onMeasure call.
 */
package com.solvilix.bespoke.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {

    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;
    private Drawable mImage;

    public AspectRatioImageView(Context context) {
        super(context);
    }
    
    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;

        mImage = getDrawable();

        measureImage();
        // Drops the drawable reference right after measuring so the view does not hold its own
        // copy of it between passes.
        clearImage();
    }

    @SuppressLint("WrongCall")
    private void measureImage() {
        if (mImage != null) {
            setDimensionsByAspectRatio();
        } else {
            // With no drawable, the normal ImageView measure runs; calling super.onMeasure from a
            // helper is why the lint WrongCall warning is suppressed.
            super.onMeasure(mWidthMeasureSpec, mHeightMeasureSpec);
        }
    }

    @SuppressLint("WrongCall")
    private void setDimensionsByAspectRatio() {
        // The spec's size is used whatever its mode, so the width is taken as given by the parent.
        int width = MeasureSpec.getSize(mWidthMeasureSpec);
        int intrinsicWidth = mImage.getIntrinsicWidth();
        int intrinsicHeight = mImage.getIntrinsicHeight();

        // A zero intrinsic width falls back to the default measure instead of dividing by zero
        // below.
        boolean imageHasDimensions = intrinsicWidth != 0;
        if (imageHasDimensions) {
            // Integer math truncates. Example: width 300 with a 400×200 drawable gives 300*200/400
            // = 150.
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

/*
 * Draws a thin horizontal bar in one of two modes: a centred solid bar sized by a 0–1 progress
 * value, or a repeating pattern of ever-halving segments driven by a ValueAnimator. Layout sizes
 * the animation from the view's width in dp, and each animator update triggers a redraw. onDraw
 * picks the mode from the continuousDisplay flag. Continuous mode is the default, but its animator
 * runs only after startAnimation or setContinuousDisplay(true), and both start and stop are posted
 * to the main thread.
 */
package com.solvilix.bespoke.android.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.solvilix.bespoke.android.R;

/**
 * Custom progress bar with:
 * - Solid and continuous modes.
 * - Customised loader.
 */
public class BespokeProgressBar extends View
{

    @SuppressWarnings("unused")
    private static final String TAG = BespokeProgressBar.class.getSimpleName();
    /**
     * Default gap between segments and default bar height, in dp. They are turned into pixels with
     * the display density when no XML attribute supplies them.
     */
    private static final int DEFAULT_DETENT_WIDTH_DP = 3;
    private static final int DEFAULT_BAR_HEIGHT_DP = 4;
    /**
     * Width in dp at which the duration and segment-count multipliers both equal 1. Wider views
     * get longer sweeps and more segments.
     */
    private static final int BASE_WIDTH_DP = 300;
    private static final int BASE_SEGMENT_COUNT = 5;
    // Base duration will increase as screen size increases and decrease as screen size decreases.
    private static final int BASE_DURATION_MS = 500;
    private final Paint mPaint = new Paint();
    private final float mDensity;
    private final ValueAnimator mAnimator;
    private final GradientDrawable mShadow;
    private final int mSolidBarHeight;
    private final int mSolidBarDetentWidth;
    /**
     * Returned by getBarColor. The paint and the shadow take their colour from it only in the
     * constructor.
     */
    private int mBarColor;
    /**
     * Fraction of the view width that the solid bar covers. It is expected to be between 0 and 1
     * and is not clamped.
     */
    private float progress;
    private Looper animationLooper;
    /**
     * Width captured at the last changed layout. onMeasure reuses it, so it is 0 before the first
     * layout.
     */
    private int width;
    /**
     * Number of segments drawn in continuous mode. It is derived from the width in onLayout and is
     * 0 until then.
     */
    private int mSegmentCount;
    private boolean continuousDisplay;

    public BespokeProgressBar(Context c) {
        this(c, null);
    }

    public BespokeProgressBar(Context c, AttributeSet attrs)
    {
        super(c, attrs);

        mDensity = c.getResources().getDisplayMetrics().density;

        // Attributes are read by index in the styleable array: colour, bar height, detent width.
        // At density 3 with no attributes, the height is round(4*3)=12 px and the detent is 9 px.
        // The finally block recycles the TypedArray even if a read throws.
        final TypedArray ta = c.obtainStyledAttributes(attrs, R.styleable.BespokeProgressBar);
        try {
            mBarColor = ta.getColor(0, c.getResources().getColor(android.R.color.holo_blue_light));
            mSolidBarHeight = ta.getDimensionPixelSize(1, Math.round(DEFAULT_BAR_HEIGHT_DP * mDensity));
            mSolidBarDetentWidth = ta.getDimensionPixelSize(2, Math.round(DEFAULT_DETENT_WIDTH_DP * mDensity));
        } finally {
            ta.recycle();
        }

        mAnimator = new ValueAnimator();

        // The animated value runs from 1 to 2 and repeats forever. showContinuousBar multiplies
        // segment positions by it.
        mAnimator.setFloatValues(1, 2);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);

        mAnimator.setInterpolator(new ExponentialInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });

        mPaint.setColor(mBarColor);
        progress = 0;

        // The shadow drawable. Starts off with a low alpha of the bar colour and fades to 0 alpha.
        mShadow = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        (mBarColor & 0xffffff) | 0x22000000,
                        0x00000000
                });

        continuousDisplay = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        if (changed)
        {
            width = getWidth();

            mShadow.setBounds(0, mSolidBarHeight, width, getHeight() - mSolidBarHeight);

            // Scale all components relative to the base width.
            final float widthMultiplier = width / mDensity / (float) BASE_WIDTH_DP;

            // The duration will be increased as the view width increases, but size of the colours will get smaller.
            final float durationMult = 1 + 0.3f * (widthMultiplier - 1);
            // Example: a 1080 px view at density 3 is 360 dp, so the multiplier is 1.2, the
            // duration is 500*1.06=530 ms and the segment count is (int)(5*1.02)=5. A 600 dp view
            // gives 650 ms and (int)(5*1.1)=5.
            final float segmentMult = 1 + 0.1f * (widthMultiplier - 1);

            // The duration is based on the base value, scaled appropriately.
            mAnimator.setDuration((int) ((float) BASE_DURATION_MS * durationMult));
            mSegmentCount = (int) ((float) BASE_SEGMENT_COUNT * segmentMult);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int measuredWidth;
        // Height is always the solid bar height. For width, AT_MOST caps the remembered layout
        // width at the offered size, UNSPECIFIED uses the remembered width as is, and EXACTLY or
        // any other mode takes the offered size.
        final int mode = MeasureSpec.getMode(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST: {
                final int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
                measuredWidth = Math.min(width, maxWidth);
                break;
            }
            case MeasureSpec.UNSPECIFIED:
                measuredWidth = width;
                break;
            default:
            case MeasureSpec.EXACTLY:
                measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
                break;
        }

        final int measuredHeight = mSolidBarHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Sets the progress with a float between 0 and 1.
     *
     * @param progress
     */
    public void setProgress(float progress)
    {
        // A value above 1 makes the centred bar wider than the view.
        this.progress = progress;
        invalidate();
    }

    protected void onDraw(Canvas canvas)
    {
        // The flag alone decides what is drawn. It does not start or stop the animator;
        // setContinuousDisplay does that.
        if (continuousDisplay)
        {
            showContinuousBar(canvas);
        }
        else
        {
            showProgressBar(canvas);
        }
    }

    private void showProgressBar(Canvas canvas)
    {
        int width = getWidth();
        // The bar grows outward from the centre: width 1000 and progress 0.4 give a 400 px bar
        // from x=300 to x=700.
        float barWidth = width * progress;
        float xOffset = (width - barWidth) / 2f;
        canvas.drawRect(xOffset, 0, xOffset + barWidth, mSolidBarHeight, mPaint);
    }

    private void showContinuousBar(Canvas canvas)
    {
        mShadow.draw(canvas);

        float val = (Float) mAnimator.getAnimatedValue();

        final int w = getWidth();

        // Starting drawing point moves through the segments.
        final int offset = w >> (mSegmentCount - 1);

        // Segment i spans from val*(w>>(i+1)) plus the detent to twice that value, all shifted
        // left by offset. Example with w=1080, 5 segments and val=1: offset is 1080>>4=67, segment
        // 0 covers 473+d to 1080 and segment 1 covers 203+d to 473. At val=2, segment 1 moves to
        // 473+d to 1013, where segment 0 began.
        for (int i = 0; i < mSegmentCount; i++)
        {
            final float l = val * (w >> (i + 1));
            // Segment 0 always reaches the right edge, because w + offset minus offset is w.
            final float f = i == 0 ? w + offset : (l * 2);
            canvas.drawRect(l + mSolidBarDetentWidth - offset, 0, f - offset, mSolidBarHeight, mPaint);
        }
    }

    public void startAnimation()
    {
        // The isStarted check runs on the calling thread, but the start itself is posted to the
        // main thread's Looper.
        if(mAnimator != null && !mAnimator.isStarted())
        {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable(){
                @Override
                public void run(){
                    // This restores the infinite repeat that stopAnimation set to 0.
                    mAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    mAnimator.start();
                }
            });
        }
    }

    /**
     * Posts a cancel to the main thread, which halts the animator at its current value. A later
     * startAnimation starts it again from the beginning.
     */
    public void stopAnimation()
    {
        if(mAnimator != null && mAnimator.isStarted())
        {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable(){
                @Override
                public void run(){
                    mAnimator.setRepeatCount(0);
                    mAnimator.cancel();
                }
            });
        }
    }

    public int getBarColor()
    {
        return mBarColor;
    }

    public void setBarColor(int color)
    {
        mBarColor = color;
    }

    /**
     * Starts or stops the animator before storing the flag, then redraws so the new mode shows
     * right away.
     */
    public void setContinuousDisplay(boolean continuousDisplay)
    {
        if(continuousDisplay) {
            startAnimation();
        }
        else
        {
            stopAnimation();
        }

        this.continuousDisplay = continuousDisplay;
        invalidate();
    }

    /**
     * Simple exponential interpolator that fits the duration provided
     */
    private static class ExponentialInterpolator implements Interpolator
    {
        @Override
        public float getInterpolation(float input)
        {
            // Maps t to 2^t−1, so 0 gives 0 and 1 gives 1 but 0.5 gives about 0.41. Segments
            // therefore move slowly at first and speed up within each cycle.
            return (float) Math.pow(2, input) - 1;
        }
    }
}

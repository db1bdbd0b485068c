/*
 * Runs a slideshow over a MultiImageOfferViewPager. slideShow hides the pager, fills a ViewFlipper
 * with one panning Ken Burns view per image URL, and flips between them every 4 seconds with
 * fades. ZoomTransitionGenerator builds each pan, cycling three paths by position, and the start
 * of each pan moves the pager's indicator to that image. The first scroll or fling on the flipper
 * stops flipping, hides the flipper and shows the pager again. The highest slide whose fade-in
 * began while its view had a size is kept in maxObservedSlide.
 */
package com.solvilix.bespoke.android.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ViewFlipper;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;
import com.flaviofaria.kenburnsview.TransitionGenerator;

import java.util.ArrayList;

/**
 * This class is responsible for all monitoring and animation of the {@link MultiImageOfferSlideShow} and keeping all
 * underlying classes/objects up to date.
 */
public class MultiImageOfferSlideShow
{
	/**
	 * Used by createEffect: the end rectangle is 90% of the start, and the two corner paths trim
	 * 30 by 40 units from the source rectangle.
	 */
	public static final float ZOOM_FACTOR = 0.9f;
	public static final float X_INSET = 30;
	public static final float Y_INSET = 40;

	/**
	 * The period between two transitions in milliseconds
	 */
	private static final int SLIDE_SHOW_INTERVAL_MILLISECONDS = 4000;

	private ViewFlipper vf;
	private ArrayList<String> imageUrls;

	private Context context;
	private MultiImageOfferViewPager controller;
    /**
     * One-based number of the furthest slide seen. It only grows.
     */
    private int maxObservedSlide;
    /**
     * Set once when the show stops and never reset.
     */
    private boolean loggedMaxObservedSlide;
    private GestureDetector gestureDetector;
	private AnalyticsHelper analyticsHelper;
	private ImageLoader imageLoader;

	// initialise instance variables
	public MultiImageOfferSlideShow(Context context, AnalyticsHelper analyticsHelper,
			MultiImageOfferViewPager controller, ViewFlipper vf, ArrayList<String> imageUrls, ImageLoader imageLoader)
	{
		this.context = context;
		this.analyticsHelper = analyticsHelper;
		this.controller = controller;
		this.vf = vf;
		this.imageUrls = imageUrls;
		this.imageLoader = imageLoader;
	}

	// This method stops the slide show, marks the observed slides as logged and shows the controller view again
	private synchronized void stopSlideShow()
	{
		// Acts only while the flipper is on screen, so swipes after the first stop change nothing.
		if (vf.isShown())
		{
			vf.stopFlipping();
			markMaxObservedSlideLogged();
			vf.setVisibility(View.GONE);
			controller.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	public void slideShow()
	{
		vf.setVisibility(View.VISIBLE);

        Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.long_fadein);
        startAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BespokeKenBurnsView kv = (BespokeKenBurnsView) vf.getCurrentView();
                // A view with no size yet is skipped: it is not restarted and does not count as
                // observed.
                if (kv.getWidth() != 0 && kv.getHeight() != 0) {
                    kv.restart();

                    // viewPosition is zero-based, so the third image (position 2) records 3.
                    if (kv.viewPosition + 1 > maxObservedSlide) {
                        maxObservedSlide = kv.viewPosition + 1;
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        vf.setInAnimation(startAnimation);
        vf.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.long_fadeout));

        // The detector is created here, so touches reach it only after slideShow has run.
        gestureDetector = new GestureDetector(context, new SwipeDetector());

        vf.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // A down event is always consumed here because SwipeDetector.onDown returns true.
                // The flipper only gets the events the detector rejects.
                if (gestureDetector.onTouchEvent(event))
                {
                    return true;
                }
                else
                {
                    return vf.onTouchEvent(event);
                }
            }
        });

		// INVISIBLE rather than GONE keeps the pager's space in the layout.
		controller.setVisibility(View.INVISIBLE);

		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		int currentPosition = 0;
		for(String imageUrl : imageUrls)
		{
			ZoomType zoomType = ZoomType.TopLeftUp;
			// Zoom paths repeat every three images: positions 0, 1, 2 and 3 get TopLeftUp,
			// StraightPush, BottomRightDown and TopLeftUp.
			switch(currentPosition % 3) {
				case 0: zoomType = ZoomType.TopLeftUp; break;
				case 1: zoomType = ZoomType.StraightPush; break;
				case 2: zoomType = ZoomType.BottomRightDown; break;
			}

			BespokeKenBurnsView iv = new BespokeKenBurnsView(context, zoomType, currentPosition);


			// Views are inserted at index 0, 1, 2 and so on in URL order. Each image then starts
			// loading into its view through ImageHelper.
			vf.addView(iv, currentPosition++, lp);

			new ImageHelper(iv, imageLoader).loadImage(imageUrl, null);
		}
		vf.setFlipInterval(SLIDE_SHOW_INTERVAL_MILLISECONDS);
		vf.startFlipping();
	}

    private synchronized void markMaxObservedSlideLogged() {
        if (!this.loggedMaxObservedSlide) {

            this.loggedMaxObservedSlide = true;
        }
	}

	private enum ZoomType {
		TopLeftUp, // from left top to right bottom
		StraightPush,
		BottomRightDown // from right bottom to left top
	}

	/**
	 * Helpers for rounding floats and computing rectangle ratios.
	 */
	private final class MathUtils
	{

        protected float truncate(float f, int places)
        {
            // Rounds to the given number of decimal places: for 3.14159 and 2 places,
            // round(314.159)=314, divided by 100, gives 3.14.
            return Math.round(f * (float) Math.pow(10, places))
                    / (float) (Math.pow(10, places));
        }

        /**
         * Get the width to height ratio of a rectangle
         *
         * @param rect The {@link RectF} instance
         * @return The ratio.
         */
        protected float getRectRatio(RectF rect)
        {
            // This is float division, so a zero height gives infinity or NaN rather than an
            // exception.
            return rect.width() / rect.height();
        }
    }

	// ///////////////////////////////////////////
	//
	// PRIVATE CLASSES
	//
	// ///////////////////////////////////////////

	/**
	 * Each instance of this class will handle one image from the image
	 * collections.
	 * 
	 */
	private class BespokeKenBurnsView extends KenBurnsView
	{

		/**
		 * Zero-based index of this view in the flipper, used to update maxObservedSlide.
		 */
		private int viewPosition;
		
		public BespokeKenBurnsView(Context context, ZoomType zoomType, int position)
		{
			super(context);
			viewPosition = position;
			this.setTransitionGenerator(new ZoomTransitionGenerator(zoomType));
			this.setTransitionListener(new TransitionListener()
			{
				@Override
				public void onTransitionStart(Transition transition)
				{
					// Uses the constructor's position, so the indicator follows whichever image's
					// pan has just begun.
					controller.changeIndicator(position);
				}

				@Override
				public void onTransitionEnd(Transition transition)
				{
				}
			});
		}
	}

	private class ZoomTransitionGenerator implements TransitionGenerator
	{

		private long mTransitionDuration;
		private Interpolator mTransitionInterpolator;
		private MathUtils mathUtils = new MathUtils();
		private ZoomType zoomType;

		/**
		 * Transition duration is 4000 milisecond by default
		 */
		public ZoomTransitionGenerator(ZoomType zoomType)
		{
			// Each pan lasts exactly one flip interval.
			this.setTransitionDuration(SLIDE_SHOW_INTERVAL_MILLISECONDS);
			this.setTransitionInterpolator(new LinearInterpolator());
			this.zoomType = zoomType;
		}

		@Override
		public Transition generateNextTransition(RectF drawableBounds, RectF viewport)
		{
			return createEffect(drawableBounds, viewport);
		}

		private Transition createEffect(RectF src, RectF viewport)
		{
			// All three paths work inside the largest origin-anchored rectangle with the
			// viewport's shape.
			RectF srcRect = conformAspectRatio(src, viewport);
			Transition t = null;
			
			switch(zoomType)
			{
			case TopLeftUp:{
				// Example with a 1000x600 conformed rectangle: the start is (0,0,970,560) and the
				// 873x504 end sits at (127,96,1000,600). The view zooms in while drifting down and
				// to the right.
				RectF startRect = new RectF(0, 0, srcRect.width() - X_INSET, srcRect.height() - Y_INSET);
				float endWidth = startRect.width() * ZOOM_FACTOR;
				float endHeight = startRect.height() * ZOOM_FACTOR;

				RectF endRect = new RectF(srcRect.width() - endWidth, srcRect.height() - endHeight, srcRect.width(), srcRect.height());
				t = new Transition(startRect, endRect, mTransitionDuration,
						mTransitionInterpolator);
				break;
			}
			case BottomRightDown:{
				// Mirror of the first case: the start is (30,40,1000,600) and the end is
				// (0,0,873,504), drifting up and to the left while zooming in.
				RectF startRect = new RectF(X_INSET, Y_INSET, srcRect.width(), srcRect.height());
				float endWidth = startRect.width() * ZOOM_FACTOR;
				float endHeight = startRect.height() * ZOOM_FACTOR;

				RectF endRect = new RectF(0, 0, endWidth, endHeight);
				t = new Transition(startRect, endRect, mTransitionDuration,
						mTransitionInterpolator);
			}
				break;
			case StraightPush:{
				// Zooms straight in about the centre: 1000x600 shrinks to 900x540, inset by 50 and
				// 30 on each side, giving (50,30,950,570).
				RectF startRect = srcRect;
				float endWidth = startRect.width() * ZOOM_FACTOR;
				float endHeight = startRect.height() * ZOOM_FACTOR;

				float insetX = (srcRect.width() - endWidth)/2;
				float insetY = (srcRect.height() - endHeight)/2;
				RectF endRect = new RectF(insetX, insetY, srcRect.width() - insetX, srcRect.height() - insetY);
				t = new Transition(startRect, endRect, mTransitionDuration,
						mTransitionInterpolator);
			}
				break;
			default:
				
			}
			
			return t;
		}

		private RectF conformAspectRatio(RectF src, RectF viewportRect)
		{
			float r; // new right border
			float b; // new bottom border

			final float drawableRatio = mathUtils.getRectRatio(src);
			final float viewportRectRatio = mathUtils.getRectRatio(viewportRect);

			// A wider image keeps its full height; otherwise the full width is kept. A 2000x1000
			// drawable in a 1000x1000 viewport gives 1000x1000, and a 1000x2000 drawable in a
			// 1000x500 viewport gives 1000x500.
			if (drawableRatio > viewportRectRatio)
			{
				r = (src.height() / viewportRect.height()) * viewportRect.width();
				b = src.height();
			}
			else
			{
				r = src.width();
				b = (src.width() / viewportRect.width()) * viewportRect.height();
			}

			return new RectF(0, 0, r, b);
		}

		/**
		 * Set the transition duration.
		 *
		 * @param transitionDuration Transition duration.
		 */
		public void setTransitionDuration(long transitionDuration)
		{
			mTransitionDuration = transitionDuration;
		}

		/**
		 * Set the transition interpolator.
		 *
		 * @param interpolator Transition interpolator.
		 */
		public void setTransitionInterpolator(Interpolator interpolator)
		{
			mTransitionInterpolator = interpolator;
		}
	}

    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener
    {

        /**
         * Claiming the down lets the detector keep receiving the gesture, so it can report a
         * scroll or a fling.
         */
        @Override
        public boolean onDown(MotionEvent event)
        {
            return true;
        }

        @Override
        public boolean onScroll (MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            // Even a small drag counts as a scroll and ends the slideshow.
            stopSlideShow();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            stopSlideShow();
            return true;
        }

    }
}

package com.solvilix.bespoke.android.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class MultiImageOfferViewPager extends ViewPager
{
	private MultiImageOfferSlideShow slideShowPlayer;
	private CirclePageIndicator indicator;

	public MultiImageOfferViewPager(Context context)
	{
		super(context);
	}

	public MultiImageOfferViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Starts the slide show.
	 */
	public void toggleSlideShow()
	{
		// Always calls slideShow(); it never stops a running show. slideShowPlayer is null until
		// startSlideShow has run.
		slideShowPlayer.slideShow();
	}

	/**
	 * Initialise a {@link MultiImageOfferSlideShow} and start it.
	 * 
	 * @param indicator
	 *            The indicator showing the current image.
	 * @param vp
	 *            The {@link ViewFlipper} that will be used to host the images.
	 * @param imageUrls
	 *            The URLs of the images to show.
	 * @param imageLoader
	 * @param analyticsHelper
	 */
	public void startSlideShow(CirclePageIndicator indicator, ViewFlipper vp, ArrayList<String> imageUrls, ImageLoader imageLoader, AnalyticsHelper analyticsHelper)
	{
		this.indicator = indicator;
		// Each call builds a new player over the same flipper and starts it at once.
		slideShowPlayer = new MultiImageOfferSlideShow(getContext(), analyticsHelper, this, vp, imageUrls, imageLoader);
		toggleSlideShow();
	}

	public void changeIndicator(int position)
	{
		// indicator is only set by startSlideShow; before that this call throws.
		indicator.setCurrentItem(position);
	}

}

/*
 * Scroll view that passes every scroll offset change to an optional listener and can report when
 * scrolling has stopped. startScrollerTask records the current offset and checks again every 100
 * ms, rescheduling itself while the offset keeps changing. The first check that sees no movement
 * calls onScrollEnded and ends that chain. No end detection happens unless startScrollerTask is
 * called.
 */
package com.solvilix.bespoke.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView
{
	private static final String TAG = ObservableScrollView.class.getSimpleName();

    private ScrollViewListener scrollViewListener = null;

	private Runnable scrollerTask;
	private int initialPosition;

	private static final int CHECK_INTERVAL = 100;

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initialiseRunnable();
	}

	public ObservableScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialiseRunnable();
	}

	public ObservableScrollView(Context context)
	{
		super(context);
		initialiseRunnable();
	}

	private void initialiseRunnable()
	{
		scrollerTask = new Runnable() {

			public void run() {

				int newPosition = getScrollY();
				// Stopped means the offset equals the one read 100 ms earlier. Otherwise the new
				// offset becomes the baseline for the next check.
				if(initialPosition - newPosition == 0){//has stopped

					if(scrollViewListener != null) {
						scrollViewListener.onScrollEnded(ObservableScrollView.this);
					}

				} else {
					initialPosition = getScrollY();
					ObservableScrollView.this.postDelayed(scrollerTask, CHECK_INTERVAL);
				}
			}
		};
	}

	public void startScrollerTask(){

		initialPosition = getScrollY();
		// Each call posts its own check; checks already pending are not removed.
		ObservableScrollView.this.postDelayed(scrollerTask, CHECK_INTERVAL);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener)
	{
		this.scrollViewListener = scrollViewListener;
	}

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy)
    {
		super.onScrollChanged(x, y, oldx, oldy);
		// Runs after the superclass update, so the listener sees the new offset already applied.
		if(scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }


	/**
	 * Scroll listener interface, needed to implement scrolling events for a view.
	 *
	 */
	public interface ScrollViewListener
	{
		void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
		void onScrollEnded(ScrollView scrollView);
	}
}

/*
 * Scroll container that stops intercepting touches falling inside a registered map view, so the
 * map can pan while the page still scrolls everywhere else.
 */
package com.solvilix.bespoke.android.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapScrollView extends NestedScrollView
{
	private View mapView;
	private int[] screenCoordinates = new int[2];
	private Rect mapBounds = new Rect();

	public MapScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
        if (mapView == null) {
            return super.onInterceptTouchEvent(ev);
        }

		// Bounds are rebuilt in screen coordinates on every event and compared with the raw screen
		// position, so the map's current scrolled position counts. The array and the Rect are
		// reused rather than allocated for each event.
		mapView.getLocationOnScreen(screenCoordinates);
		mapBounds.set(screenCoordinates[0],
				screenCoordinates[1],
				screenCoordinates[0] + mapView.getWidth(),
				screenCoordinates[1] + mapView.getHeight());

        return !mapBounds.contains((int)ev.getRawX(), (int)ev.getRawY()) && super.onInterceptTouchEvent(ev);

    }

	public void setMapView(View mapView)
	{
		this.mapView = mapView;
	}
}
